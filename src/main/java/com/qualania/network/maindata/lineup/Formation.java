/*
 * Reads the lineup string of one "formation" element. formationSelected has no XML annotation, so
 * every parsed formation starts unselected.
 */
package com.qualania.network.maindata.lineup;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One formation, written as its lines ("4-4-2"); whether the user picked it is set by the app.
 */
@Root(name = "formation", strict = false)
public class Formation {

    /**
     * Kept whole as text; the line sizes, such as 4, 4 and 2 for "4-4-2", are not split out here.
     */
    @Attribute(name = "lineup", required = false)
    private String lineup = "";

    private boolean formationSelected;

    public String getLineup() {
        return lineup;
    }

    public boolean isFormationSelected() {
        return formationSelected;
    }

    public void setFormationSelected(boolean formationSelected) {
        this.formationSelected = formationSelected;
    }
}
