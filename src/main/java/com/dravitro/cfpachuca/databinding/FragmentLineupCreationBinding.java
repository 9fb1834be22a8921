/*
 * Wraps the views of the fragment_lineup_creation layout, which has a FrameLayout at its root, in
 * typed final fields. The inflate overloads inflate that layout and hand its root to bind; bind
 * can also be called on an already inflated view. bind searches for each child by id in a fixed
 * order, stops at the first one missing and throws with its resource name, and otherwise passes
 * every found view to the private constructor. The fields are set once there and never reassigned.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentLineupCreationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RelativeLayout fieldLayout;

  @NonNull
  public final RecyclerView formationRecyclerView;

  /**
   * Named exactly after the id R.id.headerLayput, so the layout's id must keep that spelling for
   * the lookup in bind to succeed.
   */
  @NonNull
  public final LinearLayout headerLayput;

  @NonNull
  public final ImageView ivField;

  @NonNull
  public final TextView tvChooseField;

  @NonNull
  public final TextView tvChooseFormation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order matches the call in bind; several parameters share a type, so swapping two of
   * them would still compile but wire the wrong view to a field.
   */
  private FragmentLineupCreationBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull AppCompatButton buttonSave,
      @NonNull LinearLayout buttonsLayout, @NonNull RelativeLayout fieldLayout,
      @NonNull RecyclerView formationRecyclerView, @NonNull LinearLayout headerLayput,
      @NonNull ImageView ivField, @NonNull TextView tvChooseField,
      @NonNull TextView tvChooseFormation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.buttonsLayout = buttonsLayout;
    this.fieldLayout = fieldLayout;
    this.formationRecyclerView = formationRecyclerView;
    this.headerLayput = headerLayput;
    this.ivField = ivField;
    this.tvChooseField = tvChooseField;
    this.tvChooseFormation = tvChooseFormation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineupCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineupCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not the parent, reaches bind; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_lineup_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineupCreationBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view, with its id in "id".
    int id;
    missingId: {
      // Lookups run in this order and the first failure ends them, so if both buttonSave and
      // tvTitle were absent, only buttonSave would be named.
      id = R.id.buttonCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.fieldLayout;
      RelativeLayout fieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout == null) {
        break missingId;
      }

      id = R.id.formationRecyclerView;
      RecyclerView formationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (formationRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerLayput;
      LinearLayout headerLayput = ViewBindings.findChildViewById(rootView, id);
      if (headerLayput == null) {
        break missingId;
      }

      // The id uses underscores while the field is camelCase, so search the layout for iv_field,
      // not ivField.
      id = R.id.iv_field;
      ImageView ivField = ViewBindings.findChildViewById(rootView, id);
      if (ivField == null) {
        break missingId;
      }

      id = R.id.tvChooseField;
      TextView tvChooseField = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseField == null) {
        break missingId;
      }

      id = R.id.tvChooseFormation;
      TextView tvChooseFormation = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFormation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a FrameLayout throws
      // ClassCastException here, only after all child lookups have passed.
      return new FragmentLineupCreationBinding((FrameLayout) rootView, buttonCancel, buttonSave,
          buttonsLayout, fieldLayout, formationRecyclerView, headerLayput, ivField, tvChooseField,
          tvChooseFormation, tvTitle);
    }
    // getResourceName gives a readable form of the id, such as one ending in id/buttonSave, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
