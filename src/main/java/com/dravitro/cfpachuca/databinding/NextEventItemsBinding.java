/*
 * Binds the next_event_items layout to typed references for one match entry: team logos, names and
 * scores, league and round labels, a start time, and home, draw and away probability blocks.
 * Callers get an instance from inflate, which builds the view tree and then passes it to bind, or
 * from bind directly when the tree already exists. bind looks up each child by ID in a fixed order
 * and fails on the first one that is absent, so a constructed instance holds every view non-null.
 * getRoot returns the outer LinearLayout, which is also exposed as llEvent.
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

public final class NextEventItemsBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the inflated tree; it is the same object as llEvent, so getRoot and
   * llEvent reach one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAway;

  @NonNull
  public final ImageView imgDraw;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView ivAwayClubLogo;

  @NonNull
  public final ImageView ivHomeClubLogo;

  @NonNull
  public final ImageView ivLeagueIcon;

  /**
   * Declared as RelativeLayout, and bind assigns the result of a generic lookup here, so the view
   * under R.id.llData must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llData;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final LinearLayout llProbabilityAway;

  @NonNull
  public final LinearLayout llProbabilityDraw;

  @NonNull
  public final LinearLayout llProbabilityHome;

  @NonNull
  public final RelativeLayout rlAway;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlProbability;

  @NonNull
  public final RelativeLayout rlRound;

  @NonNull
  public final TextView tvAwayClubName;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvFixtureRoundName;

  @NonNull
  public final TextView tvHomeClubName;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvNextEventTime;

  @NonNull
  public final TextView tvProbabilityAway;

  @NonNull
  public final TextView tvProbabilityDraw;

  @NonNull
  public final TextView tvProbabilityHome;

  /**
   * Typed only as View, so any widget class under R.id.vertical_line satisfies the lookup.
   */
  @NonNull
  public final View verticalLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores them.
   */
  private NextEventItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAway,
      @NonNull ImageView imgDraw, @NonNull ImageView imgHome, @NonNull ImageView ivAwayClubLogo,
      @NonNull ImageView ivHomeClubLogo, @NonNull ImageView ivLeagueIcon,
      @NonNull RelativeLayout llData, @NonNull LinearLayout llEvent,
      @NonNull LinearLayout llProbabilityAway, @NonNull LinearLayout llProbabilityDraw,
      @NonNull LinearLayout llProbabilityHome, @NonNull RelativeLayout rlAway,
      @NonNull RelativeLayout rlHome, @NonNull RelativeLayout rlProbability,
      @NonNull RelativeLayout rlRound, @NonNull TextView tvAwayClubName,
      @NonNull TextView tvAwayScore, @NonNull TextView tvFixtureRoundName,
      @NonNull TextView tvHomeClubName, @NonNull TextView tvHomeScore, @NonNull TextView tvLeagueName,
      @NonNull TextView tvNextEventTime, @NonNull TextView tvProbabilityAway,
      @NonNull TextView tvProbabilityDraw, @NonNull TextView tvProbabilityHome,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.imgAway = imgAway;
    this.imgDraw = imgDraw;
    this.imgHome = imgHome;
    this.ivAwayClubLogo = ivAwayClubLogo;
    this.ivHomeClubLogo = ivHomeClubLogo;
    this.ivLeagueIcon = ivLeagueIcon;
    this.llData = llData;
    this.llEvent = llEvent;
    this.llProbabilityAway = llProbabilityAway;
    this.llProbabilityDraw = llProbabilityDraw;
    this.llProbabilityHome = llProbabilityHome;
    this.rlAway = rlAway;
    this.rlHome = rlHome;
    this.rlProbability = rlProbability;
    this.rlRound = rlRound;
    this.tvAwayClubName = tvAwayClubName;
    this.tvAwayScore = tvAwayScore;
    this.tvFixtureRoundName = tvFixtureRoundName;
    this.tvHomeClubName = tvHomeClubName;
    this.tvHomeScore = tvHomeScore;
    this.tvLeagueName = tvLeagueName;
    this.tvNextEventTime = tvNextEventTime;
    this.tvProbabilityAway = tvProbabilityAway;
    this.tvProbabilityDraw = tvProbabilityDraw;
    this.tvProbabilityHome = tvProbabilityHome;
    this.verticalLine = verticalLine;
  }

  /**
   * Returns the outer LinearLayout that bind received, narrowing ViewBinding's View return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the XML
   * are not resolved against any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static NextEventItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextEventItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters here;
    // attaching is done separately below so that bind receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.next_event_items, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextEventItemsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break out of the labelled block it names the
    // view that was not found.
    int id;
    // Each lookup either succeeds and moves on or breaks out of this block; only the final return
    // inside it is the success path, and leaving the block leads to the exception below.
    missingId: {
      id = R.id.img_away;
      // A null result means no view with this ID exists beneath rootView; checks stop at the first
      // such ID, so later missing IDs go unreported.
      ImageView imgAway = ViewBindings.findChildViewById(rootView, id);
      if (imgAway == null) {
        break missingId;
      }

      id = R.id.img_draw;
      ImageView imgDraw = ViewBindings.findChildViewById(rootView, id);
      if (imgDraw == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.ivAwayClubLogo;
      ImageView ivAwayClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayClubLogo == null) {
        break missingId;
      }

      id = R.id.ivHomeClubLogo;
      ImageView ivHomeClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeClubLogo == null) {
        break missingId;
      }

      id = R.id.ivLeagueIcon;
      ImageView ivLeagueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueIcon == null) {
        break missingId;
      }

      id = R.id.llData;
      RelativeLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      // The root itself is used for llEvent, with no lookup and so no null check; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout llEvent = (LinearLayout) rootView;

      id = R.id.llProbabilityAway;
      LinearLayout llProbabilityAway = ViewBindings.findChildViewById(rootView, id);
      if (llProbabilityAway == null) {
        break missingId;
      }

      id = R.id.llProbabilityDraw;
      LinearLayout llProbabilityDraw = ViewBindings.findChildViewById(rootView, id);
      if (llProbabilityDraw == null) {
        break missingId;
      }

      id = R.id.llProbabilityHome;
      LinearLayout llProbabilityHome = ViewBindings.findChildViewById(rootView, id);
      if (llProbabilityHome == null) {
        break missingId;
      }

      id = R.id.rlAway;
      RelativeLayout rlAway = ViewBindings.findChildViewById(rootView, id);
      if (rlAway == null) {
        break missingId;
      }

      id = R.id.rlHome;
      RelativeLayout rlHome = ViewBindings.findChildViewById(rootView, id);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.rlProbability;
      RelativeLayout rlProbability = ViewBindings.findChildViewById(rootView, id);
      if (rlProbability == null) {
        break missingId;
      }

      id = R.id.rlRound;
      RelativeLayout rlRound = ViewBindings.findChildViewById(rootView, id);
      if (rlRound == null) {
        break missingId;
      }

      id = R.id.tvAwayClubName;
      TextView tvAwayClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayClubName == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvFixtureRoundName;
      TextView tvFixtureRoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvFixtureRoundName == null) {
        break missingId;
      }

      id = R.id.tvHomeClubName;
      TextView tvHomeClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeClubName == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvNextEventTime;
      TextView tvNextEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEventTime == null) {
        break missingId;
      }

      id = R.id.tvProbabilityAway;
      TextView tvProbabilityAway = ViewBindings.findChildViewById(rootView, id);
      if (tvProbabilityAway == null) {
        break missingId;
      }

      id = R.id.tvProbabilityDraw;
      TextView tvProbabilityDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvProbabilityDraw == null) {
        break missingId;
      }

      id = R.id.tvProbabilityHome;
      TextView tvProbabilityHome = ViewBindings.findChildViewById(rootView, id);
      if (tvProbabilityHome == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so the field and llEvent end up referencing
      // the same LinearLayout.
      return new NextEventItemsBinding((LinearLayout) rootView, imgAway, imgDraw, imgHome,
          ivAwayClubLogo, ivHomeClubLogo, ivLeagueIcon, llData, llEvent, llProbabilityAway,
          llProbabilityDraw, llProbabilityHome, rlAway, rlHome, rlProbability, rlRound,
          tvAwayClubName, tvAwayScore, tvFixtureRoundName, tvHomeClubName, tvHomeScore,
          tvLeagueName, tvNextEventTime, tvProbabilityAway, tvProbabilityDraw, tvProbabilityHome,
          verticalLine);
    }
    // getResourceName turns the numeric ID into a readable name in package:type/entry form, so the
    // message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout that lacks any required ID fails at bind time
    // instead of leaving a null field for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
