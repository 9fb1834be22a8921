/*
 * Gives typed references to the three views of the video preview layout: a player, a close icon
 * and a done button. inflate builds the tree from R.layout.fragment_video_preview, attaches it
 * only on request, and passes the root to bind. bind finds each view or throws a
 * NullPointerException naming the first one missing.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dravitro.cfpachuca.R;

/**
 * Binding for fragment_video_preview: the player for the recorded clip, a close icon and the
 * button that goes on to the upload step.
 */
public final class FragmentVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding only exposes the button; its text and click handling are set elsewhere.
   */
  @NonNull
  public final Button btDone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PlayerView playerView;

  private FragmentVideoPreviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btDone,
      @NonNull ImageView ivClose, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.btDone = btDone;
    this.ivClose = ivClose;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout width and height attributes are not turned into params
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout root, never the parent.
    View root = inflater.inflate(R.layout.fragment_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPreviewBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn and the first one that is missing aborts the bind.
    int id;
    // Each lookup walks the whole subtree below rootView, so nested views are found too.
    missingId: {
      id = R.id.btDone;
      Button btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // fragment_video uses the same id name; R ids are shared across the app, but the search is
      // confined to this root, so the two layouts do not clash.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // All lookups succeeded; a root of another type would throw ClassCastException here.
      return new FragmentVideoPreviewBinding((RelativeLayout) rootView, btDone, ivClose,
          playerView);
    }
    // getResourceName gives the full name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btDone is missing, the search stops at once, ivClose and playerView are never
    // looked up, and the message names btDone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
