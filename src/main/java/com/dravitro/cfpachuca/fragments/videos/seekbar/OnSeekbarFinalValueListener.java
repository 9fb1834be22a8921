package com.dravitro.cfpachuca.fragments.videos.seekbar;

//Listener class for determine when we stop changing the seekbar value
public interface OnSeekbarFinalValueListener {
    /**
     * Called once the user stops changing the seekbar, with the value it settled on.
     */
    void finalValue(Number value);
}
