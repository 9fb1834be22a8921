/*
 * Base type for list rows. Each subclass reports one of the integer codes below from getTypeItem
 * and an order number from getOrdNum. The codes are not contiguous (they run from 0 to above
 * 3000), so they suit switch labels or map keys but not array indices. In the subclasses shown,
 * AdvertisingItem returns TYPE_HOME_ADVERTISING, AllNewsItem returns TYPE_ALL_NEWS and
 * GalleryLineupItem returns TYPE_HOME_LATEST_LINEUP. Each of them returns the order number it was
 * given when it was built.
 */
package com.dravitro.cfpachuca.adapters.general;

/**
 * Abstract class from which all the screen items are extended
 */

public abstract class Item {
    /**
     * Each constant is a compile-time int, so classes that use it copy the value in when they are
     * compiled. Changing a number means rebuilding every class that reads it.
     */
    public static final int TYPE_DATE = 0;
    public static final int TYPE_GAME = 1;
    public static final int TYPE_HEADER_GAMES = 300;

    public static final int TYPE_HOME_WALLPAPER = 310;
    public static final int TYPE_HOME_LATEST_VIDEO = 308;
    public static final int TYPE_HOME_STICKERS = 311;
    public static final int TYPE_IN_LIST_HOME_NOTIFICATION = 312;

    public static final int TYPE_HOME_MOST_GALLERY = 313;
    public static final int TYPE_HOME_LATEST_USER_GALLERY = 314;

    public static final int TYPE_LINKING_GAME = 306;
    public static final int TYPE_DIRECTION_GAME = 307;


    public static final int TYPE_HOME_LATEST_GALLERY = 207;
    public static final int TYPE_HOME_LATEST_NEWS = 208;
    public static final int TYPE_HOME_LINEUP = 201;
    public static final int TYPE_HOME_LINEUP_SERVER = 3011;
    public static final int TYPE_HOME_PODCAST = 212;
    public static final int TYPE_TIK_TOK_HOME = 425;

    public static final int TYPE_HOME_LATEST_VIDEOS = 206;
    public static final int TYPE_HOME_TABLE = 210;
    public static final int TYPE_HOME_MOST_VIEWED_GALLERIES = 209;
    public static final int TYPE_HOME_HEADER_LATEST_NEWS = 211;

    public static final int TYPE_HOME_LATEST_LINEUP = 3012;
    public static final int TYPE_HOME_EXCLUSIVE_NEWS = 62;

    public static final int TYPE_HOME_ADVERTISING = 67;
    public static final int TYPE_HOME_HIGHLIGHTED_NEWS = 205;
    public static final int TYPE_HOME_RADIO = 203;
    public static final int TYPE_HOME_STREAM = 202;
    public static final int TYPE_HOME_WIDGET = 200;
    public static final int TYPE_HOME_VIDEO_STORIES = 204;

    public static final int TYPE_LIVE_COMMENT = 63;
    public static final int TYPE_QUIZ = 303;
    public static final int TYPE_POLL = 304;
    public static final int TYPE_SURVEY = 305;
    public static final int TYPE_FANTASY_BETTING = 302;
    public static final int TYPE_GAMES = 301;

    public static final int TYPE_SEARCH_USER = 3000;
    public static final int TYPE_SEARCH_HASHTAG = 3001;
    public static final int TYPE_SEARCH_MEDIA = 3002;
    public static final int TYPE_SEARCH_LOADING = 3003;
    public static final int TYPE_HISTORY = 3004;
    public static final int TYPE_LIVE = 3005;
    public static final int TYPE_NEXT = 3006;
    public static final int TYPE_SCHEDULE_EVENT = 3007;
    public static final int TYPE_HISTORY_GAME_ITEM = 3008;
    public static final int TYPE_LIVE_GAME_ITEM = 3009;
    public static final int TYPE_PREGAME_ITEM = 3010;
    public static final int TYPE_SPONSOR = 3013;


    public static final int TYPE_FLASHLIGHT = 308;
    public static final int TYPE_OPEN_NEW_SCREEN = 52;
    public static final int TYPE_SUB_MENU_ROW = 53;
    public static final int TYPE_SUB_OPEN_NEW_SCREEN = 55;
    public static final int TYPE_SUB_EXPANDABLE_MENU = 54;
    public static final int TYPE_STANDING = 57;

    public static final int TYPE_HEADER_PLAYERS = 20;
    public static final int TYPE_SQUAD_HEADER = 320;
    public static final int TYPE_MEN_PLAYER = 321;
    public static final int TYPE_WOMEN_PLAYER = 322;
    public static final int TYPE_PLAYER_HOME = 21;
    public static final int TYPE_PLAYER_AWAY = 23;
    public static final int TYPE_PLAYERS_HEADER = 5;
    public static final int TYPE_PLAYERS_ITEM = 6;

    public static final int TYPE_MANAGERS_HEADER = 7;
    public static final int TYPE_MANAGER_ITEM = 8;

    public static final int TYPE_HEADER_BADGES = 100;
    public static final int TYPE_BADGES_ROW = 101;
    public static final int TYPE_BADGE_ITEM = 102;
    public static final int TYPE_HEADER_HOME_AWAY = 22;
    public static final int TYPE_EXPANDABLE_MENU = 51;

    public static final int COLLECTION_ROW = 30;
    public static final int AVATAR_ITEM_ROW = 31;
    public static final int AVATAR_DEFAULT_ROW = 32;
    public static final int MANAGER = 323;
    public static final int TYPE_BANNER_HOME_PICTURE = 64;
    public static final int TYPE_BANNER_HOME_VIDEO = 65;
    public static final int TYPE_CLASSIC_MENU = 50;
    /**
     * Unlike the other codes, this one is protected, so only subclasses and classes in this
     * package can refer to it.
     */
    protected static final int TYPE_GAME_TOP = 315;
    public static final int TYPE_HOME_TOURNAMENT_WIDGET = 213;


    public static final int TYPE_NORMAL_EVENT = 12;
    public static final int TYPE_HEADER_EVENT = 11;
    public static final int TYPE_PLAYGROUND = 10;
    public static final int TYPE_PICTURES = 60;
    public static final int TYPE_VIDEOS = 61;
    public static final int TYPE_ALL_NEWS = 309;

    /**
     * Implementations return one of the codes above. In the shown subclasses the value is fixed
     * per class and does not depend on the item's data.
     */
    public abstract int getTypeItem();

    /**
     * The shown subclasses return the number passed to their constructor unchanged. Nothing here
     * checks that the numbers are unique, positive or in any order.
     */
    public abstract int getOrdNum();

}
