/*
 * Holds the nine required views of the confirm_email_dialog layout under a LinearLayout root,
 * among them an EditText, an AppCompatButton and a CardView. Inflating goes through the
 * three-argument inflate, which builds the tree, attaches it when asked, and calls bind. bind
 * checks the children in field order and only then constructs the holder. A failing lookup raises
 * a NullPointerException naming the missing resource, so a layout edited without its ids breaks at
 * binding time rather than at first use.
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

public final class ConfirmEmailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirmEmail;

  @NonNull
  public final CardView cardViewConfirmEmail;

  @NonNull
  public final EditText etConfirmMail;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final LinearLayout llImageHolderLayout;

  @NonNull
  public final TextView tvConfirmEmailInfo;

  @NonNull
  public final TextView tvConfirmEmailTitle;

  @NonNull
  public final TextView tvValidationExtraInfo;

  @NonNull
  public final TextView tvX;

  private ConfirmEmailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirmEmail, @NonNull CardView cardViewConfirmEmail,
      @NonNull EditText etConfirmMail, @NonNull ImageView imgEmail,
      @NonNull LinearLayout llImageHolderLayout, @NonNull TextView tvConfirmEmailInfo,
      @NonNull TextView tvConfirmEmailTitle, @NonNull TextView tvValidationExtraInfo,
      @NonNull TextView tvX) {
    this.rootView = rootView;
    this.btnConfirmEmail = btnConfirmEmail;
    this.cardViewConfirmEmail = cardViewConfirmEmail;
    this.etConfirmMail = etConfirmMail;
    this.imgEmail = imgEmail;
    this.llImageHolderLayout = llImageHolderLayout;
    this.tvConfirmEmailInfo = tvConfirmEmailInfo;
    this.tvConfirmEmailTitle = tvConfirmEmailTitle;
    this.tvValidationExtraInfo = tvValidationExtraInfo;
    this.tvX = tvX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching. The returned root lacks container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed as attachToRoot, so the returned view is the dialog root, which bind casts.
    // A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.confirm_email_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and throws NullPointerException when that flag
      // comes with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmEmailDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btnConfirmEmail;
      AppCompatButton btnConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmEmail == null) {
        break missingId;
      }

      // Field names are camel case while some ids use underscores, as card_view_confirm_email does
      // here. The lookup uses the id, so renaming the field does not change which view is found.
      id = R.id.card_view_confirm_email;
      CardView cardViewConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirmEmail == null) {
        break missingId;
      }

      id = R.id.etConfirmMail;
      EditText etConfirmMail = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmMail == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.ll_image_holder_layout;
      LinearLayout llImageHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llImageHolderLayout == null) {
        break missingId;
      }

      id = R.id.tvConfirmEmailInfo;
      TextView tvConfirmEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmEmailInfo == null) {
        break missingId;
      }

      id = R.id.tvConfirmEmailTitle;
      TextView tvConfirmEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvValidationExtraInfo;
      TextView tvValidationExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvValidationExtraInfo == null) {
        break missingId;
      }

      id = R.id.tvX;
      TextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // though all nine children were found.
      return new ConfirmEmailDialogBinding((LinearLayout) rootView, btnConfirmEmail,
          cardViewConfirmEmail, etConfirmMail, imgEmail, llImageHolderLayout, tvConfirmEmailInfo,
          tvConfirmEmailTitle, tvValidationExtraInfo, tvX);
    }
    // id holds the last value assigned before the break. So a layout missing both img_email and
    // tvX reports img_email, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than null being returned, so callers can never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
