/*
 * Holds typed references to the views of the fragment_sticker_pack_details layout, so callers
 * reach them as fields instead of looking them up by id. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up twenty-six child views one at a time, casts the
 * root to RelativeLayout and passes everything to the private constructor. If any lookup comes
 * back empty, bind stops at that view and throws a NullPointerException that names its resource,
 * so a caller gets either a binding with every field set or no binding at all.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dravitro.cfpachuca.R;

/**
 * The fields are final and are set once in the constructor, so updates go to the views themselves,
 * never to these references.
 */
public final class FragmentStickerPackDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated tree is kept private and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field type has to match the type bind asks for with the same id; changing an element's
   * class in the layout means changing both the field and the lookup.
   */
  @NonNull
  public final FrameLayout addToWhatsappButton;

  @NonNull
  public final TextView alreadyAddedText;

  @NonNull
  public final TextView author;

  @NonNull
  public final Button btBuy;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView iconCoin;

  @NonNull
  public final ImageView iconCoinCost;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * The field's type is RelativeLayout, which is the type bind requests for llBuyStickers.
   */
  @NonNull
  public final RelativeLayout llBuyStickers;

  @NonNull
  public final LinearLayout llCoinsDataLayout;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final TextView packName;

  @NonNull
  public final TextView packSize;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final FrameLayout secondFrame;

  /**
   * The RecyclerView is handed over bare: the caller must set its adapter and layout manager
   * before it can show any items.
   */
  @NonNull
  public final RecyclerView stickerList;

  @NonNull
  public final ImageView trayImage;

  @NonNull
  public final TextView tvAddTerm;

  @NonNull
  public final TextView tvCoinsPrice;

  @NonNull
  public final TextView tvCoinsUser;

  @NonNull
  public final TextView tvItemCostTerm;

  @NonNull
  public final TextView tvWalletTerm;

  @NonNull
  public final TextView userNickName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentStickerPackDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout addToWhatsappButton, @NonNull TextView alreadyAddedText,
      @NonNull TextView author, @NonNull Button btBuy, @NonNull Button btCancel,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView iconCoin,
      @NonNull ImageView iconCoinCost, @NonNull LinearLayout llButtons,
      @NonNull RelativeLayout llBuyStickers, @NonNull LinearLayout llCoinsDataLayout,
      @NonNull LinearLayout llWallet, @NonNull TextView packName, @NonNull TextView packSize,
      @NonNull ShapeableImageView profileImage, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlNotification, @NonNull FrameLayout secondFrame,
      @NonNull RecyclerView stickerList, @NonNull ImageView trayImage, @NonNull TextView tvAddTerm,
      @NonNull TextView tvCoinsPrice, @NonNull TextView tvCoinsUser,
      @NonNull TextView tvItemCostTerm, @NonNull TextView tvWalletTerm,
      @NonNull TextView userNickName) {
    // Each argument is stored as given, so every field points into the same tree as rootView.
    this.rootView = rootView;
    this.addToWhatsappButton = addToWhatsappButton;
    this.alreadyAddedText = alreadyAddedText;
    this.author = author;
    this.btBuy = btBuy;
    this.btCancel = btCancel;
    this.constraintLayout = constraintLayout;
    this.iconCoin = iconCoin;
    this.iconCoinCost = iconCoinCost;
    this.llButtons = llButtons;
    this.llBuyStickers = llBuyStickers;
    this.llCoinsDataLayout = llCoinsDataLayout;
    this.llWallet = llWallet;
    this.packName = packName;
    this.packSize = packSize;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
    this.rlNotification = rlNotification;
    this.secondFrame = secondFrame;
    this.stickerList = stickerList;
    this.trayImage = trayImage;
    this.tvAddTerm = tvAddTerm;
    this.tvCoinsPrice = tvCoinsPrice;
    this.tvCoinsUser = tvCoinsUser;
    this.tvItemCostTerm = tvItemCostTerm;
    this.tvWalletTerm = tvWalletTerm;
    this.userNickName = userNickName;
  }

  /**
   * Returns the same view object that bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not resolved against any
   * container, and the caller must attach the root itself.
   */
  @NonNull
  public static FragmentStickerPackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerPackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. The parent only supplies layout params during
    // inflation, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_sticker_pack_details, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast at the end throws ClassCastException even after
   * every id has been found.
   */
  @NonNull
  public static FragmentStickerPackDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several views are missing the exception names the
      // first of them in this sequence. For example, if both btBuy and author are missing, it
      // names author.
      id = R.id.add_to_whatsapp_button;
      // findChildViewById returns null rather than throwing when no child carries the id; the null
      // checks depend on that.
      FrameLayout addToWhatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (addToWhatsappButton == null) {
        break missingId;
      }

      id = R.id.already_added_text;
      TextView alreadyAddedText = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAddedText == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.btBuy;
      Button btBuy = ViewBindings.findChildViewById(rootView, id);
      if (btBuy == null) {
        break missingId;
      }

      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.icon_coin;
      ImageView iconCoin = ViewBindings.findChildViewById(rootView, id);
      if (iconCoin == null) {
        break missingId;
      }

      id = R.id.icon_coin_cost;
      ImageView iconCoinCost = ViewBindings.findChildViewById(rootView, id);
      if (iconCoinCost == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llBuyStickers;
      RelativeLayout llBuyStickers = ViewBindings.findChildViewById(rootView, id);
      if (llBuyStickers == null) {
        break missingId;
      }

      id = R.id.llCoinsDataLayout;
      LinearLayout llCoinsDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCoinsDataLayout == null) {
        break missingId;
      }

      id = R.id.llWallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.pack_name;
      TextView packName = ViewBindings.findChildViewById(rootView, id);
      if (packName == null) {
        break missingId;
      }

      id = R.id.pack_size;
      TextView packSize = ViewBindings.findChildViewById(rootView, id);
      if (packSize == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.second_frame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.sticker_list;
      RecyclerView stickerList = ViewBindings.findChildViewById(rootView, id);
      if (stickerList == null) {
        break missingId;
      }

      id = R.id.tray_image;
      ImageView trayImage = ViewBindings.findChildViewById(rootView, id);
      if (trayImage == null) {
        break missingId;
      }

      id = R.id.tvAddTerm;
      TextView tvAddTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTerm == null) {
        break missingId;
      }

      id = R.id.tvCoinsPrice;
      TextView tvCoinsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsPrice == null) {
        break missingId;
      }

      id = R.id.tvCoinsUser;
      TextView tvCoinsUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsUser == null) {
        break missingId;
      }

      id = R.id.tvItemCostTerm;
      TextView tvItemCostTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCostTerm == null) {
        break missingId;
      }

      id = R.id.tvWalletTerm;
      TextView tvWalletTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTerm == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      // This line is reached only when all twenty-six lookups have succeeded.
      return new FragmentStickerPackDetailsBinding((RelativeLayout) rootView, addToWhatsappButton,
          alreadyAddedText, author, btBuy, btCancel, constraintLayout, iconCoin, iconCoinCost,
          llButtons, llBuyStickers, llCoinsDataLayout, llWallet, packName, packSize, profileImage,
          progressBar, rlNotification, secondFrame, stickerList, trayImage, tvAddTerm, tvCoinsPrice,
          tvCoinsUser, tvItemCostTerm, tvWalletTerm, userNickName);
    }
    // id still holds the value assigned just before the lookup that failed, because each step sets
    // it first. getResourceName turns that int into a full package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise made by bind and by
    // both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
