/*
 * Wraps the technical_layout view tree: a LinearLayout root with an ImageView and two TextViews,
 * playerName and position. bind looks up the three children in a fixed order (image, player_name,
 * position) and builds the binding only when all of them are present. The inflate overloads only
 * produce a root and hand it to bind.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class TechnicalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView position;

  private TechnicalLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView playerName, @NonNull TextView position) {
    this.rootView = rootView;
    this.image = image;
    this.playerName = playerName;
    this.position = position;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechnicalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechnicalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.technical_layout, parent, false);
    // addView runs after inflation with attachToParent false, so the root is added exactly once; a
    // null parent with attachToParent true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechnicalLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so it always names the child that failed. For
      // example, if both player_name and position are absent, the block exits at player_name and
      // position is never checked.
      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      return new TechnicalLayoutBinding((LinearLayout) rootView, image, playerName, position);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
