/*
 * Wraps activity_splash so callers get the root, a progress bar and a video view as typed fields.
 * inflate creates the tree and passes it to bind. bind looks for the progress bar first and the
 * video view second, then either builds the binding or throws naming the first view it could not
 * find.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Binding for activity_splash: the intro video and the progress bar shown after it ends.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The layout root. getRoot returns it as a RelativeLayout, and bind casts it to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by bind before the video view, so it is the one reported when both are absent.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A plain VideoView; the splash screen scales it itself once the video is prepared.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Only bind calls this, after both child lookups succeed, so neither field can be null.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes get no LayoutParams until a
    // container adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so bind() always gets the
    // inflated root whether or not the view ends up in the parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Reached only when the caller asked for attachment, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The shape of this method follows the generated bindings rather than hand-written style.
    int id;
    // Searches run in field order. A missing view ends the block with id still naming it.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The assignment casts through the generic return type, so a different widget under
      // videoView throws ClassCastException here.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Every view was found. The cast requires the layout root to be a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, progressBar, videoView);
    }
    // Same message format as the other bindings, so a broken layout reads the same everywhere.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with neither view present, the message names progressBar because it is searched
    // first; the videoView lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
