/*
 * Maps the meritum root element of a scan reply: two optional attributes, status and term, and a
 * scan_categories child that holds the category list.
 */
package com.dravitro.cfpachuca.fragments.scanner.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "meritum")
public class ScanRoot {

    @Attribute(name = "status", required = false)
    private String status;

    /**
     * This element is not marked optional, so Simple XML fails to read a document that lacks it.
     */
    @Element(name = "scan_categories")
    private ScanCategories scanCategories;

    @Attribute(name = "term", required = false)
    private String term = "";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ScanCategories getScanCategories() {
        return scanCategories;
    }

    public void setScanCategories(ScanCategories scanCategories) {
        this.scanCategories = scanCategories;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
