package com.loginmodule.network.userAdd;

/**
 * Element type of the cached list of answered direction game ids; the list itself holds the ids as
 * plain strings.
 */
public class GamesDirectionIds {
}
