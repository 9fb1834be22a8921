/*
 * Holds typed references to the views of the fragment_scan_details layout, so callers can reach
 * them without looking each one up again. Either inflate overload builds the layout and hands its
 * root to bind. bind finds every required child by id and passes them to the private constructor,
 * and it can also be called directly on a root that was inflated elsewhere. The fields are final
 * and set once, so they reflect the view tree as it was at bind time. The header child is exposed
 * as a nested UserInfoLayoutBinding rather than as a raw view.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravitro.cfpachuca.R;

public final class FragmentScanDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabScan;

  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlNotification;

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

  private FragmentScanDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabScan, @NonNull UserInfoLayoutBinding header,
      @NonNull ImageView image, @NonNull ImageView ivCoin, @NonNull ImageView ivPoint,
      @NonNull View line, @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlParent,
      @NonNull RelativeLayout rlPointsCoins, @NonNull TextView tvCardDescription,
      @NonNull TextView tvCardTitle, @NonNull TextView tvCoinAmount,
      @NonNull TextView tvPointAmount) {
    this.rootView = rootView;
    this.fabScan = fabScan;
    this.header = header;
    this.image = image;
    this.ivCoin = ivCoin;
    this.ivPoint = ivPoint;
    this.line = line;
    this.rlNotification = rlNotification;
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
  public static FragmentScanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not resolved against any
    // container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned root is the layout
    // itself rather than parent. parent is still passed so the root gets layout parameters
    // generated for it. parent must be non-null when attachToParent is true, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.fragment_scan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so the first null breaks out with id naming that
    // view. For example, if fabScan and header are found but image is not, id holds R.id.image and
    // the later views are never looked up.
    missingId: {
      id = R.id.fabScan;
      FloatingActionButton fabScan = ViewBindings.findChildViewById(rootView, id);
      if (fabScan == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before the remaining views are checked.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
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

      // Reached only when every lookup succeeded. The cast needs the root to be a RelativeLayout.
      return new FragmentScanDetailsBinding((RelativeLayout) rootView, fabScan, binding_header,
          image, ivCoin, ivPoint, line, rlNotification, rlParent, rlPointsCoins, tvCardDescription,
          tvCardTitle, tvCoinAmount, tvPointAmount);
    }
    // Converts the remembered id to its resource name, so the exception names the missing view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
