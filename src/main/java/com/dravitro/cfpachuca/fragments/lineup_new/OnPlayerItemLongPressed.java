/*
 * Callback for a long press on a player item, given the player and the pressed view.
 */
package com.dravitro.cfpachuca.fragments.lineup_new;

import android.view.View;

import com.qualania.network.maindata.homepage.widgetpojo.PlayerLineup;

public interface OnPlayerItemLongPressed {
    void onPlayerItemLongPressed(PlayerLineup player, View view);
}
