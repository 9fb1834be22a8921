/*
 * Queries each WhatsApp app's whitelist content provider to learn whether a pack of this app is
 * there. isInstalled and isWhitelistedIn answer for one app; AddStickerPackActivity also uses them
 * to choose where to send a pack. isWhitelisted combines the two checks over both apps.
 */
package com.dravitro.cfpachuca.stickers;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.dravitro.cfpachuca.BuildConfig;

/**
 * Asks WhatsApp whether it has already added a sticker pack of this app, through the whitelist
 * provider of the WhatsApp sticker protocol. Both WhatsApp apps (the consumer one and Business)
 * count: a pack is whitelisted when every installed one has it, and never when neither is
 * installed.
 */
public class WhitelistCheck {

    static final String CONSUMER_WHATSAPP_PACKAGE_NAME = "com.whatsapp";
    static final String SMB_WHATSAPP_PACKAGE_NAME = "com.whatsapp.w4b";
    private static final String WHITELIST_PROVIDER = ".provider.sticker_whitelist_check";
    private static final String QUERY_PATH = "is_whitelisted";
    private static final String AUTHORITY_QUERY_PARAM = "authority";
    private static final String IDENTIFIER_QUERY_PARAM = "identifier";
    private static final String QUERY_RESULT_COLUMN_NAME = "result";

    public static boolean isWhitelisted(Context context, String identifier) {
        boolean installed = false;
        // With the consumer app installed and holding the pack and Business not installed, the
        // result is true. With both installed and Business lacking the pack, it returns false at
        // once. With neither installed, the final installed flag gives false.
        for (String whatsApp : new String[] {CONSUMER_WHATSAPP_PACKAGE_NAME, SMB_WHATSAPP_PACKAGE_NAME}) {
            if (isInstalled(context, whatsApp)) {
                installed = true;
                if (!isWhitelistedIn(context, identifier, whatsApp)) {
                    return false;
                }
            }
        }
        return installed;
    }

    static boolean isInstalled(Context context, String packageName) {
        try {
            // An app that is found but disabled counts as not installed.
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * False too when that WhatsApp is too old to have the whitelist provider.
     */
    static boolean isWhitelistedIn(Context context, String identifier, String whatsAppPackage) {
        // The query carries this app's provider authority and the pack identifier, so the lookup
        // names exactly one pack.
        Uri queryUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(whatsAppPackage + WHITELIST_PROVIDER)
                .appendPath(QUERY_PATH)
                .appendQueryParameter(AUTHORITY_QUERY_PARAM, BuildConfig.CONTENT_PROVIDER_AUTHORITY)
                .appendQueryParameter(IDENTIFIER_QUERY_PARAM, identifier)
                .build();
        // The cursor is closed by try-with-resources. A null cursor or no row gives false, and
        // only a first row whose result column is 1 gives true. A cursor without that column
        // throws.
        try (Cursor cursor = context.getContentResolver().query(queryUri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow(QUERY_RESULT_COLUMN_NAME)) == 1;
        }
    }
}
