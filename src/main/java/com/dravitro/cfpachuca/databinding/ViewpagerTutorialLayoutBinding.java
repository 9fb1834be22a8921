/*
 * Gives typed access to the header text, image and sub text of an inflated
 * viewpager_tutorial_layout, whose root is a RelativeLayout. Both inflate overloads funnel into
 * bind, which looks up the three children and throws before construction if any is absent. An
 * existing view can also be passed to bind directly.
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

public final class ViewpagerTutorialLayoutBinding implements ViewBinding {

  /**
   * bind fills this by casting its argument to RelativeLayout. A root of any other type throws
   * ClassCastException before any child is checked.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subTxt;

  private ViewpagerTutorialLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerTxt, @NonNull ImageView image, @NonNull TextView subTxt) {
    this.rootView = rootView;
    this.headerTxt = headerTxt;
    this.image = image;
    this.subTxt = subTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated RelativeLayout is returned and not the parent.
    // Adding the view manually needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewpager_tutorial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerTutorialLayoutBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // The order headerTxt, image, subTxt decides which id is named when more than one child is
    // absent.
    missingId: {
      id = R.id.headerTxt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subTxt;
      TextView subTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }

      return new ViewpagerTutorialLayoutBinding((RelativeLayout) rootView, headerTxt, image,
          subTxt);
    }
    // For example, with only subTxt absent, id ends as R.id.subTxt and the message carries its
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
