/*
 * Holds the action code, address and password of an e-mail login as mutable strings. All three
 * start as "", so a getter only returns null after a setter was given null.
 */
package com.loginmodule.pojo;

/**
 * The credentials of an e-mail login.
 */
public class User {

    /**
     * The login module's action code ("1" is an e-mail login).
     */
    private String action = "";

    private String email = "";

    private String password = "";

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
