/*
 * Binds layout_progress_dialog: a RelativeLayout root, a plain View with id center, six ImageViews
 * with ids circle_1 to circle_6, and an inner RelativeLayout. Callers get an instance either from
 * inflate, which inflates the layout unattached and optionally adds it to parent, or from bind on
 * an existing tree. bind looks the views up in the order center, circles one to six,
 * progress_layout. It throws naming the first id it cannot find, so every field of a built
 * instance is non-null.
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

public final class LayoutProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View center;

  /**
   * The numbered ids map to numbered fields, so circle_1 becomes circle1, and so on through
   * circle_6 and circle6.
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

  /**
   * An inner RelativeLayout looked up by the id progress_layout, kept as a field separate from
   * rootView.
   */
  @NonNull
  public final RelativeLayout progressLayout;

  private LayoutProgressDialogBinding(@NonNull RelativeLayout rootView, @NonNull View center,
      @NonNull ImageView circle1, @NonNull ImageView circle2, @NonNull ImageView circle3,
      @NonNull ImageView circle4, @NonNull ImageView circle5, @NonNull ImageView circle6,
      @NonNull RelativeLayout progressLayout) {
    this.rootView = rootView;
    this.center = center;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.circle4 = circle4;
    this.circle5 = circle5;
    this.circle6 = circle6;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout parameters are not applied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // For example, if circle_4 is absent, center and circles 1 to 3 are found, the lookups stop
    // there, and the message names circle_4.
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all eight
      // lookups have succeeded.
      return new LayoutProgressDialogBinding((RelativeLayout) rootView, center, circle1, circle2,
          circle3, circle4, circle5, circle6, progressLayout);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
