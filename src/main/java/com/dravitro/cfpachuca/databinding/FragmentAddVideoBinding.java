/*
 * Holds typed references to the eight child views that the add-video screen's code reaches, under
 * a RelativeLayout root. The two inflate methods load the layout and hand its root to bind, which
 * looks up every id and either builds an instance or throws. A caller that already has the
 * inflated root can call bind directly.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentAddVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btPost;

  @NonNull
  public final EditText etUserImageDescription;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadType;

  private FragmentAddVideoBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
      @NonNull Button btPost, @NonNull EditText etUserImageDescription, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout llHeader, @NonNull RelativeLayout rlNotification,
      @NonNull TextView tvTitle, @NonNull TextView tvUploadType) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btPost = btPost;
    this.etUserImageDescription = etUserImageDescription;
    this.ivIcon = ivIcon;
    this.llHeader = llHeader;
    this.rlNotification = rlNotification;
    this.tvTitle = tvTitle;
    this.tvUploadType = tvUploadType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root not placed in any container; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets the parent supply
    // layout params while keeping the returned view the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_video, parent, false);
    // When attaching, parent must be non-null despite its @Nullable mark, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it; id
    // always holds the last id tried, which is the absent one.
    missingId: {
      id = R.id.btCancel;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when no view has the id.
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
      EditText etUserImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (etUserImageDescription == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llHeader;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadType;
      TextView tvUploadType = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentAddVideoBinding((RelativeLayout) rootView, btCancel, btPost,
          etUserImageDescription, ivIcon, llHeader, rlNotification, tvTitle, tvUploadType);
    }
    // For example, if btPost is absent, id still equals R.id.btPost here and the message ends with
    // that id's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
