/*
 * Binds tournament_item, a RelativeLayout holding two ImageViews, a plain View called line and the
 * TextView tvTournament. bind walks the four ids in field order and stops at the first absent one;
 * otherwise it passes all four, with the root, to the private constructor. inflate differs from
 * bind only in creating the tree first and optionally adding it to a parent.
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

public final class TournamentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeagueDetails;

  @NonNull
  public final ImageView ivTournamentIcon;

  /**
   * Typed as View, so the layout may use any widget for line without breaking the lookup's
   * implicit cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTournament;

  private TournamentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeagueDetails, @NonNull ImageView ivTournamentIcon, @NonNull View line,
      @NonNull TextView tvTournament) {
    this.rootView = rootView;
    this.ivLeagueDetails = ivLeagueDetails;
    this.ivTournamentIcon = ivTournamentIcon;
    this.line = line;
    this.tvTournament = tvTournament;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than the
    // parent, which is what bind casts. If parent is null and attachToParent is true, the addView
    // call below throws.
    View root = inflater.inflate(R.layout.tournament_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivLeagueDetails;
      ImageView ivLeagueDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueDetails == null) {
        break missingId;
      }

      id = R.id.ivTournamentIcon;
      ImageView ivTournamentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTournamentIcon == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target is typed View, this check fails only when no view carries R.id.line,
      // never because of the view's class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvTournament;
      TextView tvTournament = ViewBindings.findChildViewById(rootView, id);
      if (tvTournament == null) {
        break missingId;
      }

      return new TournamentItemBinding((RelativeLayout) rootView, ivLeagueDetails, ivTournamentIcon,
          line, tvTournament);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
