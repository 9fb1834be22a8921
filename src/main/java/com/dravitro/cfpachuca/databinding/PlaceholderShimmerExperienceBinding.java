/*
 * Binds the placeholder_shimmer_experience layout, whose root is a LinearLayout also exposed as
 * llExperienceItems. bind does no ID lookups, so it cannot fail for a missing child; it only
 * rejects a null root and casts.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravitro.cfpachuca.R;

/**
 * A view binding class for the layout file placeholder_shimmer_experience.xml
 * Provides access to all the views in the layout file
 */
public final class PlaceholderShimmerExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExperienceItems;

  private PlaceholderShimmerExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExperienceItems) {
    this.rootView = rootView;
    this.llExperienceItems = llExperienceItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderShimmerExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, supplies layout parameters only; when attachToParent is true, parent must
   * be non-null, since addView is called on it.
   */
  @NonNull
  public static PlaceholderShimmerExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.placeholder_shimmer_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderShimmerExperienceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llExperienceItems and the rootView field are the same object; a root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout llExperienceItems = (LinearLayout) rootView;

    return new PlaceholderShimmerExperienceBinding((LinearLayout) rootView, llExperienceItems);
  }
}
