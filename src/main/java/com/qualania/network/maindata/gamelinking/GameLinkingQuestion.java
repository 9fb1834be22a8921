/*
 * Binds one question element as two strings, up and down, each empty when its attribute is absent.
 * The setters let the app replace either text after parsing.
 */
package com.qualania.network.maindata.gamelinking;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One pair of a linking game: the upper text and the lower text that belongs to it.
 */
@Root(name = "question", strict = false)
public class GameLinkingQuestion {

    @Attribute(name = "up", required = false)
    private String up = "";

    @Attribute(name = "down", required = false)
    private String down = "";

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }
}
