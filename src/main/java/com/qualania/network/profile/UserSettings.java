/*
 * Maps the user data reply: status and term attributes, the field elements listed directly under
 * the root, and one push_settings child.
 */
package com.qualania.network.profile;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Reply of the user data service: the registration fields with the user's values and the
 * user's push settings.
 */
@Root(name = "meritum", strict = false)
public class UserSettings {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    /**
     * Declared as List but created as an ArrayList. The field entries keep the order in which they
     * appear in the reply.
     */
    @ElementList(entry = "field", inline = true, required = false)
    private List<UserInfoField> regFields = new ArrayList<>();

    /**
     * Built empty first, so a reply without push_settings still leaves a non-null object.
     */
    @Element(name = "push_settings", required = false)
    private PushSettings pushSettings = new PushSettings();

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public List<UserInfoField> getRegFields() {
        return regFields;
    }

    public PushSettings getPushSettings() {
        return pushSettings;
    }
}
