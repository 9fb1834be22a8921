package com.loginmodule.network.userAdd;

/**
 * Element type of the cached list of answered linking game ids; the list itself holds the ids as
 * plain strings.
 */
public class GamesLinkingIds {
}
