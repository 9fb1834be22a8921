/*
 * Callbacks for a sticker request's outcome: purchased ids, a successful purchase with wallet and
 * points, or failure text.
 */
package com.dravitro.cfpachuca.stickers;

import java.util.ArrayList;

public interface WhatsappStickersInterface {

    void purchasedStickersDownloaded(ArrayList<String> whatsappStickersPurchased);

    void stickerPackPurchaseSuccessful(String stickerIds, String wallet, String points);

    void stickerPackPurchaseFailed(String message);
}
