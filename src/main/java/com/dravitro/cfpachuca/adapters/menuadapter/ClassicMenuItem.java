/*
 * Wraps one menu Cell as a list item that always reports the classic menu view type, so the menu
 * adapter draws every cell with the same layout. The adapter binds the cell's content through
 * getCell.
 */
package com.dravitro.cfpachuca.adapters.menuadapter;

import com.qualania.network.maindata.menu.Cell;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * One cell of the More menu or of a submenu; type TYPE_CLASSIC_MENU is the only type MenuAdapter has a layout
 * for.
 */
public class ClassicMenuItem extends Item {
    private Cell cell;

    public ClassicMenuItem(Cell cell) {
        this.cell = cell;
    }

    public Cell getCell() {
        return cell;
    }

    /**
     * Always -1; the menu keeps the order in which the cells are added.
     */
    @Override
    public int getOrdNum() {
        return -1;
    }

    @Override
    public int getTypeItem() {
        return TYPE_CLASSIC_MENU;
    }
}
