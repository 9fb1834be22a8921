/*
 * Binds the check-in details layout: a check-in button, a card title and description, point and
 * coin amounts with their icons, an image, three containers and the included header. inflate
 * builds the view tree and passes its root to bind. bind finds each required child by id in a
 * fixed order and wraps the header view in a UserInfoLayoutBinding. Only when all twelve lookups
 * succeed does bind call the private constructor, so every public field of a returned instance is
 * set; the first failed lookup throws instead.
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

public final class FragmentCheckInDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCheckIn;

  /**
   * Binding of the included header rather than a view; its children are read through that
   * binding's own fields.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final RelativeLayout rlNotification;

  /**
   * A child found under the id rlParent, separate from the root that getRoot returns.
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

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentCheckInDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCheckIn,
      @NonNull UserInfoLayoutBinding header, @NonNull ImageView image, @NonNull ImageView ivCoin,
      @NonNull ImageView ivPoint, @NonNull RelativeLayout rlNotification,
      @NonNull RelativeLayout rlParent, @NonNull RelativeLayout rlPointsCoins,
      @NonNull TextView tvCardDescription, @NonNull TextView tvCardTitle,
      @NonNull TextView tvCoinAmount, @NonNull TextView tvPointAmount) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.header = header;
    this.image = image;
    this.ivCoin = ivCoin;
    this.ivPoint = ivPoint;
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
  public static FragmentCheckInDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_check_in_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break from any check skips the return and lands at the throw below, with id still holding
    // the lookup that failed.
    missingId: {
      id = R.id.btnCheckIn;
      Button btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View, then bound as the included layout; the nested binding is stored
      // in place of the view.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.image;
      // The typed assignment casts the found view, so a view with this id that is not an ImageView
      // throws ClassCastException instead of counting as missing.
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

      // The cast to RelativeLayout happens only after all twelve children were found and throws
      // ClassCastException for any other root type.
      return new FragmentCheckInDetailsBinding((RelativeLayout) rootView, btnCheckIn,
          binding_header, image, ivCoin, ivPoint, rlNotification, rlParent, rlPointsCoins,
          tvCardDescription, tvCardTitle, tvCoinAmount, tvPointAmount);
    }
    // For example, if tvCoinAmount is missing, id is R.id.tvCoinAmount and the message ends with
    // that id's full resource name, whose entry is tvCoinAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
