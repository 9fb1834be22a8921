/*
 * Binds the fragment_in_play_bets layout to typed fields: a list of bets, a progress bar and a
 * no-bets block with its image and text. inflate builds the layout and passes its root to bind.
 * bind finds the five views by id in a fixed order and throws a NullPointerException naming the
 * first one absent.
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

public final class FragmentInPlayBetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNoBets;

  @NonNull
  public final RecyclerView rvInPlayBets;

  @NonNull
  public final TextView tvNoBets;

  private FragmentInPlayBetsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlNoBets,
      @NonNull RecyclerView rvInPlayBets, @NonNull TextView tvNoBets) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.progressBar = progressBar;
    this.rlNoBets = rlNoBets;
    this.rvInPlayBets = rvInPlayBets;
    this.tvNoBets = tvNoBets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInPlayBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInPlayBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, because inflate with attach set would return the
    // parent rather than the root that bind needs.
    View root = inflater.inflate(R.layout.fragment_in_play_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInPlayBetsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves the id of the view that was not found in id
    // for the message below.
    missingId: {
      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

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

      id = R.id.rvInPlayBets;
      RecyclerView rvInPlayBets = ViewBindings.findChildViewById(rootView, id);
      if (rvInPlayBets == null) {
        break missingId;
      }

      id = R.id.tvNoBets;
      TextView tvNoBets = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBets == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout's top element to
      // be a RelativeLayout.
      return new FragmentInPlayBetsBinding((RelativeLayout) rootView, ivNoData, progressBar,
          rlNoBets, rvInPlayBets, tvNoBets);
    }
    // Resolves the numeric id into its resource name, for example one ending in id/rvInPlayBets if
    // the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
