/*
 * Wraps the fragment_timeline_stats layout in a holder of typed view references. inflate builds
 * the tree without attaching it, optionally adds it to the parent, and then calls bind. bind looks
 * up ten child views in a fixed order and stops at the first one that is absent; otherwise it
 * stores all of them in final fields. The root is not looked up by ID but taken from the argument
 * and cast to LinearLayout.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentTimelineStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayClubName;

  @NonNull
  public final ImageView awayIcon;

  @NonNull
  public final TextView awayResult;

  @NonNull
  public final TextView homeClubName;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeResult;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView middle;

  @NonNull
  public final RecyclerView rvTimelineStats;

  @NonNull
  public final TextView tvNoStats;

  /**
   * Private, so every instance comes from bind with all eleven references non-null; the fields are
   * final and never reassigned.
   */
  private FragmentTimelineStatsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awayClubName, @NonNull ImageView awayIcon, @NonNull TextView awayResult,
      @NonNull TextView homeClubName, @NonNull ImageView homeIcon, @NonNull TextView homeResult,
      @NonNull LinearLayout llScore, @NonNull TextView middle, @NonNull RecyclerView rvTimelineStats,
      @NonNull TextView tvNoStats) {
    this.rootView = rootView;
    this.awayClubName = awayClubName;
    this.awayIcon = awayIcon;
    this.awayResult = awayResult;
    this.homeClubName = homeClubName;
    this.homeIcon = homeIcon;
    this.homeResult = homeResult;
    this.llScore = llScore;
    this.middle = middle;
    this.rvTimelineStats = rvTimelineStats;
    this.tvNoStats = tvNoStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a tree with no parent and no attachment; with no parent, the root's layout_
    // attributes from the XML have nothing to resolve against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout params;
    // the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_timeline_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineStatsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // IDs are tried from away_club_name through tv_no_stats. If both home_icon and middle were
      // missing, only home_icon would be reported, because the search stops at the first gap.
      id = R.id.away_club_name;
      TextView awayClubName = ViewBindings.findChildViewById(rootView, id);
      if (awayClubName == null) {
        break missingId;
      }

      id = R.id.away_icon;
      ImageView awayIcon = ViewBindings.findChildViewById(rootView, id);
      if (awayIcon == null) {
        break missingId;
      }

      id = R.id.away_result;
      TextView awayResult = ViewBindings.findChildViewById(rootView, id);
      if (awayResult == null) {
        break missingId;
      }

      id = R.id.home_club_name;
      TextView homeClubName = ViewBindings.findChildViewById(rootView, id);
      if (homeClubName == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_result;
      TextView homeResult = ViewBindings.findChildViewById(rootView, id);
      if (homeResult == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.middle;
      TextView middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.rv_timeline_stats;
      RecyclerView rvTimelineStats = ViewBindings.findChildViewById(rootView, id);
      if (rvTimelineStats == null) {
        break missingId;
      }

      id = R.id.tv_no_stats;
      TextView tvNoStats = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStats == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, even after all ten lookups succeeded.
      return new FragmentTimelineStatsBinding((LinearLayout) rootView, awayClubName, awayIcon,
          awayResult, homeClubName, homeIcon, homeResult, llScore, middle, rvTimelineStats,
          tvNoStats);
    }
    // id still holds the ID that failed, and getResourceName turns it into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
