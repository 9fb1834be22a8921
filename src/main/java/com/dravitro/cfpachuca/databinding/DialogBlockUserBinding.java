/*
 * Binds dialog_block_user to a typed object holding an information text and two buttons. inflate
 * builds the tree and calls bind. bind finds each view in a fixed order and throws, naming the
 * first missing id, if any is absent. With a complete tree, every public field of the result is
 * non-null.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Binding for dialog_block_user: an explanation text and the confirm and cancel buttons.
 */
public final class DialogBlockUserBinding implements ViewBinding {
  /**
   * The layout root, which bind requires to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBlock;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvBlockInfo;

  /**
   * Private; bind calls it only after all three lookups succeed.
   */
  private DialogBlockUserBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBlock,
      @NonNull Button btnCancel, @NonNull TextView tvBlockInfo) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnCancel = btnCancel;
    this.tvBlockInfo = tvBlockInfo;
  }

  /**
   * Returns the root as a RelativeLayout rather than a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind() receives the layout's own root; a given parent
    // only contributes its layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_block_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockUserBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search; leaving the block early keeps it on the view that was not
    // found, and no binding object is created.
    missingId: {
      id = R.id.btnBlock;
      // The generic lookup casts on assignment; a view under btnBlock that is not a Button, or a
      // subclass of it, throws ClassCastException here.
      Button btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tvBlockInfo;
      TextView tvBlockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockInfo == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast to RelativeLayout.
      return new DialogBlockUserBinding((RelativeLayout) rootView, btnBlock, btnCancel,
          tvBlockInfo);
    }
    // Reports the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btnCancel and tvBlockInfo are both missing, the message ends in id/btnCancel,
    // the earlier of the two lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
