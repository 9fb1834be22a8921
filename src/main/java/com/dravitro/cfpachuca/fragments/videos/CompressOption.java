/*
 * Four values fixed in the constructor, with no getters. Implementing Serializable is what lets
 * TrimVideo put this object into the intent extras with putSerializable.
 */
package com.dravitro.cfpachuca.fragments.videos;

import java.io.Serializable;

/**
 * Compression asked of the video trimmer: frame rate, bit rate (for example "10M"), width and
 * height of the output. ActVideoTrimmer cuts without re-encoding, so these travel with the
 * request and the trimmed video keeps the source's own frame rate, bit rate and size.
 */
public class CompressOption implements Serializable {

    private final int frameRate;
    private final String bitRate;
    private final int width;
    private final int height;

    public CompressOption(int frameRate, String bitRate, int width, int height) {
        this.frameRate = frameRate;
        this.bitRate = bitRate;
        this.width = width;
        this.height = height;
    }
}
