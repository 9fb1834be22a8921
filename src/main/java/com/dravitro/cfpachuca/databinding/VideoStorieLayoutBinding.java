/*
 * Wraps a video_storie_layout tree: a RelativeLayout root with a date TextView, a header TextView
 * and an ImageView. inflate builds the tree and hands it to bind. bind either returns a binding
 * holding all three views or throws NullPointerException naming the first missing id.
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

public final class VideoStorieLayoutBinding implements ViewBinding {
  /**
   * Same object passed to bind; exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final ImageView image;

  private VideoStorieLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTxt,
      @NonNull TextView headerTxt, @NonNull ImageView image) {
    this.rootView = rootView;
    this.dateTxt = dateTxt;
    this.headerTxt = headerTxt;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStorieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and its layout_ attributes have no container to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStorieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; attaching, if asked for,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.video_storie_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks date_txt, then header_txt, then image. If both header_txt and image are missing,
   * header_txt is the one reported.
   */
  @NonNull
  public static VideoStorieLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.header_txt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all three lookups passed.
      return new VideoStorieLayoutBinding((RelativeLayout) rootView, dateTxt, headerTxt, image);
    }
    // Builds a message such as package:id/image from the id left set when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
