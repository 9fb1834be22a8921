/*
 * Binds one answer element from two string attributes. typeAnswer holds the side as text, and an
 * absent attribute leaves an empty string, which is neither side.
 */
package com.qualania.network.maindata.gamedirection;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One answer of a direction game: its text and the side it belongs to ("0" left, "1" right).
 */
@Root(name = "answer", strict = false)
public class Answers {

    @Attribute(name = "name", required = false)
    private String name = "";

    @Attribute(name = "type_answer", required = false)
    private String typeAnswer = "";

    public String getName() {
        return name;
    }

    public String getTypeAnswer() {
        return typeAnswer;
    }
}
