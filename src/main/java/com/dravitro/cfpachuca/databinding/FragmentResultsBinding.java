/*
 * Binds fragment_results. bind finds rlNoBets, rvScheduleHistoryEvents and tvNoBets among the
 * root's children, in that order, and throws a NullPointerException naming the first absent one.
 * Otherwise it wraps them together with the root cast to RelativeLayout. The inflate overloads
 * only create the tree and hand its root to bind, and the binding holds no other state.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Binding for fragment_results: the list of played matches and the empty state shown instead.
 */
public final class FragmentResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The empty-state panel. The binding sets no visibility, so choosing between it and the list is
   * up to the caller.
   */
  @NonNull
  public final RelativeLayout rlNoBets;

  @NonNull
  public final RecyclerView rvScheduleHistoryEvents;

  @NonNull
  public final TextView tvNoBets;

  /**
   * Private: bind alone supplies the arguments, each already checked for null.
   */
  private FragmentResultsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlNoBets,
      @NonNull RecyclerView rvScheduleHistoryEvents, @NonNull TextView tvNoBets) {
    this.rootView = rootView;
    this.rlNoBets = rlNoBets;
    this.rvScheduleHistoryEvents = rvScheduleHistoryEvents;
    this.tvNoBets = tvNoBets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast, unchanged.
    return rootView;
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so LayoutInflater gives the root no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are used, but the view joins the parent only after inflation.
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultsBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so that a failure can name the view.
    int id;
    // The labelled block lets every failed lookup jump to the same error report below.
    missingId: {
      id = R.id.rlNoBets;
      RelativeLayout rlNoBets = ViewBindings.findChildViewById(rootView, id);
      if (rlNoBets == null) {
        break missingId;
      }

      id = R.id.rvScheduleHistoryEvents;
      RecyclerView rvScheduleHistoryEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvScheduleHistoryEvents == null) {
        break missingId;
      }

      id = R.id.tvNoBets;
      TextView tvNoBets = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBets == null) {
        break missingId;
      }

      // Only a complete set of views gets this far, so no field of the binding is ever null.
      return new FragmentResultsBinding((RelativeLayout) rootView, rlNoBets,
          rvScheduleHistoryEvents, tvNoBets);
    }
    // Turns the numeric id into package:id/name for the message; an id without a resource entry
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tvNoBets were missing, the panel and the list are found, id ends at
    // R.id.tvNoBets and the message ends in id/tvNoBets. A missing rlNoBets would instead be
    // reported first and stop the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
