/*
 * Binds the gallery video layout and exposes typed references to its buttons, images, progress
 * bar, refresh container and ViewPager2. The inflate overloads load
 * R.layout.fragment_gallery_video and pass the root to bind. bind searches for each required id in
 * order and stops at the first missing one with a NullPointerException naming it. rlRoot is not
 * searched for; it is the root view itself, so rlRoot and getRoot refer to the same object.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravitro.cfpachuca.R;

public final class FragmentGalleryVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btFeatured;

  @NonNull
  public final TextView btTrending;

  @NonNull
  public final FloatingActionButton fabUpload;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivNoVideos;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llNoVideos;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNotification;

  /**
   * Same object as rootView, public so callers can use the root under this name.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlVideoHolder;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoVideosTerm;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller, and it supplies a found view for every parameter.
   */
  private FragmentGalleryVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btFeatured, @NonNull TextView btTrending,
      @NonNull FloatingActionButton fabUpload, @NonNull ImageView ivBackground,
      @NonNull ImageView ivBlur, @NonNull ImageView ivNoVideos, @NonNull ImageView ivThumbnail,
      @NonNull LinearLayout llNoVideos, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlVideoHolder, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvNoVideosTerm, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btFeatured = btFeatured;
    this.btTrending = btTrending;
    this.fabUpload = fabUpload;
    this.ivBackground = ivBackground;
    this.ivBlur = ivBlur;
    this.ivNoVideos = ivNoVideos;
    this.ivThumbnail = ivThumbnail;
    this.llNoVideos = llNoVideos;
    this.progressBar = progressBar;
    this.rlNotification = rlNotification;
    this.rlRoot = rlRoot;
    this.rlVideoHolder = rlVideoHolder;
    this.swipeRefresh = swipeRefresh;
    this.tvNoVideosTerm = tvNoVideosTerm;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only provides LayoutParams; adding it is left to
    // the check below.
    View root = inflater.inflate(R.layout.fragment_gallery_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, so when a lookup returns null the break leaves id on that
    // view. For example, a missing ivBlur leaves id equal to R.id.ivBlur for the message.
    missingId: {
      id = R.id.btFeatured;
      TextView btFeatured = ViewBindings.findChildViewById(rootView, id);
      if (btFeatured == null) {
        break missingId;
      }

      id = R.id.btTrending;
      TextView btTrending = ViewBindings.findChildViewById(rootView, id);
      if (btTrending == null) {
        break missingId;
      }

      id = R.id.fabUpload;
      FloatingActionButton fabUpload = ViewBindings.findChildViewById(rootView, id);
      if (fabUpload == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivBlur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.ivNoVideos;
      ImageView ivNoVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVideos == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.llNoVideos;
      LinearLayout llNoVideos = ViewBindings.findChildViewById(rootView, id);
      if (llNoVideos == null) {
        break missingId;
      }

      // The layout id is progress_bar while the field is progressBar; a rename must keep the R.id
      // reference in step with the layout.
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

      // Needs no lookup or null check because it is the root itself; the cast fails with a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rlVideoHolder;
      RelativeLayout rlVideoHolder = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoHolder == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoVideosTerm;
      TextView tvNoVideosTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideosTerm == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as rlRoot.
      return new FragmentGalleryVideoBinding((RelativeLayout) rootView, btFeatured, btTrending,
          fabUpload, ivBackground, ivBlur, ivNoVideos, ivThumbnail, llNoVideos, progressBar,
          rlNotification, rlRoot, rlVideoHolder, swipeRefresh, tvNoVideosTerm, viewPager);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
