/*
 * Wraps the fragment_turn_lights_on layout in a holder of typed view references. inflate builds
 * the tree and passes its root to bind. bind looks up three image views in order and stops at the
 * first missing one; otherwise it builds the holder through the private constructor.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentTurnLightsOnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBlueBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWhiteBg;

  /**
   * Not looked up by ID: bind fills it with the root itself, so this field and getRoot return the
   * same RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout rlLightsOn;

  private FragmentTurnLightsOnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBlueBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivWhiteBg,
      @NonNull RelativeLayout rlLightsOn) {
    this.rootView = rootView;
    this.ivBlueBg = ivBlueBg;
    this.ivClose = ivClose;
    this.ivWhiteBg = ivWhiteBg;
    this.rlLightsOn = rlLightsOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTurnLightsOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurnLightsOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent lends layout params, and the addView below
    // attaches only when asked.
    View root = inflater.inflate(R.layout.fragment_turn_lights_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTurnLightsOnBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.ivBlueBg;
      ImageView ivBlueBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWhiteBg;
      ImageView ivWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteBg == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step cannot reach the missing-ID path
      // and needs no id update; a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout rlLightsOn = (RelativeLayout) rootView;

      return new FragmentTurnLightsOnBinding((RelativeLayout) rootView, ivBlueBg, ivClose,
          ivWhiteBg, rlLightsOn);
    }
    // Only the three image lookups can reach this; with ivBlueBg found and ivClose absent, the
    // message names ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
