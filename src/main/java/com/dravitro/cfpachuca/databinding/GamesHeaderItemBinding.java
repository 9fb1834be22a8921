/*
 * Wraps the games_header_item layout so callers reach its icon, toolbar layout and term text
 * without repeated view lookups. Both inflate overloads end in bind, which searches beneath the
 * RelativeLayout root and stores each match in a final field. Binding an already inflated tree
 * follows the same lookups and the same failure rule.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class GamesHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RelativeLayout rlActiveToolbarLayout;

  @NonNull
  public final TextView tvTerm;

  private GamesHeaderItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull RelativeLayout rlActiveToolbarLayout, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlActiveToolbarLayout = rlActiveToolbarLayout;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static GamesHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamesHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching happens
    // separately and only on request; with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.games_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamesHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first absent view in
    // this order. For example, if ivIcon is found but rl_active_toolbar_layout is not, the message
    // names rl_active_toolbar_layout.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_active_toolbar_layout;
      RelativeLayout rlActiveToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlActiveToolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root fails here with a
      // ClassCastException.
      return new GamesHeaderItemBinding((RelativeLayout) rootView, ivIcon, rlActiveToolbarLayout,
          tvTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
