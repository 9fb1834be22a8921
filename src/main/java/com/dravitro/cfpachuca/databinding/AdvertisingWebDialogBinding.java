/*
 * Holds the views of the advertising_web_dialog layout: a clickable view, a back TextView, a
 * WebView and the ConstraintLayout top view. inflate builds the tree and passes its top view to
 * bind. bind fetches the three children by id in order and stops at the first one that is absent,
 * throwing an exception that names it. The top view is stored twice, once as the root and once as
 * the dialog field.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class AdvertisingWebDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableView;

  /**
   * Same object as rootView; bind gets it by cast, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final TextView dialogBack;

  @NonNull
  public final WebView webView;

  private AdvertisingWebDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickableView, @NonNull ConstraintLayout dialog, @NonNull TextView dialogBack,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.dialog = dialog;
    this.dialogBack = dialogBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisingWebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's top view even when a parent is given, so the cast
    // in bind holds.
    View root = inflater.inflate(R.layout.advertising_web_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingWebDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.clickable_view;
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      // The dialog reference comes from casting rootView itself, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout dialog = (ConstraintLayout) rootView;

      id = R.id.dialog_back;
      TextView dialogBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogBack == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new AdvertisingWebDialogBinding((ConstraintLayout) rootView, clickableView, dialog,
          dialogBack, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
