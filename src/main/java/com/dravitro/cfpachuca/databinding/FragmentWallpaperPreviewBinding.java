/*
 * Binds the fragment_wallpaper_preview layout, with a RelativeLayout root, to twenty-two typed
 * final fields covering the buttons, images, layout groups and text views of the preview. inflate
 * creates the root and hands it to bind, which resolves each id in a fixed order and constructs
 * the binding only after every lookup returns a view. The first missing id stops the checks and
 * becomes the message of a NullPointerException, so no partial binding is ever returned.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dravitro.cfpachuca.R;

public final class FragmentWallpaperPreviewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; set from the cast that bind applies once every child has been
   * found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCost;

  @NonNull
  public final ImageView ivDownload;

  /**
   * Typed ShapeableImageView here, while FragmentVideoStoriesBinding binds R.id.ivUserAvatar as an
   * ImageView; each binding casts to the class its own layout uses.
   */
  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final ImageView ivWallpaper;

  @NonNull
  public final LinearLayout llImageDetails;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlFreeItems;

  @NonNull
  public final RelativeLayout rlItemCost;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlUserData;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final TextView tvItemCost;

  @NonNull
  public final TextView tvItemCostTitle;

  @NonNull
  public final TextView tvWalletAmount;

  @NonNull
  public final TextView tvWalletTitle;

  @NonNull
  public final TextView tvWallpaperDescription;

  @NonNull
  public final TextView tvWallpaperName;

  @NonNull
  public final TextView tvWallpaperTitle;

  /**
   * Declared as plain View, so the lookup accepts a view of any class with id view.
   */
  @NonNull
  public final View view;

  /**
   * Private, so every instance comes from bind with all arguments checked non-null.
   */
  private FragmentWallpaperPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBuy, @NonNull Button btnCancel, @NonNull ImageView ivCoin,
      @NonNull ImageView ivCost, @NonNull ImageView ivDownload,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull ImageView ivWallpaper,
      @NonNull LinearLayout llImageDetails, @NonNull RelativeLayout rlBuy,
      @NonNull RelativeLayout rlFreeItems, @NonNull RelativeLayout rlItemCost,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlUserData,
      @NonNull RelativeLayout rlWallet, @NonNull TextView tvItemCost,
      @NonNull TextView tvItemCostTitle, @NonNull TextView tvWalletAmount,
      @NonNull TextView tvWalletTitle, @NonNull TextView tvWallpaperDescription,
      @NonNull TextView tvWallpaperName, @NonNull TextView tvWallpaperTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnCancel = btnCancel;
    this.ivCoin = ivCoin;
    this.ivCost = ivCost;
    this.ivDownload = ivDownload;
    this.ivUserAvatar = ivUserAvatar;
    this.ivWallpaper = ivWallpaper;
    this.llImageDetails = llImageDetails;
    this.rlBuy = rlBuy;
    this.rlFreeItems = rlFreeItems;
    this.rlItemCost = rlItemCost;
    this.rlNotification = rlNotification;
    this.rlUserData = rlUserData;
    this.rlWallet = rlWallet;
    this.tvItemCost = tvItemCost;
    this.tvItemCostTitle = tvItemCostTitle;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletTitle = tvWalletTitle;
    this.tvWallpaperDescription = tvWallpaperDescription;
    this.tvWallpaperName = tvWallpaperName;
    this.tvWallpaperTitle = tvWallpaperTitle;
    this.view = view;
  }

  /**
   * Returns the same RelativeLayout that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the explicit addView is the only place the root joins parent.
    View root = inflater.inflate(R.layout.fragment_wallpaper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order below sets which id is reported: with both btnBuy and view missing, only
   * btnBuy is named.
   */
  @NonNull
  public static FragmentWallpaperPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnBuy;
      // The assignment to a Button casts the found view, so a view with this id but another class
      // throws ClassCastException instead of breaking out.
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivCost;
      ImageView ivCost = ViewBindings.findChildViewById(rootView, id);
      if (ivCost == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      // The cast to ShapeableImageView means a plain ImageView with this id would fail here.
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivWallpaper;
      ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = R.id.llImageDetails;
      LinearLayout llImageDetails = ViewBindings.findChildViewById(rootView, id);
      if (llImageDetails == null) {
        break missingId;
      }

      id = R.id.rlBuy;
      RelativeLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rlFreeItems;
      RelativeLayout rlFreeItems = ViewBindings.findChildViewById(rootView, id);
      if (rlFreeItems == null) {
        break missingId;
      }

      id = R.id.rlItemCost;
      RelativeLayout rlItemCost = ViewBindings.findChildViewById(rootView, id);
      if (rlItemCost == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rlUserData;
      RelativeLayout rlUserData = ViewBindings.findChildViewById(rootView, id);
      if (rlUserData == null) {
        break missingId;
      }

      id = R.id.rlWallet;
      RelativeLayout rlWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlWallet == null) {
        break missingId;
      }

      id = R.id.tvItemCost;
      TextView tvItemCost = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCost == null) {
        break missingId;
      }

      id = R.id.tvItemCostTitle;
      TextView tvItemCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCostTitle == null) {
        break missingId;
      }

      id = R.id.tvWalletAmount;
      TextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      id = R.id.tvWalletTitle;
      TextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      id = R.id.tvWallpaperDescription;
      TextView tvWallpaperDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperDescription == null) {
        break missingId;
      }

      id = R.id.tvWallpaperName;
      TextView tvWallpaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperName == null) {
        break missingId;
      }

      id = R.id.tvWallpaperTitle;
      TextView tvWallpaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Last check, so a missing view is only reported when every earlier id was found.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the RelativeLayout cast is applied here, after
      // every child was found.
      return new FragmentWallpaperPreviewBinding((RelativeLayout) rootView, btnBuy, btnCancel,
          ivCoin, ivCost, ivDownload, ivUserAvatar, ivWallpaper, llImageDetails, rlBuy,
          rlFreeItems, rlItemCost, rlNotification, rlUserData, rlWallet, tvItemCost,
          tvItemCostTitle, tvWalletAmount, tvWalletTitle, tvWallpaperDescription, tvWallpaperName,
          tvWallpaperTitle, view);
    }
    // Reached only via a break, so id is the first missing id; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
