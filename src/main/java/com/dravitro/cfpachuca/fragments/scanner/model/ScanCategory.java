/*
 * One scan category read by Simple XML: a name attribute and the scan elements directly under it.
 */
package com.dravitro.cfpachuca.fragments.scanner.model;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One tab of codes to scan.
 */
@Root(name = "scan_category", strict = false)
public class ScanCategory {

    @Attribute(name = "name", required = false)
    private String name = "";

    /**
     * inline means the scan elements sit straight inside scan_category with no wrapping list
     * element; when there are none, the empty list stays.
     */
    @ElementList(entry = "scan", inline = true, required = false)
    private List<Scan> scans = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<Scan> getScans() {
        return scans;
    }
}
