/*
 * Gives typed, ready-made references to the views of the upcoming-bets layout so a screen can
 * reach them without repeated lookups. inflate builds the tree from
 * R.layout.fragment_upcoming_bets, adds it to a parent only if asked, and passes the root to bind.
 * bind finds six required children in a fixed order and throws a NullPointerException naming the
 * first one that is absent. The references are final, set once in the private constructor, and the
 * binding keeps no other state.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Views of fragment_upcoming_bets: the matches open for betting grouped by date, the progress bar,
 * the empty state and the notification area.
 */
public final class FragmentUpcomingBetsBinding implements ViewBinding {
  /**
   * Layout root kept private and exposed through getRoot(); it is the same view that bind()
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNoBets;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RecyclerView rvUpcomingBets;

  @NonNull
  public final TextView tvNoBets;

  private FragmentUpcomingBetsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlNoBets,
      @NonNull RelativeLayout rlNotification, @NonNull RecyclerView rvUpcomingBets,
      @NonNull TextView tvNoBets) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.progressBar = progressBar;
    this.rlNoBets = rlNoBets;
    this.rlNotification = rlNotification;
    this.rvUpcomingBets = rvUpcomingBets;
    this.tvNoBets = tvNoBets;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout width and height attributes are not applied until a container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind() always gets the layout root; attaching, which needs a
    // non-null parent, is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_upcoming_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingBetsBinding bind(@NonNull View rootView) {
    // Same shape as the generated bindings: the first view not found ends the block with id
    // still naming it.
    int id;
    missingId: {
      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // The resource id is progress_bar while the field is progressBar; the layout must keep the
      // id progress_bar or this lookup fails.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNoBets;
      RelativeLayout rlNoBets = ViewBindings.findChildViewById(rootView, id);
      if (rlNoBets == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rvUpcomingBets;
      RecyclerView rvUpcomingBets = ViewBindings.findChildViewById(rootView, id);
      if (rvUpcomingBets == null) {
        break missingId;
      }

      id = R.id.tvNoBets;
      TextView tvNoBets = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBets == null) {
        break missingId;
      }

      // Every view was found. The cast requires the layout root to be a RelativeLayout.
      return new FragmentUpcomingBetsBinding((RelativeLayout) rootView, ivNoData, progressBar,
          rlNoBets, rlNotification, rvUpcomingBets, tvNoBets);
    }
    // Example: if only rvUpcomingBets is absent, the first four lookups pass, id is left at
    // R.id.rvUpcomingBets, and the message ends in id/rvUpcomingBets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
