/*
 * Holds typed references to the views of the new check-in map dialog: a check-in button, a back
 * icon, coin and point images with their amount texts, a progress bar, an address text, bottom and
 * notification containers, and a centre view. Instances come only from bind, which both inflate
 * methods call on the freshly inflated root. bind resolves all twelve children in a fixed order
 * and passes them to the private constructor. If any child id is absent it throws a
 * NullPointerException naming the first one missing, so every public field of a built instance is
 * set.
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

/**
 * FILE: DialogFragmentCheckInNewMapBinding
 * <p>
 * The class file contains the implementation of the dialog_fragment_check_in_new_map.
 * <p/>
 **/
public final class DialogFragmentCheckInNewMapBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind casts the root it was given into this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlPointsCoins;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvPointAmount;

  /**
   * Held as a plain View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Private: only bind calls it, after every argument has been found non-null.
   */
  private DialogFragmentCheckInNewMapBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCheckIn, @NonNull ImageView ivBack, @NonNull ImageView ivCoin,
      @NonNull ImageView ivPoint, @NonNull ProgressBar progressBar, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlPointsCoins,
      @NonNull TextView tvAdress, @NonNull TextView tvCoinAmount, @NonNull TextView tvPointAmount,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivPoint = ivPoint;
    this.progressBar = progressBar;
    this.rlBottom = rlBottom;
    this.rlNotification = rlNotification;
    this.rlPointsCoins = rlPointsCoins;
    this.tvAdress = tvAdress;
    this.tvCoinAmount = tvCoinAmount;
    this.tvPointAmount = tvPointAmount;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCheckInNewMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays unattached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCheckInNewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_check_in_new_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCheckInNewMapBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    // The label lets any failed lookup jump past the constructor call to the error path. id is
    // assigned just before each lookup, so it names the view that was not found.
    missingId: {
      id = R.id.btnCheckIn;
      Button btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // Resource ids here mix snake case, such as iv_back and progress_bar, with camel case, so a
      // field name is not always its id name.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rlPointsCoins;
      RelativeLayout rlPointsCoins = ViewBindings.findChildViewById(rootView, id);
      if (rlPointsCoins == null) {
        break missingId;
      }

      id = R.id.tvAdress;
      TextView tvAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvAdress == null) {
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

      // Last lookup: if both iv_back and viewCenter were missing, iv_back would be reported
      // because its check runs first.
      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      return new DialogFragmentCheckInNewMapBinding((RelativeLayout) rootView, btnCheckIn, ivBack,
          ivCoin, ivPoint, progressBar, rlBottom, rlNotification, rlPointsCoins, tvAdress,
          tvCoinAmount, tvPointAmount, viewCenter);
    }
    // Reached only by break; getResourceName converts the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
