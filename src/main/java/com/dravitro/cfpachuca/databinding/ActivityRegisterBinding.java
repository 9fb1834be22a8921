/*
 * Collects the views of activity_register, among them the nickname, e-mail and password inputs and
 * the register button, into one object with typed, non-null fields. inflate builds the view tree
 * and hands its root to bind. bind resolves eight ids one after another and creates the binding
 * only once all of them are found; otherwise it throws with the first missing id's resource name.
 * Most ids here are snake_case while the fields are camelCase, so renaming an id in the layout
 * means changing the R.id reference in bind, not the field name.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dravitro.cfpachuca.R;

/**
 * Holds direct references to every id-bearing view in activity_register, found once at bind time;
 * every field is non-null after construction.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final EditText etEmail;

  /**
   * Declared as AutoCompleteTextView, so a plain EditText placed at et_nickname makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView etNickname;

  /**
   * A Material TextInputEditText, so the view at et_password must be that class or a subclass of
   * it, not a plain EditText.
   */
  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvLogin;

  /**
   * Receives only views that bind has already found, in the same order as the lookups.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnRegister, @NonNull EditText etEmail,
      @NonNull AutoCompleteTextView etNickname, @NonNull TextInputEditText etPassword,
      @NonNull RelativeLayout rlNotification, @NonNull TextView tvDescription,
      @NonNull TextView tvHeader, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etEmail = etEmail;
    this.etNickname = etNickname;
    this.etPassword = etPassword;
    this.rlNotification = rlNotification;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvLogin = tvLogin;
  }

  /**
   * Returns the RelativeLayout type rather than View, so no cast is needed to use it as a
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is free-standing and can be
    // added to any container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the first missing view.
    int id;
    missingId: {
      // This snake_case id maps to the camelCase field btnRegister; the two names are linked only
      // here.
      id = R.id.btn_register;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      AutoCompleteTextView etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // Unlike the other ids in this layout, this one uses the same camelCase form as its field.
      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btnRegister, etEmail,
          etNickname, etPassword, rlNotification, tvDescription, tvHeader, tvLogin);
    }
    // Example: if et_password and tv_login are both absent, the lookups stop at et_password. The
    // message names only that id, and tv_login is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
