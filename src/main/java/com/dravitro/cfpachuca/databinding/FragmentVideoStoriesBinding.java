/*
 * Binds the views of the fragment_video_stories layout to typed final fields, so callers reach
 * them without repeated id lookups. Either inflate overload inflates the layout and hands the root
 * to bind. bind resolves each child id in a fixed order and calls the private constructor only
 * after all nineteen lookups succeed, so a returned instance has every child field set. The user
 * interaction area is wrapped in its own nested binding rather than kept as a raw view. If any id
 * cannot be found, bind throws instead of returning a partly filled object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.customviews.CustomTextViewBold;
import com.dravitro.cfpachuca.customviews.CustomTextViewNormal;

public final class FragmentVideoStoriesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * CoordinatorLayout, so a root of any other class fails with ClassCastException before an
   * instance exists.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final Button btnPostComment;

  @NonNull
  public final EditText etUserPictureComment;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llAddComment;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RecyclerView rvEmoticons;

  @NonNull
  public final RecyclerView rvUserImageComments;

  @NonNull
  public final TextView scrollForCommentsTxt;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final CustomTextViewBold tvCommentsTitle;

  @NonNull
  public final CustomTextViewNormal tvDescription;

  /**
   * Nested binding built by UserInteractionLayoutBinding.bind from the view with id
   * userInteraction; the views inside that area are reached through it, not through fields of this
   * class.
   */
  @NonNull
  public final UserInteractionLayoutBinding userInteraction;

  @NonNull
  public final LinearLayout visibleBottomSheet;

  /**
   * Private, so instances come only from bind, which passes each child only after checking it is
   * non-null; every argument is stored once in a final field.
   */
  private FragmentVideoStoriesBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout bottomView,
      @NonNull Button btnPostComment, @NonNull EditText etUserPictureComment,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llAddComment,
      @NonNull LinearLayout llRoot, @NonNull PlayerView playerView,
      @NonNull RelativeLayout rlNotification, @NonNull RecyclerView rvEmoticons,
      @NonNull RecyclerView rvUserImageComments, @NonNull TextView scrollForCommentsTxt,
      @NonNull ImageView thumbnail, @NonNull TextView title,
      @NonNull CustomTextViewBold tvCommentsTitle, @NonNull CustomTextViewNormal tvDescription,
      @NonNull UserInteractionLayoutBinding userInteraction,
      @NonNull LinearLayout visibleBottomSheet) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottomSheet = bottomSheet;
    this.bottomView = bottomView;
    this.btnPostComment = btnPostComment;
    this.etUserPictureComment = etUserPictureComment;
    this.ivUserAvatar = ivUserAvatar;
    this.llAddComment = llAddComment;
    this.llRoot = llRoot;
    this.playerView = playerView;
    this.rlNotification = rlNotification;
    this.rvEmoticons = rvEmoticons;
    this.rvUserImageComments = rvUserImageComments;
    this.scrollForCommentsTxt = scrollForCommentsTxt;
    this.thumbnail = thumbnail;
    this.title = title;
    this.tvCommentsTitle = tvCommentsTitle;
    this.tvDescription = tvDescription;
    this.userInteraction = userInteraction;
    this.visibleBottomSheet = visibleBottomSheet;
  }

  /**
   * Returns the exact CoordinatorLayout that bind received, typed as such so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because parent.addView is then called
   * on it directly.
   */
  @NonNull
  public static FragmentVideoStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets LayoutInflater take layout params from
    // parent while leaving attachment to the explicit addView, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_video_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from fragment_video_stories. The order of the checks below decides
   * which id is reported when several are missing: with both arrow and title absent, the message
   * names arrow alone.
   */
  @NonNull
  public static FragmentVideoStoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      // findChildViewById returns null when no view under rootView has the id; assigning to a
      // typed local adds a cast, so a view with the right id but another class throws
      // ClassCastException here rather than breaking out.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnPostComment;
      Button btnPostComment = ViewBindings.findChildViewById(rootView, id);
      if (btnPostComment == null) {
        break missingId;
      }

      id = R.id.etUserPictureComment;
      EditText etUserPictureComment = ViewBindings.findChildViewById(rootView, id);
      if (etUserPictureComment == null) {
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

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.scroll_for_comments_txt;
      TextView scrollForCommentsTxt = ViewBindings.findChildViewById(rootView, id);
      if (scrollForCommentsTxt == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCommentsTitle;
      CustomTextViewBold tvCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextViewNormal tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.userInteraction;
      // Looked up as a plain View because only the nested binding depends on its class.
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      // The nested bind runs before visible_bottom_sheet is checked, so anything it throws
      // surfaces ahead of a missing visible_bottom_sheet.
      UserInteractionLayoutBinding binduserInteraction = UserInteractionLayoutBinding.bind(userInteraction);

      id = R.id.visible_bottom_sheet;
      LinearLayout visibleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (visibleBottomSheet == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView happens here, after all
      // children were found.
      return new FragmentVideoStoriesBinding((CoordinatorLayout) rootView, arrow, bottomSheet,
          bottomView, btnPostComment, etUserPictureComment, ivUserAvatar, llAddComment, llRoot,
          playerView, rlNotification, rvEmoticons, rvUserImageComments, scrollForCommentsTxt,
          thumbnail, title, tvCommentsTitle, tvDescription, binduserInteraction,
          visibleBottomSheet);
    }
    // Reached only through a break, so id holds the first missing id; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
