/*
 * Binds the home_widget_layout resource to typed references for fourteen views below a
 * RelativeLayout root: layouts, a CardView, ImageViews, TextViews, a RadioGroup and a ViewPager2.
 * inflate parses the layout, optionally attaches it and passes the root to bind. bind resolves the
 * children one at a time by ID and calls the private constructor only when all of them are found.
 * Callers therefore get either a complete binding whose fields are all non-null and final, or a
 * NullPointerException naming the first missing ID.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravitro.cfpachuca.R;

public final class HomeWidgetLayoutBinding implements ViewBinding {
  /**
   * This is the root view. lineUpRel and rlCheckIn are also RelativeLayouts, but they are children
   * found by ID, not this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkinHolder;

  /**
   * Each child is found by searching below rootView as a whole, so XML nesting, such as whether
   * ivSponsor sits inside cvSponsor, does not affect lookup. All that matters is that some view
   * below the root carries the ID.
   */
  @NonNull
  public final CardView cvSponsor;

  @NonNull
  public final ImageView ivSponsor;

  @NonNull
  public final RelativeLayout lineUpRel;

  @NonNull
  public final ImageView lineupIcon;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlCheckIn;

  @NonNull
  public final ImageView stadiumIcon;

  @NonNull
  public final TextView textCheckIn;

  @NonNull
  public final TextView textLineup;

  @NonNull
  public final TextView tvSponsorName;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView winCheck;

  @NonNull
  public final TextView winLineup;

  /**
   * Parameter order matches the argument list in bind. Several parameters share a type, such as
   * the five TextViews, so swapping two of them would still compile yet bind views to the wrong
   * fields.
   */
  private HomeWidgetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkinHolder, @NonNull CardView cvSponsor,
      @NonNull ImageView ivSponsor, @NonNull RelativeLayout lineUpRel,
      @NonNull ImageView lineupIcon, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout rlCheckIn, @NonNull ImageView stadiumIcon,
      @NonNull TextView textCheckIn, @NonNull TextView textLineup, @NonNull TextView tvSponsorName,
      @NonNull ViewPager2 viewPager, @NonNull TextView winCheck, @NonNull TextView winLineup) {
    this.rootView = rootView;
    this.checkinHolder = checkinHolder;
    this.cvSponsor = cvSponsor;
    this.ivSponsor = ivSponsor;
    this.lineUpRel = lineUpRel;
    this.lineupIcon = lineupIcon;
    this.radioGroup = radioGroup;
    this.rlCheckIn = rlCheckIn;
    this.stadiumIcon = stadiumIcon;
    this.textCheckIn = textCheckIn;
    this.textLineup = textLineup;
    this.tvSponsorName = tvSponsorName;
    this.viewPager = viewPager;
    this.winCheck = winCheck;
    this.winLineup = winLineup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout parameters but never attaches, so root stays the inflated
   * RelativeLayout that is passed to bind. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static HomeWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWidgetLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID, which is reported below.
    int id;
    // Fourteen lookups run in the same order as the fields. Each failure breaks out at once, so a
    // layout missing both win_check and win_lineup reports only win_check.
    missingId: {
      id = R.id.checkin_holder;
      LinearLayout checkinHolder = ViewBindings.findChildViewById(rootView, id);
      if (checkinHolder == null) {
        break missingId;
      }

      id = R.id.cv_sponsor;
      CardView cvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (cvSponsor == null) {
        break missingId;
      }

      id = R.id.iv_sponsor;
      ImageView ivSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor == null) {
        break missingId;
      }

      id = R.id.lineUpRel;
      RelativeLayout lineUpRel = ViewBindings.findChildViewById(rootView, id);
      if (lineUpRel == null) {
        break missingId;
      }

      id = R.id.lineup_icon;
      ImageView lineupIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineupIcon == null) {
        break missingId;
      }

      // The tournament widget binding uses the same radio_group ID, but lookup is scoped to this
      // rootView, so both layouts can contain it without conflict.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rlCheckIn;
      RelativeLayout rlCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckIn == null) {
        break missingId;
      }

      id = R.id.stadium_icon;
      ImageView stadiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (stadiumIcon == null) {
        break missingId;
      }

      id = R.id.text_check_in;
      TextView textCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (textCheckIn == null) {
        break missingId;
      }

      id = R.id.text_lineup;
      TextView textLineup = ViewBindings.findChildViewById(rootView, id);
      if (textLineup == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_name;
      TextView tvSponsorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.win_check;
      TextView winCheck = ViewBindings.findChildViewById(rootView, id);
      if (winCheck == null) {
        break missingId;
      }

      id = R.id.win_lineup;
      TextView winLineup = ViewBindings.findChildViewById(rootView, id);
      if (winLineup == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view message.
      return new HomeWidgetLayoutBinding((RelativeLayout) rootView, checkinHolder, cvSponsor,
          ivSponsor, lineUpRel, lineupIcon, radioGroup, rlCheckIn, stadiumIcon, textCheckIn,
          textLineup, tvSponsorName, viewPager, winCheck, winLineup);
    }
    // id holds the value assigned just before the break, which is always the ID of the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
