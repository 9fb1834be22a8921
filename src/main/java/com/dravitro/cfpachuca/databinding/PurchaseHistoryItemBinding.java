/*
 * Binds the purchase_history_item layout: a RelativeLayout root holding a card, two images, a
 * status row and five text views. inflate builds the tree from the layout and passes its root to
 * bind. bind finds each required child by id and only then constructs the holder, so a binding
 * never exists with a missing view. Callers use the public final fields to fill in a row without
 * repeated lookups.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class PurchaseHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivExperience;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatusTerm;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvXpTitle;

  private PurchaseHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvImage,
      @NonNull ImageView ivArrow, @NonNull ImageView ivExperience, @NonNull LinearLayout llStatus,
      @NonNull TextView tvDate, @NonNull TextView tvPrice, @NonNull TextView tvStatusTerm,
      @NonNull TextView tvStatusValue, @NonNull TextView tvXpTitle) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.ivArrow = ivArrow;
    this.ivExperience = ivExperience;
    this.llStatus = llStatus;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvStatusTerm = tvStatusTerm;
    this.tvStatusValue = tvStatusValue;
    this.tvXpTitle = tvXpTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates detached, with no parent layout params; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that inflate returns the item root instead of the
    // parent. A null parent with attachToParent true fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.purchase_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHistoryItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup, so when the block is left early it names the view
    // that was missing.
    int id;
    // Lookups run in a fixed order and the first missing view breaks out. For example, if cv_image
    // is found but iv_arrow is not, id is R.id.iv_arrow and the later views are not searched.
    missingId: {
      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_experience;
      ImageView ivExperience = ViewBindings.findChildViewById(rootView, id);
      if (ivExperience == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status_term;
      TextView tvStatusTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTerm == null) {
        break missingId;
      }

      id = R.id.tv_status_value;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_xp_title;
      TextView tvXpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXpTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new PurchaseHistoryItemBinding((RelativeLayout) rootView, cvImage, ivArrow,
          ivExperience, llStatus, tvDate, tvPrice, tvStatusTerm, tvStatusValue, tvXpTitle);
    }
    // getResourceName yields the full package:type/name form, so the exception message identifies
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
