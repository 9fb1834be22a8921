/*
 * Wraps an inflated fragment_comments layout so callers reach its thirteen named child views as
 * typed final fields instead of repeated id lookups. Callers either inflate the layout through one
 * of the two inflate overloads or hand an existing root to bind. Both routes end in bind, which
 * resolves every child id before the private constructor runs, so a returned instance never holds
 * a missing view. The root must be a RelativeLayout, and getRoot returns it. Nothing is looked up
 * again after construction, so each field points at the same view object for the binding's whole
 * lifetime.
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
 * Holds no state beyond the root and the child references, and all of them are fixed once the
 * constructor returns.
 */
public final class FragmentCommentsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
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
   * Private, so an instance can only come from bind, which has already checked that each argument
   * is non-null.
   */
  private FragmentCommentsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPostComment,
      @NonNull EditText etUserComment, @NonNull ImageView flyingCoin,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llAddComment,
      @NonNull LinearLayout llNoInternet, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlNotification, @NonNull RecyclerView rvEmoticons,
      @NonNull RecyclerView rvUserImageComments, @NonNull TextView tvCommentFirstTerm,
      @NonNull TextView tvCommentsTitle, @NonNull TextView tvNoCommentTerm) {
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
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add the
    // returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout parameters and the
    // inflater returns the layout's own root rather than the parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      // Attaches by hand only after inflation has succeeded, so bind then runs on a view that is
      // already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block gives every lookup one shared failure path: a null result breaks out with
    // id still holding the failing id, and only a complete pass reaches the return inside the
    // block.
    missingId: {
      // Lookups run in this fixed order, so if etUserComment and tvCommentsTitle were both absent,
      // the exception would name etUserComment.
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

      // The resource id is flying_coin while the field is flyingCoin, so a rename in the layout
      // has to keep this pairing.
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

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException, after all children were found.
      return new FragmentCommentsBinding((RelativeLayout) rootView, btnPostComment, etUserComment,
          flyingCoin, ivUserAvatar, llAddComment, llNoInternet, llRoot, rlNotification, rvEmoticons,
          rvUserImageComments, tvCommentFirstTerm, tvCommentsTitle, tvNoCommentTerm);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
