/*
 * Gives typed references to every view of one video feed page so the page code can fill and wire
 * them without its own lookups. inflate builds the tree from R.layout.fragment_video, attaches it
 * only on request, and passes the root to bind. bind searches fifteen children in field order,
 * takes the root itself as rlRoot, and throws a NullPointerException naming the first view it
 * cannot find. All references are final and set once by the private constructor; the binding holds
 * no player, listener or other state of its own.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.dravitro.cfpachuca.R;

/**
 * Binding for fragment_video, one page of the user video feed: the player over its thumbnail,
 * the author, the like, comment, share and upload actions, and the overlay shown while the
 * video waits for approval. rlRoot is the root view itself.
 */
public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Same object as rlRoot; both come from the one view handed to bind().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final ImageView ivUserLikedHeart;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final LinearLayout llUser;

  /**
   * The binding holds only the view; no player is created, attached or released here.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * The same object as getRoot(); the page listens for taps on it.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCountComments;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvReactionHeartCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWaitingForPictureApprove;

  /**
   * Typed as plain View, so any kind of widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewForApprove;

  /**
   * Takes one argument per field in declaration order; bind() passes the root twice, once as
   * rootView and once as rlRoot.
   */
  private FragmentVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivShare, @NonNull ImageView ivThumbnail, @NonNull ImageView ivUpload,
      @NonNull ImageView ivUserLikedHeart, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llHeart, @NonNull LinearLayout llUser, @NonNull PlayerView playerView,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvCountComments,
      @NonNull TextView tvDescription, @NonNull TextView tvReactionHeartCount,
      @NonNull TextView tvUserName, @NonNull TextView tvWaitingForPictureApprove,
      @NonNull View viewForApprove) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivShare = ivShare;
    this.ivThumbnail = ivThumbnail;
    this.ivUpload = ivUpload;
    this.ivUserLikedHeart = ivUserLikedHeart;
    this.llComment = llComment;
    this.llHeart = llHeart;
    this.llUser = llUser;
    this.playerView = playerView;
    this.rlRoot = rlRoot;
    this.tvCountComments = tvCountComments;
    this.tvDescription = tvDescription;
    this.tvReactionHeartCount = tvReactionHeartCount;
    this.tvUserName = tvUserName;
    this.tvWaitingForPictureApprove = tvWaitingForPictureApprove;
    this.viewForApprove = viewForApprove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and placing it in a
    // container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so bind() always gets the
    // inflated root whether or not the view ends up in the parent.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      // Reached only when the caller asked for attachment, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // The shape of this method follows the generated bindings rather than hand-written style.
    int id;
    // Searches run in field order. A missing view ends the block with id still naming it.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ivUserLikedHeart;
      ImageView ivUserLikedHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLikedHeart == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llHeart;
      LinearLayout llHeart = ViewBindings.findChildViewById(rootView, id);
      if (llHeart == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      // A view with this id that is not a PlayerView fails with ClassCastException at this
      // assignment, not with the missing-view message below.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // rlRoot is not searched for: it is the root, so it cannot be missing.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Searching resumes after the root assignment; nothing between the playerView check and here
      // can leave the block, so id is always reassigned before it is read again.
      id = R.id.tvCountComments;
      TextView tvCountComments = ViewBindings.findChildViewById(rootView, id);
      if (tvCountComments == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvReactionHeartCount;
      TextView tvReactionHeartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionHeartCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWaitingForPictureApprove;
      TextView tvWaitingForPictureApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingForPictureApprove == null) {
        break missingId;
      }

      // Last required lookup: if every other view exists and this one does not, the exception
      // names viewForApprove after fourteen successful searches.
      id = R.id.viewForApprove;
      View viewForApprove = ViewBindings.findChildViewById(rootView, id);
      if (viewForApprove == null) {
        break missingId;
      }

      // Every view was found. The cast requires the layout root to be a RelativeLayout.
      return new FragmentVideoBinding((RelativeLayout) rootView, ivAvatar, ivShare, ivThumbnail,
          ivUpload, ivUserLikedHeart, llComment, llHeart, llUser, playerView, rlRoot,
          tvCountComments, tvDescription, tvReactionHeartCount, tvUserName,
          tvWaitingForPictureApprove, viewForApprove);
    }
    // Same message format as the other bindings, so a broken layout reads the same everywhere.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException lets callers skip try blocks; a layout without one of
    // these views fails at inflation instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
