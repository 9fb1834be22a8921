/*
 * Binds app_maintenance_layout, a RelativeLayout screen with a header text, an image, a background
 * LinearLayout and a message text. The two inflate overloads create the tree and defer to bind.
 * bind resolves the four children by id in field order and builds the binding only once every one
 * is found. Any absent view ends the search and throws NullPointerException carrying that view's
 * resource name.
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

public final class AppMaintenanceLayoutBinding implements ViewBinding {
  /**
   * The RelativeLayout given to bind. bind casts without checking, so a root of a different type
   * fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView ivMaintenance;

  @NonNull
  public final LinearLayout linearBackground;

  @NonNull
  public final TextView tvMessage;

  private AppMaintenanceLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView header,
      @NonNull ImageView ivMaintenance, @NonNull LinearLayout linearBackground,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.header = header;
    this.ivMaintenance = ivMaintenance;
    this.linearBackground = linearBackground;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attachment. With no parent, the top view's layout
    // attributes from XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_maintenance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMaintenanceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      // header here is a TextView, so a view with this id of another type would fail with
      // ClassCastException at assignment.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivMaintenance;
      ImageView ivMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintenance == null) {
        break missingId;
      }

      id = R.id.linear_background;
      LinearLayout linearBackground = ViewBindings.findChildViewById(rootView, id);
      if (linearBackground == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new AppMaintenanceLayoutBinding((RelativeLayout) rootView, header, ivMaintenance,
          linearBackground, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
