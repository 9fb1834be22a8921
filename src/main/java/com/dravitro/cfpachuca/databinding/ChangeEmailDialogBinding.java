/*
 * Binds the change_email_dialog layout, a LinearLayout root with an email input, a confirm button,
 * a close icon, an image, a card and three text views. inflate builds the tree and hands it to
 * bind. bind resolves nine child views by ID in order, stops at the first absent one and reports
 * its resource name. Every field is final and only bind reaches the private constructor, so a
 * caller holding a binding can use each field without null checks.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class ChangeEmailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirmChangeEmail;

  @NonNull
  public final CardView cardViewChangeEmail;

  /**
   * An EditText, so callers can read and change its text; bind accepts only an EditText or a
   * subclass under this ID.
   */
  @NonNull
  public final EditText etChangeMail;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llImageHolderLayout;

  @NonNull
  public final TextView tvChangeEmailInfo;

  @NonNull
  public final TextView tvChangeEmailTitle;

  @NonNull
  public final TextView tvValidationExtraInfo;

  /**
   * Private: bind is the only caller, so every argument has already passed its null check.
   */
  private ChangeEmailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirmChangeEmail, @NonNull CardView cardViewChangeEmail,
      @NonNull EditText etChangeMail, @NonNull ImageView imgEmail, @NonNull ImageView ivClose,
      @NonNull LinearLayout llImageHolderLayout, @NonNull TextView tvChangeEmailInfo,
      @NonNull TextView tvChangeEmailTitle, @NonNull TextView tvValidationExtraInfo) {
    this.rootView = rootView;
    this.btnConfirmChangeEmail = btnConfirmChangeEmail;
    this.cardViewChangeEmail = cardViewChangeEmail;
    this.etChangeMail = etChangeMail;
    this.imgEmail = imgEmail;
    this.ivClose = ivClose;
    this.llImageHolderLayout = llImageHolderLayout;
    this.tvChangeEmailInfo = tvChangeEmailInfo;
    this.tvChangeEmailTitle = tvChangeEmailTitle;
    this.tvValidationExtraInfo = tvValidationExtraInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, layout params come from it here; with attachToParent true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.change_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeEmailDialogBinding bind(@NonNull View rootView) {
    // Order matters only for the error: the first missing ID in this sequence is the one reported,
    // even if later ones are missing too.
    int id;
    missingId: {
      id = R.id.btn_confirm_change_email;
      AppCompatButton btnConfirmChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmChangeEmail == null) {
        break missingId;
      }

      id = R.id.card_view_change_email;
      CardView cardViewChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChangeEmail == null) {
        break missingId;
      }

      // This ID is camelCase in the layout, unlike the snake_case IDs above; the field name is the
      // camelCase form of the ID either way.
      id = R.id.etChangeMail;
      EditText etChangeMail = ViewBindings.findChildViewById(rootView, id);
      if (etChangeMail == null) {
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

      id = R.id.tvChangeEmailInfo;
      TextView tvChangeEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmailInfo == null) {
        break missingId;
      }

      id = R.id.tvChangeEmailTitle;
      TextView tvChangeEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvValidationExtraInfo;
      TextView tvValidationExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvValidationExtraInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, and only after all
      // nine lookups have passed.
      return new ChangeEmailDialogBinding((LinearLayout) rootView, btnConfirmChangeEmail,
          cardViewChangeEmail, etChangeMail, imgEmail, ivClose, llImageHolderLayout,
          tvChangeEmailInfo, tvChangeEmailTitle, tvValidationExtraInfo);
    }
    // For example, a tree without ivClose passes four lookups, breaks at the fifth with id set to
    // R.id.ivClose, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
