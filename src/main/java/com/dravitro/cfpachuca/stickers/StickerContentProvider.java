/*
 * Answers the content queries that WhatsApp and the app make for the bundled sticker packs.
 * onCreate registers the four path patterns, and query, getType and openFile dispatch on the
 * matched code. The pack list is loaded once on first use and kept for the provider's life.
 * openFile checks that a requested file belongs to a pack before copying it from the assets to the
 * cache and opening it. Any URI outside the patterns is rejected.
 */
package com.dravitro.cfpachuca.stickers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravitro.cfpachuca.BuildConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Serves the app's sticker packs (StickerPackLoader) in the shape of the WhatsApp sticker
 * protocol, under BuildConfig.CONTENT_PROVIDER_AUTHORITY: "metadata" lists the packs,
 * "metadata/<identifier>" one pack, "stickers/<identifier>" the stickers of a pack and
 * "stickers_asset/<identifier>/<file>" an image of a pack (also shown by the app's own screens).
 * Images are copied from the assets to the cache on first use, so they open as plain files
 * whether or not the package compressed them. It is read-only.
 */
public class StickerContentProvider extends ContentProvider {

    static final String METADATA = "metadata";
    static final String STICKERS = "stickers";
    /**
     * Also used by StickerPackLoader.getStickerAssetUri to build image URIs, and by cachedCopy as
     * the name of the cache folder.
     */
    static final String STICKERS_ASSET = "stickers_asset";

    /**
     * Codes returned by the matcher. An unmatched URI gives UriMatcher.NO_MATCH (-1), which falls
     * to the default branches.
     */
    private static final int METADATA_ALL = 1;
    private static final int METADATA_SINGLE_PACK = 2;
    private static final int STICKERS_OF_PACK = 3;
    private static final int STICKER_PACK_FILE = 4;

    private static final String AUTHORITY = BuildConfig.CONTENT_PROVIDER_AUTHORITY;

    /**
     * The column order must match the value order in addMetadataRow, because MatrixCursor.addRow
     * fills the columns by position.
     */
    private static final String[] METADATA_COLUMNS = {
            "sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon",
            "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
            "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"};
    private static final String[] STICKER_COLUMNS = {"sticker_file_name", "sticker_emoji"};

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Null until first use. Once it is set it is never reloaded.
     */
    private List<StickerPack> stickerPacks;

    @Override
    public boolean onCreate() {
        matcher.addURI(AUTHORITY, METADATA, METADATA_ALL);
        matcher.addURI(AUTHORITY, METADATA + "/*", METADATA_SINGLE_PACK);
        matcher.addURI(AUTHORITY, STICKERS + "/*", STICKERS_OF_PACK);
        matcher.addURI(AUTHORITY, STICKERS_ASSET + "/*/*", STICKER_PACK_FILE);
        return true;
    }

    /**
     * Synchronized so that concurrent first queries load the list once. A read failure becomes an
     * unchecked exception because query cannot throw IOException. The field then stays null, so
     * the next call tries again.
     */
    private synchronized List<StickerPack> getStickerPacks() {
        if (stickerPacks == null) {
            try {
                stickerPacks = StickerPackLoader.fetchStickerPacks(getContext());
            } catch (IOException e) {
                throw new IllegalStateException("The sticker packs cannot be read", e);
            }
        }
        return stickerPacks;
    }

    /**
     * Linear search by identifier. An unknown identifier gives null, which the callers turn into
     * an empty cursor or a FileNotFoundException.
     */
    @Nullable
    private StickerPack findStickerPack(String identifier) {
        for (StickerPack stickerPack : getStickerPacks()) {
            if (stickerPack.identifier.equals(identifier)) {
                return stickerPack;
            }
        }
        return null;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        switch (matcher.match(uri)) {
            case METADATA_ALL: {
                MatrixCursor cursor = new MatrixCursor(METADATA_COLUMNS);
                for (StickerPack stickerPack : getStickerPacks()) {
                    addMetadataRow(cursor, stickerPack);
                }
                return cursor;
            }
            case METADATA_SINGLE_PACK: {
                MatrixCursor cursor = new MatrixCursor(METADATA_COLUMNS);
                // An unknown identifier yields an empty cursor rather than an error.
                StickerPack stickerPack = findStickerPack(uri.getLastPathSegment());
                if (stickerPack != null) {
                    addMetadataRow(cursor, stickerPack);
                }
                return cursor;
            }
            case STICKERS_OF_PACK: {
                MatrixCursor cursor = new MatrixCursor(STICKER_COLUMNS);
                StickerPack stickerPack = findStickerPack(uri.getLastPathSegment());
                if (stickerPack != null) {
                    for (Sticker sticker : stickerPack.getStickers()) {
                        // The emoji column gets an empty string for every sticker.
                        cursor.addRow(new Object[] {sticker.imageFileName, ""});
                    }
                }
                return cursor;
            }
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /**
     * The packs carry no store links, contacts or emojis; those columns are empty.
     */
    private static void addMetadataRow(MatrixCursor cursor, StickerPack stickerPack) {
        // The trailing "1", 0 and 0 fill image_data_version, whatsapp_will_not_cache_stickers and
        // animated_sticker_pack, in that order.
        cursor.addRow(new Object[] {stickerPack.identifier, stickerPack.name, stickerPack.publisher,
                stickerPack.trayImageFile, "", "", "", "", "", "", "1", 0, 0});
    }

    @Override
    public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        // Only image URIs can be opened; metadata paths fail here even though query accepts them.
        if (matcher.match(uri) != STICKER_PACK_FILE) {
            throw new FileNotFoundException("Not a sticker file: " + uri);
        }
        List<String> segments = uri.getPathSegments();
        String identifier = segments.get(1);
        String fileName = segments.get(2);
        // The name must be the pack's tray image or one of its stickers, so any other asset name
        // in the URI is refused before anything is copied.
        if (!isFileOfPack(findStickerPack(identifier), fileName)) {
            throw new FileNotFoundException("No such sticker file: " + uri);
        }
        // The mode argument is not read; the file is always opened read-only.
        return ParcelFileDescriptor.open(cachedCopy(identifier, fileName), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    private static boolean isFileOfPack(@Nullable StickerPack stickerPack, String fileName) {
        if (stickerPack == null) {
            return false;
        }
        if (fileName.equals(stickerPack.trayImageFile)) {
            return true;
        }
        for (Sticker sticker : stickerPack.getStickers()) {
            if (fileName.equals(sticker.imageFileName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The image in the cache, copied from the assets if it is not there yet. Synchronized, as
     * images are asked for from several threads at once.
     */
    private synchronized File cachedCopy(String identifier, String fileName) throws FileNotFoundException {
        // The cache path mirrors the URI path. For example, pack "1" and file "01.webp" give
        // stickers_asset/1/01.webp under the cache directory.
        File file = new File(getContext().getCacheDir(), STICKERS_ASSET + "/" + identifier + "/" + fileName);
        // A file copied before is returned without reading the asset again.
        if (file.exists()) {
            return file;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = StickerPackLoader.openStickerAsset(getContext(), identifier, fileName);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // The partial file is removed so the next call copies again instead of returning it.
            // The failure is reported as a FileNotFoundException, the checked exception that
            // openFile declares.
            file.delete();
            throw new FileNotFoundException("Cannot read sticker file " + identifier + "/" + fileName);
        }
        return file;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        switch (matcher.match(uri)) {
            case METADATA_ALL:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + METADATA;
            case METADATA_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + "." + METADATA;
            case STICKERS_OF_PACK:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + STICKERS;
            case STICKER_PACK_FILE:
                // Chosen by extension only: "tray.png" gives image/png, and every other name, such
                // as "01.webp", gives image/webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /**
     * Every write method throws, so callers can only read the served packs.
     */
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        throw new UnsupportedOperationException("The sticker packs are read-only");
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("The sticker packs are read-only");
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("The sticker packs are read-only");
    }
}
