/*
 * Binds one widget_game_history_row: home and away icons, names and scores, a centre text, seven
 * circle images, date, stadium, league and sponsor views, and several grouping layouts. bind
 * resolves twenty-three children by id in a fixed order and exits through a single error path that
 * names the first one absent. The remaining field, llEvent, is the root RelativeLayout itself, so
 * it and rootView refer to one object. An instance is built only once every lookup has succeeded.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class WidgetGameHistoryRowBinding implements ViewBinding {

  /**
   * Shared with llEvent. Both come from the cast of bind's argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The away side mirrors the home side: an icon, a score text and a short-name text each.
   */
  @NonNull
  public final ImageView awayIcon;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final TextView awayShortName;

  @NonNull
  public final TextView center;

  /**
   * The seven circle fields map to ids circle_1 through circle_7 in number order. Each is checked
   * separately, so one missing circle is enough to make bind throw.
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

  /**
   * Together with progressLayout, rlHeader and rlScore, this is a nested RelativeLayout found by
   * id below the root.
   */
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
  public final ImageView ivWidgetSponsor;

  @NonNull
  public final ImageView leagueIcon;

  @NonNull
  public final TextView leagueName;

  /**
   * Holds the root, not a child, despite sitting among the looked-up layouts.
   */
  @NonNull
  public final RelativeLayout llEvent;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlScore;

  @NonNull
  public final TextView tvStadium;

  /**
   * All twenty-five parameters are positional, with many of the same type: eleven ImageViews, nine
   * TextViews and five RelativeLayouts. A swap between same-typed arguments in bind compiles but
   * binds the wrong views.
   */
  private WidgetGameHistoryRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView awayIcon, @NonNull TextView awayScore, @NonNull TextView awayShortName,
      @NonNull TextView center, @NonNull ImageView circle1, @NonNull ImageView circle2,
      @NonNull ImageView circle3, @NonNull ImageView circle4, @NonNull ImageView circle5,
      @NonNull ImageView circle6, @NonNull ImageView circle7, @NonNull RelativeLayout firstLayout,
      @NonNull TextView gameDate, @NonNull ImageView homeIcon, @NonNull TextView homeScore,
      @NonNull TextView homeShortName, @NonNull ImageView ivWidgetSponsor,
      @NonNull ImageView leagueIcon, @NonNull TextView leagueName, @NonNull RelativeLayout llEvent,
      @NonNull RelativeLayout progressLayout, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlScore, @NonNull TextView tvStadium) {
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
    this.firstLayout = firstLayout;
    this.gameDate = gameDate;
    this.homeIcon = homeIcon;
    this.homeScore = homeScore;
    this.homeShortName = homeShortName;
    this.ivWidgetSponsor = ivWidgetSponsor;
    this.leagueIcon = leagueIcon;
    this.leagueName = leagueName;
    this.llEvent = llEvent;
    this.progressLayout = progressLayout;
    this.rlHeader = rlHeader;
    this.rlScore = rlScore;
    this.tvStadium = tvStadium;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGameHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGameHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the row itself, because attachToRoot is false. Attaching via addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_game_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGameHistoryRowBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // Lookups run away_icon, away_score, away_short_name, center, circle_1 to circle_7,
    // first_layout, game_date, home ids, iv_widget_sponsor, league ids, then progress_layout,
    // rl_header, rl_score, tv_stadium. When several are absent, this order decides which one the
    // message names.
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

      // If circle_1 is absent, the later circles are never looked up and only circle_1 is
      // reported.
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

      // The id lookup only covers descendants, so the root is cast instead. id is left at
      // R.id.league_name, and the cast runs only after the nineteen earlier lookups have passed. A
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout llEvent = (RelativeLayout) rootView;

      // A missing progress_layout is reported only after the root cast has succeeded.
      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_score;
      RelativeLayout rlScore = ViewBindings.findChildViewById(rootView, id);
      if (rlScore == null) {
        break missingId;
      }

      id = R.id.tv_stadium;
      TextView tvStadium = ViewBindings.findChildViewById(rootView, id);
      if (tvStadium == null) {
        break missingId;
      }

      // Here rootView and llEvent are passed the same RelativeLayout.
      return new WidgetGameHistoryRowBinding((RelativeLayout) rootView, awayIcon, awayScore,
          awayShortName, center, circle1, circle2, circle3, circle4, circle5, circle6, circle7,
          firstLayout, gameDate, homeIcon, homeScore, homeShortName, ivWidgetSponsor, leagueIcon,
          leagueName, llEvent, progressLayout, rlHeader, rlScore, tvStadium);
    }
    // For example, with only tv_stadium absent, twenty-two lookups succeed, id ends as
    // R.id.tv_stadium, and the message ends with its package-qualified name, such as
    // ...:id/tv_stadium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
