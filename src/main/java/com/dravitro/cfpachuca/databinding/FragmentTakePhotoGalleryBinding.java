/*
 * Gives callers typed references to the 16 child views of the fragment_take_photo_gallery layout
 * under its RelativeLayout root, including a camera PreviewView and several AppCompatImageView
 * buttons. The inflate overloads build the view tree and pass its root to bind. bind finds each
 * child by id in a fixed order and throws at the first one missing. Only a complete set reaches
 * the private constructor, so every public field of an instance is non-null.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentTakePhotoGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btEnablePerms;

  /**
   * buttonAR, buttonExit, buttonRotate, buttonUpload and testImage are typed AppCompatImageView,
   * so each matching view must be that class or a subclass; a plain ImageView under one of these
   * ids fails the assignment in bind.
   */
  @NonNull
  public final AppCompatImageView buttonAR;

  @NonNull
  public final AppCompatImageView buttonExit;

  @NonNull
  public final AppCompatImageView buttonRotate;

  @NonNull
  public final AppCompatImageView buttonUpload;

  @NonNull
  public final RelativeLayout buttonsLayout;

  @NonNull
  public final FrameLayout flAr;

  @NonNull
  public final LinearLayout llEnablePerms;

  /**
   * Typed as the CameraX PreviewView, so the view under previewView must be that class for bind to
   * succeed.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarBg;

  @NonNull
  public final ImageView recordVideo;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final RecyclerView rvAr;

  @NonNull
  public final AppCompatImageView testImage;

  @NonNull
  public final TextView tvSettingsTerm;

  private FragmentTakePhotoGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btEnablePerms, @NonNull AppCompatImageView buttonAR,
      @NonNull AppCompatImageView buttonExit, @NonNull AppCompatImageView buttonRotate,
      @NonNull AppCompatImageView buttonUpload, @NonNull RelativeLayout buttonsLayout,
      @NonNull FrameLayout flAr, @NonNull LinearLayout llEnablePerms,
      @NonNull PreviewView previewView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarBg, @NonNull ImageView recordVideo,
      @NonNull RelativeLayout rlRecord, @NonNull RecyclerView rvAr,
      @NonNull AppCompatImageView testImage, @NonNull TextView tvSettingsTerm) {
    this.rootView = rootView;
    this.btEnablePerms = btEnablePerms;
    this.buttonAR = buttonAR;
    this.buttonExit = buttonExit;
    this.buttonRotate = buttonRotate;
    this.buttonUpload = buttonUpload;
    this.buttonsLayout = buttonsLayout;
    this.flAr = flAr;
    this.llEnablePerms = llEnablePerms;
    this.previewView = previewView;
    this.progressBar = progressBar;
    this.progressBarBg = progressBarBg;
    this.recordVideo = recordVideo;
    this.rlRecord = rlRecord;
    this.rvAr = rvAr;
    this.testImage = testImage;
    this.tvSettingsTerm = tvSettingsTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakePhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakePhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; attaching is done below
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_take_photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakePhotoGalleryBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out to the error below, reporting its id.
    int id;
    // Each id is stored before its search, so after a break id names the first missing view; for
    // example, if buttonUpload and testImage were both absent, only buttonUpload is reported,
    // because it is searched fifth.
    missingId: {
      id = R.id.btEnablePerms;
      Button btEnablePerms = ViewBindings.findChildViewById(rootView, id);
      if (btEnablePerms == null) {
        break missingId;
      }

      id = R.id.buttonAR;
      AppCompatImageView buttonAR = ViewBindings.findChildViewById(rootView, id);
      if (buttonAR == null) {
        break missingId;
      }

      id = R.id.buttonExit;
      AppCompatImageView buttonExit = ViewBindings.findChildViewById(rootView, id);
      if (buttonExit == null) {
        break missingId;
      }

      id = R.id.buttonRotate;
      AppCompatImageView buttonRotate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotate == null) {
        break missingId;
      }

      id = R.id.buttonUpload;
      AppCompatImageView buttonUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpload == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      RelativeLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.flAr;
      FrameLayout flAr = ViewBindings.findChildViewById(rootView, id);
      if (flAr == null) {
        break missingId;
      }

      id = R.id.llEnablePerms;
      LinearLayout llEnablePerms = ViewBindings.findChildViewById(rootView, id);
      if (llEnablePerms == null) {
        break missingId;
      }

      id = R.id.previewView;
      // If the view under previewView is not a PreviewView, this assignment throws
      // ClassCastException instead of breaking to the missing-view error.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarBg;
      ProgressBar progressBarBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBg == null) {
        break missingId;
      }

      id = R.id.recordVideo;
      ImageView recordVideo = ViewBindings.findChildViewById(rootView, id);
      if (recordVideo == null) {
        break missingId;
      }

      id = R.id.rlRecord;
      RelativeLayout rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.rvAr;
      RecyclerView rvAr = ViewBindings.findChildViewById(rootView, id);
      if (rvAr == null) {
        break missingId;
      }

      id = R.id.testImage;
      AppCompatImageView testImage = ViewBindings.findChildViewById(rootView, id);
      if (testImage == null) {
        break missingId;
      }

      id = R.id.tvSettingsTerm;
      TextView tvSettingsTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTerm == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind fails with ClassCastException for any other
      // root type even after all 16 children were found.
      return new FragmentTakePhotoGalleryBinding((RelativeLayout) rootView, btEnablePerms, buttonAR,
          buttonExit, buttonRotate, buttonUpload, buttonsLayout, flAr, llEnablePerms, previewView,
          progressBar, progressBarBg, recordVideo, rlRecord, rvAr, testImage, tvSettingsTerm);
    }
    // getResourceName gives the full resource name of the missing id, and the failure is raised as
    // a NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
