/*
 * Holds the views of tournament_header_item, a LinearLayout with the ImageView ivHeader and the
 * TextView tvHeader. bind finds both children, ivHeader first, and throws a NullPointerException
 * naming the first one that is absent. inflate builds the tree from
 * R.layout.tournament_header_item and then calls bind on its root.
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

public final class TournamentHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvHeader;

  private TournamentHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root is built without layout params from a parent, and the
    // returned tree is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tournament_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentHeaderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      // Reaching this point means ivHeader was found. A null here leaves id at R.id.tvHeader, so
      // the exception reports tvHeader.
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new TournamentHeaderItemBinding((LinearLayout) rootView, ivHeader, tvHeader);
    }
    // getResourceName turns the integer id into the readable package:type/entry form for the
    // message, ending for example in id/ivHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
