/*
 * Binds the activity_live_stream_player_rtmp layout, whose RelativeLayout root holds sixteen
 * required views: the player, refresh, full-screen and avatar images, a title text, comment and
 * emoticon RecyclerViews, a comment EditText, a post button, and several containers. inflate
 * creates the tree and passes the root to bind. bind resolves each child by ID in a fixed order
 * and only then builds the binding through the private constructor. A binding therefore has every
 * field set, and a layout lacking any of these IDs yields an exception instead of a binding. Four
 * of the IDs, disabled_view, iv_refresh_player, playerView and rlNotification, are looked up under
 * the same names in ActivityFullscreenLiveStreamRtmpBinding.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.dravitro.cfpachuca.R;

public final class ActivityLiveStreamPlayerRtmpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPostComment;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final View disabledView;

  @NonNull
  public final EditText etUserComment;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivRefreshPlayer;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llAddComment;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvEmoticons;

  @NonNull
  public final TextView tvLiveStreamTitle;

  @NonNull
  public final LinearLayout userHeader;

  private ActivityLiveStreamPlayerRtmpBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPostComment, @NonNull LinearLayout commentsLayout,
      @NonNull View disabledView, @NonNull EditText etUserComment, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivRefreshPlayer, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout llAddComment, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout llRoot, @NonNull PlayerView playerView,
      @NonNull RelativeLayout rlNotification, @NonNull RecyclerView rvComments,
      @NonNull RecyclerView rvEmoticons, @NonNull TextView tvLiveStreamTitle,
      @NonNull LinearLayout userHeader) {
    // Fields are assigned without null checks; their non-null guarantee rests on bind having found
    // each view first.
    this.rootView = rootView;
    this.btnPostComment = btnPostComment;
    this.commentsLayout = commentsLayout;
    this.disabledView = disabledView;
    this.etUserComment = etUserComment;
    this.ivFullScreen = ivFullScreen;
    this.ivRefreshPlayer = ivRefreshPlayer;
    this.ivUserAvatar = ivUserAvatar;
    this.llAddComment = llAddComment;
    this.llBottom = llBottom;
    this.llRoot = llRoot;
    this.playerView = playerView;
    this.rlNotification = rlNotification;
    this.rvComments = rvComments;
    this.rvEmoticons = rvEmoticons;
    this.tvLiveStreamTitle = tvLiveStreamTitle;
    this.userHeader = userHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveStreamPlayerRtmpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no parent-derived layout params, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveStreamPlayerRtmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching: a non-null parent only shapes layout
    // params, and addView below attaches when asked, so attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.activity_live_stream_player_rtmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveStreamPlayerRtmpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single failure exit: each lookup stores its ID in id first, so a
    // break carries the ID that failed to the code after the block.
    missingId: {
      // Order matters for reporting: if both btnPostComment and userHeader were absent, the break
      // at this first lookup means the message names btnPostComment and userHeader is never
      // searched.
      id = R.id.btnPostComment;
      Button btnPostComment = ViewBindings.findChildViewById(rootView, id);
      if (btnPostComment == null) {
        break missingId;
      }

      id = R.id.comments_layout;
      LinearLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.disabled_view;
      View disabledView = ViewBindings.findChildViewById(rootView, id);
      if (disabledView == null) {
        break missingId;
      }

      id = R.id.etUserComment;
      EditText etUserComment = ViewBindings.findChildViewById(rootView, id);
      if (etUserComment == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_refresh_player;
      ImageView ivRefreshPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshPlayer == null) {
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

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llRoot;
      RelativeLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rvEmoticons;
      RecyclerView rvEmoticons = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoticons == null) {
        break missingId;
      }

      id = R.id.tv_live_stream_title;
      TextView tvLiveStreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamTitle == null) {
        break missingId;
      }

      id = R.id.userHeader;
      LinearLayout userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast requires the root view
      // itself to be a RelativeLayout, or ClassCastException is thrown.
      return new ActivityLiveStreamPlayerRtmpBinding((RelativeLayout) rootView, btnPostComment,
          commentsLayout, disabledView, etUserComment, ivFullScreen, ivRefreshPlayer, ivUserAvatar,
          llAddComment, llBottom, llRoot, playerView, rlNotification, rvComments, rvEmoticons,
          tvLiveStreamTitle, userHeader);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail when the binding is created, not later on first use
    // of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
