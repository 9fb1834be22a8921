/*
 * Binds one radio element from its id and link attributes, each empty when absent. The class
 * exposes no getters, so the values are reached only through its fields by name.
 */
package com.qualania.network.maindata.homepage;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One live radio stream: its id and its player address. Its JSON is read as a RadioDetails by
 * the radio screen, so the field names are the same.
 */
@Root(name = "radio", strict = false)
public class HomeRadioDetail {

    @Attribute(name = "id", required = false)
    private String id = "";

    @Attribute(name = "link", required = false)
    private String link = "";
}
