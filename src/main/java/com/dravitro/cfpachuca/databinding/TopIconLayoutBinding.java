/*
 * Turns the top_icon_layout tree into an object with the fields badge, image and term beside its
 * RelativeLayout root. Every route, whether inflating fresh or binding a view the caller already
 * has, ends in bind, where a missing child becomes an exception instead of a null field.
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

public final class TopIconLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView term;

  /**
   * All four references are final and set only here, so one binding stays tied to one inflated
   * tree for its whole lifetime.
   */
  private TopIconLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView badge,
      @NonNull ImageView image, @NonNull TextView term) {
    this.rootView = rootView;
    this.badge = badge;
    this.image = image;
    this.term = term;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopIconLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // image is looked up only after badge succeeded; if badge is missing, this lookup never
      // runs.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.term;
      TextView term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast throws if the
      // layout's top element is not a RelativeLayout.
      return new TopIconLayoutBinding((RelativeLayout) rootView, badge, image, term);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
