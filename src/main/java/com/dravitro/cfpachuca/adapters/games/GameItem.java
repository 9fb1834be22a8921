/*
 * Holds the display data of one entry in the games icon strip: badge count, sort key, icon
 * resource, label, and a game type code that GamesTopAdapter maps to a click action. Defaults are
 * badge 0, sort key 0, an empty label and type -1, which no case in that adapter's switch matches.
 */
package com.dravitro.cfpachuca.adapters.games;

import com.dravitro.cfpachuca.adapters.general.Item;

public class GameItem extends Item {

    private int badgeNumber = 0;
    private int gameSortId = 0;
    private int icon;
    private String term = "";
    private int gameType = -1;

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    public void setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
    }

    public int getGameSortId() {
        return gameSortId;
    }

    public void setGameSortId(int gameSortId) {
        this.gameSortId = gameSortId;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Always 0 for every game item; GamesTopAdapter.sortList orders items by gameSortId and
     * badgeNumber instead.
     */
    @Override
    public int getOrdNum() {
        return 0;
    }

    @Override
    public int getTypeItem() {
        return TYPE_GAME_TOP;
    }
}
