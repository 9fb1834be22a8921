/*
 * Builds and launches the request that adds one sticker pack, chooses the target between the two
 * WhatsApp apps with WhitelistCheck, and handles the answer. The launcher is registered when the
 * fragment is constructed. addStickerPackToWhatsApp launches it, and onAddStickerPackResult
 * receives the result code. Subclasses call addStickerPackToWhatsApp with the pack's identifier
 * and name. The authority sent is the one StickerContentProvider answers under, which is where the
 * pack data is read from.
 */
package com.dravitro.cfpachuca.stickers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.dravitro.cfpachuca.BuildConfig;

/**
 * Base of the sticker screens; a Fragment, though named after the Activity of the WhatsApp
 * sticker sample it comes from. It asks WhatsApp to add a pack with the ENABLE_STICKER_PACK intent
 * of the sticker protocol (WhatsApp then reads the pack from StickerContentProvider) and tells
 * the user when the pack was not added.
 */
public class AddStickerPackActivity extends Fragment {

    private static final String TAG = "AddStickerPack";
    private static final String ACTION_ENABLE_STICKER_PACK = "com.whatsapp.intent.action.ENABLE_STICKER_PACK";
    private static final String EXTRA_STICKER_PACK_ID = "sticker_pack_id";
    private static final String EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority";
    private static final String EXTRA_STICKER_PACK_NAME = "sticker_pack_name";
    private static final String EXTRA_VALIDATION_ERROR = "validation_error";

    /**
     * Registered as a field initializer because the result API requires registration before the
     * fragment is created, and registering later throws.
     */
    private final ActivityResultLauncher<Intent> addStickerPackLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onAddStickerPackResult);

    /**
     * Sends the pack to the WhatsApp app that does not have it yet; when neither has it and both
     * are installed, the user picks one.
     */
    protected void addStickerPackToWhatsApp(Context context, String identifier, String stickerPackName) {
        Intent intent = new Intent(ACTION_ENABLE_STICKER_PACK)
                .putExtra(EXTRA_STICKER_PACK_ID, identifier)
                .putExtra(EXTRA_STICKER_PACK_AUTHORITY, BuildConfig.CONTENT_PROVIDER_AUTHORITY)
                .putExtra(EXTRA_STICKER_PACK_NAME, stickerPackName);
        // Each flag is true only when that app is installed and lacks the pack. With only the
        // consumer app installed and no pack in it, toConsumer is true and toBusiness false, so
        // the intent goes straight to that package. With both flags true a chooser is shown.
        boolean toConsumer = lacksPack(context, identifier, WhitelistCheck.CONSUMER_WHATSAPP_PACKAGE_NAME);
        boolean toBusiness = lacksPack(context, identifier, WhitelistCheck.SMB_WHATSAPP_PACKAGE_NAME);
        try {
            if (toConsumer && toBusiness) {
                addStickerPackLauncher.launch(Intent.createChooser(intent, "Añadir a WhatsApp"));
            } else if (toConsumer || toBusiness) {
                addStickerPackLauncher.launch(intent.setPackage(toConsumer
                        ? WhitelistCheck.CONSUMER_WHATSAPP_PACKAGE_NAME : WhitelistCheck.SMB_WHATSAPP_PACKAGE_NAME));
            } else {
                // Reached when neither app is installed, or when every installed one already has
                // the pack; the same message is shown in both cases.
                showWhatsAppNeeded(context);
            }
        } catch (ActivityNotFoundException e) {
            showWhatsAppNeeded(context);
        }
    }

    private static boolean lacksPack(Context context, String identifier, String whatsAppPackage) {
        return WhitelistCheck.isInstalled(context, whatsAppPackage)
                && !WhitelistCheck.isWhitelistedIn(context, identifier, whatsAppPackage);
    }

    private static void showWhatsAppNeeded(Context context) {
        Toast.makeText(context, "Instala o actualiza WhatsApp para añadir los stickers", Toast.LENGTH_LONG).show();
    }

    /**
     * WhatsApp answers RESULT_OK once the pack is added; on RESULT_CANCELED it may say why in
     * "validation_error".
     */
    private void onAddStickerPackResult(ActivityResult result) {
        // Only a cancel is reported. RESULT_OK and any other code end here, and so does a result
        // that arrives after the fragment has detached, since the Toast needs a context.
        if (result.getResultCode() != Activity.RESULT_CANCELED || getContext() == null) {
            return;
        }
        Intent data = result.getData();
        // The reason is only logged; the user sees the same general message whether a reason was
        // sent or not.
        String validationError = data == null ? null : data.getStringExtra(EXTRA_VALIDATION_ERROR);
        if (validationError != null) {
            Log.e(TAG, "WhatsApp rejected the sticker pack: " + validationError);
        }
        Toast.makeText(getContext(), "El paquete de stickers no se añadió a WhatsApp", Toast.LENGTH_LONG).show();
    }
}
