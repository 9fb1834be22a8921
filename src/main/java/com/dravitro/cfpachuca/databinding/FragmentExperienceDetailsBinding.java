/*
 * Binds the twenty-two children of the fragment_experience_details layout, among them two Buttons,
 * six ImageViews and eight TextViews, to typed final fields under a RelativeLayout root. The
 * inflate overloads inflate the layout and hand its root to bind, which can also be called
 * directly on a root inflated elsewhere. bind checks the IDs in a fixed order and calls the
 * private constructor only once all are found. The first missing one ends the lookup with a
 * NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentExperienceDetailsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the incoming root to RelativeLayout before
   * storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final Button btnBuy;

  /**
   * One of four RelativeLayout children, along with rlImageVideo, rlNotification and
   * rlQuantityPrize.
   */
  @NonNull
  public final RelativeLayout header;

  /**
   * Typed as plain View, like line, so only View members are available without a cast.
   */
  @NonNull
  public final View headerLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivExp;

  @NonNull
  public final ImageView ivFlyingCircle;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlImageVideo;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlQuantityPrize;

  @NonNull
  public final TextView tvCartValue;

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
   * Private, so bind is the only way to build an instance, and it passes each argument only after
   * a non-null check. Arguments are positional and many neighbours share a type, such as the eight
   * TextViews at the end. Reordering parameters here without matching the call in bind still
   * compiles but binds the wrong views.
   */
  private FragmentExperienceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddToCart, @NonNull Button btnBuy, @NonNull RelativeLayout header,
      @NonNull View headerLine, @NonNull ImageView ivBack, @NonNull ImageView ivCart,
      @NonNull ImageView ivExp, @NonNull ImageView ivFlyingCircle, @NonNull ImageView ivHistory,
      @NonNull ImageView ivPlay, @NonNull View line, @NonNull RelativeLayout rlImageVideo,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlQuantityPrize,
      @NonNull TextView tvCartValue, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvLevelInfo, @NonNull TextView tvPrice, @NonNull TextView tvQuantity,
      @NonNull TextView tvQuantityTerm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnBuy = btnBuy;
    this.header = header;
    this.headerLine = headerLine;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivExp = ivExp;
    this.ivFlyingCircle = ivFlyingCircle;
    this.ivHistory = ivHistory;
    this.ivPlay = ivPlay;
    this.line = line;
    this.rlImageVideo = rlImageVideo;
    this.rlNotification = rlNotification;
    this.rlQuantityPrize = rlQuantityPrize;
    this.tvCartValue = tvCartValue;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvLevelInfo = tvLevelInfo;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvQuantityTerm = tvQuantityTerm;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to attach the returned root.
   * Without a parent the inflater has no container to build the root's layout parameters from.
   */
  @NonNull
  public static FragmentExperienceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout root rather than parent.
    // Attachment, if requested, happens below, and then parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_experience_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root holding every ID below with a matching view class. A missing ID
   * raises NullPointerException; a wrong class raises ClassCastException.
   */
  @NonNull
  public static FragmentExperienceDetailsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its value at a break names the missing view in the message
    // below.
    int id;
    // Lookups run in the order written and stop at the first null. For example, if iv_history and
    // tv_title are both absent, the first eight lookups succeed and the ninth, iv_history, breaks.
    // tv_title is never checked, so only iv_history is reported.
    missingId: {
      id = R.id.btn_add_to_cart;
      // The generic lookup casts its result to Button at this assignment, so a view with this ID
      // of an incompatible class throws ClassCastException rather than being treated as missing.
      Button btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_exp;
      ImageView ivExp = ViewBindings.findChildViewById(rootView, id);
      if (ivExp == null) {
        break missingId;
      }

      id = R.id.iv_flying_circle;
      ImageView ivFlyingCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivFlyingCircle == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_image_video;
      RelativeLayout rlImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlImageVideo == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_quantity_prize;
      RelativeLayout rlQuantityPrize = ViewBindings.findChildViewById(rootView, id);
      if (rlQuantityPrize == null) {
        break missingId;
      }

      id = R.id.tv_cart_value;
      TextView tvCartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCartValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_level_info;
      TextView tvLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity_term;
      TextView tvQuantityTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityTerm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all twenty-two checks pass. The root cast here throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentExperienceDetailsBinding((RelativeLayout) rootView, btnAddToCart, btnBuy,
          header, headerLine, ivBack, ivCart, ivExp, ivFlyingCircle, ivHistory, ivPlay, line,
          rlImageVideo, rlNotification, rlQuantityPrize, tvCartValue, tvDate, tvDesc, tvLevelInfo,
          tvPrice, tvQuantity, tvQuantityTerm, tvTitle);
    }
    // getResourceName converts the integer still held in id into its package:type/entry name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
