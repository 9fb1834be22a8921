/*
 * Gives typed references to one bench list row, the player's image, name and number; inflate
 * builds R.layout.lineup_player_bench_item and bind finds all three or throws a
 * NullPointerException naming the missing one.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Row of the bench list (lineup_player_bench_item): the player's photo, name and number.
 */
public final class LineupPlayerBenchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The image view only; loading a picture into it is left to the caller.
   */
  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerNumber;

  private LineupPlayerBenchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayer, @NonNull TextView tvPlayerName,
      @NonNull TextView tvPlayerNumber) {
    this.rootView = rootView;
    this.ivPlayer = ivPlayer;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerNumber = tvPlayerNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupPlayerBenchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no parent layout params, so its layout width and height take
    // effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupPlayerBenchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout root, never the parent.
    View root = inflater.inflate(R.layout.lineup_player_bench_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupPlayerBenchItemBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn and the first one that is missing aborts the bind.
    int id;
    // Each lookup walks the whole subtree below rootView, so nested views are found too.
    missingId: {
      // Ids are snake_case (iv_player, tv_player_name, tv_player_number) and differ from the field
      // names, so the layout must keep these exact ids.
      id = R.id.iv_player;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_player_number;
      TextView tvPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNumber == null) {
        break missingId;
      }

      // All lookups succeeded; a root of another type would throw ClassCastException here.
      return new LineupPlayerBenchItemBinding((RelativeLayout) rootView, ivPlayer, tvPlayerName,
          tvPlayerNumber);
    }
    // getResourceName gives the full name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tv_player_number missing, the first two lookups succeed, id stays at
    // R.id.tv_player_number, and the message ends in id/tv_player_number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
