/*
 * Holds typed references to the views of the widget_game_pregame_row layout so callers can fill in
 * a row without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root to bind directly.
 * bind resolves 35 required children by resource ID in a fixed order and builds one instance
 * through the private constructor. The first ID it cannot find stops the lookup and raises a
 * NullPointerException naming that ID. Every field is final, so a binding stays tied to the root
 * it was built from.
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
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. Each public field is a non-null view resolved once in bind, and the class keeps no
 * other state.
 */
public final class WidgetGamePregameRowBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns it, and rlRoot refers to the
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout awayBet;

  @NonNull
  public final ImageView awayIcon;

  @NonNull
  public final TextView awayProbability;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final TextView awayShortName;

  @NonNull
  public final TextView center;

  /**
   * circle1 to circle7 are seven separate lookups of circle_1 to circle_7 with no array behind
   * them, so code that handles them as a sequence has to list all seven itself.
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
  public final RelativeLayout drawBet;

  @NonNull
  public final TextView drawProbability;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final TextView gameDate;

  @NonNull
  public final TextView gameTime;

  @NonNull
  public final RelativeLayout homeBet;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeProbability;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView homeShortName;

  @NonNull
  public final ImageView iconAway;

  @NonNull
  public final ImageView iconDraw;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView ivWidgetSponsor;

  @NonNull
  public final ImageView leagueIcon;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final LinearLayout llProbability;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RelativeLayout relativeScore;

  @NonNull
  public final RelativeLayout rlClubs;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Not found by a child lookup: bind assigns the root view itself, so for every instance rlRoot
   * and getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvStadium;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores references and does no checking of its own.
   */
  private WidgetGamePregameRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout awayBet, @NonNull ImageView awayIcon,
      @NonNull TextView awayProbability, @NonNull TextView awayScore,
      @NonNull TextView awayShortName, @NonNull TextView center, @NonNull ImageView circle1,
      @NonNull ImageView circle2, @NonNull ImageView circle3, @NonNull ImageView circle4,
      @NonNull ImageView circle5, @NonNull ImageView circle6, @NonNull ImageView circle7,
      @NonNull RelativeLayout drawBet, @NonNull TextView drawProbability,
      @NonNull RelativeLayout firstLayout, @NonNull TextView gameDate,
      @NonNull TextView gameTime, @NonNull RelativeLayout homeBet, @NonNull ImageView homeIcon,
      @NonNull TextView homeProbability, @NonNull TextView homeScore,
      @NonNull TextView homeShortName, @NonNull ImageView iconAway, @NonNull ImageView iconDraw,
      @NonNull ImageView iconHome, @NonNull ImageView ivWidgetSponsor,
      @NonNull ImageView leagueIcon, @NonNull TextView leagueName,
      @NonNull LinearLayout llProbability, @NonNull RelativeLayout progressLayout,
      @NonNull RelativeLayout relativeScore, @NonNull RelativeLayout rlClubs,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlRoot, @NonNull TextView tvStadium) {
    this.rootView = rootView;
    this.awayBet = awayBet;
    this.awayIcon = awayIcon;
    this.awayProbability = awayProbability;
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
    this.drawBet = drawBet;
    this.drawProbability = drawProbability;
    this.firstLayout = firstLayout;
    this.gameDate = gameDate;
    this.gameTime = gameTime;
    this.homeBet = homeBet;
    this.homeIcon = homeIcon;
    this.homeProbability = homeProbability;
    this.homeScore = homeScore;
    this.homeShortName = homeShortName;
    this.iconAway = iconAway;
    this.iconDraw = iconDraw;
    this.iconHome = iconHome;
    this.ivWidgetSponsor = ivWidgetSponsor;
    this.leagueIcon = leagueIcon;
    this.leagueName = leagueName;
    this.llProbability = llProbability;
    this.progressLayout = progressLayout;
    this.relativeScore = relativeScore;
    this.rlClubs = rlClubs;
    this.rlHeader = rlHeader;
    this.rlRoot = rlRoot;
    this.tvStadium = tvStadium;
  }

  /**
   * Returns the view the binding was built from, the same object held in rlRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams and
   * the view is not attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static WidgetGamePregameRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only so the root's layout attributes become
   * LayoutParams for that parent. Attaching happens afterwards, through addView, and only when
   * attachToParent is true.
   */
  @NonNull
  public static WidgetGamePregameRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated row itself; with true, LayoutInflater
    // would return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.widget_game_pregame_row, parent, false);
    // attachToParent true needs a non-null parent. The one-argument overload always passes false,
    // so its null parent is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the root is already attached to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry all the required IDs, but the root itself must be a
   * RelativeLayout, or the cast for rlRoot throws ClassCastException. Lookups run in the order
   * written, so when several IDs are missing only the first is reported. For example, with both
   * circle_3 and home_bet absent, the message names circle_3.
   */
  @NonNull
  public static WidgetGamePregameRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labelled block gives every failed lookup one shared exit. Each break leaves id holding
    // the ID that failed, and only the return at the end of the block skips the exception code
    // below it.
    missingId: {
      id = R.id.away_bet;
      // findChildViewById searches the root's children and does not match the root itself, which
      // is why rlRoot is taken from rootView directly rather than looked up.
      RelativeLayout awayBet = ViewBindings.findChildViewById(rootView, id);
      if (awayBet == null) {
        break missingId;
      }

      id = R.id.away_icon;
      ImageView awayIcon = ViewBindings.findChildViewById(rootView, id);
      if (awayIcon == null) {
        break missingId;
      }

      id = R.id.away_probability;
      TextView awayProbability = ViewBindings.findChildViewById(rootView, id);
      if (awayProbability == null) {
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

      id = R.id.draw_bet;
      RelativeLayout drawBet = ViewBindings.findChildViewById(rootView, id);
      if (drawBet == null) {
        break missingId;
      }

      id = R.id.draw_probability;
      TextView drawProbability = ViewBindings.findChildViewById(rootView, id);
      if (drawProbability == null) {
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

      id = R.id.game_time;
      TextView gameTime = ViewBindings.findChildViewById(rootView, id);
      if (gameTime == null) {
        break missingId;
      }

      id = R.id.home_bet;
      RelativeLayout homeBet = ViewBindings.findChildViewById(rootView, id);
      if (homeBet == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_probability;
      TextView homeProbability = ViewBindings.findChildViewById(rootView, id);
      if (homeProbability == null) {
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

      id = R.id.icon_away;
      ImageView iconAway = ViewBindings.findChildViewById(rootView, id);
      if (iconAway == null) {
        break missingId;
      }

      id = R.id.icon_draw;
      ImageView iconDraw = ViewBindings.findChildViewById(rootView, id);
      if (iconDraw == null) {
        break missingId;
      }

      id = R.id.icon_home;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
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

      id = R.id.llProbability;
      LinearLayout llProbability = ViewBindings.findChildViewById(rootView, id);
      if (llProbability == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.relative_score;
      RelativeLayout relativeScore = ViewBindings.findChildViewById(rootView, id);
      if (relativeScore == null) {
        break missingId;
      }

      id = R.id.rlClubs;
      RelativeLayout rlClubs = ViewBindings.findChildViewById(rootView, id);
      if (rlClubs == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // This step leaves id unchanged because it cannot come back null. A root that is not a
      // RelativeLayout fails here with ClassCastException, after rl_header has been checked but
      // before tv_stadium is.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_stadium;
      TextView tvStadium = ViewBindings.findChildViewById(rootView, id);
      if (tvStadium == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned a view; rootView is cast again for the private
      // rootView field, so it and rlRoot end up the same reference.
      return new WidgetGamePregameRowBinding((RelativeLayout) rootView, awayBet, awayIcon,
          awayProbability, awayScore, awayShortName, center, circle1, circle2, circle3, circle4,
          circle5, circle6, circle7, drawBet, drawProbability, firstLayout, gameDate, gameTime,
          homeBet, homeIcon, homeProbability, homeScore, homeShortName, iconAway, iconDraw, iconHome,
          ivWidgetSponsor, leagueIcon, leagueName, llProbability, progressLayout, relativeScore,
          rlClubs, rlHeader, rlRoot, tvStadium);
    }
    // getResourceName converts the numeric id back into its package:type/name form, so the message
    // identifies the view by name instead of by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by storing null, so a caller never
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
