/*
 * Binds the activity_fullscreen_live_stream_rtmp layout, which has a RelativeLayout root, to typed
 * fields for a plain View (disabled_view), a refresh image, the player view and a notification
 * RelativeLayout. inflate creates the views and hands the root to bind. bind resolves all four
 * children by ID before calling the private constructor. If any of them is absent, no binding is
 * returned and the exception names the missing ID.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dravitro.cfpachuca.R;

public final class ActivityFullscreenLiveStreamRtmpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View disabledView;

  @NonNull
  public final ImageView ivRefreshPlayer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlNotification;

  private ActivityFullscreenLiveStreamRtmpBinding(@NonNull RelativeLayout rootView,
      @NonNull View disabledView, @NonNull ImageView ivRefreshPlayer,
      @NonNull PlayerView playerView, @NonNull RelativeLayout rlNotification) {
    this.rootView = rootView;
    this.disabledView = disabledView;
    this.ivRefreshPlayer = ivRefreshPlayer;
    this.playerView = playerView;
    this.rlNotification = rlNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenLiveStreamRtmpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenLiveStreamRtmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_fullscreen_live_stream_rtmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenLiveStreamRtmpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow a fixed order, disabled_view first and rlNotification last, and id tracks the
    // current one, so when several views are absent only the earliest in that order is reported.
    missingId: {
      id = R.id.disabled_view;
      View disabledView = ViewBindings.findChildViewById(rootView, id);
      if (disabledView == null) {
        break missingId;
      }

      id = R.id.iv_refresh_player;
      ImageView ivRefreshPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshPlayer == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root throws
      // ClassCastException here.
      return new ActivityFullscreenLiveStreamRtmpBinding((RelativeLayout) rootView, disabledView,
          ivRefreshPlayer, playerView, rlNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
