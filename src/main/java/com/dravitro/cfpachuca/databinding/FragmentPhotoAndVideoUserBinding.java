/*
 * Turns the fragment_photo_and_video_user layout into one object with typed references to its
 * views. inflate builds the view tree from the layout, and bind then looks up ten required child
 * views by id. bind passes those views, with the root cast to RelativeLayout, to the private
 * constructor. Callers reach the views only through the returned object's public final fields and
 * getRoot. If any required view is absent, bind throws instead of returning a partly filled
 * object.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentPhotoAndVideoUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlDeleteHeader;

  @NonNull
  public final LinearLayout rlNoData;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * The constructor is private, so every instance comes from bind, which checks each argument for
   * null before calling it.
   */
  private FragmentPhotoAndVideoUserBinding(@NonNull RelativeLayout rootView, @NonNull Button deleteBtn,
      @NonNull ImageView ivNoData, @NonNull LinearLayout llDelete, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlDeleteHeader, @NonNull LinearLayout rlNoData,
      @NonNull RelativeLayout rlNotification, @NonNull TextView tvDelete, @NonNull TextView tvNoData,
      @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.ivNoData = ivNoData;
    this.llDelete = llDelete;
    this.recycler = recycler;
    this.rlDeleteHeader = rlDeleteHeader;
    this.rlNoData = rlNoData;
    this.rlNotification = rlNotification;
    this.tvDelete = tvDelete;
    this.tvNoData = tvNoData;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoAndVideoUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent LayoutParams and leaves it detached, so the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoAndVideoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take its layout params from parent without being
    // attached yet. Attaching is done by addView so bind always receives the layout's own root. If
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_photo_and_video_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoAndVideoUserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block can only be left by a break, because a full run returns from inside it, so the
    // code after it runs only on failure.
    missingId: {
      id = R.id.delete_btn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rlDeleteHeader;
      RelativeLayout rlDeleteHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteHeader == null) {
        break missingId;
      }

      id = R.id.rlNoData;
      LinearLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentPhotoAndVideoUserBinding((RelativeLayout) rootView, deleteBtn, ivNoData,
          llDelete, recycler, rlDeleteHeader, rlNoData, rlNotification, tvDelete, tvNoData,
          tvSelectedCount);
    }
    // getResourceName turns the int id into the "package:type/entry" form, so a missing delete_btn
    // produces a message ending in ":id/delete_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
