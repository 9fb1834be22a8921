/*
 * Maps one category element: its name and icon come from attributes, and each tournament child
 * becomes a Tournament in XML order.
 */
package com.qualania.network.maindata.tournaments;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A category of tournaments (a country or a kind of competition) with its name, icon and
 * tournaments.
 */
@Root(name = "category", strict = false)
public class Category {

    @Attribute(name = "category_term", required = false)
    private String categoryTerm = "";

    @Attribute(name = "category_icon", required = false)
    private String categoryIcon = "";

    /**
     * Empty when absent; kept as a string next to the icon address.
     */
    @Attribute(name = "category_icon_ts", required = false)
    private String categoryIconTs = "";

    /**
     * Empty, never null, when the category has no tournaments; the getter returns this same list.
     */
    @ElementList(name = "tournament", inline = true, required = false)
    private ArrayList<Tournament> tournamentList = new ArrayList<>();

    public String getCategoryTerm() {
        return categoryTerm;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public String getCategoryIconTs() {
        return categoryIconTs;
    }

    public ArrayList<Tournament> getTournamentList() {
        return tournamentList;
    }
}
