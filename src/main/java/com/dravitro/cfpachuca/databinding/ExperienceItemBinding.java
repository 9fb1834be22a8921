/*
 * Binds one row of the experience list to fields for its card, image, texts and two buttons.
 * inflate creates the row from experience_item and passes it to bind. bind resolves each id below
 * the root in a fixed order and constructs the binding only when all eleven are present, so
 * callers get either a complete object or an exception. A caller can keep the returned object and
 * update that row's views through it later, without searching the tree again.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Row of the experience list (experience_item): a card with the picture, texts, price and
 * quantity, and the buy and add-to-cart buttons.
 */
public final class ExperienceItemBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received; it is cast rather than searched for.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final Button btnBuy;

  /**
   * The card that wraps the row content; tapping it opens the experience details.
   */
  @NonNull
  public final CardView expCard;

  @NonNull
  public final ImageView ivExp;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLevelInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityTerm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the parameters follow the same order as the lookups in bind.
   */
  private ExperienceItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddToCart,
      @NonNull Button btnBuy, @NonNull CardView expCard, @NonNull ImageView ivExp,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvLevelInfo,
      @NonNull TextView tvPrice, @NonNull TextView tvQuantity, @NonNull TextView tvQuantityTerm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnBuy = btnBuy;
    this.expCard = expCard;
    this.ivExp = ivExp;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvLevelInfo = tvLevelInfo;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvQuantityTerm = tvQuantityTerm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root RelativeLayout, the view a caller adds to its parent.
    return rootView;
  }

  @NonNull
  public static ExperienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height from the XML are ignored by
    // the inflater, and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind() receives the layout's own root; a given parent
    // only contributes its layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.experience_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the row is appended after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search; leaving the block early keeps it on the view that was not
    // found, and no binding object is created.
    missingId: {
      id = R.id.btnAddToCart;
      Button btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // Held as a CardView, so the expCard id must sit on a CardView or a subclass of it; any
      // other type throws ClassCastException at this assignment.
      id = R.id.expCard;
      CardView expCard = ViewBindings.findChildViewById(rootView, id);
      if (expCard == null) {
        break missingId;
      }

      id = R.id.ivExp;
      ImageView ivExp = ViewBindings.findChildViewById(rootView, id);
      if (ivExp == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLevelInfo;
      TextView tvLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelInfo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuantityTerm;
      TextView tvQuantityTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityTerm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast to RelativeLayout.
      return new ExperienceItemBinding((RelativeLayout) rootView, btnAddToCart, btnBuy, expCard,
          ivExp, tvDate, tvDesc, tvLevelInfo, tvPrice, tvQuantity, tvQuantityTerm, tvTitle);
    }
    // Reports the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tvDate is missing, the four lookups before it succeed and the message
    // ends with id/tvDate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
