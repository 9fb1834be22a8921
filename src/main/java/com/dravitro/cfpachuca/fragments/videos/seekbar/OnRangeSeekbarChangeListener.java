package com.dravitro.cfpachuca.fragments.videos.seekbar;

//Listener class for following the range seekbar while its values change
public interface OnRangeSeekbarChangeListener {
    /**
     * Called on every change of the selected range, while a thumb is dragged and when the range
     * is applied.
     */
    void valueChanged(Number minValue, Number maxValue);
}
