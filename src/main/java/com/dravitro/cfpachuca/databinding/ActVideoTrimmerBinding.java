/*
 * Binds the act_video_trimmer layout to typed view fields. inflate builds the view tree and passes
 * its root to bind, which finds the play/pause image, the player view and the start and end
 * duration texts by ID. The private constructor is reached only from bind, so a binding holds all
 * four views or is not created, because bind throws rather than return a partial result.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dravitro.cfpachuca.R;

public final class ActVideoTrimmerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imagePlayPause;

  @NonNull
  public final PlayerView playerViewLib;

  @NonNull
  public final TextView txtEndDuration;

  @NonNull
  public final TextView txtStartDuration;

  private ActVideoTrimmerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imagePlayPause, @NonNull PlayerView playerViewLib,
      @NonNull TextView txtEndDuration, @NonNull TextView txtStartDuration) {
    this.rootView = rootView;
    this.imagePlayPause = imagePlayPause;
    this.playerViewLib = playerViewLib;
    this.txtEndDuration = txtEndDuration;
    this.txtStartDuration = txtStartDuration;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root receives no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: a given parent only supplies layout params, and attaching is
    // left to addView below, so attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.act_video_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoTrimmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves the first missing ID in id; if only
    // txt_end_duration is absent, the first two lookups pass and the message names that resource.
    missingId: {
      id = R.id.image_play_pause;
      ImageView imagePlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayPause == null) {
        break missingId;
      }

      id = R.id.player_view_lib;
      PlayerView playerViewLib = ViewBindings.findChildViewById(rootView, id);
      if (playerViewLib == null) {
        break missingId;
      }

      id = R.id.txt_end_duration;
      TextView txtEndDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDuration == null) {
        break missingId;
      }

      id = R.id.txt_start_duration;
      TextView txtStartDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDuration == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new ActVideoTrimmerBinding((CoordinatorLayout) rootView, imagePlayPause,
          playerViewLib, txtEndDuration, txtStartDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
