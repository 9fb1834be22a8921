/*
 * Gives typed access to the views of dialog_check_in_successfull, which has an image, a title, a
 * description, coin and point amount texts, and an OK button. inflate builds the tree and hands
 * the root to bind. bind resolves six ids in order and either creates the binding or throws with
 * the first absent id. On success every field is non-null and refers to a view inside the returned
 * root.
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

/**
 * Binding for dialog_check_in_successfull, the reward dialog shared by check-ins and scans: a
 * picture, title and text, the coins and points earned, and an OK button.
 */
public final class DialogCheckInSuccessfullBinding implements ViewBinding {
  /**
   * The layout root, cast to RelativeLayout by bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivImage;

  /**
   * A TextView that holds the coin amount as text; the binding itself never reads or sets it.
   */
  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPointAmount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and called only from bind once all six lookups have succeeded.
   */
  private DialogCheckInSuccessfullBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView ivImage, @NonNull TextView tvCoinAmount, @NonNull TextView tvDesc,
      @NonNull TextView tvPointAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivImage = ivImage;
    this.tvCoinAmount = tvCoinAmount;
    this.tvDesc = tvDesc;
    this.tvPointAmount = tvPointAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInSuccessfullBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no LayoutParams from its layout_ attributes until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInSuccessfullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout root, never the parent.
    View root = inflater.inflate(R.layout.dialog_check_in_successfull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInSuccessfullBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn and the first one that is missing aborts the bind.
    int id;
    // Each lookup walks the whole subtree below rootView, so nested views are found too.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // The assignment casts the generic result, so a view under ivImage that is not an ImageView
      // throws ClassCastException here.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvCoinAmount;
      TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Looked up after tvDesc, so when both are absent only tvDesc is reported.
      id = R.id.tvPointAmount;
      TextView tvPointAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All lookups succeeded; a root of another type would throw ClassCastException here.
      return new DialogCheckInSuccessfullBinding((RelativeLayout) rootView, btnOk, ivImage,
          tvCoinAmount, tvDesc, tvPointAmount, tvTitle);
    }
    // getResourceName gives the full name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvCoinAmount and tvTitle are both missing, the message ends in id/tvCoinAmount,
    // because that lookup comes third and tvTitle comes last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
