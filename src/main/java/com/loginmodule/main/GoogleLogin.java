/*
 * Two-step Google sign-in: the constructor starts the account chooser through
 * startActivityForResult, so the context must be an Activity or the cast throws
 * ClassCastException. The host later passes the result to onActivityResult, which turns the chosen
 * account into a User and starts a UserLogin. The delegate hears the outcome from UserLogin, or
 * directly from here when sign-in fails.
 */
package com.loginmodule.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.loginmodule.delegates.MainDelegate;
import com.loginmodule.pojo.User;
import com.qualania.util.Constants;

/**
 * Google sign-in: building it opens Google's account chooser from the given activity, whose
 * onActivityResult for request code 1 must be handed to onActivityResult here.
 */
public class GoogleLogin {

    /**
     * The request code the host activity must match before it forwards a result here.
     */
    private static final int RC_SIGN_IN = 1;

    private final MainDelegate mainDelegate;
    private final Context context;

    public GoogleLogin(MainDelegate mainDelegate, Context context) {
        this.mainDelegate = mainDelegate;
        this.context = context;
        // requestEmail is what fills account.getEmail(), which becomes the login form's e-mail
        // field.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        Intent signInIntent = GoogleSignIn.getClient(context, gso).getSignInIntent();
        ((Activity) context).startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * A chosen account is logged in at the backend (action "2", the account id as password) and
     * reported through userLoginDelegate. A cancelled or failed sign-in is reported as an error
     * too, so the screen closes its progress dialog.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // getResult throws ApiException when the user cancels or sign-in fails, and that jumps
            // straight to the error report below.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            User user = new User();
            user.setAction("2");
            user.setEmail(account.getEmail());
            user.setPassword(account.getId());
            // UserLogin posts in its constructor, so the instance does not need to be kept.
            new UserLogin(user, mainDelegate, context);
        } catch (ApiException e) {
            mainDelegate.userLoginDelegate("ERROR", Constants.basicErrorTxt, null, null);
        }
    }
}
