/*
 * Holds typed references to a CardView and an image view from the sponsor_item layout, whose root
 * is a LinearLayout. inflate produces the view tree, and bind resolves both children by id, the
 * card first and then the image. The binding is returned only when both exist.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class SponsorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSponsor;

  @NonNull
  public final ImageView ivSponsor;

  private SponsorItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvSponsor,
      @NonNull ImageView ivSponsor) {
    this.rootView = rootView;
    this.cvSponsor = cvSponsor;
    this.ivSponsor = ivSponsor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind receives the layout root rather than the
    // parent. A null parent combined with attachToParent true throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.sponsor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.cv_sponsor;
      CardView cvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (cvSponsor == null) {
        break missingId;
      }

      id = R.id.iv_sponsor;
      ImageView ivSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor == null) {
        break missingId;
      }

      return new SponsorItemBinding((LinearLayout) rootView, cvSponsor, ivSponsor);
    }
    // If the card is missing, id is still R.id.cv_sponsor and the image is never searched. If only
    // the image is missing, the message names R.id.iv_sponsor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
