package com.qualania.network.avatars;

/**
 * Service of the user's bought avatar items; RetrofitUtil.getUserBuyedItems() builds it. No request of it is made yet.
 */
public interface DownloadUserBuyedItems {
}
