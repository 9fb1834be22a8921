/*
 * Gives typed access to the check-in map dialog layout: a RelativeLayout root holding a check-in
 * button, a flying-coin image, a map container, its surrounding constraint layout and a
 * notification area. The inflate methods create the layout and pass its root to bind. bind looks
 * up each of the five children by id and builds the instance only when all are present; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class DialogFragmentCheckInMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCheckIn;

  @NonNull
  public final ImageView flyingCoin;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final RelativeLayout rlNotification;

  private DialogFragmentCheckInMapBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btCheckIn, @NonNull ImageView flyingCoin, @NonNull FrameLayout map,
      @NonNull ConstraintLayout mapLayout, @NonNull RelativeLayout rlNotification) {
    this.rootView = rootView;
    this.btCheckIn = btCheckIn;
    this.flyingCoin = flyingCoin;
    this.map = map;
    this.mapLayout = mapLayout;
    this.rlNotification = rlNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCheckInMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCheckInMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so adding is done explicitly below. attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_fragment_check_in_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCheckInMapBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    // On any break, id already holds the id being looked up, which is the one reported below; the
    // views found before it are discarded.
    missingId: {
      id = R.id.btCheckIn;
      Button btCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btCheckIn == null) {
        break missingId;
      }

      id = R.id.flying_coin;
      ImageView flyingCoin = ViewBindings.findChildViewById(rootView, id);
      if (flyingCoin == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_layout;
      ConstraintLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root would throw
      // ClassCastException here, after all children were found.
      return new DialogFragmentCheckInMapBinding((RelativeLayout) rootView, btCheckIn, flyingCoin,
          map, mapLayout, rlNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
