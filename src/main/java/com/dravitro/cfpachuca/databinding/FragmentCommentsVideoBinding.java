/*
 * Binds the fragment_comments_video layout to typed references for its thirteen child views. It
 * uses the same field names and ids as FragmentCommentsBinding, but inflates a different layout
 * resource. Both inflate overloads funnel into bind, which checks every id before the private
 * constructor runs, so any instance it returns has all of them. The root must be a RelativeLayout,
 * and the fields never change after construction.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Because the field set matches the plain comments binding, code that only touches these views can
 * work with either layout. It still has to take one concrete binding type, since the two classes
 * share no type beyond ViewBinding.
 */
public final class FragmentCommentsVideoBinding implements ViewBinding {
  /**
   * Private, with access only through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPostComment;

  @NonNull
  public final EditText etUserComment;

  @NonNull
  public final ImageView flyingCoin;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llAddComment;

  @NonNull
  public final LinearLayout llNoInternet;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RecyclerView rvEmoticons;

  @NonNull
  public final RecyclerView rvUserImageComments;

  @NonNull
  public final TextView tvCommentFirstTerm;

  @NonNull
  public final TextView tvCommentsTitle;

  @NonNull
  public final TextView tvNoCommentTerm;

  /**
   * Reached only from bind, after each lookup has returned a non-null view.
   */
  private FragmentCommentsVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPostComment, @NonNull EditText etUserComment,
      @NonNull ImageView flyingCoin, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout llAddComment, @NonNull LinearLayout llNoInternet,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlNotification,
      @NonNull RecyclerView rvEmoticons, @NonNull RecyclerView rvUserImageComments,
      @NonNull TextView tvCommentFirstTerm, @NonNull TextView tvCommentsTitle,
      @NonNull TextView tvNoCommentTerm) {
    this.rootView = rootView;
    this.btnPostComment = btnPostComment;
    this.etUserComment = etUserComment;
    this.flyingCoin = flyingCoin;
    this.ivUserAvatar = ivUserAvatar;
    this.llAddComment = llAddComment;
    this.llNoInternet = llNoInternet;
    this.llRoot = llRoot;
    this.rlNotification = rlNotification;
    this.rvEmoticons = rvEmoticons;
    this.rvUserImageComments = rvUserImageComments;
    this.tvCommentFirstTerm = tvCommentFirstTerm;
    this.tvCommentsTitle = tvCommentsTitle;
    this.tvNoCommentTerm = tvNoCommentTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached; nothing is added to any parent until the caller does it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root and not the
    // parent. The parent still lends its layout parameters, and attaching happens separately just
    // below.
    View root = inflater.inflate(R.layout.fragment_comments_video, parent, false);
    if (attachToParent) {
      // Attaches only on request, and the inflated root is what goes on to bind either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps past the return to the throw, with id left at the value that
    // failed. The only way out without an exception is the constructor call at the end of the
    // block.
    missingId: {
      // The order here sets which id is reported when several are absent: with btnPostComment and
      // rvEmoticons both missing, the message names btnPostComment.
      id = R.id.btnPostComment;
      Button btnPostComment = ViewBindings.findChildViewById(rootView, id);
      if (btnPostComment == null) {
        break missingId;
      }

      id = R.id.etUserComment;
      EditText etUserComment = ViewBindings.findChildViewById(rootView, id);
      if (etUserComment == null) {
        break missingId;
      }

      // The id spelling flying_coin differs from the field name flyingCoin and has to stay in step
      // with the layout.
      id = R.id.flying_coin;
      ImageView flyingCoin = ViewBindings.findChildViewById(rootView, id);
      if (flyingCoin == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llAddComment;
      LinearLayout llAddComment = ViewBindings.findChildViewById(rootView, id);
      if (llAddComment == null) {
        break missingId;
      }

      id = R.id.llNoInternet;
      LinearLayout llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rvEmoticons;
      RecyclerView rvEmoticons = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoticons == null) {
        break missingId;
      }

      id = R.id.rvUserImageComments;
      RecyclerView rvUserImageComments = ViewBindings.findChildViewById(rootView, id);
      if (rvUserImageComments == null) {
        break missingId;
      }

      id = R.id.tvCommentFirstTerm;
      TextView tvCommentFirstTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentFirstTerm == null) {
        break missingId;
      }

      id = R.id.tvCommentsTitle;
      TextView tvCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsTitle == null) {
        break missingId;
      }

      id = R.id.tvNoCommentTerm;
      TextView tvNoCommentTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCommentTerm == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the layout's root element is
      // another type, even when every child was found.
      return new FragmentCommentsVideoBinding((RelativeLayout) rootView, btnPostComment,
          etUserComment, flyingCoin, ivUserAvatar, llAddComment, llNoInternet, llRoot,
          rlNotification, rvEmoticons, rvUserImageComments, tvCommentFirstTerm, tvCommentsTitle,
          tvNoCommentTerm);
    }
    // The resource name, in package:type/name form, makes the failure readable without looking up
    // an integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
