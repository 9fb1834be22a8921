/*
 * Binds activity_video, whose only required child is the player view, to a typed object. Either
 * inflate overload creates the tree and calls bind. bind checks for the player view and throws
 * with its id name if it is absent. A successful bind always holds both the root and a non-null
 * player view.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dravitro.cfpachuca.R;

/**
 * Binding for activity_video, a full-screen ExoPlayer PlayerView inside a RelativeLayout.
 */
public final class ActivityVideoBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView playerView;

  /**
   * Private; bind is the only caller and passes a player view it has already found.
   */
  private ActivityVideoBinding(@NonNull RelativeLayout rootView, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn and the first one that is missing aborts the bind.
    int id;
    // Each lookup walks the whole subtree below rootView, so nested views are found too.
    missingId: {
      id = R.id.playerView;
      // Inferred as PlayerView, so a view of another class under playerView makes this assignment
      // throw ClassCastException.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // All lookups succeeded; a root of another type would throw ClassCastException here.
      return new ActivityVideoBinding((RelativeLayout) rootView, playerView);
    }
    // getResourceName gives the full name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message for an absent player view ends in id/playerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
