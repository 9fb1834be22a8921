/*
 * Simple XML mapping of the meritum response to a check-in request. The status attribute is
 * required, so parsing fails without it. Term and the experience_info element are optional and
 * stay null when absent. ExperienceInfo carries the reward values.
 */
package com.dravitro.cfpachuca.fragments.checkinnew.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "meritum")
public class CheckInInsertRoot {
    @Attribute(name = "status")
    private String status;

    @Attribute(name = "term", required = false)
    private String term;

    @Element(name = "experience_info", required = false)
    private ExperienceInfo experienceInfo;


    public CheckInInsertRoot(){}

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ExperienceInfo getExperienceInfo() {
        return experienceInfo;
    }

    public void setExperienceInfo(ExperienceInfo experienceInfo) {
        this.experienceInfo = experienceInfo;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
