/*
 * Binds the avatar_buy_dialog layout, a RelativeLayout tree holding cost and wallet rows, an image
 * area and two buttons, and exposes each view as a final field. inflate builds the tree from the
 * layout and passes it to bind. bind looks up all thirteen child views by ID in a fixed order and
 * constructs the binding only once every one is found. The private constructor sets the fields
 * once, so a binding refers to the same views for its whole life.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class AvatarBuyDialogBinding implements ViewBinding {
  /**
   * Root of the tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView costAmount;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView headText;

  @NonNull
  public final ImageView iconPoint;

  @NonNull
  public final ImageView iconPointCost;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final LinearLayout linearCost;

  @NonNull
  public final LinearLayout linearWallet;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView walletAmount;

  @NonNull
  public final TextView walletText;

  /**
   * Private: instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private AvatarBuyDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull TextView costAmount, @NonNull TextView costText, @NonNull TextView headText,
      @NonNull ImageView iconPoint, @NonNull ImageView iconPointCost, @NonNull ImageView image,
      @NonNull RelativeLayout layoutImage, @NonNull LinearLayout linearCost,
      @NonNull LinearLayout linearWallet, @NonNull Button save, @NonNull TextView walletAmount,
      @NonNull TextView walletText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.costAmount = costAmount;
    this.costText = costText;
    this.headText = headText;
    this.iconPoint = iconPoint;
    this.iconPointCost = iconPointCost;
    this.image = image;
    this.layoutImage = layoutImage;
    this.linearCost = linearCost;
    this.linearWallet = linearWallet;
    this.save = save;
    this.walletAmount = walletAmount;
    this.walletText = walletText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarBuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarBuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true the root is
    // added below, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.avatar_buy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarBuyDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that, after a break, it still holds the ID whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; for example, if cancel is found but
      // cost_amount is not, id is R.id.cost_amount at the break and the exception names that
      // resource.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cost_amount;
      TextView costAmount = ViewBindings.findChildViewById(rootView, id);
      if (costAmount == null) {
        break missingId;
      }

      id = R.id.cost_text;
      TextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.head_text;
      TextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.icon_point;
      ImageView iconPoint = ViewBindings.findChildViewById(rootView, id);
      if (iconPoint == null) {
        break missingId;
      }

      id = R.id.icon_point_cost;
      ImageView iconPointCost = ViewBindings.findChildViewById(rootView, id);
      if (iconPointCost == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.linear_cost;
      LinearLayout linearCost = ViewBindings.findChildViewById(rootView, id);
      if (linearCost == null) {
        break missingId;
      }

      id = R.id.linear_wallet;
      LinearLayout linearWallet = ViewBindings.findChildViewById(rootView, id);
      if (linearWallet == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.wallet_amount;
      TextView walletAmount = ViewBindings.findChildViewById(rootView, id);
      if (walletAmount == null) {
        break missingId;
      }

      id = R.id.wallet_text;
      TextView walletText = ViewBindings.findChildViewById(rootView, id);
      if (walletText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new AvatarBuyDialogBinding((RelativeLayout) rootView, cancel, costAmount, costText,
          headText, iconPoint, iconPointCost, image, layoutImage, linearCost, linearWallet, save,
          walletAmount, walletText);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and the
    // failure is reported as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
