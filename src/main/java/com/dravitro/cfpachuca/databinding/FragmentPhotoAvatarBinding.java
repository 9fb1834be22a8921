/*
 * Turns the fragment_photo_avatar layout into one object with typed references to its eighteen
 * views. inflate builds the view tree, optionally adds it to a parent, and passes the root to
 * bind. bind looks up each required view by id in a fixed order, stopping at the first one that is
 * absent. When all eighteen are found, they go with the root RelativeLayout into the private
 * constructor, and each is then exposed as a public final field. A missing view ends the call with
 * a NullPointerException that names that view's resource, so callers never receive a partly bound
 * object.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.fragments.avatars.RoundedCornerLayout;
import com.dravitro.cfpachuca.fragments.avatars.TouchImageView;

public final class FragmentPhotoAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  /**
   * This field's type comes from the app's own avatars package, so the view at R.id.cardImage must
   * be of that class.
   */
  @NonNull
  public final RoundedCornerLayout cardImage;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final RelativeLayout imageHolder;

  /**
   * The view at R.id.image_show must be a TouchImageView. findChildViewById returns a generic
   * type, so a view of another class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TouchImageView imageShow;

  @NonNull
  public final ImageView ivEditPhoto;

  @NonNull
  public final LinearLayout linearPhotos;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView subTxt;

  @NonNull
  public final LinearLayout takePhotoLinear;

  @NonNull
  public final ImageView takePhotoLogo;

  @NonNull
  public final TextView takePhotoTxt;

  @NonNull
  public final TextView tvOrText;

  @NonNull
  public final LinearLayout uploadPhotoLinear;

  @NonNull
  public final ImageView uploadPhotoLogo;

  @NonNull
  public final TextView uploadPhotoTxt;

  /**
   * Several parameters share a type, such as the three Buttons, TextViews and LinearLayouts. The
   * argument order in bind must therefore match this list exactly, because swapping two of the
   * same type still compiles but binds the wrong fields.
   */
  private FragmentPhotoAvatarBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull RoundedCornerLayout cardImage, @NonNull TextView headerTxt,
      @NonNull RelativeLayout imageHolder, @NonNull TouchImageView imageShow,
      @NonNull ImageView ivEditPhoto, @NonNull LinearLayout linearPhotos,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlNotification, @NonNull Button save,
      @NonNull TextView subTxt, @NonNull LinearLayout takePhotoLinear, @NonNull ImageView takePhotoLogo,
      @NonNull TextView takePhotoTxt, @NonNull TextView tvOrText,
      @NonNull LinearLayout uploadPhotoLinear, @NonNull ImageView uploadPhotoLogo,
      @NonNull TextView uploadPhotoTxt) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cardImage = cardImage;
    this.headerTxt = headerTxt;
    this.imageHolder = imageHolder;
    this.imageShow = imageShow;
    this.ivEditPhoto = ivEditPhoto;
    this.linearPhotos = linearPhotos;
    this.progressBar = progressBar;
    this.rlNotification = rlNotification;
    this.save = save;
    this.subTxt = subTxt;
    this.takePhotoLinear = takePhotoLinear;
    this.takePhotoLogo = takePhotoLogo;
    this.takePhotoTxt = takePhotoTxt;
    this.tvOrText = tvOrText;
    this.uploadPhotoLinear = uploadPhotoLinear;
    this.uploadPhotoLogo = uploadPhotoLogo;
    this.uploadPhotoTxt = uploadPhotoTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent LayoutParams and leaves it detached for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps bind working on the layout's root in
    // both cases. parent still supplies the LayoutParams when it is given. attachToParent set to
    // true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_photo_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoAvatarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A full run of lookups returns from inside the block, so code after the block runs only after
    // a break on a missing view.
    missingId: {
      // The lookups run in this fixed order, and id is set before each one. When several views are
      // missing, only the first in this order is reported, and the rest are never looked up.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cardImage;
      RoundedCornerLayout cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.headerTxt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.image_holder;
      RelativeLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.image_show;
      TouchImageView imageShow = ViewBindings.findChildViewById(rootView, id);
      if (imageShow == null) {
        break missingId;
      }

      id = R.id.iv_edit_photo;
      ImageView ivEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPhoto == null) {
        break missingId;
      }

      id = R.id.linear_photos;
      LinearLayout linearPhotos = ViewBindings.findChildViewById(rootView, id);
      if (linearPhotos == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.subTxt;
      TextView subTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }

      id = R.id.take_photo_linear;
      LinearLayout takePhotoLinear = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLinear == null) {
        break missingId;
      }

      id = R.id.take_photo_logo;
      ImageView takePhotoLogo = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLogo == null) {
        break missingId;
      }

      id = R.id.take_photo_txt;
      TextView takePhotoTxt = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoTxt == null) {
        break missingId;
      }

      id = R.id.tvOrText;
      TextView tvOrText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrText == null) {
        break missingId;
      }

      id = R.id.upload_photo_linear;
      LinearLayout uploadPhotoLinear = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoLinear == null) {
        break missingId;
      }

      id = R.id.upload_photo_logo;
      ImageView uploadPhotoLogo = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoLogo == null) {
        break missingId;
      }

      id = R.id.upload_photo_txt;
      TextView uploadPhotoTxt = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoTxt == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException, even
      // after all eighteen lookups have succeeded.
      return new FragmentPhotoAvatarBinding((RelativeLayout) rootView, cancel, cardImage,
          headerTxt, imageHolder, imageShow, ivEditPhoto, linearPhotos, progressBar,
          rlNotification, save, subTxt, takePhotoLinear, takePhotoLogo, takePhotoTxt, tvOrText,
          uploadPhotoLinear, uploadPhotoLogo, uploadPhotoTxt);
    }
    // getResourceName returns the "package:type/entry" form, so a missing progressBar gives a
    // message ending in ":id/progressBar". The exception is thrown from here rather than returning
    // null, because every field is declared non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
