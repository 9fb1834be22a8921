/*
 * Opens a More tab cell by the index the main data's menus give it, rather than by its shown text.
 */
package com.dravitro.cfpachuca.fragments;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.qualania.network.maindata.menu.Cell;
import com.qualania.network.maindata.menu.Menu;
import com.qualania.network.maindata.menu.Menus;

/**
 * What the tests of check-in, experiences, the scanner and partners share: the cells of the More
 * tab, by the index the main data gives them.
 */
public final class PlaceScreens {

    private PlaceScreens() {
    }

    /** Taps the cell of the More tab of the index (the menus of the main data name its text). */
    public static void openMenuCell(MainActivity main, String index) {
        // Scans every cell of every menu; when several cells share the index, the last one's term
        // wins, and with no match text stays null when handed on.
        String text = null;
        for (Menu menu : ((Menus) MyApplication.getInstance().get("appMenus")).getMenuArrayList()) {
            for (Cell cell : menu.getCellArrayList()) {
                if (cell.getIndex().equals(index)) {
                    text = cell.getTerm();
                }
            }
        }
        AppHost.openMenuCell(main, text);
    }
}
