/*
 * Wraps the inflated lineup post-image layout, whose root is a RelativeLayout, and holds a direct
 * reference to each of its 24 named child views so callers avoid repeated lookups. The inflate
 * methods build the hierarchy from the layout resource and hand it to bind. bind finds every
 * required child by id and passes them all to the private constructor, so an instance exists only
 * once every child has been found. All fields are final and set once, so a binding always refers
 * to the single hierarchy it was built from.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentLineupPostImageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout
   * because bind casts the received view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCloseShare;

  @NonNull
  public final AppCompatButton btnPostLineup;

  @NonNull
  public final AppCompatButton btnShareLineup;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgCoinsIcon;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgPointsIcon;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final AppCompatImageView ivLineupScreenshot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlCoins;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlPoints;

  @NonNull
  public final RelativeLayout rlShareLayout;

  /**
   * Holds the view whose id is rl_share_lineup; rlShareLineup1 below holds a separate view whose
   * id is rlShareLineup, so the two must not be swapped when wiring listeners or visibility.
   */
  @NonNull
  public final RelativeLayout rlShareLineup;

  @NonNull
  public final RelativeLayout rlShareLineup1;

  @NonNull
  public final TextView tvCoinsShare;

  @NonNull
  public final TextView tvGetBonusStatic;

  @NonNull
  public final TextView tvPointsShare;

  @NonNull
  public final TextView tvShareStatic;

  @NonNull
  public final TextView tvUploadType;

  @NonNull
  public final LinearLayout uploadView;

  /**
   * Private, so instances come only from bind, which has already checked that none of the child
   * lookups returned null; the constructor just stores each reference.
   */
  private FragmentLineupPostImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCloseShare, @NonNull AppCompatButton btnPostLineup,
      @NonNull AppCompatButton btnShareLineup, @NonNull AppCompatButton buttonCancel,
      @NonNull LinearLayout buttonsLayout, @NonNull CardView cardView,
      @NonNull ImageView imgCoinsIcon, @NonNull ImageView imgGift, @NonNull ImageView imgPointsIcon,
      @NonNull ImageView imgShare, @NonNull AppCompatImageView ivLineupScreenshot,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlCoins,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlPoints,
      @NonNull RelativeLayout rlShareLayout, @NonNull RelativeLayout rlShareLineup,
      @NonNull RelativeLayout rlShareLineup1, @NonNull TextView tvCoinsShare,
      @NonNull TextView tvGetBonusStatic, @NonNull TextView tvPointsShare,
      @NonNull TextView tvShareStatic, @NonNull TextView tvUploadType,
      @NonNull LinearLayout uploadView) {
    this.rootView = rootView;
    this.btnCloseShare = btnCloseShare;
    this.btnPostLineup = btnPostLineup;
    this.btnShareLineup = btnShareLineup;
    this.buttonCancel = buttonCancel;
    this.buttonsLayout = buttonsLayout;
    this.cardView = cardView;
    this.imgCoinsIcon = imgCoinsIcon;
    this.imgGift = imgGift;
    this.imgPointsIcon = imgPointsIcon;
    this.imgShare = imgShare;
    this.ivLineupScreenshot = ivLineupScreenshot;
    this.progressBar = progressBar;
    this.rlCoins = rlCoins;
    this.rlNotification = rlNotification;
    this.rlPoints = rlPoints;
    this.rlShareLayout = rlShareLayout;
    this.rlShareLineup = rlShareLineup;
    this.rlShareLineup1 = rlShareLineup1;
    this.tvCoinsShare = tvCoinsShare;
    this.tvGetBonusStatic = tvGetBonusStatic;
    this.tvPointsShare = tvPointsShare;
    this.tvShareStatic = tvShareStatic;
    this.tvUploadType = tvUploadType;
    this.uploadView = uploadView;
  }

  /**
   * Returns the same root instance that bind received, on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentLineupPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineupPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, even when attachToParent is true, so LayoutInflater
    // returns the layout root rather than parent and bind receives the view whose children it
    // expects. A non-null parent still lets LayoutInflater give the root layout parameters suited
    // to that container.
    View root = inflater.inflate(R.layout.fragment_lineup_post_image, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws for a missing child, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Each lookup stores its resource id in id before searching, so when a search returns null the
   * break leaves the failing id there for the message after the labeled block. Lookups run in a
   * fixed order and stop at the first missing view: if img_gift and progress_bar were both absent,
   * only img_gift would be reported. Only a pass in which every lookup succeeds reaches the
   * constructor.
   */
  @NonNull
  public static FragmentLineupPostImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_close_share;
      // The result comes back already typed as AppCompatButton; a view of another class carrying
      // this id fails with ClassCastException at this assignment rather than being reported as
      // missing.
      AppCompatButton btnCloseShare = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseShare == null) {
        break missingId;
      }

      id = R.id.btnPostLineup;
      AppCompatButton btnPostLineup = ViewBindings.findChildViewById(rootView, id);
      if (btnPostLineup == null) {
        break missingId;
      }

      id = R.id.btn_share_lineup;
      AppCompatButton btnShareLineup = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLineup == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_coins_icon;
      ImageView imgCoinsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinsIcon == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_points_icon;
      ImageView imgPointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPointsIcon == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ivLineupScreenshot;
      AppCompatImageView ivLineupScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivLineupScreenshot == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_coins;
      RelativeLayout rlCoins = ViewBindings.findChildViewById(rootView, id);
      if (rlCoins == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_points;
      RelativeLayout rlPoints = ViewBindings.findChildViewById(rootView, id);
      if (rlPoints == null) {
        break missingId;
      }

      id = R.id.rl_share_layout;
      RelativeLayout rlShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlShareLayout == null) {
        break missingId;
      }

      id = R.id.rl_share_lineup;
      RelativeLayout rlShareLineup = ViewBindings.findChildViewById(rootView, id);
      if (rlShareLineup == null) {
        break missingId;
      }

      id = R.id.rlShareLineup;
      // The id rlShareLineup is distinct from rl_share_lineup, which is looked up just above; both
      // are required, and the local name carries the suffix 1 to keep them apart.
      RelativeLayout rlShareLineup1 = ViewBindings.findChildViewById(rootView, id);
      if (rlShareLineup1 == null) {
        break missingId;
      }

      id = R.id.tv_coins_share;
      TextView tvCoinsShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsShare == null) {
        break missingId;
      }

      id = R.id.tv_get_bonus_static;
      TextView tvGetBonusStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvGetBonusStatic == null) {
        break missingId;
      }

      id = R.id.tv_points_share;
      TextView tvPointsShare = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsShare == null) {
        break missingId;
      }

      id = R.id.tv_share_static;
      TextView tvShareStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvShareStatic == null) {
        break missingId;
      }

      id = R.id.tvUploadType;
      TextView tvUploadType = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadType == null) {
        break missingId;
      }

      id = R.id.uploadView;
      LinearLayout uploadView = ViewBindings.findChildViewById(rootView, id);
      if (uploadView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the layout's RelativeLayout root; any
      // other view type fails here with ClassCastException after every child has been found.
      return new FragmentLineupPostImageBinding((RelativeLayout) rootView, btnCloseShare,
          btnPostLineup, btnShareLineup, buttonCancel, buttonsLayout, cardView, imgCoinsIcon,
          imgGift, imgPointsIcon, imgShare, ivLineupScreenshot, progressBar, rlCoins,
          rlNotification, rlPoints, rlShareLayout, rlShareLineup, rlShareLineup1, tvCoinsShare,
          tvGetBonusStatic, tvPointsShare, tvShareStatic, tvUploadType, uploadView);
    }
    // getResourceName turns the id left by the failed lookup into its full resource name (package,
    // type and entry). The NullPointerException means bind never returns a partially filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
