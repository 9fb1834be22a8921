/*
 * Creates one CallbackManager per instance and hands each activity result to it unchanged, so
 * results reach Facebook callbacks only when the host forwards its onActivityResult here.
 */
package com.loginmodule.main;

import android.content.Intent;

import com.facebook.CallbackManager;

/**
 * Facebook login is not wired on the login screen (its buttons do nothing). This only hands an
 * activity result to the Facebook SDK's callback manager.
 */
public class FacebookLogin {

    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
