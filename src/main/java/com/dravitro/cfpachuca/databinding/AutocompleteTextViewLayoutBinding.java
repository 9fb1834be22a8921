/*
 * Wraps the autocomplete_text_view_layout tree, whose root is itself the AutoCompleteTextView;
 * there are no child views to look up, so bind only checks and casts the root.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravitro.cfpachuca.R;

public final class AutocompleteTextViewLayoutBinding implements ViewBinding {
  @NonNull
  private final AutoCompleteTextView rootView;

  private AutocompleteTextViewLayoutBinding(@NonNull AutoCompleteTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AutoCompleteTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params at this step; the root is added to it below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.autocomplete_text_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteTextViewLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check, since no lookup touches rootView before the cast; the cast below
    // throws ClassCastException when the view passed in is not an AutoCompleteTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AutocompleteTextViewLayoutBinding((AutoCompleteTextView) rootView);
  }
}
