/*
 * Maps the id attribute of one quiz element; if the attribute is absent, the id stays "" rather
 * than null.
 */
package com.loginmodule.network.userAdd;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A quiz the user already played.
 */
@Root(name = "quiz", strict = false)
public class QuizId {

    @Attribute(name = "id", required = false)
    private String id = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
