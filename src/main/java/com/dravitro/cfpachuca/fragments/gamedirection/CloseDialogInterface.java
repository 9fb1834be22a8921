/*
 * Callback that GamesCloseDialog calls when the user confirms closing a game.
 */
package com.dravitro.cfpachuca.fragments.gamedirection;

public interface CloseDialogInterface {
    void onCloseButtonClicked();

}
