/*
 * Maps the suggestions element of a register reply: each inline suggestion child becomes one
 * string, and a reply with none leaves the list empty rather than null.
 */
package com.loginmodule.network.register;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Free nicknames offered instead of a taken one.
 */
@Root(name = "suggestions", strict = false)
public class Suggestions {

    @ElementList(entry = "suggestion", inline = true, required = false)
    private ArrayList<String> suggestions = new ArrayList<>();

    public ArrayList<String> getSuggestions() {
        return suggestions;
    }
}
