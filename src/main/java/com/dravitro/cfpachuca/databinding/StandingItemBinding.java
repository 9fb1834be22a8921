/*
 * Holds typed references to the views of the standing_item layout, so callers can fill a row
 * without looking each view up again. A caller either inflates the layout through one of the
 * inflate methods, which both end in bind, or passes an already inflated view to bind directly.
 * bind checks that each of eleven child views exists, in a fixed order, and only then builds the
 * object through the private constructor. As a result every public field is set and non-null once
 * an instance exists. A missing child stops construction with a NullPointerException naming that
 * id, and a root that is not a RelativeLayout fails the cast instead.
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

public final class StandingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClubLogo;

  @NonNull
  public final LinearLayout llAnotherLayout;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RelativeLayout rlItems;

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

  private StandingItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClubLogo,
      @NonNull LinearLayout llAnotherLayout, @NonNull LinearLayout llLayout,
      @NonNull RelativeLayout rlItems, @NonNull TextView tvClubName, @NonNull TextView tvGamesDraw,
      @NonNull TextView tvGamesLost, @NonNull TextView tvGamesPlayed, @NonNull TextView tvGamesWon,
      @NonNull TextView tvPoints, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.ivClubLogo = ivClubLogo;
    this.llAnotherLayout = llAnotherLayout;
    this.llLayout = llLayout;
    this.rlItems = rlItems;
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
  public static StandingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no ViewGroup to build layout parameters for the root
    // from, and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout parameters.
    // Attaching is done by hand below, which lets bind receive the layout root rather than the
    // parent that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.standing_item, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClubLogo;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      ImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      id = R.id.llAnotherLayout;
      LinearLayout llAnotherLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAnotherLayout == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rlItems;
      RelativeLayout rlItems = ViewBindings.findChildViewById(rootView, id);
      if (rlItems == null) {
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

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new StandingItemBinding((RelativeLayout) rootView, ivClubLogo, llAnotherLayout,
          llLayout, rlItems, tvClubName, tvGamesDraw, tvGamesLost, tvGamesPlayed, tvGamesWon,
          tvPoints, tvPosition);
    }
    // id still holds the lookup that failed. For example, if both ivClubLogo and tvPoints are
    // absent, ivClubLogo is checked first, so the message names it with a resource name of the
    // form package:id/ivClubLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
