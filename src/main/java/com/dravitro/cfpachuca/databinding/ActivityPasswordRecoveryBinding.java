/*
 * Gives typed, non-null handles to the views of activity_password_recovery, so callers do not need
 * to search for them. Both inflate overloads end in bind. bind looks up each required view in a
 * fixed order and builds the binding only when every view is present; otherwise it throws, naming
 * the first id it could not find. bind is public, so it also works on a tree inflated elsewhere,
 * as long as the root is a RelativeLayout and holds every id.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Views of activity_password_recovery: the e-mail field, the recover button, the terms text and
 * the strip where notifications drop in. All five are required.
 */
public final class ActivityPasswordRecoveryBinding implements ViewBinding {
  /**
   * The layout's outermost view, received from bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRecover;

  @NonNull
  public final TextView condition;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so bind is the only way to create an instance. bind passes only views it has already
   * found, which keeps every field non-null.
   */
  private ActivityPasswordRecoveryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRecover, @NonNull TextView condition, @NonNull EditText etEmail,
      @NonNull RelativeLayout rlNotification, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnRecover = btnRecover;
    this.condition = condition;
    this.etEmail = etEmail;
    this.rlNotification = rlNotification;
    this.tvHeader = tvHeader;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's LayoutParams from, so the root's
   * own layout_ attributes are dropped until a container assigns params when the root is added.
   */
  @NonNull
  public static ActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind() receives the layout's own root; a given parent
    // only contributes its layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordRecoveryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search; leaving the block early keeps it on the view that was not
    // found, and no binding object is created.
    missingId: {
      id = R.id.btnRecover;
      // The generic return type means this assignment also casts. If the view under btnRecover is
      // not a Button, this line throws ClassCastException instead of reaching the null check.
      Button btnRecover = ViewBindings.findChildViewById(rootView, id);
      if (btnRecover == null) {
        break missingId;
      }

      id = R.id.condition;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast to RelativeLayout.
      return new ActivityPasswordRecoveryBinding((RelativeLayout) rootView, btnRecover, condition,
          etEmail, rlNotification, tvHeader);
    }
    // Reports the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout that lacks tvHeader but has the other four views fails here with a message
    // ending in id/tvHeader. If etEmail were missing as well, the message would name etEmail
    // instead, because etEmail is searched first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
