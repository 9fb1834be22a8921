/*
 * Maps a substitutions element whose substitution children appear inline, without a wrapper. No
 * default list is created, so getSubstitutions can return null.
 */
package com.qualania.network.eventstats.pojo;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "substitutions")
public class SubstitutionsData {
    @ElementList(name = "substitution", required = false, inline = true)
    private List<SubstitutionData> substitutions;

    public List<SubstitutionData> getSubstitutions() {
        return substitutions;
    }

    public void setSubstitutions(List<SubstitutionData> substitutions) {
        this.substitutions = substitutions;
    }
}
