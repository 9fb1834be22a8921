/*
 * Binds the nickname_suggestions_layout layout, whose whole tree is a single TextView. inflate
 * builds the view and passes it to bind, which does no ID lookups: rootView and text1 both refer
 * to that one TextView.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravitro.cfpachuca.R;

/**
 * A view binding class for the layout file nickname_suggestions_layout.xml
 * Provides access to all the views in the layout file
 */
public final class NicknameSuggestionsLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private NicknameSuggestionsLayoutBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NicknameSuggestionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NicknameSuggestionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nickname_suggestions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NicknameSuggestionsLayoutBinding bind(@NonNull View rootView) {
    // Explicit null check, since with no ID lookups nothing else would reject a null root before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly; a root of any other class throws ClassCastException, and text1
    // ends up being the same object as getRoot().
    TextView text1 = (TextView) rootView;

    return new NicknameSuggestionsLayoutBinding((TextView) rootView, text1);
  }
}
