/*
 * Binds the avatar_reward_dialog layout, a LinearLayout tree with a prize image, an avatar
 * thumbnail, coin and point rows, several texts, a done button and a close icon. Either inflate
 * overload builds the tree and delegates to bind. bind resolves nineteen child views by ID in
 * sequence and aborts at the first missing one with a NullPointerException that names it. llMain
 * is not looked up: it is the root itself, so llMain holds the same object that getRoot returns.
 * Every field is final and is set only by the private constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class AvatarRewardDialogBinding implements ViewBinding {
  /**
   * Same object as llMain; bind assigns both from the root cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAvatarDone;

  /**
   * Found by the card_view_change_email ID, which ChangeEmailDialogBinding also looks up; each
   * binding searches only its own tree, so sharing the ID causes no clash.
   */
  @NonNull
  public final CardView cardViewChangeEmail;

  @NonNull
  public final ImageView imageAvatarSmall;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCoinsIcon;

  @NonNull
  public final ImageView imgPointsIcon;

  @NonNull
  public final ImageView imgPrize;

  @NonNull
  public final RelativeLayout llAvatarSmallLayout;

  @NonNull
  public final LinearLayout llImageHolderLayout;

  /**
   * Not found by lookup: bind fills it with the root itself, so no missing-ID failure can come
   * from it.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPrizeLayout;

  @NonNull
  public final RelativeLayout rlCoins;

  @NonNull
  public final RelativeLayout rlPoints;

  @NonNull
  public final TextView tvAvatarReward;

  @NonNull
  public final TextView tvAvatarRewardHeader;

  @NonNull
  public final TextView tvAvatarRewardSub;

  @NonNull
  public final TextView tvGeneralCoins;

  @NonNull
  public final TextView tvGeneralCoinsStatic;

  @NonNull
  public final TextView tvGeneralPoints;

  @NonNull
  public final TextView tvPointsAmount;

  /**
   * Private; bind is its only caller and passes the root plus twenty views, each already checked
   * non-null.
   */
  private AvatarRewardDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAvatarDone, @NonNull CardView cardViewChangeEmail,
      @NonNull ImageView imageAvatarSmall, @NonNull ImageView imgClose,
      @NonNull ImageView imgCoinsIcon, @NonNull ImageView imgPointsIcon,
      @NonNull ImageView imgPrize, @NonNull RelativeLayout llAvatarSmallLayout,
      @NonNull LinearLayout llImageHolderLayout, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llPrizeLayout, @NonNull RelativeLayout rlCoins,
      @NonNull RelativeLayout rlPoints, @NonNull TextView tvAvatarReward,
      @NonNull TextView tvAvatarRewardHeader, @NonNull TextView tvAvatarRewardSub,
      @NonNull TextView tvGeneralCoins, @NonNull TextView tvGeneralCoinsStatic,
      @NonNull TextView tvGeneralPoints, @NonNull TextView tvPointsAmount) {
    this.rootView = rootView;
    this.btnAvatarDone = btnAvatarDone;
    this.cardViewChangeEmail = cardViewChangeEmail;
    this.imageAvatarSmall = imageAvatarSmall;
    this.imgClose = imgClose;
    this.imgCoinsIcon = imgCoinsIcon;
    this.imgPointsIcon = imgPointsIcon;
    this.imgPrize = imgPrize;
    this.llAvatarSmallLayout = llAvatarSmallLayout;
    this.llImageHolderLayout = llImageHolderLayout;
    this.llMain = llMain;
    this.llPrizeLayout = llPrizeLayout;
    this.rlCoins = rlCoins;
    this.rlPoints = rlPoints;
    this.tvAvatarReward = tvAvatarReward;
    this.tvAvatarRewardHeader = tvAvatarRewardHeader;
    this.tvAvatarRewardSub = tvAvatarRewardSub;
    this.tvGeneralCoins = tvGeneralCoins;
    this.tvGeneralCoinsStatic = tvGeneralCoinsStatic;
    this.tvGeneralPoints = tvGeneralPoints;
    this.tvPointsAmount = tvPointsAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no container to resolve against and
    // nothing is attached; the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this step; attaching waits for
    // attachToParent and then needs a non-null parent.
    View root = inflater.inflate(R.layout.avatar_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarRewardDialogBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and a break leaves it at the ID that failed.
    int id;
    missingId: {
      // Example: if the first eight lookups succeed and ll_image_holder_layout is absent, the
      // block breaks with id set to R.id.ll_image_holder_layout, and nothing after it is looked
      // up.
      id = R.id.btn_avatar_done;
      AppCompatButton btnAvatarDone = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatarDone == null) {
        break missingId;
      }

      id = R.id.card_view_change_email;
      CardView cardViewChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChangeEmail == null) {
        break missingId;
      }

      id = R.id.image_avatar_small;
      ImageView imageAvatarSmall = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatarSmall == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_coins_icon;
      ImageView imgCoinsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinsIcon == null) {
        break missingId;
      }

      id = R.id.img_points_icon;
      ImageView imgPointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPointsIcon == null) {
        break missingId;
      }

      id = R.id.img_prize;
      ImageView imgPrize = ViewBindings.findChildViewById(rootView, id);
      if (imgPrize == null) {
        break missingId;
      }

      id = R.id.ll_avatar_small_layout;
      // findChildViewById is generic, so its result is cast to RelativeLayout at this assignment;
      // a view of another type under this ID throws ClassCastException instead of breaking out.
      RelativeLayout llAvatarSmallLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarSmallLayout == null) {
        break missingId;
      }

      id = R.id.ll_image_holder_layout;
      LinearLayout llImageHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llImageHolderLayout == null) {
        break missingId;
      }

      // The root doubles as llMain; casting it here means a root of the wrong type fails before
      // the remaining lookups run.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ll_prize_layout;
      LinearLayout llPrizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPrizeLayout == null) {
        break missingId;
      }

      id = R.id.rl_coins;
      RelativeLayout rlCoins = ViewBindings.findChildViewById(rootView, id);
      if (rlCoins == null) {
        break missingId;
      }

      id = R.id.rl_points;
      RelativeLayout rlPoints = ViewBindings.findChildViewById(rootView, id);
      if (rlPoints == null) {
        break missingId;
      }

      id = R.id.tv_avatar_reward;
      TextView tvAvatarReward = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarReward == null) {
        break missingId;
      }

      id = R.id.tv_avatar_reward_header;
      TextView tvAvatarRewardHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarRewardHeader == null) {
        break missingId;
      }

      id = R.id.tv_avatar_reward_sub;
      TextView tvAvatarRewardSub = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarRewardSub == null) {
        break missingId;
      }

      id = R.id.tv_general_coins;
      TextView tvGeneralCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralCoins == null) {
        break missingId;
      }

      id = R.id.tv_general_coins_static;
      TextView tvGeneralCoinsStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralCoinsStatic == null) {
        break missingId;
      }

      id = R.id.tv_general_points;
      TextView tvGeneralPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_amount;
      TextView tvPointsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsAmount == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same instance already passed
      // as llMain.
      return new AvatarRewardDialogBinding((LinearLayout) rootView, btnAvatarDone,
          cardViewChangeEmail, imageAvatarSmall, imgClose, imgCoinsIcon, imgPointsIcon, imgPrize,
          llAvatarSmallLayout, llImageHolderLayout, llMain, llPrizeLayout, rlCoins, rlPoints,
          tvAvatarReward, tvAvatarRewardHeader, tvAvatarRewardSub, tvGeneralCoins,
          tvGeneralCoinsStatic, tvGeneralPoints, tvPointsAmount);
    }
    // Runs only after a break; the resource name, not the raw integer, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
