/*
 * Hands out Retrofit proxies for register, password recovery and account deletion, all created
 * from the client that RetrofitClient.getXmlClient() returns, so they share its setup. A caller
 * that wants to reuse one instance should keep the proxy it gets instead of calling again.
 */
package com.loginmodule.retrofit;

import com.loginmodule.network.delete.DeleteAccountXmlService;
import com.loginmodule.network.passrecovery.PassRecoveryXmlService;
import com.loginmodule.network.register.RegisterUserXmlService;
import com.qualania.network.RetrofitClient;

/**
 * Builds the login module's Retrofit services on the app's XML client (same backend); each call
 * creates a new service proxy.
 */
public class RetrofitUtil {

    public static RegisterUserXmlService getRegisterUserXmlService() {
        return RetrofitClient.getXmlClient().create(RegisterUserXmlService.class);
    }

    public static PassRecoveryXmlService getPassRecoveryXmlService() {
        return RetrofitClient.getXmlClient().create(PassRecoveryXmlService.class);
    }

    public static DeleteAccountXmlService getDeleteAccountXmlService() {
        return RetrofitClient.getXmlClient().create(DeleteAccountXmlService.class);
    }
}
