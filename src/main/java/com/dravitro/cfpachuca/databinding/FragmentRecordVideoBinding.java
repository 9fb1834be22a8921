/*
 * Gives typed, non-null references to the nine child views of fragment_record_video plus its
 * RelativeLayout root. The inflate overloads build the view tree and pass its root to bind. bind
 * looks the views up in field order and stops at the first one missing with a NullPointerException
 * naming it. Only a full set reaches the private constructor, so every public field is fixed for
 * the binding's life. The binding sets no visibility or listeners and attaches nothing to the
 * preview; it only stores references.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Binding for fragment_record_video: the CameraX preview, the record button with its progress
 * ring, the switch-camera and pick-video buttons, and the panel asking for permissions.
 */
public final class FragmentRecordVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btEnablePerms;

  @NonNull
  public final ImageView buttonRotate;

  @NonNull
  public final ImageView buttonUpload;

  @NonNull
  public final LinearLayout llEnablePerms;

  /**
   * The binding only stores this PreviewView and binds no camera use case to it.
   */
  @NonNull
  public final PreviewView previewView;

  /**
   * Animated through its "progress" property while a clip is recorded.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final TextView tvSettingsTerm;

  /**
   * Private. Parameters, fields and lookups in bind all follow the same alphabetical order by id,
   * so adding a view means keeping all three in step.
   */
  private FragmentRecordVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btEnablePerms, @NonNull ImageView buttonRotate,
      @NonNull ImageView buttonUpload, @NonNull LinearLayout llEnablePerms,
      @NonNull PreviewView previewView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlRecord,
      @NonNull TextView tvSettingsTerm) {
    this.rootView = rootView;
    this.btEnablePerms = btEnablePerms;
    this.buttonRotate = buttonRotate;
    this.buttonUpload = buttonUpload;
    this.llEnablePerms = llEnablePerms;
    this.previewView = previewView;
    this.progressBar = progressBar;
    this.rlNotification = rlNotification;
    this.rlRecord = rlRecord;
    this.tvSettingsTerm = tvSettingsTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, not any parent.
    return rootView;
  }

  @NonNull
  public static FragmentRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root, so its layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout root, never the parent.
    View root = inflater.inflate(R.layout.fragment_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordVideoBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn and the first one that is missing aborts the bind.
    int id;
    // Each lookup walks the whole subtree below rootView, so nested views are found too.
    missingId: {
      // Lookups are independent; if two children shared an id, findChildViewById would return the
      // first match in child order.
      id = R.id.btEnablePerms;
      Button btEnablePerms = ViewBindings.findChildViewById(rootView, id);
      if (btEnablePerms == null) {
        break missingId;
      }

      id = R.id.buttonRotate;
      ImageView buttonRotate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotate == null) {
        break missingId;
      }

      id = R.id.buttonUpload;
      ImageView buttonUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpload == null) {
        break missingId;
      }

      id = R.id.llEnablePerms;
      LinearLayout llEnablePerms = ViewBindings.findChildViewById(rootView, id);
      if (llEnablePerms == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rlRecord;
      RelativeLayout rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.tvSettingsTerm;
      TextView tvSettingsTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTerm == null) {
        break missingId;
      }

      // All lookups succeeded; a root of another type would throw ClassCastException here.
      return new FragmentRecordVideoBinding((RelativeLayout) rootView, btEnablePerms, buttonRotate,
          buttonUpload, llEnablePerms, previewView, progressBar, rlNotification, rlRecord,
          tvSettingsTerm);
    }
    // getResourceName gives the full name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without buttonUpload finds btEnablePerms and buttonRotate, then stops with
    // id at R.id.buttonUpload. The six later views, previewView among them, are not searched, so a
    // message about one view does not prove that the rest exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
