/*
 * Wraps an inflated woman_layout view tree and keeps direct references to its image, number,
 * player-name and position views. Callers either inflate the layout with one of the inflate
 * overloads or pass an already inflated root to bind, and both paths end in bind. bind looks up
 * each child by ID once and builds the immutable holder. The root must be a LinearLayout and all
 * four child views must be present, or binding throws.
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

public final class WomanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView position;

  private WomanLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView number, @NonNull TextView playerName, @NonNull TextView position) {
    this.rootView = rootView;
    this.image = image;
    this.number = number;
    this.playerName = playerName;
    this.position = position;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WomanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WomanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout parameters, then adds
    // the view itself when asked, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.woman_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WomanLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path. id is assigned before every
    // lookup, so the exception names the first missing view; if number is absent, for example, the
    // message ends with its resource name.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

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

      return new WomanLayoutBinding((LinearLayout) rootView, image, number, playerName, position);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
