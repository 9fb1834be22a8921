/*
 * Binds the no_data_dialog_layaout layout: an image, a message, a retry label, a RelativeLayout
 * under the ivRetry ID and a progress bar, all inside a RelativeLayout root. inflate creates the
 * tree and delegates to bind, which resolves the five children by ID in order and throws on the
 * first one that is absent, so a returned instance has no null fields.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class NoDataDialogLayaoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoDataDialog;

  /**
   * Declared as RelativeLayout, so the view under R.id.ivRetry must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNoDataMessage;

  @NonNull
  public final TextView tvRetry;

  private NoDataDialogLayaoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoDataDialog, @NonNull RelativeLayout ivRetry,
      @NonNull ProgressBar progressBar, @NonNull TextView tvNoDataMessage,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivNoDataDialog = ivNoDataDialog;
    this.ivRetry = ivRetry;
    this.progressBar = progressBar;
    this.tvNoDataMessage = tvNoDataMessage;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataDialogLayaoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataDialogLayaoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root, not the parent; attaching happens
    // below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.no_data_dialog_layaout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataDialogLayaoutBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID whose lookup returned null, which the error message
    // reports.
    int id;
    missingId: {
      id = R.id.ivNoDataDialog;
      ImageView ivNoDataDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataDialog == null) {
        break missingId;
      }

      id = R.id.ivRetry;
      RelativeLayout ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNoDataMessage;
      TextView tvNoDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataMessage == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a RelativeLayout or this
      // cast throws.
      return new NoDataDialogLayaoutBinding((RelativeLayout) rootView, ivNoDataDialog, ivRetry,
          progressBar, tvNoDataMessage, tvRetry);
    }
    // The message carries the resource name, not the integer; if only progressBar were missing,
    // for example, that name would appear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
