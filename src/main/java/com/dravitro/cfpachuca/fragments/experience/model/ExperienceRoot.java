/*
 * Top-level meritum element of the experience reply. It holds the status and term attributes as
 * text plus the nested experience_categories element. The nested object starts as an empty
 * instance and is optional, so callers can reach the category list even when the reply leaves it
 * out.
 */
package com.dravitro.cfpachuca.fragments.experience.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to an experience list or purchase.
 */
@Root(name = "meritum", strict = false)
public class ExperienceRoot {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    @Element(name = "experience_categories", required = false)
    private ExperienceCategories experienceCategories = new ExperienceCategories();

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public ExperienceCategories getExperienceCategories() {
        return experienceCategories;
    }
}
