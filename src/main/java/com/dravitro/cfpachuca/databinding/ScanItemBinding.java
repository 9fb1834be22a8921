/*
 * Binds scan_item, a RelativeLayout with three images, two nested RelativeLayouts and four text
 * views for a card's title, description, and coin and point amounts. inflate creates the tree and
 * bind looks up the nine children in a fixed order. Only when all are present is the holder
 * constructed, with the root cast to RelativeLayout. Any missing child ends in a
 * NullPointerException naming it, so callers never see a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class ScanItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivPoint;

  /**
   * A child found by id, not the root itself.
   */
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

  private ScanItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivCoin, @NonNull ImageView ivPoint, @NonNull RelativeLayout rlParent,
      @NonNull RelativeLayout rlPointsCoins, @NonNull TextView tvCardDescription,
      @NonNull TextView tvCardTitle, @NonNull TextView tvCoinAmount,
      @NonNull TextView tvPointAmount) {
    this.rootView = rootView;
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
  public static ScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the scan_item root. The next step attaches it by hand
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.scan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; it is what the error path reports.
    int id;
    // Each check breaks on null. For example, if image, ivCoin and ivPoint exist but rlParent does
    // not, id equals R.id.rlParent and the remaining five lookups are skipped.
    missingId: {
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

      // Last required child; its absence is reported like any other.
      id = R.id.tvPointAmount;
      TextView tvPointAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAmount == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new ScanItemBinding((RelativeLayout) rootView, image, ivCoin, ivPoint, rlParent,
          rlPointsCoins, tvCardDescription, tvCardTitle, tvCoinAmount, tvPointAmount);
    }
    // getResourceName turns the int id into a readable name; the exception type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
