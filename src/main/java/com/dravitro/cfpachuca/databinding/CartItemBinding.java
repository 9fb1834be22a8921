/*
 * Binds the cart_item layout, a RelativeLayout row with an image card, two ImageViews, a divider
 * view and price, title and error texts. inflate builds the row from the layout and passes it to
 * bind. bind finds all seven children by ID and constructs the binding only if none is missing;
 * otherwise it throws with the first absent ID.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class CartItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivExperience;

  /**
   * Typed as a plain View, so a view of any class under the line ID satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvXpTitle;

  private CartItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvImage,
      @NonNull ImageView ivDelete, @NonNull ImageView ivExperience, @NonNull View line,
      @NonNull TextView tvError, @NonNull TextView tvPrice, @NonNull TextView tvXpTitle) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.ivDelete = ivDelete;
    this.ivExperience = ivExperience;
    this.line = line;
    this.tvError = tvError;
    this.tvPrice = tvPrice;
    this.tvXpTitle = tvXpTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the row is added here, so a caller that also adds it itself would
    // add it twice, which Android rejects with IllegalStateException.
    View root = inflater.inflate(R.layout.cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching; for example, if tv_error is missing, the earlier
    // four lookups have passed and id equals R.id.tv_error at the break.
    int id;
    missingId: {
      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_experience;
      ImageView ivExperience = ViewBindings.findChildViewById(rootView, id);
      if (ivExperience == null) {
        break missingId;
      }

      id = R.id.line;
      // No type beyond View is forced here, so this lookup fails only when the ID is absent.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_xp_title;
      TextView tvXpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXpTitle == null) {
        break missingId;
      }

      return new CartItemBinding((RelativeLayout) rootView, cvImage, ivDelete, ivExperience, line,
          tvError, tvPrice, tvXpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
