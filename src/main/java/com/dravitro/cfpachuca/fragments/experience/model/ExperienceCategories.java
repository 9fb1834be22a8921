/*
 * Simple XML mapping of the experience_categories element. Coins and points come from its
 * attributes as text, and each inline experience_category child becomes one list entry. Because
 * strict is false, unknown content is skipped, and a missing part keeps its empty default.
 */
package com.dravitro.cfpachuca.fragments.experience.model;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The experience tabs with the user's balances after the request.
 */
@Root(name = "experience_categories", strict = false)
public class ExperienceCategories {

    @Attribute(name = "coins", required = false)
    private String coins = "";

    @Attribute(name = "points", required = false)
    private String points = "";

    /**
     * Inline: the entries sit directly under this element, with no wrapping list element.
     */
    @ElementList(entry = "experience_category", inline = true, required = false)
    private ArrayList<ExperienceCategory> experienceCategories = new ArrayList<>();

    public String getCoins() {
        return coins;
    }

    public String getPoints() {
        return points;
    }

    public ArrayList<ExperienceCategory> getExperienceCategories() {
        return experienceCategories;
    }
}
