/*
 * Binds the views of the dialog_fragment_upload_image layout to ten typed final fields, among them
 * two buttons, an EditText, two ImageViews and a ProgressBar. inflate creates the tree and always
 * routes through bind. bind looks up each ID in order and throws, naming the first one missing.
 * Only a complete set reaches the private constructor, so callers can use every field without null
 * checks.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class DialogFragmentUploadImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btPost;

  @NonNull
  public final EditText etUserImageDescription;

  @NonNull
  public final LinearLayout imageHolder;

  @NonNull
  public final ImageView imageShow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView tvPrizeTerm;

  @NonNull
  public final TextView tvTitle;

  private DialogFragmentUploadImageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btCancel, @NonNull Button btPost, @NonNull EditText etUserImageDescription,
      @NonNull LinearLayout imageHolder, @NonNull ImageView imageShow, @NonNull ImageView ivIcon,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlNotification,
      @NonNull TextView tvPrizeTerm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btPost = btPost;
    this.etUserImageDescription = etUserImageDescription;
    this.imageHolder = imageHolder;
    this.imageShow = imageShow;
    this.ivIcon = ivIcon;
    this.progressBar = progressBar;
    this.rlNotification = rlNotification;
    this.tvPrizeTerm = tvPrizeTerm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root rather than parent. Parent still provides the
    // root's layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_fragment_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUploadImageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after any break it holds the ID that was not found, for use in
    // the message.
    int id;
    // Labeled block: a break skips the return and continues at the error code, one failure path
    // for all ten lookups.
    missingId: {
      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btPost;
      Button btPost = ViewBindings.findChildViewById(rootView, id);
      if (btPost == null) {
        break missingId;
      }

      id = R.id.etUserImageDescription;
      // Typed as EditText; a view of another class under this ID fails the assignment with
      // ClassCastException rather than yielding null.
      EditText etUserImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (etUserImageDescription == null) {
        break missingId;
      }

      id = R.id.imageHolder;
      LinearLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.imageShow;
      ImageView imageShow = ViewBindings.findChildViewById(rootView, id);
      if (imageShow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.tvPrizeTerm;
      TextView tvPrizeTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeTerm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten views were found. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogFragmentUploadImageBinding((RelativeLayout) rootView, btCancel, btPost,
          etUserImageDescription, imageHolder, imageShow, ivIcon, progressBar, rlNotification,
          tvPrizeTerm, tvTitle);
    }
    // getResourceName gives the full resource name, for example one ending in id/tvTitle when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
