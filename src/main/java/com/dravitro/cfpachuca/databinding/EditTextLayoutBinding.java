/*
 * Wraps the edit_text_layout layout, whose root is itself an EditText, so no child lookups take
 * place and the binding holds only that root.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravitro.cfpachuca.R;

public final class EditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private EditTextLayoutBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to the parent only through the addView below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextLayoutBinding bind(@NonNull View rootView) {
    // bind makes only this check: a null root throws at once with the message "rootView" rather
    // than being stored as a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an EditText fails this cast with ClassCastException.
    return new EditTextLayoutBinding((EditText) rootView);
  }
}
