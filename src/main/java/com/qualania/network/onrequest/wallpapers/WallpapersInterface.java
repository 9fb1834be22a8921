/*
 * Listener for the wallpaper screen. List and download taps carry the WallpaperDetails, and a
 * purchase ends in either onBuyingComplete with the new id or onFailure.
 */
package com.qualania.network.onrequest.wallpapers;

import com.qualania.network.maindata.wallpaper.WallpaperDetails;

/**
 * Wallpaper list clicks and the outcome of buying one.
 */
public interface WallpapersInterface {

    void onWallpaperClick(WallpaperDetails wallpaperDetails, int position);

    void onDownloadClick(WallpaperDetails wallpaperDetails);

    void onBuyingComplete(String wallpaperId);

    void onFailure();
}
