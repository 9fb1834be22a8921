/*
 * Holds the views of the bet history screen, resolved from fragment_history_bets: the list, a
 * progress indicator and the empty-state group with its image and text. Both inflate overloads end
 * in bind. bind checks the five child ids in order and either returns a fully populated binding or
 * throws NullPointerException naming the first absent id.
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
 * Views of fragment_history_bets: the list of settled bets, its progress bar and the empty state.
 */
public final class FragmentHistoryBetsBinding implements ViewBinding {
  /**
   * Root RelativeLayout taken from the view given to bind; the list and the empty-state views are
   * found among its descendants.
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
  public final RecyclerView rvHistoryBets;

  @NonNull
  public final TextView tvNoBets;

  /**
   * Private; only bind creates instances, and only after all five lookups have succeeded.
   */
  private FragmentHistoryBetsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlNoBets,
      @NonNull RecyclerView rvHistoryBets, @NonNull TextView tvNoBets) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.progressBar = progressBar;
    this.rlNoBets = rlNoBets;
    this.rvHistoryBets = rvHistoryBets;
    this.tvNoBets = tvNoBets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind() always gets the layout root; attaching, which needs a
    // non-null parent, is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_history_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBetsBinding bind(@NonNull View rootView) {
    // Same shape as the generated bindings: the first view not found ends the block with id
    // still naming it.
    int id;
    missingId: {
      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // The field is named progressBar but the resource id is progress_bar.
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

      id = R.id.rvHistoryBets;
      RecyclerView rvHistoryBets = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryBets == null) {
        break missingId;
      }

      id = R.id.tvNoBets;
      TextView tvNoBets = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBets == null) {
        break missingId;
      }

      // Every view was found. The cast requires the layout root to be a RelativeLayout.
      return new FragmentHistoryBetsBinding((RelativeLayout) rootView, ivNoData, progressBar,
          rlNoBets, rvHistoryBets, tvNoBets);
    }
    // For example, with ivNoData and progress_bar present but rlNoBets absent, id equals
    // R.id.rlNoBets at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
