/*
 * Reads a "menu" element's id, its page index and its inline "cell" children. Missing attributes
 * stay "", and a menu without cells keeps an empty list.
 */
package com.qualania.network.maindata.menu;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One menu: its id, the page index a cell opens it by, and its cells. Passed to a submenu screen
 * as JSON.
 */
@Root(name = "menu", strict = false)
public class Menu {

    @Attribute(name = "menu_id", required = false)
    private String menuId = "";

    /**
     * Kept as text, so looking a menu up by it is a string comparison, in which "3" and "03"
     * differ.
     */
    @Attribute(name = "page_index", required = false)
    private String pageIndex = "";

    @ElementList(name = "cell", inline = true, required = false)
    private ArrayList<Cell> cellArrayList = new ArrayList<>();

    public String getMenuId() {
        return menuId;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public ArrayList<Cell> getCellArrayList() {
        return cellArrayList;
    }
}
