/*
 * Holds typed references to an image view and a text view from the standing_header_item layout,
 * under a RelativeLayout root. The inflate overloads create the tree and pass its root to bind.
 * bind resolves the image first and then the text view by id, and throws a NullPointerException
 * naming the first one missing.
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

public final class StandingHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTournamentLogo;

  @NonNull
  public final TextView tvGroupName;

  private StandingHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTournamentLogo, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivTournamentLogo = ivTournamentLogo;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the call returns the layout root, which bind needs. The parent is
    // used for layout parameters and receives the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.standing_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingHeaderItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivTournamentLogo;
      ImageView ivTournamentLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTournamentLogo == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new StandingHeaderItemBinding((RelativeLayout) rootView, ivTournamentLogo, tvGroupName);
    }
    // If the id itself is unknown to the app's resources, getResourceName throws
    // Resources.NotFoundException instead of returning a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
