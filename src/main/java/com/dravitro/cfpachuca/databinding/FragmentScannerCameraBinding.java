/*
 * Binds the fragment_scanner_camera layout, which holds a CameraX PreviewView alongside a progress
 * bar and three other views. inflate builds the tree and forwards its root to bind. bind looks up
 * the five required children in order and throws an exception naming the first one that is
 * missing; otherwise it constructs the binding with final references to them.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentScannerCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flyingPoint;

  @NonNull
  public final ImageView ivBack;

  /**
   * Camera preview view from androidx.camera.view. This binding only holds the reference.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNotification;

  private FragmentScannerCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flyingPoint, @NonNull ImageView ivBack, @NonNull PreviewView previewView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlNotification) {
    this.rootView = rootView;
    this.flyingPoint = flyingPoint;
    this.ivBack = ivBack;
    this.previewView = previewView;
    this.progressBar = progressBar;
    this.rlNotification = rlNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below, so the inflated root
    // is what bind receives, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scanner_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order. When one returns null, the break skips the constructor and
    // id still holds that view's id for the error below.
    missingId: {
      id = R.id.flying_point;
      ImageView flyingPoint = ViewBindings.findChildViewById(rootView, id);
      if (flyingPoint == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentScannerCameraBinding((RelativeLayout) rootView, flyingPoint, ivBack,
          previewView, progressBar, rlNotification);
    }
    // Turns the stored id into its resource name, so the NullPointerException identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
