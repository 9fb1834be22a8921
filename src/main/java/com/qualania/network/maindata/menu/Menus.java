/*
 * Collects every "menu" child directly under "menus" in document order. Finding one menu means
 * scanning this list and comparing menuId strings.
 */
package com.qualania.network.maindata.menu;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The app's menus (the More tab's menu is id "7"; the others are its submenus), repeated "menu"
 * children.
 */
@Root(name = "menus", strict = false)
public class Menus {

    @ElementList(name = "menu", inline = true, required = false)
    private ArrayList<Menu> menuArrayList = new ArrayList<>();

    public ArrayList<Menu> getMenuArrayList() {
        return menuArrayList;
    }
}
