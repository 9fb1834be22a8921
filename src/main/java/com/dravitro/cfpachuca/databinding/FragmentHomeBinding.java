/*
 * Resolves the two views of the home screen from fragment_home: the list that holds the sections
 * and the swipe-to-refresh container. inflate builds the tree and hands it to bind. bind looks up
 * recycler and then swipeRefresh, and returns a binding only if both exist; otherwise it throws,
 * naming the id it could not find.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Binding for fragment_home: the pull-to-refresh container and the RecyclerView with all home
 * sections.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout root, cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up before swipeRefresh, so if both ids are missing the error names recycler.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private; reached only from bind with both views already found.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so bind() always gets the
    // inflated root whether or not the view ends up in the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Reached only when the caller asked for attachment, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The shape of this method follows the generated bindings rather than hand-written style.
    int id;
    // Searches run in field order. A missing view ends the block with id still naming it.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Every view was found. The cast requires the layout root to be a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, recycler, swipeRefresh);
    }
    // Same message format as the other bindings, so a broken layout reads the same everywhere.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException even though no null was dereferenced, so code
    // wrapping bind has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
