/*
 * Binds the email_validation_dialog layout, whose root, unlike the other dialogs here, is a
 * LinearLayout. It exposes three AppCompatButtons, a card, two images, an image holder, a
 * notification container and four text views. inflate produces the view tree and defers to bind.
 * bind looks the twelve children up in a fixed order and fails fast on the first missing id. A
 * returned binding therefore holds every view and never changes afterwards.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class EmailValidationDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because the layout's root is one; getRoot returns this same type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnChangeEmail;

  @NonNull
  public final AppCompatButton btnResendEmail;

  @NonNull
  public final AppCompatButton btnSupport;

  @NonNull
  public final CardView cardViewValidateEmail;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llImageHolderLayout;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvValidateEmailInfo;

  @NonNull
  public final TextView tvValidateEmailTitle;

  /**
   * Private, so bind is the only caller, and it passes a view for each of the twelve parameters
   * only after all of them have been found.
   */
  private EmailValidationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnChangeEmail, @NonNull AppCompatButton btnResendEmail,
      @NonNull AppCompatButton btnSupport, @NonNull CardView cardViewValidateEmail,
      @NonNull ImageView imgEmail, @NonNull ImageView ivClose,
      @NonNull LinearLayout llImageHolderLayout, @NonNull RelativeLayout rlNotification,
      @NonNull TextView tvInfo, @NonNull TextView tvOr, @NonNull TextView tvValidateEmailInfo,
      @NonNull TextView tvValidateEmailTitle) {
    this.rootView = rootView;
    this.btnChangeEmail = btnChangeEmail;
    this.btnResendEmail = btnResendEmail;
    this.btnSupport = btnSupport;
    this.cardViewValidateEmail = cardViewValidateEmail;
    this.imgEmail = imgEmail;
    this.ivClose = ivClose;
    this.llImageHolderLayout = llImageHolderLayout;
    this.rlNotification = rlNotification;
    this.tvInfo = tvInfo;
    this.tvOr = tvOr;
    this.tvValidateEmailInfo = tvValidateEmailInfo;
    this.tvValidateEmailTitle = tvValidateEmailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailValidationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailValidationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, a non-null parent only shapes the root's layout params; the
    // addView below performs any attaching.
    View root = inflater.inflate(R.layout.email_validation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailValidationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the end of this block, and the throw after it reports the last id
    // assigned, which is the one that came back null.
    missingId: {
      id = R.id.btnChangeEmail;
      AppCompatButton btnChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeEmail == null) {
        break missingId;
      }

      id = R.id.btnResendEmail;
      AppCompatButton btnResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnResendEmail == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      AppCompatButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.card_view_validate_email;
      CardView cardViewValidateEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewValidateEmail == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_image_holder_layout;
      LinearLayout llImageHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llImageHolderLayout == null) {
        break missingId;
      }

      // Uses the same rlNotification id as another layout, but lookups are confined to this
      // rootView, so only views inside this dialog's tree are matched.
      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvValidateEmailInfo;
      TextView tvValidateEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateEmailInfo == null) {
        break missingId;
      }

      id = R.id.tvValidateEmailTitle;
      TextView tvValidateEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateEmailTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout whose root is a RelativeLayout would throw
      // ClassCastException here rather than a missing-view error.
      return new EmailValidationDialogBinding((LinearLayout) rootView, btnChangeEmail,
          btnResendEmail, btnSupport, cardViewValidateEmail, imgEmail, ivClose, llImageHolderLayout,
          rlNotification, tvInfo, tvOr, tvValidateEmailInfo, tvValidateEmailTitle);
    }
    // getResourceName maps the failed id to its package:type/name string, e.g. a missing tvOr is
    // reported under that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
