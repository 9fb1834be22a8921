/*
 * Binds dialog_experience_purchase_completed to a typed object with a title, two text views and an
 * OK button. inflate builds the tree and calls bind. bind resolves four ids in a fixed order and
 * creates the binding only if all are present; otherwise it throws, naming the first one it could
 * not find. bind also accepts a tree inflated elsewhere whose root is a RelativeLayout.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Views of dialog_experience_purchase_completed: a title, two lines of text about the purchase
 * and the button that closes the dialog.
 */
public final class DialogExperiencePurchaseCompletedBinding implements ViewBinding {
  /**
   * Layout root; getRoot returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs this, passing views it has already found, so every field is non-null.
   */
  private DialogExperiencePurchaseCompletedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOk, @NonNull TextView tvDesc, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type, so no cast is needed to reach RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExperiencePurchaseCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExperiencePurchaseCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are used, but the view joins the parent only after inflation.
    View root = inflater.inflate(R.layout.dialog_experience_purchase_completed, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExperiencePurchaseCompletedBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so that a failure can name the view.
    int id;
    // The labelled block lets every failed lookup jump to the same error report below.
    missingId: {
      id = R.id.btnOk;
      // The generic lookup casts on assignment, so a view under btnOk that is not a Button throws
      // ClassCastException here.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Last lookup, so a missing title is reported only when the button and both texts exist.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only a complete set of views gets this far, so no field of the binding is ever null.
      return new DialogExperiencePurchaseCompletedBinding((RelativeLayout) rootView, btnOk, tvDesc,
          tvInfo, tvTitle);
    }
    // Turns the numeric id into package:id/name for the message; an id without a resource entry
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without tvInfo and tvTitle fails with a message ending in id/tvInfo,
    // because tvInfo is searched first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
