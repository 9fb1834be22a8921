/*
 * Gives typed references to the lineup pitch layout: the field image, the container for player
 * views, a title and a no-players message. inflate builds R.layout.lineup_display, attaches it
 * only on request, and passes the root to bind. bind finds four required views in order and throws
 * a NullPointerException naming the first one absent; the references are final afterwards.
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
 * Binding for lineup_display, the pitch on which a lineup is drawn. Player views are added to
 * rlFieldLayout at run time and sized from the field picture.
 */
public final class LineupDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field picture; the binding exposes it but does no sizing itself.
   */
  @NonNull
  public final ImageView ivField;

  /**
   * Holds the field picture first; the lineup rows are added after it.
   */
  @NonNull
  public final RelativeLayout rlFieldLayout;

  /**
   * Bound from the id title, the one id here that matches its field name exactly.
   */
  @NonNull
  public final TextView title;

  /**
   * Required even when players are shown; bind fails if the layout lacks it.
   */
  @NonNull
  public final TextView tvNoPlayers;

  private LineupDisplayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivField,
      @NonNull RelativeLayout rlFieldLayout, @NonNull TextView title,
      @NonNull TextView tvNoPlayers) {
    this.rootView = rootView;
    this.ivField = ivField;
    this.rlFieldLayout = rlFieldLayout;
    this.title = title;
    this.tvNoPlayers = tvNoPlayers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent params are applied, and the caller must add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so bind() always gets the
    // inflated root whether or not the view ends up in the parent.
    View root = inflater.inflate(R.layout.lineup_display, parent, false);
    if (attachToParent) {
      // Reached only when the caller asked for attachment, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupDisplayBinding bind(@NonNull View rootView) {
    // The shape of this method follows the generated bindings rather than hand-written style.
    int id;
    // Searches run in field order. A missing view ends the block with id still naming it.
    missingId: {
      // Resource ids here are snake_case (iv_field, rl_field_layout, tv_no_players) while the
      // fields are camelCase, so renaming an id in the layout means changing it here too.
      id = R.id.iv_field;
      ImageView ivField = ViewBindings.findChildViewById(rootView, id);
      if (ivField == null) {
        break missingId;
      }

      id = R.id.rl_field_layout;
      RelativeLayout rlFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFieldLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_no_players;
      TextView tvNoPlayers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlayers == null) {
        break missingId;
      }

      // Every view was found. The cast requires the layout root to be a RelativeLayout.
      return new LineupDisplayBinding((RelativeLayout) rootView, ivField, rlFieldLayout, title,
          tvNoPlayers);
    }
    // Same message format as the other bindings, so a broken layout reads the same everywhere.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if rl_field_layout is missing, ivField is found, id stays at R.id.rl_field_layout,
    // and the message ends in id/rl_field_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
