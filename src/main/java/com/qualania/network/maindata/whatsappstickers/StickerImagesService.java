package com.qualania.network.maindata.whatsappstickers;

/**
 * Service of the sticker images; RetrofitUtil.getStickerImageService() builds it. No request of it is made yet.
 */
public interface StickerImagesService {
}
