package com.loginmodule.network.userAdd;

/**
 * Element type of the cached list of answered poll ids; the list itself holds the ids as plain
 * strings.
 */
public class PollId {
}
