/*
 * Wraps the face-avatar layout so callers get typed, non-null references to its ten named child
 * views instead of repeated lookups. Callers can inflate the layout through either inflate method,
 * both of which end in bind, or they can pass an already inflated root straight to bind. bind
 * resolves every child by id in a fixed order. It either returns a fully populated instance or
 * throws, so no half-built binding ever exists.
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

public final class FragmentFaceAvatarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout femaleLinear;

  @NonNull
  public final TextView femaleTxt;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final LinearLayout linearPhotos;

  @NonNull
  public final LinearLayout maleLinear;

  @NonNull
  public final TextView maleTxt;

  @NonNull
  public final TextView subTxt;

  @NonNull
  public final ImageView takePhotoLogo;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final ImageView uploadPhotoLogo;

  /**
   * Private so that bind is the only way to build an instance, which is what lets every field be
   * relied on as non-null.
   */
  private FragmentFaceAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout femaleLinear, @NonNull TextView femaleTxt,
      @NonNull TextView headerTxt, @NonNull LinearLayout linearPhotos,
      @NonNull LinearLayout maleLinear, @NonNull TextView maleTxt, @NonNull TextView subTxt,
      @NonNull ImageView takePhotoLogo, @NonNull TextView tvOr,
      @NonNull ImageView uploadPhotoLogo) {
    this.rootView = rootView;
    this.femaleLinear = femaleLinear;
    this.femaleTxt = femaleTxt;
    this.headerTxt = headerTxt;
    this.linearPhotos = linearPhotos;
    this.maleLinear = maleLinear;
    this.maleTxt = maleTxt;
    this.subTxt = subTxt;
    this.takePhotoLogo = takePhotoLogo;
    this.tvOr = tvOr;
    this.uploadPhotoLogo = uploadPhotoLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root, and
    // attaching is always left to the explicit addView below. If attachToParent is true, the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_face_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and breaks out
    // of the labelled block, id still holds the id that failed. Only the first missing view in
    // this order is reported. Lookups search the root's descendants, and each result is cast to
    // the declared widget type, so a view of another class under that id throws
    // ClassCastException.
    missingId: {
      id = R.id.female_linear;
      LinearLayout femaleLinear = ViewBindings.findChildViewById(rootView, id);
      if (femaleLinear == null) {
        break missingId;
      }

      id = R.id.female_txt;
      TextView femaleTxt = ViewBindings.findChildViewById(rootView, id);
      if (femaleTxt == null) {
        break missingId;
      }

      id = R.id.headerTxt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.linear_photos;
      LinearLayout linearPhotos = ViewBindings.findChildViewById(rootView, id);
      if (linearPhotos == null) {
        break missingId;
      }

      id = R.id.male_linear;
      LinearLayout maleLinear = ViewBindings.findChildViewById(rootView, id);
      if (maleLinear == null) {
        break missingId;
      }

      id = R.id.male_txt;
      TextView maleTxt = ViewBindings.findChildViewById(rootView, id);
      if (maleTxt == null) {
        break missingId;
      }

      id = R.id.subTxt;
      TextView subTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }

      id = R.id.take_photo_logo;
      ImageView takePhotoLogo = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLogo == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.upload_photo_logo;
      ImageView uploadPhotoLogo = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoLogo == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; otherwise this
      // throws ClassCastException.
      return new FragmentFaceAvatarBinding((RelativeLayout) rootView, femaleLinear, femaleTxt,
          headerTxt, linearPhotos, maleLinear, maleTxt, subTxt, takePhotoLogo, tvOr,
          uploadPhotoLogo);
    }
    // Reached only by a break; getResourceName turns the numeric id into its readable resource
    // name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
