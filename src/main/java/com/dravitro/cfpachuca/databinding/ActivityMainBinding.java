/*
 * Binds the 22 required child views of R.layout.activity_main, among them a BottomNavigationView,
 * a ProgressBar and several image, text and layout views, and keeps them in final fields. Both
 * inflate overloads build the tree and pass its root to bind. bind resolves each id in declaration
 * order and calls the private constructor only if every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dravitro.cfpachuca.R;

/**
 * Each binding holds references into one view tree; a new binding is needed for a newly inflated
 * tree.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Material BottomNavigationView, so its navigation API is available directly; this
   * is the first id bind checks.
   */
  @NonNull
  public final BottomNavigationView activityMainBottomNavigationView;

  @NonNull
  public final RelativeLayout dropDownNotification;

  @NonNull
  public final ImageView flyingCoin;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivExperience;

  @NonNull
  public final ImageView ivGameCenter;

  @NonNull
  public final ImageView ivPoints;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivToolbarSponsor;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivZoomableImage;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final TextView newCoins;

  @NonNull
  public final TextView newPoints;

  /**
   * A ProgressBar typed field, so progress and visibility calls need no cast.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlSplashScreenMessageNotification;

  @NonNull
  public final RelativeLayout rlZoomable;

  /**
   * This toolbar field is a RelativeLayout, not a Toolbar widget, so only RelativeLayout methods
   * apply to it.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvExperienceBadgeValue;

  @NonNull
  public final TextView tvPoints;

  /**
   * Arguments are stored in the order they are declared, so the order of arguments in the bind
   * call must match this list exactly.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView activityMainBottomNavigationView,
      @NonNull RelativeLayout dropDownNotification, @NonNull ImageView flyingCoin,
      @NonNull ImageView ivCoin, @NonNull ImageView ivExperience, @NonNull ImageView ivGameCenter,
      @NonNull ImageView ivPoints, @NonNull ImageView ivSearch,
      @NonNull ImageView ivToolbarSponsor, @NonNull ImageView ivUserAvatar,
      @NonNull ImageView ivZoomableImage, @NonNull LinearLayout llCoins,
      @NonNull LinearLayout llPoints, @NonNull TextView newCoins, @NonNull TextView newPoints,
      @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlSplashScreenMessageNotification,
      @NonNull RelativeLayout rlZoomable, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvCoins, @NonNull TextView tvExperienceBadgeValue,
      @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.activityMainBottomNavigationView = activityMainBottomNavigationView;
    this.dropDownNotification = dropDownNotification;
    this.flyingCoin = flyingCoin;
    this.ivCoin = ivCoin;
    this.ivExperience = ivExperience;
    this.ivGameCenter = ivGameCenter;
    this.ivPoints = ivPoints;
    this.ivSearch = ivSearch;
    this.ivToolbarSponsor = ivToolbarSponsor;
    this.ivUserAvatar = ivUserAvatar;
    this.ivZoomableImage = ivZoomableImage;
    this.llCoins = llCoins;
    this.llPoints = llPoints;
    this.newCoins = newCoins;
    this.newPoints = newPoints;
    this.progressBar = progressBar;
    this.rlSplashScreenMessageNotification = rlSplashScreenMessageNotification;
    this.rlZoomable = rlZoomable;
    this.toolbar = toolbar;
    this.tvCoins = tvCoins;
    this.tvExperienceBadgeValue = tvExperienceBadgeValue;
    this.tvPoints = tvPoints;
  }

  /**
   * Returns the stored root unchanged, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller must add the root to a
   * container itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because it is dereferenced by addView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so it returns the new root, not parent; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all 22 ids, for example a root inflated from
   * R.layout.activity_main elsewhere.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block reaches the throw below, and the constructor is never
    // called.
    missingId: {
      // The id variable is updated before every lookup, so on a break it identifies exactly which
      // view was absent.
      id = R.id.activity_main_bottom_navigation_view;
      BottomNavigationView activityMainBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.dropDownNotification;
      RelativeLayout dropDownNotification = ViewBindings.findChildViewById(rootView, id);
      if (dropDownNotification == null) {
        break missingId;
      }

      id = R.id.flying_coin;
      ImageView flyingCoin = ViewBindings.findChildViewById(rootView, id);
      if (flyingCoin == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_experience;
      ImageView ivExperience = ViewBindings.findChildViewById(rootView, id);
      if (ivExperience == null) {
        break missingId;
      }

      id = R.id.iv_game_center;
      ImageView ivGameCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivGameCenter == null) {
        break missingId;
      }

      id = R.id.ivPoints;
      ImageView ivPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivPoints == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_sponsor;
      ImageView ivToolbarSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarSponsor == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_zoomable_image;
      ImageView ivZoomableImage = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomableImage == null) {
        break missingId;
      }

      id = R.id.llCoins;
      LinearLayout llCoins = ViewBindings.findChildViewById(rootView, id);
      if (llCoins == null) {
        break missingId;
      }

      id = R.id.llPoints;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.new_coins;
      TextView newCoins = ViewBindings.findChildViewById(rootView, id);
      if (newCoins == null) {
        break missingId;
      }

      id = R.id.new_points;
      TextView newPoints = ViewBindings.findChildViewById(rootView, id);
      if (newPoints == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlSplashScreenMessageNotification;
      RelativeLayout rlSplashScreenMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlSplashScreenMessageNotification == null) {
        break missingId;
      }

      id = R.id.rl_zoomable;
      RelativeLayout rlZoomable = ViewBindings.findChildViewById(rootView, id);
      if (rlZoomable == null) {
        break missingId;
      }

      // Example: if a variant of the layout lacks toolbar, the 18 lookups before it pass, this
      // break fires, and tvCoins and the two ids after it are never checked.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_experience_badge_value;
      TextView tvExperienceBadgeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceBadgeValue == null) {
        break missingId;
      }

      // Final lookup; once it passes, every field argument below is known to be non-null.
      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs last, so a wrong root type surfaces as a
      // ClassCastException only after all ids are found.
      return new ActivityMainBinding((RelativeLayout) rootView, activityMainBottomNavigationView,
          dropDownNotification, flyingCoin, ivCoin, ivExperience, ivGameCenter, ivPoints, ivSearch,
          ivToolbarSponsor, ivUserAvatar, ivZoomableImage, llCoins, llPoints, newCoins, newPoints,
          progressBar, rlSplashScreenMessageNotification, rlZoomable, toolbar, tvCoins,
          tvExperienceBadgeValue, tvPoints);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching that type also catch a missing view
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
