/*
 * Binds the gallery albums dialog layout to typed fields: an upload floating action button, a
 * RecyclerView for the items, a shimmer layout, and an empty-state group made of a layout, an
 * image and a text. Both inflate methods hand off to bind. bind resolves the six children in order
 * and builds the instance only if every one is found; otherwise it throws a NullPointerException
 * naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravitro.cfpachuca.R;

/**
 * FILE: DialogFragmentGalleryAlbumsBinding
 * <p>
 * The class file contains the implementation of the dialog_fragment_gallery_albums.
 * <p/>
 **/
public final class DialogFragmentGalleryAlbumsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Material FloatingActionButton, looked up by the id fabUpload.
   */
  @NonNull
  public final FloatingActionButton fabUpload;

  @NonNull
  public final ImageView ivNoImages;

  @NonNull
  public final LinearLayout llNoImages;

  @NonNull
  public final RecyclerView rvUserGalleryItems;

  /**
   * Shimmer view from the com.facebook.shimmer library. The field only holds it, so starting or
   * stopping the effect is up to callers.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView tvNoImagesTerm;

  private DialogFragmentGalleryAlbumsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabUpload, @NonNull ImageView ivNoImages,
      @NonNull LinearLayout llNoImages, @NonNull RecyclerView rvUserGalleryItems,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView tvNoImagesTerm) {
    this.rootView = rootView;
    this.fabUpload = fabUpload;
    this.ivNoImages = ivNoImages;
    this.llNoImages = llNoImages;
    this.rvUserGalleryItems = rvUserGalleryItems;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvNoImagesTerm = tvNoImagesTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGalleryAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGalleryAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, then adds the root itself when asked; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_gallery_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGalleryAlbumsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id in place for the
    // message after the block.
    missingId: {
      id = R.id.fabUpload;
      FloatingActionButton fabUpload = ViewBindings.findChildViewById(rootView, id);
      if (fabUpload == null) {
        break missingId;
      }

      id = R.id.ivNoImages;
      ImageView ivNoImages = ViewBindings.findChildViewById(rootView, id);
      if (ivNoImages == null) {
        break missingId;
      }

      id = R.id.llNoImages;
      LinearLayout llNoImages = ViewBindings.findChildViewById(rootView, id);
      if (llNoImages == null) {
        break missingId;
      }

      id = R.id.rvUserGalleryItems;
      // The RecyclerView is only located here; it gets no adapter or layout manager from this
      // class.
      RecyclerView rvUserGalleryItems = ViewBindings.findChildViewById(rootView, id);
      if (rvUserGalleryItems == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tvNoImagesTerm;
      TextView tvNoImagesTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImagesTerm == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a RelativeLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new DialogFragmentGalleryAlbumsBinding((RelativeLayout) rootView, fabUpload, ivNoImages,
          llNoImages, rvUserGalleryItems, shimmerFrameLayout, tvNoImagesTerm);
    }
    // Only reached via break, so id is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
