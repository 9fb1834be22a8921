/*
 * Each survey_id child's text is one String; a missing element leaves the empty default list, so
 * the getter never returns null.
 */
package com.loginmodule.network.pojo;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Ids of the surveys the user already answered.
 */
@Root(name = "surveys", strict = false)
public class SurveyIds {

    @ElementList(entry = "survey_id", inline = true, required = false)
    private ArrayList<String> surveyIds = new ArrayList<>();

    public ArrayList<String> getSurveyIds() {
        return surveyIds;
    }
}
