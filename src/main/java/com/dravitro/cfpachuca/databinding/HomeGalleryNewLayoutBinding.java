/*
 * Binds a RelativeLayout-rooted layout to its header text and its horizontal RecyclerView. inflate
 * builds the tree and forwards it to bind. bind finds both children by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class HomeGalleryNewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView galleryNewTxt;

  @NonNull
  public final RecyclerView horizontalRecycler;

  private HomeGalleryNewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView galleryNewTxt, @NonNull RecyclerView horizontalRecycler) {
    this.rootView = rootView;
    this.galleryNewTxt = galleryNewTxt;
    this.horizontalRecycler = horizontalRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGalleryNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGalleryNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params; the view is added afterwards
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_gallery_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGalleryNewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, so if both views are missing the message names gallery_new_txt,
    // the first one checked.
    missingId: {
      id = R.id.gallery_new_txt;
      TextView galleryNewTxt = ViewBindings.findChildViewById(rootView, id);
      if (galleryNewTxt == null) {
        break missingId;
      }

      id = R.id.horizontal_recycler;
      RecyclerView horizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecycler == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, or a ClassCastException
      // is thrown.
      return new HomeGalleryNewLayoutBinding((RelativeLayout) rootView, galleryNewTxt,
          horizontalRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
