/*
 * Binds the home_users_gallery layout to typed fields: a CardView root plus a TextView, a
 * RecyclerView and a LinearLayout found beneath it. inflate parses the layout and delegates to
 * bind. bind looks up each child by ID and either builds the binding or throws, so a returned
 * instance always holds all three views.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class HomeUsersGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView galleryEventTxt;

  @NonNull
  public final RecyclerView horizontalRecycler;

  @NonNull
  public final LinearLayout llHeaderLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private HomeUsersGalleryBinding(@NonNull CardView rootView, @NonNull TextView galleryEventTxt,
      @NonNull RecyclerView horizontalRecycler, @NonNull LinearLayout llHeaderLayout) {
    this.rootView = rootView;
    this.galleryEventTxt = galleryEventTxt;
    this.horizontalRecycler = horizontalRecycler;
    this.llHeaderLayout = llHeaderLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeUsersGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it sets the root's layout parameters without attaching it. Attaching
   * happens afterwards through addView, which requires a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static HomeUsersGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_users_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeUsersGalleryBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.gallery_event_txt;
      TextView galleryEventTxt = ViewBindings.findChildViewById(rootView, id);
      if (galleryEventTxt == null) {
        break missingId;
      }

      id = R.id.horizontal_recycler;
      RecyclerView horizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecycler == null) {
        break missingId;
      }

      id = R.id.ll_header_layout;
      LinearLayout llHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderLayout == null) {
        break missingId;
      }

      return new HomeUsersGalleryBinding((CardView) rootView, galleryEventTxt, horizontalRecycler,
          llHeaderLayout);
    }
    // Reached only through a break, so id still holds the last ID tried, for example
    // R.id.horizontal_recycler if the RecyclerView was absent. getResourceName turns that ID into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
