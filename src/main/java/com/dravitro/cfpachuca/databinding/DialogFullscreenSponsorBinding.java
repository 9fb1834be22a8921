/*
 * Binds the dialog_fullscreen_sponsor layout, whose root is a RelativeLayout, to typed references
 * for three images, a progress bar, a VideoSponsorView and a close-delay text view. inflate turns
 * the layout into a view tree and hands it to bind. bind resolves the six children by id and stops
 * at the first one that is absent. Callers get either the whole set of views or an exception,
 * never a partly filled binding.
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
import com.dravitro.cfpachuca.customviews.VideoSponsorView;

public final class DialogFullscreenSponsorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSponsor;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the app's own VideoSponsorView, so the view with id pvSponsor in the layout must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VideoSponsorView pvSponsor;

  @NonNull
  public final TextView tvCloseDelay;

  private DialogFullscreenSponsorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivClose, @NonNull ImageView ivSponsor,
      @NonNull ProgressBar progressBar, @NonNull VideoSponsorView pvSponsor,
      @NonNull TextView tvCloseDelay) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivSponsor = ivSponsor;
    this.progressBar = progressBar;
    this.pvSponsor = pvSponsor;
    this.tvCloseDelay = tvCloseDelay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.dialog_fullscreen_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenSponsorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one shared error path: break skips the
    // constructor and lands on the throw after the block.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSponsor;
      ImageView ivSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pvSponsor;
      VideoSponsorView pvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (pvSponsor == null) {
        break missingId;
      }

      id = R.id.tv_close_delay;
      TextView tvCloseDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDelay == null) {
        break missingId;
      }

      // All six views were found at this point, and the private constructor stores them unchanged.
      return new DialogFullscreenSponsorBinding((RelativeLayout) rootView, ivBackground, ivClose,
          ivSponsor, progressBar, pvSponsor, tvCloseDelay);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
