/*
 * Maps a scan_categories XML element to the list of its scan_category children for the Simple XML
 * framework; the list may be null when no child is present.
 */
package com.dravitro.cfpachuca.fragments.scanner.model;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "scan_categories")
public class ScanCategories {

    /**
     * With inline set, the scan_category elements sit directly inside this element, with no extra
     * wrapper.
     */
    @ElementList(name = "scan_category", required = false, inline = true)
    private List<ScanCategory> scanCategories;

    public List<ScanCategory> getScanCategories() {
        return scanCategories;
    }

    public void setScanCategories(List<ScanCategory> scanCategories) {
        this.scanCategories = scanCategories;
    }
}
