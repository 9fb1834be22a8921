/*
 * Exposes the ten child views of the login_dialog layout, so dialog code can attach listeners and
 * set text without findViewById. The children are two AppCompatButton views, a CardView, two
 * images, a LinearLayout holder and four text views. An instance exists only after bind has found
 * every child. inflate builds the layout, then bind checks each id in turn and throws on the first
 * one missing. The root is a LinearLayout, and bind casts it to that type when it constructs the
 * binding.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LoginDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the looked-up view straight to AppCompatButton. A view of another class under
   * btnLogin or btnRegister therefore fails with ClassCastException inside bind, not later.
   */
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final CardView cardViewLoginRegister;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final LinearLayout llImageHolderLayout;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView tvAlreadyHaveAccount;

  @NonNull
  public final TextView tvDontHaveAccount;

  @NonNull
  public final TextView tvInfo;

  /**
   * Argument order must match the call in bind. loginTitle and the three tv fields are all
   * TextView, so a swap among them compiles silently.
   */
  private LoginDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatButton btnRegister, @NonNull CardView cardViewLoginRegister,
      @NonNull ImageView imgUser, @NonNull ImageView ivX, @NonNull LinearLayout llImageHolderLayout,
      @NonNull TextView loginTitle, @NonNull TextView tvAlreadyHaveAccount,
      @NonNull TextView tvDontHaveAccount, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.cardViewLoginRegister = cardViewLoginRegister;
    this.imgUser = imgUser;
    this.ivX = ivX;
    this.llImageHolderLayout = llImageHolderLayout;
    this.loginTitle = loginTitle;
    this.tvAlreadyHaveAccount = tvAlreadyHaveAccount;
    this.tvDontHaveAccount = tvDontHaveAccount;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so bind receives the dialog root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.card_view_login_register;
      CardView cardViewLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLoginRegister == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      // Lookups follow the field order. When several ids are missing, the one checked first is
      // reported: for example, btnLogin is reported before ivX.
      id = R.id.ivX;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.ll_image_holder_layout;
      LinearLayout llImageHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llImageHolderLayout == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.tvAlreadyHaveAccount;
      TextView tvAlreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyHaveAccount == null) {
        break missingId;
      }

      id = R.id.tvDontHaveAccount;
      TextView tvDontHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDontHaveAccount == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only when all ten ids resolved. The cast to LinearLayout is the final check.
      return new LoginDialogBinding((LinearLayout) rootView, btnLogin, btnRegister,
          cardViewLoginRegister, imgUser, ivX, llImageHolderLayout, loginTitle,
          tvAlreadyHaveAccount, tvDontHaveAccount, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
