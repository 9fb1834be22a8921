/*
 * Parses the pack list from the app's assets, measures each pack and builds the content URIs for
 * pack images. fetchStickerPacks reads contents.json with Gson, then opens every sticker image
 * through openStickerAsset to add up its bytes. StickerContentProvider calls both methods, so the
 * asset path rule is kept in openStickerAsset alone.
 */
package com.dravitro.cfpachuca.stickers;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravitro.cfpachuca.BuildConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the sticker packs that come with the app, as the WhatsApp sticker sample keeps them: the
 * asset "contents.json" lists the packs (a JSON array of StickerPack as Gson writes it:
 * identifier, name, publisher, trayImageFile, stickers with imageFileName, stickersPackId,
 * stickersCoinsPrice) and the images of a pack lie in the asset folder named by its identifier.
 * Images are shown and handed to WhatsApp through StickerContentProvider.
 */
public class StickerPackLoader {

    private static final String CONTENTS_FILE = "contents.json";

    /**
     * All packs, each with the size of its stickers' images added up.
     */
    static ArrayList<StickerPack> fetchStickerPacks(Context context) throws IOException {
        AssetManager assets = context.getAssets();
        ArrayList<StickerPack> stickerPacks;
        try (Reader reader = new InputStreamReader(assets.open(CONTENTS_FILE), StandardCharsets.UTF_8)) {
            // The TypeToken carries the list's element type, which Gson could not learn from a
            // plain ArrayList class.
            stickerPacks = new Gson().fromJson(reader, new TypeToken<ArrayList<StickerPack>>() {}.getType());
        }
        for (StickerPack stickerPack : stickerPacks) {
            long totalSize = 0;
            for (Sticker sticker : stickerPack.getStickers()) {
                // Every image is read through and its bytes counted, and a missing image throws
                // IOException and fails the whole load. For example, stickers of 3000 and 5000
                // bytes give a totalSize of 8000. The tray image is not counted.
                try (InputStream in = openStickerAsset(context, stickerPack.identifier, sticker.imageFileName)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        totalSize += read;
                    }
                }
            }
            stickerPack.setTotalSize(totalSize);
        }
        return stickerPacks;
    }

    static InputStream openStickerAsset(Context context, String identifier, String fileName) throws IOException {
        // The asset path is the identifier folder followed by the file name, for example
        // "1/01.webp".
        return context.getAssets().open(identifier + "/" + fileName);
    }

    /**
     * The content Uri under which StickerContentProvider serves an image of a pack.
     */
    public static Uri getStickerAssetUri(String identifier, String fileName) {
        // The result has this provider's authority and the path
        // stickers_asset/identifier/fileName. appendPath encodes each value, so a name containing
        // spaces or slashes stays a single segment.
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(BuildConfig.CONTENT_PROVIDER_AUTHORITY)
                .appendPath(StickerContentProvider.STICKERS_ASSET)
                .appendPath(identifier)
                .appendPath(fileName)
                .build();
    }
}
