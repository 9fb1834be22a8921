/*
 * Binds fragment_scan, whose only required child is the rvScans list under a RelativeLayout root.
 * The inflate overloads create the view tree and pass its root to bind, which either returns the
 * binding or throws a NullPointerException naming rvScans.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Binding for fragment_scan, a single list of scan items.
 */
public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvScans;

  /**
   * Private; reached only from bind once rvScans was found.
   */
  private FragmentScanBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvScans) {
    this.rootView = rootView;
    this.rvScans = rvScans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind() receives the layout's own root; a given parent
    // only contributes its layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search; leaving the block early keeps it on the view that was not
    // found, and no binding object is created.
    missingId: {
      id = R.id.rvScans;
      RecyclerView rvScans = ViewBindings.findChildViewById(rootView, id);
      if (rvScans == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast to RelativeLayout.
      return new FragmentScanBinding((RelativeLayout) rootView, rvScans);
    }
    // Reports the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree without rvScans sends id R.id.rvScans here, so the message ends in
    // id/rvScans. With only one lookup, that is the only name this method can report.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
