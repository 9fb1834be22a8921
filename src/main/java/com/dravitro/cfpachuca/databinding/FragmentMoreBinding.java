/*
 * Wraps the fragment_more layout, whose LinearLayout root holds two RecyclerViews that are found
 * by id. The inflate overloads build the view tree and pass its root to bind. bind fails with a
 * NullPointerException naming the first absent RecyclerView, and otherwise returns a binding whose
 * references are fixed for its lifetime.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Binding for fragment_more: a horizontal strip of games above the vertical menu list.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horizontalRecycler;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Only reachable from bind, after both lists were found.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView horizontalRecycler, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.horizontalRecycler = horizontalRecycler;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the cast root itself, so callers get LinearLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout root, never the parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn and the first one that is missing aborts the bind.
    int id;
    // Each lookup walks the whole subtree below rootView, so nested views are found too.
    missingId: {
      id = R.id.horizontalRecycler;
      RecyclerView horizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecycler == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // All lookups succeeded; a root of another type would throw ClassCastException here.
      return new FragmentMoreBinding((LinearLayout) rootView, horizontalRecycler, recycler);
    }
    // getResourceName gives the full name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout with recycler but without horizontalRecycler fails on the first lookup, so
    // the message names horizontalRecycler and recycler is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
