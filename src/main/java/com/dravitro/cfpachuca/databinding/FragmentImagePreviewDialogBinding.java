/*
 * Gives typed access to the views of the fragment_image_preview_dialog layout, built either
 * through inflate or by calling bind on a root that already holds it. bind looks up sixteen
 * descendants by id in a fixed order, throws a NullPointerException naming the first one absent,
 * and calls the private constructor only when all are present. Two of the results, header and
 * userInteraction, are wrapped in their own nested binding classes. The root view is stored twice,
 * once as rootView for getRoot and once as the public field root, so both refer to the same
 * object.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentImagePreviewDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flComments;

  @NonNull
  public final ImageView flyingCoin;

  /**
   * Nested binding rooted at the view found under R.id.header.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGalleryPicture;

  @NonNull
  public final ImageView ivShareNews;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout rlNotification;

  /**
   * Not looked up by id: bind sets it by casting the passed root, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNickname;

  /**
   * Nested binding rooted at the view found under R.id.userInteraction.
   */
  @NonNull
  public final UserInteractionLayoutBinding userInteraction;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View vCommentPlaceholder;

  private FragmentImagePreviewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flComments, @NonNull ImageView flyingCoin,
      @NonNull UserInfoLayoutBinding header, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivGalleryPicture, @NonNull ImageView ivShareNews,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llRoot, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llUser, @NonNull RelativeLayout rlNotification,
      @NonNull RelativeLayout root, @NonNull ScrollView svRoot, @NonNull TextView tvDescription,
      @NonNull TextView tvNickname, @NonNull UserInteractionLayoutBinding userInteraction,
      @NonNull View vCommentPlaceholder) {
    this.rootView = rootView;
    this.flComments = flComments;
    this.flyingCoin = flyingCoin;
    this.header = header;
    this.ivAvatar = ivAvatar;
    this.ivGalleryPicture = ivGalleryPicture;
    this.ivShareNews = ivShareNews;
    this.llAvatar = llAvatar;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.llUser = llUser;
    this.rlNotification = rlNotification;
    this.root = root;
    this.svRoot = svRoot;
    this.tvDescription = tvDescription;
    this.tvNickname = tvNickname;
    this.userInteraction = userInteraction;
    this.vCommentPlaceholder = vCommentPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never asked to attach, because with attach set it would return the parent; the
    // addView below attaches instead so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_image_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so after a break it names the view that was not found;
    // falling out of this block always leads to the exception below.
    missingId: {
      id = R.id.flComments;
      FrameLayout flComments = ViewBindings.findChildViewById(rootView, id);
      if (flComments == null) {
        break missingId;
      }

      id = R.id.flying_coin;
      ImageView flyingCoin = ViewBindings.findChildViewById(rootView, id);
      if (flyingCoin == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view found above becomes the root of a nested binding before the remaining
      // lookups run.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGalleryPicture;
      ImageView ivGalleryPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryPicture == null) {
        break missingId;
      }

      id = R.id.ivShareNews;
      ImageView ivShareNews = ViewBindings.findChildViewById(rootView, id);
      if (ivShareNews == null) {
        break missingId;
      }

      id = R.id.llAvatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      // Takes the passed root itself, with no search, and throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.svRoot;
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.userInteraction;
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      // Wraps the found userInteraction view in its nested binding, as is done for header.
      UserInteractionLayoutBinding binding_userInteraction = UserInteractionLayoutBinding.bind(userInteraction);

      id = R.id.vCommentPlaceholder;
      View vCommentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vCommentPlaceholder == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as root.
      return new FragmentImagePreviewDialogBinding((RelativeLayout) rootView, flComments, flyingCoin,
          binding_header, ivAvatar, ivGalleryPicture, ivShareNews, llAvatar, llRoot, llShare, llUser,
          rlNotification, root, svRoot, tvDescription, tvNickname, binding_userInteraction,
          vCommentPlaceholder);
    }
    // Converts the numeric id into its resource name, for example a name ending in id/svRoot when
    // that scroll view is absent, so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
