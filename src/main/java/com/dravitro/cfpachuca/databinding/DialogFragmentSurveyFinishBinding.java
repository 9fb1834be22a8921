/*
 * Binds the views of the dialog_fragment_survey_finish layout to eighteen typed final fields.
 * inflate builds the tree from the layout resource and passes its root to bind. bind checks the
 * eighteen IDs in a fixed order, from btnDone to tvWinCoins, and throws on the first one that has
 * no matching child. When all are found, it casts the root to RelativeLayout and hands every view
 * to the private constructor, so an instance never holds a null field. Views of different classes
 * share the same lookup pattern, and only the declared variable type differs.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class DialogFragmentSurveyFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final ImageView imgCoins;

  @NonNull
  public final ImageView imgPoints;

  @NonNull
  public final ImageView imgPrize;

  @NonNull
  public final ImageView imgRibbonBackground;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final LinearLayout llPrizeLayout;

  @NonNull
  public final RelativeLayout rlCoinsLayout;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlPointsCoinsLayout;

  @NonNull
  public final RelativeLayout rlPointsLayout;

  @NonNull
  public final RelativeLayout rlProfileLayout;

  @NonNull
  public final TextView tvCoinsValue;

  @NonNull
  public final TextView tvPointsReward;

  @NonNull
  public final TextView tvPointsTerm;

  @NonNull
  public final TextView tvSeeYouAgain;

  @NonNull
  public final TextView tvSurveyCompleted;

  @NonNull
  public final TextView tvWinCoins;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor itself only stores them.
   */
  private DialogFragmentSurveyFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull ImageView imgCoins, @NonNull ImageView imgPoints,
      @NonNull ImageView imgPrize, @NonNull ImageView imgRibbonBackground,
      @NonNull ImageView ivComplete, @NonNull LinearLayout llPrizeLayout,
      @NonNull RelativeLayout rlCoinsLayout, @NonNull RelativeLayout rlLayout,
      @NonNull RelativeLayout rlPointsCoinsLayout, @NonNull RelativeLayout rlPointsLayout,
      @NonNull RelativeLayout rlProfileLayout, @NonNull TextView tvCoinsValue,
      @NonNull TextView tvPointsReward, @NonNull TextView tvPointsTerm,
      @NonNull TextView tvSeeYouAgain, @NonNull TextView tvSurveyCompleted,
      @NonNull TextView tvWinCoins) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.imgCoins = imgCoins;
    this.imgPoints = imgPoints;
    this.imgPrize = imgPrize;
    this.imgRibbonBackground = imgRibbonBackground;
    this.ivComplete = ivComplete;
    this.llPrizeLayout = llPrizeLayout;
    this.rlCoinsLayout = rlCoinsLayout;
    this.rlLayout = rlLayout;
    this.rlPointsCoinsLayout = rlPointsCoinsLayout;
    this.rlPointsLayout = rlPointsLayout;
    this.rlProfileLayout = rlProfileLayout;
    this.tvCoinsValue = tvCoinsValue;
    this.tvPointsReward = tvPointsReward;
    this.tvPointsTerm = tvPointsTerm;
    this.tvSeeYouAgain = tvSeeYouAgain;
    this.tvSurveyCompleted = tvSurveyCompleted;
    this.tvWinCoins = tvWinCoins;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSurveyFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSurveyFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the new root instead of parent. Parent, if
    // given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_survey_finish, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root, not parent, as the view handed to bind, which needs the
      // layout's own RelativeLayout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSurveyFinishBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it names the ID whose lookup returned null,
    // and later IDs are never checked.
    int id;
    // Labeled block: each break skips the return and falls through to the shared error code after
    // the block.
    missingId: {
      id = R.id.btnDone;
      // The requested type comes from the variable. If the view under this ID is not an
      // AppCompatButton, the assignment fails with ClassCastException instead of returning null.
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.img_coins;
      ImageView imgCoins = ViewBindings.findChildViewById(rootView, id);
      if (imgCoins == null) {
        break missingId;
      }

      id = R.id.img_points;
      ImageView imgPoints = ViewBindings.findChildViewById(rootView, id);
      if (imgPoints == null) {
        break missingId;
      }

      id = R.id.img_prize;
      ImageView imgPrize = ViewBindings.findChildViewById(rootView, id);
      if (imgPrize == null) {
        break missingId;
      }

      id = R.id.img_ribbon_background;
      ImageView imgRibbonBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgRibbonBackground == null) {
        break missingId;
      }

      id = R.id.ivComplete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.ll_prize_layout;
      LinearLayout llPrizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPrizeLayout == null) {
        break missingId;
      }

      // The rl_ layouts below are each looked up separately. The search reaches into each child's
      // subtree, so they are found even when nested inside one another.
      id = R.id.rl_coins_layout;
      RelativeLayout rlCoinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCoinsLayout == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rl_points_coins_layout;
      RelativeLayout rlPointsCoinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPointsCoinsLayout == null) {
        break missingId;
      }

      id = R.id.rl_points_layout;
      RelativeLayout rlPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPointsLayout == null) {
        break missingId;
      }

      id = R.id.rl_profile_layout;
      RelativeLayout rlProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileLayout == null) {
        break missingId;
      }

      id = R.id.tvCoinsValue;
      TextView tvCoinsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsValue == null) {
        break missingId;
      }

      id = R.id.tvPointsReward;
      TextView tvPointsReward = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsReward == null) {
        break missingId;
      }

      id = R.id.tvPointsTerm;
      TextView tvPointsTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTerm == null) {
        break missingId;
      }

      id = R.id.tvSeeYouAgain;
      TextView tvSeeYouAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeYouAgain == null) {
        break missingId;
      }

      id = R.id.tvSurveyCompleted;
      TextView tvSurveyCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyCompleted == null) {
        break missingId;
      }

      id = R.id.tvWinCoins;
      TextView tvWinCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvWinCoins == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogFragmentSurveyFinishBinding((RelativeLayout) rootView, btnDone, imgCoins,
          imgPoints, imgPrize, imgRibbonBackground, ivComplete, llPrizeLayout, rlCoinsLayout,
          rlLayout, rlPointsCoinsLayout, rlPointsLayout, rlProfileLayout, tvCoinsValue,
          tvPointsReward, tvPointsTerm, tvSeeYouAgain, tvSurveyCompleted, tvWinCoins);
    }
    // Turns the failing numeric ID into its full resource name, for example one ending in
    // id/tvWinCoins when that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so no caller is forced to catch it; an incomplete layout fails at bind
    // time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
