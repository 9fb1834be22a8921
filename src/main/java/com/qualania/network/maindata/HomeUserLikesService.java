package com.qualania.network.maindata;

/**
 * Service of the user's likes on the home feed; RetrofitUtil.getUserLikesService() builds it. No request of it is made yet.
 */
public interface HomeUserLikesService {
}
