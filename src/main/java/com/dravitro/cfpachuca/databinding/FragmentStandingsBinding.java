/*
 * Gives typed access to the standings layout: a RelativeLayout root holding llLayout, the
 * rvStandings list and seven text views. inflate builds R.layout.fragment_standings and passes the
 * root to bind. bind resolves the nine ids in field order and throws a NullPointerException naming
 * the first one it cannot find. The private constructor runs only after every lookup succeeds, so
 * a caller holding an instance can use every field without null checks.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentStandingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under R.id.llLayout must be a RelativeLayout or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final RecyclerView rvStandings;

  /**
   * The seven TextViews run alphabetically from tvClubName to tvPosition, and the constructor
   * takes them in that order; swapping two compiles but binds a field to the wrong view.
   */
  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvGamesDraw;

  @NonNull
  public final TextView tvGamesLost;

  @NonNull
  public final TextView tvGamesPlayed;

  @NonNull
  public final TextView tvGamesWon;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPosition;

  /**
   * Only bind calls this, and only after all nine views were found, so no argument is null.
   */
  private FragmentStandingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llLayout, @NonNull RecyclerView rvStandings,
      @NonNull TextView tvClubName, @NonNull TextView tvGamesDraw, @NonNull TextView tvGamesLost,
      @NonNull TextView tvGamesPlayed, @NonNull TextView tvGamesWon, @NonNull TextView tvPoints,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.rvStandings = rvStandings;
    this.tvClubName = tvClubName;
    this.tvGamesDraw = tvGamesDraw;
    this.tvGamesLost = tvGamesLost;
    this.tvGamesPlayed = tvGamesPlayed;
    this.tvGamesWon = tvGamesWon;
    this.tvPoints = tvPoints;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root rather than parent;
    // attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in field order and stop at the first absent view, so if both tvPoints and
    // tvPosition were missing, only tvPoints would be named.
    missingId: {
      id = R.id.llLayout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rvStandings;
      RecyclerView rvStandings = ViewBindings.findChildViewById(rootView, id);
      if (rvStandings == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvGamesDraw;
      TextView tvGamesDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesDraw == null) {
        break missingId;
      }

      id = R.id.tvGamesLost;
      TextView tvGamesLost = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesLost == null) {
        break missingId;
      }

      id = R.id.tvGamesPlayed;
      TextView tvGamesPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesPlayed == null) {
        break missingId;
      }

      id = R.id.tvGamesWon;
      TextView tvGamesWon = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesWon == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; rootView is cast to RelativeLayout here and
      // throws ClassCastException if it is another type.
      return new FragmentStandingsBinding((RelativeLayout) rootView, llLayout, rvStandings,
          tvClubName, tvGamesDraw, tvGamesLost, tvGamesPlayed, tvGamesWon, tvPoints, tvPosition);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the view
    // without the reader decoding an integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
