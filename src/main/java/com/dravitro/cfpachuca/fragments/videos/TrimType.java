/*
 * Lists the trim modes the video trimmer can be configured with.
 */
package com.dravitro.cfpachuca.fragments.videos;

public enum TrimType {
    DEFAULT, FIXED_DURATION,MIN_DURATION, MIN_MAX_DURATION
}
