/*
 * Passing the row itself lets the host keep it and later call onHideReactions on the row that was
 * open before.
 */
package com.dravitro.cfpachuca.interfaces;

/**
 * Reaction bar of news and pictures. A row passes itself to onReactionClicked so the host can
 * hide the bar of the row that was open before.
 */
public interface ReactionsInterface {
    void onReactionClicked(ReactionsInterface reactionsInterface);

    void onHideReactions();
}
