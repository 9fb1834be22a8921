/*
 * Pairs a lineup slot's RelativeLayout with its position label and the player placed there. The
 * player starts null and is set later through setPlayer, and playerPosition has no accessor.
 */
package com.dravitro.cfpachuca.fragments.lineup_new;

import android.widget.RelativeLayout;

import com.qualania.network.maindata.homepage.widgetpojo.PlayerLineup;

public class PlayerLayout {
    PlayerLineup player;
    RelativeLayout layout;

    String playerPosition;

    public PlayerLayout(RelativeLayout layout, String playerPosition) {
        this.layout = layout;
        this.playerPosition = playerPosition;
    }

    public RelativeLayout getLayout() {
        return layout;
    }

    public void setLayout(RelativeLayout layout) {
        this.layout = layout;
    }

    public PlayerLineup getPlayer() {
        return player;
    }

    public void setPlayer(PlayerLineup player) {
        this.player = player;
    }
}
