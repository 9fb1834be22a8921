/*
 * Binds one poll answer row, rooted in a RelativeLayout, to five child views: two RelativeLayouts,
 * two TextViews and a ProgressBar. The inflate overloads build the row and forward it to bind.
 * bind looks each child up by id in a fixed order and returns the holder, or throws for the first
 * id it cannot find. The holder keeps no state beyond these final references.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class HomePollAnwserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final TextView firstTxt;

  @NonNull
  public final TextView percentageFirst;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressHolder;

  private HomePollAnwserBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout first,
      @NonNull TextView firstTxt, @NonNull TextView percentageFirst,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressHolder) {
    this.rootView = rootView;
    this.first = first;
    this.firstTxt = firstTxt;
    this.percentageFirst = percentageFirst;
    this.progressBar = progressBar;
    this.progressHolder = progressHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePollAnwserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePollAnwserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for its layout params. attachToParent is applied by
    // the explicit addView below, so bind reads the same root either way.
    View root = inflater.inflate(R.layout.home_poll_anwser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePollAnwserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order fixes which id the exception names: a row lacking both first and
      // progress_bar reports first.
      id = R.id.first;
      RelativeLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.first_txt;
      TextView firstTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstTxt == null) {
        break missingId;
      }

      id = R.id.percentage_first;
      TextView percentageFirst = ViewBindings.findChildViewById(rootView, id);
      if (percentageFirst == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_holder;
      RelativeLayout progressHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressHolder == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; otherwise it fails with
      // ClassCastException rather than the missing-view error.
      return new HomePollAnwserBinding((RelativeLayout) rootView, first, firstTxt, percentageFirst,
          progressBar, progressHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child shows up as NullPointerException. Its message carries the full resource name
    // from getResourceName rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
