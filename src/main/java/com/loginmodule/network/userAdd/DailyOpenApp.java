/*
 * Holds the user_info child of the daily_open_app element; if the reply leaves it out, the getter
 * still returns the empty UserInfoAddUser built here rather than null.
 */
package com.loginmodule.network.userAdd;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The daily app-open reward, sent with the login reply.
 */
@Root(name = "daily_open_app", strict = false)
public class DailyOpenApp {

    @Element(name = "user_info", required = false)
    private UserInfoAddUser userInfoAddUser = new UserInfoAddUser();

    public UserInfoAddUser getUserInfoAddUser() {
        return userInfoAddUser;
    }
}
