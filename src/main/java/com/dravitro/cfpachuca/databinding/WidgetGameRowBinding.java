/*
 * Gathers the views of the widget_game_row layout into one object of final, non-null fields. Both
 * inflate overloads inflate without attaching, add the root to the parent only on request, and
 * then hand it to bind. bind can also be called directly on a root inflated elsewhere. It looks up
 * 28 children by ID in a fixed order, uses the root itself as rlLive, and throws a
 * NullPointerException naming the first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Shares the header, club, score and seven circle views with WidgetGamePregameRowBinding, but has
 * no bet, probability or game time views. In their place it holds first, ivDot, llTime, rlLive,
 * tvCurrentTime and tvLive.
 */
public final class WidgetGameRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView awayIcon;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final TextView awayShortName;

  @NonNull
  public final TextView center;

  /**
   * Seven independent lookups of circle_1 to circle_7; nothing groups them, so callers address
   * each field by name.
   */
  @NonNull
  public final ImageView circle1;

  @NonNull
  public final ImageView circle2;

  @NonNull
  public final ImageView circle3;

  @NonNull
  public final ImageView circle4;

  @NonNull
  public final ImageView circle5;

  @NonNull
  public final ImageView circle6;

  @NonNull
  public final ImageView circle7;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final TextView gameDate;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView homeShortName;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivWidgetSponsor;

  @NonNull
  public final ImageView leagueIcon;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RelativeLayout rlClubs;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Not a child: bind assigns the row's root here, so a change made through rlLive, such as
   * visibility or background, applies to the whole row.
   */
  @NonNull
  public final RelativeLayout rlLive;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvStadium;

  /**
   * Private, so only bind can build an instance, and it does so only after every lookup has
   * succeeded; the constructor just stores references.
   */
  private WidgetGameRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView awayIcon,
      @NonNull TextView awayScore, @NonNull TextView awayShortName, @NonNull TextView center,
      @NonNull ImageView circle1, @NonNull ImageView circle2, @NonNull ImageView circle3,
      @NonNull ImageView circle4, @NonNull ImageView circle5, @NonNull ImageView circle6,
      @NonNull ImageView circle7, @NonNull RelativeLayout first, @NonNull RelativeLayout firstLayout,
      @NonNull TextView gameDate, @NonNull ImageView homeIcon, @NonNull TextView homeScore,
      @NonNull TextView homeShortName, @NonNull ImageView ivDot, @NonNull ImageView ivWidgetSponsor,
      @NonNull ImageView leagueIcon, @NonNull TextView leagueName, @NonNull LinearLayout llTime,
      @NonNull RelativeLayout progressLayout, @NonNull RelativeLayout rlClubs,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlLive,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvLive, @NonNull TextView tvStadium) {
    this.rootView = rootView;
    this.awayIcon = awayIcon;
    this.awayScore = awayScore;
    this.awayShortName = awayShortName;
    this.center = center;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.circle4 = circle4;
    this.circle5 = circle5;
    this.circle6 = circle6;
    this.circle7 = circle7;
    this.first = first;
    this.firstLayout = firstLayout;
    this.gameDate = gameDate;
    this.homeIcon = homeIcon;
    this.homeScore = homeScore;
    this.homeShortName = homeShortName;
    this.ivDot = ivDot;
    this.ivWidgetSponsor = ivWidgetSponsor;
    this.leagueIcon = leagueIcon;
    this.leagueName = leagueName;
    this.llTime = llTime;
    this.progressLayout = progressLayout;
    this.rlClubs = rlClubs;
    this.rlHeader = rlHeader;
    this.rlLive = rlLive;
    this.tvCurrentTime = tvCurrentTime;
    this.tvLive = tvLive;
    this.tvStadium = tvStadium;
  }

  /**
   * Returns the row's root, the same object as rlLive.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no LayoutParams are generated for the root; the caller attaches
   * getRoot() wherever it is needed.
   */
  @NonNull
  public static WidgetGameRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGameRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the row root that bind expects.
    // The parent is used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.widget_game_row, parent, false);
    // With attachToParent true, parent must not be null. The one-argument overload passes false,
    // so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind validates it, so a missing child throws after the row is
    // already in the parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, and every listed ID must exist among its descendants. IDs
   * are checked in the written order and only the first missing one is reported. For example, if
   * both iv_dot and tv_live are absent, the message names iv_dot.
   */
  @NonNull
  public static WidgetGameRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that failed, which
    // the code after the block turns into the exception message.
    missingId: {
      id = R.id.away_icon;
      ImageView awayIcon = ViewBindings.findChildViewById(rootView, id);
      if (awayIcon == null) {
        break missingId;
      }

      id = R.id.away_score;
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.away_short_name;
      TextView awayShortName = ViewBindings.findChildViewById(rootView, id);
      if (awayShortName == null) {
        break missingId;
      }

      id = R.id.center;
      TextView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.circle_1;
      ImageView circle1 = ViewBindings.findChildViewById(rootView, id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle_2;
      ImageView circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle_3;
      ImageView circle3 = ViewBindings.findChildViewById(rootView, id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.circle_4;
      ImageView circle4 = ViewBindings.findChildViewById(rootView, id);
      if (circle4 == null) {
        break missingId;
      }

      id = R.id.circle_5;
      ImageView circle5 = ViewBindings.findChildViewById(rootView, id);
      if (circle5 == null) {
        break missingId;
      }

      id = R.id.circle_6;
      ImageView circle6 = ViewBindings.findChildViewById(rootView, id);
      if (circle6 == null) {
        break missingId;
      }

      id = R.id.circle_7;
      ImageView circle7 = ViewBindings.findChildViewById(rootView, id);
      if (circle7 == null) {
        break missingId;
      }

      id = R.id.first;
      RelativeLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.first_layout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.game_date;
      TextView gameDate = ViewBindings.findChildViewById(rootView, id);
      if (gameDate == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_score;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.home_short_name;
      TextView homeShortName = ViewBindings.findChildViewById(rootView, id);
      if (homeShortName == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_widget_sponsor;
      ImageView ivWidgetSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetSponsor == null) {
        break missingId;
      }

      id = R.id.league_icon;
      ImageView leagueIcon = ViewBindings.findChildViewById(rootView, id);
      if (leagueIcon == null) {
        break missingId;
      }

      id = R.id.league_name;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Looked up as rl_clubs here, while the pregame layout uses the ID rlClubs, so code that
      // finds this view by ID must use the ID of the layout in hand.
      id = R.id.rl_clubs;
      RelativeLayout rlClubs = ViewBindings.findChildViewById(rootView, id);
      if (rlClubs == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // Does not set id because a cast cannot return null. A root that is not a RelativeLayout
      // throws ClassCastException here, after rl_header is checked and before tvCurrentTime,
      // tv_live and tv_stadium are checked.
      RelativeLayout rlLive = (RelativeLayout) rootView;

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_stadium;
      TextView tvStadium = ViewBindings.findChildViewById(rootView, id);
      if (tvStadium == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the root is cast again for the private
      // rootView field, so it and rlLive hold one reference.
      return new WidgetGameRowBinding((RelativeLayout) rootView, awayIcon, awayScore, awayShortName,
          center, circle1, circle2, circle3, circle4, circle5, circle6, circle7, first, firstLayout,
          gameDate, homeIcon, homeScore, homeShortName, ivDot, ivWidgetSponsor, leagueIcon,
          leagueName, llTime, progressLayout, rlClubs, rlHeader, rlLive, tvCurrentTime, tvLive,
          tvStadium);
    }
    // Converts the failing numeric id into its package:type/name resource name, so the error names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller either gets a binding with every field
    // set or gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
