/*
 * Gives typed access to the header text, foreground image, background image and sub text inside an
 * inflated viewpager_layout card. Callers either inflate the layout, which always ends in bind, or
 * call bind on a view they already have. bind checks every required child before it builds the
 * holder, so any instance that gets constructed holds all four views.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class ViewpagerLayoutBinding implements ViewBinding {

  /**
   * getRoot returns this same view. bind casts the passed root to CardView, so a root of another
   * type fails with ClassCastException and not with the missing-view error.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView subTxt;

  private ViewpagerLayoutBinding(@NonNull CardView rootView, @NonNull TextView headerTxt,
      @NonNull ImageView image, @NonNull ImageView ivBackground, @NonNull TextView subTxt) {
    this.rootView = rootView;
    this.headerTxt = headerTxt;
    this.image = image;
    this.ivBackground = ivBackground;
    this.subTxt = subTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the returned root as the
    // card itself, because with true LayoutInflater would return the parent instead. parent may be
    // null only while attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.viewpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerLayoutBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // Children are checked in a fixed order, so when several are absent only the first one is
    // reported.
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

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.subTxt;
      TextView subTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }

      return new ViewpagerLayoutBinding((CardView) rootView, headerTxt, image, ivBackground,
          subTxt);
    }
    // For example, if image is absent, id still holds R.id.image, and getResourceName gives a
    // package-qualified name ending in id/image, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
