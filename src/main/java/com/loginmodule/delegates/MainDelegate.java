/*
 * Callback contract from the login classes to the screen: UserLogin and GoogleLogin call
 * userLoginDelegate with the backend status, a term id and the parsed reply, or with nulls when
 * nothing usable came back.
 */
package com.loginmodule.delegates;

import com.loginmodule.network.pojo.LoginUserXml;
import com.loginmodule.network.userAdd.DailyOpenApp;

/**
 * Implemented by the login screen. The login module reports here once the backend has answered.
 */
public interface MainDelegate {

    /**
     * appResponse is "OK" on success; otherwise message is the term id of the error to show.
     * On success the user is already stored in Settings.
     */
    void userLoginDelegate(String appResponse, String message, LoginUserXml loginUserXml, DailyOpenApp dailyOpenApp);

    /**
     * Reports a registration answer as a status and a message.
     */
    void registerDelegate(String appResponse, String message);
}
