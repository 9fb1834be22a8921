/*
 * Gives typed references to the views of one gallery picture row, including a nested binding for
 * an included reactions bar. inflate builds R.layout.gallery_images_item, attaches it only on
 * request, and passes the root to bind. bind finds each required view in field order, binds the
 * include through UserInteractionLayoutBinding.bind, and throws a NullPointerException naming the
 * first view it cannot find. Every field is final and set once in the private constructor, so a
 * binding object exists only when all views were found.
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

/**
 * Picture row of an image gallery (gallery_images_item): the picture, the uploader, the
 * description, the approval overlay and the included reactions bar.
 */
public final class GalleryImagesItemBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot(); it is also the view every search in bind() starts from.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGalleryPicture;

  /**
   * The container around the avatar; both llAvatar and ivAvatar are required and found
   * independently.
   */
  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvWaitingForPictureApprove;

  /**
   * The likes, comments and views bar, an included layout with its own binding.
   */
  @NonNull
  public final UserInteractionLayoutBinding userInteraction;

  /**
   * Plain View type, so any widget with this id passes the lookup.
   */
  @NonNull
  public final View viewForApprove;

  /**
   * userInteraction arrives as a finished nested binding, not a View; its views are reached
   * through that object.
   */
  private GalleryImagesItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivGalleryPicture, @NonNull LinearLayout llAvatar,
      @NonNull LinearLayout llUser, @NonNull TextView tvDescription, @NonNull TextView tvNickname,
      @NonNull TextView tvWaitingForPictureApprove,
      @NonNull UserInteractionLayoutBinding userInteraction, @NonNull View viewForApprove) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGalleryPicture = ivGalleryPicture;
    this.llAvatar = llAvatar;
    this.llUser = llUser;
    this.tvDescription = tvDescription;
    this.tvNickname = tvNickname;
    this.tvWaitingForPictureApprove = tvWaitingForPictureApprove;
    this.userInteraction = userInteraction;
    this.viewForApprove = viewForApprove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryImagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent layout params; the caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryImagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind() receives the layout's own root; a given parent
    // only contributes its layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.gallery_images_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryImagesItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search; leaving the block early keeps it on the view that was not
    // found, and no binding object is created.
    missingId: {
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

      id = R.id.llAvatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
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

      id = R.id.tvWaitingForPictureApprove;
      TextView tvWaitingForPictureApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingForPictureApprove == null) {
        break missingId;
      }

      // The include's id replaces the included layout's root id, so this finds that root as a
      // plain View, and the nested call binds its children.
      id = R.id.userInteraction;
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      // Runs before viewForApprove is searched, so any failure inside the nested bind comes first;
      // on success the nested binding, not the View, is stored.
      UserInteractionLayoutBinding binding_userInteraction =
          UserInteractionLayoutBinding.bind(userInteraction);

      id = R.id.viewForApprove;
      View viewForApprove = ViewBindings.findChildViewById(rootView, id);
      if (viewForApprove == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast to RelativeLayout.
      return new GalleryImagesItemBinding((RelativeLayout) rootView, ivAvatar, ivGalleryPicture,
          llAvatar, llUser, tvDescription, tvNickname, tvWaitingForPictureApprove,
          binding_userInteraction, viewForApprove);
    }
    // Reports the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if llUser is absent, three lookups succeed, id stays at R.id.llUser, the include is
    // never bound, and the message ends in id/llUser.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
