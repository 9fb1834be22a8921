/*
 * Gives typed access to the views of dialog_check_in_permission_tutorial: a title, two text views
 * and an OK button. inflate produces the tree and passes its root to bind. bind looks for the
 * button first, then the texts, and builds the binding only if all four exist; otherwise it throws
 * with the first missing id's name. A tree from elsewhere can also be passed straight to bind if
 * its root is a RelativeLayout.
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
 * Holds the views of dialog_check_in_permission_tutorial, which explains the location
 * permission in a title and two paragraphs before the OK button.
 */
public final class DialogCheckInPermissionTutorialBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already found by bind, so the binding never holds a null field.
   */
  private DialogCheckInPermissionTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOk, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInPermissionTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes produce no LayoutParams until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInPermissionTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so bind() always gets the
    // inflated root whether or not the view ends up in the parent.
    View root = inflater.inflate(R.layout.dialog_check_in_permission_tutorial, parent, false);
    if (attachToParent) {
      // Reached only when the caller asked for attachment, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInPermissionTutorialBinding bind(@NonNull View rootView) {
    // The shape of this method follows the generated bindings rather than hand-written style.
    int id;
    // Searches run in field order. A missing view ends the block with id still naming it.
    missingId: {
      id = R.id.btnOk;
      // Assigning the generic result casts it; a non-Button view under btnOk throws
      // ClassCastException here.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The title is looked up last, so it is reported missing only when the button and both texts
      // were found.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every view was found. The cast requires the layout root to be a RelativeLayout.
      return new DialogCheckInPermissionTutorialBinding((RelativeLayout) rootView, btnOk, tvDesc1,
          tvDesc2, tvTitle);
    }
    // Same message format as the other bindings, so a broken layout reads the same everywhere.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree with only tvTitle missing fails here with a message ending in id/tvTitle; a
    // tree missing btnOk names btnOk whatever else is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
