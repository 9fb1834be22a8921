/*
 * Holds direct references to every child view of the lineup_player_change_item layout, so callers
 * can set text and images without repeated id lookups. The only way to get an instance is through
 * inflate or bind. inflate builds the view tree from the layout resource and hands its root to
 * bind. bind looks up each required child by id and passes all of them to the private constructor.
 * If any child is absent, bind throws before an object exists, so every public field of a returned
 * binding is non-null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class LineupPlayerChangeItemBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to RelativeLayout only after all child
   * lookups succeed, so a root of another type fails with ClassCastException at that last step.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The eighteen child fields are assigned once in the constructor and never reassigned. bind
   * checks each one for null before construction, so none of them can hold null.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivCardDown;

  @NonNull
  public final ImageView ivCardUp;

  @NonNull
  public final ImageView ivChangeIcon;

  @NonNull
  public final ImageView ivGoalDown;

  @NonNull
  public final ImageView ivGoalUp;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final ImageView ivRatingDown;

  @NonNull
  public final ImageView ivRatingUp;

  @NonNull
  public final LinearLayout llDownStats;

  @NonNull
  public final LinearLayout llUpStats;

  @NonNull
  public final RelativeLayout rlRatingDown;

  @NonNull
  public final RelativeLayout rlRatingUp;

  @NonNull
  public final TextView tvDownName;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvRatingDown;

  @NonNull
  public final TextView tvRatingUp;

  @NonNull
  public final TextView tvUpName;

  /**
   * Private, so every instance comes from bind. The argument order must match the call in bind:
   * many parameters share ImageView or TextView, so a swapped pair would still compile.
   */
  private LineupPlayerChangeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivCardDown, @NonNull ImageView ivCardUp,
      @NonNull ImageView ivChangeIcon, @NonNull ImageView ivGoalDown, @NonNull ImageView ivGoalUp,
      @NonNull ImageView ivPlayer, @NonNull ImageView ivRatingDown, @NonNull ImageView ivRatingUp,
      @NonNull LinearLayout llDownStats, @NonNull LinearLayout llUpStats,
      @NonNull RelativeLayout rlRatingDown, @NonNull RelativeLayout rlRatingUp,
      @NonNull TextView tvDownName, @NonNull TextView tvMinute, @NonNull TextView tvRatingDown,
      @NonNull TextView tvRatingUp, @NonNull TextView tvUpName) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivCardDown = ivCardDown;
    this.ivCardUp = ivCardUp;
    this.ivChangeIcon = ivChangeIcon;
    this.ivGoalDown = ivGoalDown;
    this.ivGoalUp = ivGoalUp;
    this.ivPlayer = ivPlayer;
    this.ivRatingDown = ivRatingDown;
    this.ivRatingUp = ivRatingUp;
    this.llDownStats = llDownStats;
    this.llUpStats = llUpStats;
    this.rlRatingDown = rlRatingDown;
    this.rlRatingUp = rlRatingUp;
    this.tvDownName = tvDownName;
    this.tvMinute = tvMinute;
    this.tvRatingDown = tvRatingDown;
    this.tvRatingUp = tvRatingUp;
    this.tvUpName = tvUpName;
  }

  /**
   * Returns the exact view that was passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The inflater then has no ViewGroup from which to build layout params
   * for the root, and the root is left detached.
   */
  @NonNull
  public static LineupPlayerChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand when asked. This way bind
   * receives the layout root, not the parent that LayoutInflater returns when it attaches. Passing
   * parent still gives the root layout params of the parent's type. attachToParent true needs a
   * non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static LineupPlayerChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lineup_player_change_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupPlayerChangeItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still in "id".
    int id;
    // Lookups run in a fixed order and stop at the first absent id. For example, if iv_card_up is
    // missing, guideline and iv_card_down are found, id is left as R.id.iv_card_up, and control
    // jumps past the return to the throw below.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_card_down;
      ImageView ivCardDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCardDown == null) {
        break missingId;
      }

      id = R.id.iv_card_up;
      ImageView ivCardUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCardUp == null) {
        break missingId;
      }

      id = R.id.iv_change_icon;
      ImageView ivChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeIcon == null) {
        break missingId;
      }

      id = R.id.iv_goal_down;
      ImageView ivGoalDown = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalDown == null) {
        break missingId;
      }

      id = R.id.iv_goal_up;
      ImageView ivGoalUp = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalUp == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.iv_rating_down;
      ImageView ivRatingDown = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingDown == null) {
        break missingId;
      }

      id = R.id.iv_rating_up;
      ImageView ivRatingUp = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingUp == null) {
        break missingId;
      }

      id = R.id.ll_down_stats;
      LinearLayout llDownStats = ViewBindings.findChildViewById(rootView, id);
      if (llDownStats == null) {
        break missingId;
      }

      id = R.id.ll_up_stats;
      LinearLayout llUpStats = ViewBindings.findChildViewById(rootView, id);
      if (llUpStats == null) {
        break missingId;
      }

      id = R.id.rl_rating_down;
      RelativeLayout rlRatingDown = ViewBindings.findChildViewById(rootView, id);
      if (rlRatingDown == null) {
        break missingId;
      }

      id = R.id.rl_rating_up;
      RelativeLayout rlRatingUp = ViewBindings.findChildViewById(rootView, id);
      if (rlRatingUp == null) {
        break missingId;
      }

      id = R.id.tv_down_name;
      TextView tvDownName = ViewBindings.findChildViewById(rootView, id);
      if (tvDownName == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_rating_down;
      TextView tvRatingDown = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDown == null) {
        break missingId;
      }

      id = R.id.tv_rating_up;
      TextView tvRatingUp = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingUp == null) {
        break missingId;
      }

      id = R.id.tv_up_name;
      TextView tvUpName = ViewBindings.findChildViewById(rootView, id);
      if (tvUpName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new LineupPlayerChangeItemBinding((RelativeLayout) rootView, guideline, ivCardDown,
          ivCardUp, ivChangeIcon, ivGoalDown, ivGoalUp, ivPlayer, ivRatingDown, ivRatingUp,
          llDownStats, llUpStats, rlRatingDown, rlRatingUp, tvDownName, tvMinute, tvRatingDown,
          tvRatingUp, tvUpName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
