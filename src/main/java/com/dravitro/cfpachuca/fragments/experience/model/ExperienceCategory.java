/*
 * Maps one experience_category element to its name attribute and the experience children listed
 * inline beneath it, each parsed as Experience. A missing name or no children leaves an empty
 * string or an empty list.
 */
package com.dravitro.cfpachuca.fragments.experience.model;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One tab of experiences.
 */
@Root(name = "experience_category", strict = false)
public class ExperienceCategory {

    @Attribute(name = "name", required = false)
    private String name = "";

    @ElementList(entry = "experience", inline = true, required = false)
    private ArrayList<Experience> experience = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<Experience> getExperience() {
        return experience;
    }
}
