/*
 * Holds the file name of one sticker image, filled by Gson from the pack list.
 */
package com.dravitro.cfpachuca.stickers;

/**
 * One sticker of a pack; its image is a file in the pack's asset folder.
 */
public class Sticker {

    String imageFileName;
}
