/*
 * Binds radio_btn_layout, a LinearLayout with an EditText and a RadioButton. The layout is
 * inflated, then bind resolves both children before building the holder.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class RadioBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editext;

  @NonNull
  public final RadioButton radioBtn;

  private RadioBtnLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText editext,
      @NonNull RadioButton radioBtn) {
    this.rootView = rootView;
    this.editext = editext;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller decides where the row is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the LinearLayout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.radio_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioBtnLayoutBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so a failure names editext or radio_btn accordingly.
    int id;
    missingId: {
      id = R.id.editext;
      EditText editext = ViewBindings.findChildViewById(rootView, id);
      if (editext == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new RadioBtnLayoutBinding((LinearLayout) rootView, editext, radioBtn);
    }
    // A missing child never yields a partly filled binding; the resource name of the failed id is
    // reported instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
