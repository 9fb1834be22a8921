/*
 * Keeps typed references to the views of the gallery_lineup_item layout. inflate builds the tree,
 * adds it to a parent when asked, and passes the root to bind. bind looks up each required child
 * by id and stops at the first one missing, throwing with that view's resource name; otherwise it
 * builds the object through the private constructor.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class GalleryLineupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGalleryImage1;

  @NonNull
  public final LinearLayout llGalleryItems;

  @NonNull
  public final TextView tvGalleryDescription;

  @NonNull
  public final TextView tvGalleryName;

  @NonNull
  public final TextView tvMoreCount;

  private GalleryLineupItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGalleryImage1, @NonNull LinearLayout llGalleryItems,
      @NonNull TextView tvGalleryDescription, @NonNull TextView tvGalleryName,
      @NonNull TextView tvMoreCount) {
    this.rootView = rootView;
    this.ivGalleryImage1 = ivGalleryImage1;
    this.llGalleryItems = llGalleryItems;
    this.tvGalleryDescription = tvGalleryDescription;
    this.tvGalleryName = tvGalleryName;
    this.tvMoreCount = tvMoreCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryLineupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryLineupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching
    // happens below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.gallery_lineup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryLineupItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivGalleryImage1;
      ImageView ivGalleryImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryImage1 == null) {
        break missingId;
      }

      // The root is cast only after ivGalleryImage1 is found. A root that is not a LinearLayout
      // but has that child fails here with ClassCastException; if the child is missing, the
      // missing-view error comes first.
      LinearLayout llGalleryItems = (LinearLayout) rootView;

      id = R.id.tvGalleryDescription;
      TextView tvGalleryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryDescription == null) {
        break missingId;
      }

      id = R.id.tvGalleryName;
      TextView tvGalleryName = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryName == null) {
        break missingId;
      }

      id = R.id.tvMoreCount;
      TextView tvMoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCount == null) {
        break missingId;
      }

      return new GalleryLineupItemBinding((LinearLayout) rootView, ivGalleryImage1,
          llGalleryItems, tvGalleryDescription, tvGalleryName, tvMoreCount);
    }
    // Turns the id of the first absent view into a readable name. For example, if ivGalleryImage1
    // and tvGalleryDescription are found but tvGalleryName is not, id still holds
    // R.id.tvGalleryName and the message names it as package:id/tvGalleryName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
