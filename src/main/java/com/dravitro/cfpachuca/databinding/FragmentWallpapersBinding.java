/*
 * Gives typed references to the wallpaper screen's views: the grid, a progress bar, an empty-state
 * block and a notification area. inflate builds the tree from R.layout.fragment_wallpapers,
 * attaches it only on request, and passes the root to bind. bind looks up six required children in
 * order and throws a NullPointerException naming the first one absent. The references are final
 * and set only by the private constructor.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Views of fragment_wallpapers: the wallpaper grid, its loading and empty states and the
 * notification area.
 */
public final class FragmentWallpapersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  /**
   * Container for the empty state, bound alongside ivNoData and tvNoData, which are found by their
   * own searches.
   */
  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RecyclerView rvWallpapers;

  @NonNull
  public final TextView tvNoData;

  private FragmentWallpapersBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData,
      @NonNull RelativeLayout noData, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlNotification, @NonNull RecyclerView rvWallpapers,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.noData = noData;
    this.progressBar = progressBar;
    this.rlNotification = rlNotification;
    this.rvWallpapers = rvWallpapers;
    this.tvNoData = tvNoData;
  }

  /**
   * Returns the RelativeLayout type directly, so callers need no cast when they handle the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpapersBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind() always gets the layout root; attaching, which needs a
    // non-null parent, is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_wallpapers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpapersBinding bind(@NonNull View rootView) {
    // Same shape as the generated bindings: the first view not found ends the block with id
    // still naming it.
    int id;
    missingId: {
      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // noData and tvNoData are separate ids; if they were swapped in the layout, a TextView would
      // be assigned to this RelativeLayout variable and ClassCastException would be thrown instead
      // of the missing-view error.
      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rvWallpapers;
      RecyclerView rvWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpapers == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Every view was found. The cast requires the layout root to be a RelativeLayout.
      return new FragmentWallpapersBinding((RelativeLayout) rootView, ivNoData, noData, progressBar,
          rlNotification, rvWallpapers, tvNoData);
    }
    // Example: with rvWallpapers absent, four lookups succeed, id stays at R.id.rvWallpapers,
    // tvNoData is never searched, and the message ends in id/rvWallpapers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
