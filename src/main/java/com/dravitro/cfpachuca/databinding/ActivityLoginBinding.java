/*
 * Holds direct references to the 31 required child views of the R.layout.activity_login tree, so
 * callers can use them without repeated id lookups. Both inflate overloads build the tree and pass
 * its root to bind. bind can also wrap a tree that was inflated elsewhere. bind finds every child
 * by id and only then calls the private constructor, so a binding exists only when the whole set
 * was found. All fields are final and set once, which ties each binding to the one view tree it
 * was built from.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dravitro.cfpachuca.R;

/**
 * Only bind can create instances because the constructor is private; the view fields are public
 * and final, so callers read them directly but cannot reassign them.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; this is the same view object that bind received, not
   * a copy or a new lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and btFacebookLoginReal have different types, AppCompatButton and LoginButton, so
   * code that needs the LoginButton API must use btFacebookLoginReal; both ids must be present for
   * bind to succeed.
   */
  @NonNull
  public final AppCompatButton btFacebookLogin;

  @NonNull
  public final LoginButton btFacebookLoginReal;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnRegGoogle;

  @NonNull
  public final TextView condition;

  /**
   * etEmail is a plain EditText while etPassword is a TextInputEditText, so only the password
   * field offers the Material text-field API without a cast.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Declared as plain View, so only the generic View methods are available here and on
   * horizontalLine2 without a cast.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final View horizontalLine2;

  @NonNull
  public final ImageView imgContinueIcon;

  @NonNull
  public final ImageView imgFbIcon;

  @NonNull
  public final ImageView imgGoogleIcon;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llImageHolderLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView orTxt;

  @NonNull
  public final RelativeLayout rlContinue;

  @NonNull
  public final RelativeLayout rlFootbalClubLayout;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlPasswordLayout;

  @NonNull
  public final RelativeLayout rlRegFacebookLayout;

  @NonNull
  public final RelativeLayout rlRegGoogle;

  @NonNull
  public final RelativeLayout rlSignInWithLayout;

  @NonNull
  public final TextView tvClubStatic;

  @NonNull
  public final TextView tvContinueAsGuest;

  @NonNull
  public final TextView tvDeStatic;

  @NonNull
  public final TextView tvFootballStatic;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvRegRegisterText1;

  @NonNull
  public final TextView tvRegister;

  /**
   * Parameters arrive in the same order as the field declarations. Many share a type (eleven are
   * TextViews), so swapping two arguments in the bind call would still compile but would wire a
   * field to the wrong view.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btFacebookLogin, @NonNull LoginButton btFacebookLoginReal,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnRegGoogle,
      @NonNull TextView condition, @NonNull EditText etEmail,
      @NonNull TextInputEditText etPassword, @NonNull View horizontalLine,
      @NonNull View horizontalLine2, @NonNull ImageView imgContinueIcon,
      @NonNull ImageView imgFbIcon, @NonNull ImageView imgGoogleIcon, @NonNull ImageView imgLogo,
      @NonNull LinearLayout llImageHolderLayout, @NonNull RelativeLayout mainLayout,
      @NonNull TextView orTxt, @NonNull RelativeLayout rlContinue,
      @NonNull RelativeLayout rlFootbalClubLayout, @NonNull RelativeLayout rlNotification,
      @NonNull RelativeLayout rlPasswordLayout, @NonNull RelativeLayout rlRegFacebookLayout,
      @NonNull RelativeLayout rlRegGoogle, @NonNull RelativeLayout rlSignInWithLayout,
      @NonNull TextView tvClubStatic, @NonNull TextView tvContinueAsGuest,
      @NonNull TextView tvDeStatic, @NonNull TextView tvFootballStatic,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvHeader,
      @NonNull TextView tvRegRegisterText1, @NonNull TextView tvRegister) {
    // No null checks happen here because bind breaks out before the constructor call whenever a
    // lookup returns null.
    this.rootView = rootView;
    this.btFacebookLogin = btFacebookLogin;
    this.btFacebookLoginReal = btFacebookLoginReal;
    this.btnLogin = btnLogin;
    this.btnRegGoogle = btnRegGoogle;
    this.condition = condition;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.horizontalLine = horizontalLine;
    this.horizontalLine2 = horizontalLine2;
    this.imgContinueIcon = imgContinueIcon;
    this.imgFbIcon = imgFbIcon;
    this.imgGoogleIcon = imgGoogleIcon;
    this.imgLogo = imgLogo;
    this.llImageHolderLayout = llImageHolderLayout;
    this.mainLayout = mainLayout;
    this.orTxt = orTxt;
    this.rlContinue = rlContinue;
    this.rlFootbalClubLayout = rlFootbalClubLayout;
    this.rlNotification = rlNotification;
    this.rlPasswordLayout = rlPasswordLayout;
    this.rlRegFacebookLayout = rlRegFacebookLayout;
    this.rlRegGoogle = rlRegGoogle;
    this.rlSignInWithLayout = rlSignInWithLayout;
    this.tvClubStatic = tvClubStatic;
    this.tvContinueAsGuest = tvContinueAsGuest;
    this.tvDeStatic = tvDeStatic;
    this.tvFootballStatic = tvFootballStatic;
    this.tvForgotPassword = tvForgotPassword;
    this.tvHeader = tvHeader;
    this.tvRegRegisterText1 = tvRegRegisterText1;
    this.tvRegister = tvRegister;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's own
   * layout_ attributes take effect only once the root is added to a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, otherwise parent.addView
   * throws a NullPointerException after inflation.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new layout root rather than parent, so bind
    // receives the right view; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // The root is attached only after inflation has finished, and before bind runs, so a missing
      // id fails after the view has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every child in a fixed order and stops at the first one that is absent, so later ids
   * are not checked in that call.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips both the remaining lookups and the return, and lands
    // on the error path that follows the block.
    missingId: {
      // id is set before each lookup, so on a break it still holds the id of the view that was not
      // found.
      id = R.id.btFacebookLogin;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; the result is typed by the variable it is assigned to.
      AppCompatButton btFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btFacebookLogin == null) {
        break missingId;
      }

      id = R.id.btFacebookLoginReal;
      LoginButton btFacebookLoginReal = ViewBindings.findChildViewById(rootView, id);
      if (btFacebookLoginReal == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_reg_google;
      AppCompatButton btnRegGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnRegGoogle == null) {
        break missingId;
      }

      id = R.id.condition;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // Example: if et_email and et_password are both absent, the break at et_email fires first,
      // so only et_email is reported.
      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.horizontal_line2;
      View horizontalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      id = R.id.img_continue_icon;
      ImageView imgContinueIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgContinueIcon == null) {
        break missingId;
      }

      id = R.id.img_fb_icon;
      ImageView imgFbIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFbIcon == null) {
        break missingId;
      }

      id = R.id.img_google_icon;
      ImageView imgGoogleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogleIcon == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ll_image_holder_layout;
      LinearLayout llImageHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llImageHolderLayout == null) {
        break missingId;
      }

      // Field names follow the ids, with snake_case ids turned into camelCase: btn_login becomes
      // btnLogin, while already camelCase ids such as mainLayout keep their name.
      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.or_txt;
      TextView orTxt = ViewBindings.findChildViewById(rootView, id);
      if (orTxt == null) {
        break missingId;
      }

      id = R.id.rl_continue;
      RelativeLayout rlContinue = ViewBindings.findChildViewById(rootView, id);
      if (rlContinue == null) {
        break missingId;
      }

      id = R.id.rl_footbal_club_layout;
      RelativeLayout rlFootbalClubLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFootbalClubLayout == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_password_layout;
      RelativeLayout rlPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPasswordLayout == null) {
        break missingId;
      }

      id = R.id.rl_reg_facebook_layout;
      RelativeLayout rlRegFacebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRegFacebookLayout == null) {
        break missingId;
      }

      id = R.id.rl_reg_google;
      RelativeLayout rlRegGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rlRegGoogle == null) {
        break missingId;
      }

      id = R.id.rl_sign_in_with_layout;
      RelativeLayout rlSignInWithLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSignInWithLayout == null) {
        break missingId;
      }

      id = R.id.tv_club_static;
      TextView tvClubStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvClubStatic == null) {
        break missingId;
      }

      id = R.id.tvContinueAsGuest;
      TextView tvContinueAsGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAsGuest == null) {
        break missingId;
      }

      id = R.id.tv_de_static;
      TextView tvDeStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvDeStatic == null) {
        break missingId;
      }

      id = R.id.tv_football_static;
      TextView tvFootballStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvFootballStatic == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_reg_register_text1;
      TextView tvRegRegisterText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegRegisterText1 == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all 31 ids resolved to non-null
      // views.
      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds, so a root that is not a RelativeLayout
      // causes a ClassCastException here rather than the missing-id error.
      return new ActivityLoginBinding((RelativeLayout) rootView, btFacebookLogin,
          btFacebookLoginReal, btnLogin, btnRegGoogle, condition, etEmail, etPassword,
          horizontalLine, horizontalLine2, imgContinueIcon, imgFbIcon, imgGoogleIcon, imgLogo,
          llImageHolderLayout, mainLayout, orTxt, rlContinue, rlFootbalClubLayout, rlNotification,
          rlPasswordLayout, rlRegFacebookLayout, rlRegGoogle, rlSignInWithLayout, tvClubStatic,
          tvContinueAsGuest, tvDeStatic, tvFootballStatic, tvForgotPassword, tvHeader,
          tvRegRegisterText1, tvRegister);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree without tv_register gets past the other 30 lookups and ends here, with the
    // resource name of R.id.tv_register appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
