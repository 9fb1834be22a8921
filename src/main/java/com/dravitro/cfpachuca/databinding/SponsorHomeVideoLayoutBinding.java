/*
 * Gives typed access to one VideoSponsorView found in the sponsor_home_video_layout layout under a
 * RelativeLayout root. inflate creates the tree and passes the new root to bind. bind is also the
 * entry point for a root inflated elsewhere, and it throws if no view with id pvSponsor is found.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.customviews.VideoSponsorView;

public final class SponsorHomeVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoSponsorView pvSponsor;

  private SponsorHomeVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoSponsorView pvSponsor) {
    this.rootView = rootView;
    this.pvSponsor = pvSponsor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorHomeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not applied as
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorHomeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sponsor_home_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorHomeVideoLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.pvSponsor;
      // The generic lookup result is cast to VideoSponsorView at this assignment. A view with this
      // id but of another class therefore throws ClassCastException here instead of the
      // missing-view error.
      VideoSponsorView pvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (pvSponsor == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SponsorHomeVideoLayoutBinding((RelativeLayout) rootView, pvSponsor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
