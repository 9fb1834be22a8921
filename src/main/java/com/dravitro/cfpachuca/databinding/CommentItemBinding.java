/*
 * Binds the comment_item layout: a RelativeLayout root plus seven required children, made up of an
 * avatar image, two containers and four text views. The inflate overloads inflate without
 * attaching, add the root to the parent when asked, then call bind. bind finds the children in
 * declaration order and passes them to the private constructor. The first child not found ends
 * binding with a NullPointerException whose message holds that child's resource name.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class CommentItemBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llCommentInfo;

  @NonNull
  public final RelativeLayout rlComments;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvCommentDateTime;

  @NonNull
  public final TextView tvCommentValue;

  @NonNull
  public final TextView tvUserNick;

  private CommentItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llCommentInfo, @NonNull RelativeLayout rlComments,
      @NonNull TextView tvApprove, @NonNull TextView tvCommentDateTime,
      @NonNull TextView tvCommentValue, @NonNull TextView tvUserNick) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llCommentInfo = llCommentInfo;
    this.rlComments = rlComments;
    this.tvApprove = tvApprove;
    this.tvCommentDateTime = tvCommentDateTime;
    this.tvCommentValue = tvCommentValue;
    this.tvUserNick = tvUserNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without layout params from a container. The caller adds
    // getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the comment layout's root, which is the view bind
    // expects. The parent, if non-null, only shapes its layout params.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      // No null check guards this, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llCommentInfo;
      LinearLayout llCommentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCommentInfo == null) {
        break missingId;
      }

      // This is looked up among the root's children, so rlComments is not the RelativeLayout held
      // in rootView.
      id = R.id.rlComments;
      RelativeLayout rlComments = ViewBindings.findChildViewById(rootView, id);
      if (rlComments == null) {
        break missingId;
      }

      id = R.id.tvApprove;
      TextView tvApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tvCommentDateTime;
      TextView tvCommentDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDateTime == null) {
        break missingId;
      }

      id = R.id.tvCommentValue;
      TextView tvCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentValue == null) {
        break missingId;
      }

      id = R.id.tvUserNick;
      TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNick == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after every
      // lookup has passed.
      return new CommentItemBinding((RelativeLayout) rootView, ivAvatar, llCommentInfo, rlComments,
          tvApprove, tvCommentDateTime, tvCommentValue, tvUserNick);
    }
    // For example, a layout lacking tvCommentDateTime leaves id at that value when the block is
    // exited. The message then names tvCommentDateTime, not any of the lookups after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
