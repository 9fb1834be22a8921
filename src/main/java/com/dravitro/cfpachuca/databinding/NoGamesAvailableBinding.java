/*
 * Binds the no_games_available layout, a RelativeLayout root holding an image and a message text.
 * inflate builds the tree and delegates to bind, which looks up the two children by ID and throws,
 * naming the first one not found.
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
 * A view binding class for the layout file no_games_available.xml
 * Provides access to all the views in the layout file
 */
public final class NoGamesAvailableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvNoGamesAvailable;

  private NoGamesAvailableBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView tvNoGamesAvailable) {
    this.rootView = rootView;
    this.image = image;
    this.tvNoGamesAvailable = tvNoGamesAvailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout parameters from a container; pass a parent to
   * the other overload when the view will be added to one.
   */
  @NonNull
  public static NoGamesAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoGamesAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_games_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoGamesAvailableBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then tvNoGamesAvailable; if both are absent, only image is named in
    // the exception, since the block is left at the first null.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvNoGamesAvailable;
      TextView tvNoGamesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGamesAvailable == null) {
        break missingId;
      }

      // Casts the root; a root that is not a RelativeLayout throws ClassCastException even when
      // both children were found.
      return new NoGamesAvailableBinding((RelativeLayout) rootView, image, tvNoGamesAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
