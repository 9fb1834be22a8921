/*
 * Gives typed access to the ten named views of the check_in_sub_category_item layout, plus a
 * RelativeLayout root whose field is private. Either inflate overload inflates the layout without
 * attaching, adds it to the parent itself when asked, and then calls bind. bind resolves the
 * children one by one in declaration order and constructs the holder only after all ten are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first gap.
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

public final class CheckInSubCategoryItemBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the view passed to bind, cast to RelativeLayout, not a
   * separately looked-up child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlPointsCoins;

  @NonNull
  public final TextView tvCardDescription;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvPointAmount;

  private CheckInSubCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCheckIn, @NonNull ImageView image, @NonNull ImageView ivCoin,
      @NonNull ImageView ivPoint, @NonNull RelativeLayout rlParent,
      @NonNull RelativeLayout rlPointsCoins, @NonNull TextView tvCardDescription,
      @NonNull TextView tvCardTitle, @NonNull TextView tvCoinAmount,
      @NonNull TextView tvPointAmount) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.image = image;
    this.ivCoin = ivCoin;
    this.ivPoint = ivPoint;
    this.rlParent = rlParent;
    this.rlPointsCoins = rlPointsCoins;
    this.tvCardDescription = tvCardDescription;
    this.tvCardTitle = tvCardTitle;
    this.tvCoinAmount = tvCoinAmount;
    this.tvPointAmount = tvPointAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInSubCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no layout params from a container. The caller must add
    // getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInSubCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which is what
    // bind needs. The parent only contributes layout params.
    View root = inflater.inflate(R.layout.check_in_sub_category_item, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so a null parent with a true flag fails here
      // with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInSubCategoryItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookup order matters only for the error. If btnCheckIn and tvPointAmount are both absent,
      // the exception names btnCheckIn, because the labeled block is left at the first null.
      id = R.id.btnCheckIn;
      Button btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivPoint;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.rlParent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.rlPointsCoins;
      RelativeLayout rlPointsCoins = ViewBindings.findChildViewById(rootView, id);
      if (rlPointsCoins == null) {
        break missingId;
      }

      id = R.id.tvCardDescription;
      TextView tvCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescription == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvCoinAmount;
      TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tvPointAmount;
      TextView tvPointAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAmount == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root of another type raises ClassCastException after
      // all ten lookups succeed.
      return new CheckInSubCategoryItemBinding((RelativeLayout) rootView, btnCheckIn, image, ivCoin,
          ivPoint, rlParent, rlPointsCoins, tvCardDescription, tvCardTitle, tvCoinAmount,
          tvPointAmount);
    }
    // getResourceName turns the int id back into its package:type/entry form for the message. If
    // that id cannot be resolved, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
