/*
 * Wraps an inflated preview dialog layout whose root is a RelativeLayout and holds direct
 * references to its image, avatar, share, text, scroll and placeholder views, plus two nested
 * bindings for the header and user interaction areas. The inflate methods load the layout and hand
 * the root to bind, which looks up each required child by ID in a fixed order. It then either
 * builds an instance through the private constructor or throws, naming the first ID it could not
 * find. Once built, every field is final and points into the same view tree that getRoot returns.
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

public final class DialogFragmentImagePreviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; always the same object that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flComments;

  @NonNull
  public final ImageView flyingCoin;

  /**
   * Nested binding over the header child view rather than the raw view, so the header's own
   * children are reached through it.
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
   * Same view object as rootView: bind assigns it from a cast of the root, not from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final UserInteractionLayoutBinding userInteraction;

  @NonNull
  public final View vCommentPlaceholder;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field is ever null.
   */
  private DialogFragmentImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flComments, @NonNull ImageView flyingCoin,
      @NonNull UserInfoLayoutBinding header, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivGalleryPicture, @NonNull ImageView ivShareNews,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llRoot, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llUser, @NonNull RelativeLayout rlNotification,
      @NonNull RelativeLayout root, @NonNull ScrollView svRoot, @NonNull TextView tvDate,
      @NonNull TextView tvDescription, @NonNull TextView tvNickname,
      @NonNull UserInteractionLayoutBinding userInteraction, @NonNull View vCommentPlaceholder) {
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
    this.tvDate = tvDate;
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

  /**
   * Inflates with no parent, so the layout's root layout params are not resolved against any
   * container.
   */
  @NonNull
  public static DialogFragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so layout params come from it, but always with attach set to false;
   * the addView below attaches only when asked. If attachToParent is true, parent must not be null
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogFragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentImagePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id holding the first missing view's ID for the error message below.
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

      // The header is found as a plain View and only then wrapped, so a missing header is reported
      // here by its ID before any nested binding is built.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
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

      // The root is not looked up but cast directly, so a root that is not a RelativeLayout fails
      // with ClassCastException rather than the missing-ID error.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.svRoot;
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // Same pattern as the header: find the plain view, then wrap it in its nested binding.
      id = R.id.userInteraction;
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      UserInteractionLayoutBinding binding_userInteraction = UserInteractionLayoutBinding.bind(userInteraction);

      id = R.id.vCommentPlaceholder;
      View vCommentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vCommentPlaceholder == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is passed twice, once as rootView and
      // once as the root field.
      return new DialogFragmentImagePreviewBinding((RelativeLayout) rootView, flComments, flyingCoin,
          binding_header, ivAvatar, ivGalleryPicture, ivShareNews, llAvatar, llRoot, llShare, llUser,
          rlNotification, root, svRoot, tvDate, tvDescription, tvNickname, binding_userInteraction,
          vCommentPlaceholder);
    }
    // Turns the saved ID into its resource name so the exception text names the absent view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
