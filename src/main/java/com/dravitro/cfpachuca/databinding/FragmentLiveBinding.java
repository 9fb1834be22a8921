/*
 * Binds the fragment_live layout's four child views and its RelativeLayout root so callers get
 * typed references. inflate builds the tree and passes it to bind. bind looks up each child by id
 * in turn and either returns a filled instance or throws naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RelativeLayout rlNoBets;

  @NonNull
  public final RecyclerView rvLiveEvents;

  @NonNull
  public final TextView tvNoBets;

  private FragmentLiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData,
      @NonNull RelativeLayout rlNoBets, @NonNull RecyclerView rvLiveEvents,
      @NonNull TextView tvNoBets) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.rlNoBets = rlNoBets;
    this.rvLiveEvents = rvLiveEvents;
    this.tvNoBets = tvNoBets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; the attach step, if any, is the addView below.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id holding the failing view's id. For example, if rvLiveEvents is absent, the
    // lookups stop there and tvNoBets is never searched for.
    missingId: {
      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rlNoBets;
      RelativeLayout rlNoBets = ViewBindings.findChildViewById(rootView, id);
      if (rlNoBets == null) {
        break missingId;
      }

      id = R.id.rvLiveEvents;
      RecyclerView rvLiveEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveEvents == null) {
        break missingId;
      }

      id = R.id.tvNoBets;
      TextView tvNoBets = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBets == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a tree whose root is not a
      // RelativeLayout.
      return new FragmentLiveBinding((RelativeLayout) rootView, ivNoData, rlNoBets, rvLiveEvents,
          tvNoBets);
    }
    // Converts the numeric id to its resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
