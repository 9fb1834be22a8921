/*
 * Wraps the fragment_kind_one_design_one layout, whose binding holds only its FrameLayout root
 * with no child references. inflate builds the layout and passes its root to bind, which only
 * checks for null and casts.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravitro.cfpachuca.R;

public final class FragmentKindOneDesignOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentKindOneDesignOneBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKindOneDesignOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKindOneDesignOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kind_one_design_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKindOneDesignOneBinding bind(@NonNull View rootView) {
    // With no child views to look up, this check is the only failure bind reports itself, naming
    // the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not a FrameLayout.
    return new FragmentKindOneDesignOneBinding((FrameLayout) rootView);
  }
}
