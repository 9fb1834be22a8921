/*
 * Holds typed references to the eleven child views of the sticker_packs_list_item layout, whose
 * root is a RelativeLayout: three image views, price, purchase, title and publisher text views,
 * layout containers and a nested RecyclerView. Creation runs through inflate, which inflates the
 * resource and calls bind, or through bind alone on an existing view. bind resolves the children
 * in a fixed order and builds the object only when every one is present, so all public fields are
 * non-null on any instance. A missing child ends in a NullPointerException naming the first absent
 * id.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class StickerPacksListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addButtonOnList;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RelativeLayout llPrice;

  @NonNull
  public final LinearLayout stickerPackInfo;

  @NonNull
  public final TextView stickerPackPublisher;

  @NonNull
  public final TextView stickerPackTitle;

  @NonNull
  public final RecyclerView stickerPacksListItemImageList;

  @NonNull
  public final LinearLayout stickerStoreRowContainer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchased;

  private StickerPacksListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addButtonOnList, @NonNull ImageView ivCoin, @NonNull ImageView ivLock,
      @NonNull RelativeLayout llPrice, @NonNull LinearLayout stickerPackInfo,
      @NonNull TextView stickerPackPublisher, @NonNull TextView stickerPackTitle,
      @NonNull RecyclerView stickerPacksListItemImageList,
      @NonNull LinearLayout stickerStoreRowContainer, @NonNull TextView tvPrice,
      @NonNull TextView tvPurchased) {
    this.rootView = rootView;
    this.addButtonOnList = addButtonOnList;
    this.ivCoin = ivCoin;
    this.ivLock = ivLock;
    this.llPrice = llPrice;
    this.stickerPackInfo = stickerPackInfo;
    this.stickerPackPublisher = stickerPackPublisher;
    this.stickerPackTitle = stickerPackTitle;
    this.stickerPacksListItemImageList = stickerPacksListItemImageList;
    this.stickerStoreRowContainer = stickerStoreRowContainer;
    this.tvPrice = tvPrice;
    this.tvPurchased = tvPurchased;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerPacksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned binding's root has no parent and
    // no layout parameters built from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerPacksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated RelativeLayout and not
    // parent; parent still lets the inflater build layout parameters for it.
    View root = inflater.inflate(R.layout.sticker_packs_list_item, parent, false);
    if (attachToParent) {
      // Adding here after inflating gives the same tree as attaching during inflation, while bind
      // still receives the item root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerPacksListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_button_on_list;
      // Each result is cast to the declared type at assignment, so a view with this id but a
      // different class raises ClassCastException rather than the missing-view error.
      ImageView addButtonOnList = ViewBindings.findChildViewById(rootView, id);
      if (addButtonOnList == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.llPrice;
      RelativeLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.sticker_pack_info;
      LinearLayout stickerPackInfo = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackInfo == null) {
        break missingId;
      }

      id = R.id.sticker_pack_publisher;
      TextView stickerPackPublisher = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackPublisher == null) {
        break missingId;
      }

      id = R.id.sticker_pack_title;
      TextView stickerPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackTitle == null) {
        break missingId;
      }

      id = R.id.sticker_packs_list_item_image_list;
      // The nested RecyclerView is found like any other child; findChildViewById matches
      // descendants of the root, not the root itself.
      RecyclerView stickerPacksListItemImageList = ViewBindings.findChildViewById(rootView, id);
      if (stickerPacksListItemImageList == null) {
        break missingId;
      }

      id = R.id.sticker_store_row_container;
      LinearLayout stickerStoreRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickerStoreRowContainer == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPurchased;
      TextView tvPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchased == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root must also be a RelativeLayout, or this cast fails.
      return new StickerPacksListItemBinding((RelativeLayout) rootView, addButtonOnList, ivCoin,
          ivLock, llPrice, stickerPackInfo, stickerPackPublisher, stickerPackTitle,
          stickerPacksListItemImageList, stickerStoreRowContainer, tvPrice, tvPurchased);
    }
    // id holds the last assigned lookup. For example, if only tvPrice is absent, the nine lookups
    // before it succeed and the message carries its full resource name, such as
    // package:id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
