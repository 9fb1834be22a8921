/*
 * Checks the wallpaper grid of the wallpapers-and-stickers hub. A free wallpaper downloads at
 * once, while a priced one must first be bought with points in its preview. With too few points,
 * both the app and the backend refuse the purchase. startWithPoints prepares the backend user and
 * logs in; downloads are followed through the DownloadManager request named by lastDownload's id.
 * Purchases are checked in the Store user's points, in the app's cached points and in the requests
 * the backend recorded.
 */
package com.dravitro.cfpachuca.fragments.wallpapers;

import static com.dravitro.cfpachuca.AppHost.text;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.finishDownload;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.fragment;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.list;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.openWallpapersAndStickers;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.request;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.row;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.qualania.util.ImageDataUtil;

import org.junit.Test;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubs.backend.Store;

/** Wallpapers: the hub's wallpapers, bought with points and downloaded. */
public class WallpapersTest extends AppTest {

    @Test
    public void aFreeWallpaperDownloadsAndAPricedOneIsBoughtWithPointsFirst() throws Exception {
        // 60 points covers the 50-point wallpaper and leaves 60 − 50 = 10, the value checked after
        // buying.
        MainActivity main = startWithPoints("ana@example.com", "Ana", 60);
        Store.User ana = user("ana@example.com");
        openWallpapersAndStickers(main);
        WallpapersFragment wallpapers = fragment(main, WallpapersFragment.class);
        RecyclerView grid = list(wallpapers.requireView(), R.id.rvWallpapers);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(term("wall_stick_free"), text(grid, 0, R.id.tvWallpaperCost));
        assertEquals("50", text(grid, 1, R.id.tvWallpaperCost));
        // The priced row shows its lock until it is bought.
        assertEquals(View.VISIBLE, row(grid, 1).findViewById(R.id.ivLockedWallpaper).getVisibility());

        // the free one downloads straight from the grid
        row(grid, 0).findViewById(R.id.ivDownload).performClick();
        // finishDownload completes the system download with that id and returns its request, whose
        // uri and saved file are checked.
        DownloadManager.Request download = finishDownload(lastDownload());
        assertEquals("http://127.0.0.1:8085/app_data/img/fondo1.jpg", shadowOf(download).getUri().toString());
        assertTrue(new File(shadowOf(download).getDestination().getPath()).length() > 0);
        // the message slides in and out as time passes: looked at while it shows
        RelativeLayout messages = wallpapers.requireView().findViewById(R.id.rlNotification);
        assertTrue(AppHost.runUntil(() -> messages.getChildCount() > 0, 5000));
        assertEquals(term("wallpapers_saved"), notification(messages));

        // the priced one: its download button opens the preview, where it is bought
        row(grid, 1).findViewById(R.id.ivDownload).performClick();
        WallpaperPreviewFragment preview = fragment(main, WallpaperPreviewFragment.class);
        // The preview's wallet shows the user's 60 points.
        assertEquals("60", ((TextView) preview.requireView().findViewById(R.id.tvWalletAmount)).getText().toString());
        preview.requireView().findViewById(R.id.btnBuy).performClick();
        assertTrue(AppHost.runUntil(() -> text(grid, 1, R.id.tvWallpaperCost).equals(term("wall_stick_purchased")), 10000));
        assertEquals(10, ana.points);
        // The app's own cached point balance must follow the backend's after the purchase.
        assertEquals("10", MyApplication.getInstance().get("virtualPoints"));
        // The purchase call for this user must name wallpaper "2", the grid's second row.
        assertTrue(request("services/wallpaper_buy.php?action=0&user_id=" + ana.id).contains("wallpaper_id=\"2\""));

        // bought, it downloads from the grid
        row(grid, 1).findViewById(R.id.ivDownload).performClick();
        assertEquals("http://127.0.0.1:8085/app_data/img/fondo2.jpg",
                shadowOf(finishDownload(lastDownload())).getUri().toString());
    }

    @Test
    public void withoutEnoughPointsNothingIsBought() throws Exception {
        // 20 points is fewer than the 50 the second wallpaper costs.
        MainActivity main = startWithPoints("ana@example.com", "Ana", 20);
        Store.User ana = user("ana@example.com");
        openWallpapersAndStickers(main);
        RecyclerView grid = list(fragment(main, WallpapersFragment.class).requireView(), R.id.rvWallpapers);

        // Tapping the picture itself also opens the preview.
        row(grid, 1).findViewById(R.id.ivWallpaperPreview).performClick();
        WallpaperPreviewFragment preview = fragment(main, WallpaperPreviewFragment.class);
        View buy = preview.requireView().findViewById(R.id.btnBuy);
        buy.performClick();

        assertEquals(term("wallpapers_not_enough_points"), notification(preview.requireView().findViewById(R.id.rlNotification)));
        // The button stays enabled after the refusal, so the user can try again later.
        assertTrue(buy.isEnabled());
        assertEquals(20, ana.points);
        // No purchase call naming a wallpaper reached the backend.
        assertFalse(request("services/wallpaper_buy.php?action=0&user_id=" + ana.id).contains("wallpaper_id="));
        // and the backend itself refuses a purchase the app would not have checked
        assertTrue(request("services/wallpaper_buy.php?action=1&wallpaper_id=2&price=0&user_id=" + ana.id)
                .contains("term=\"wallpapers_not_enough_points\""));
        assertEquals(20, ana.points);
    }

    /** The id of the last download the app asked the system for. */
    private static long lastDownload() {
        // The id is read from ImageDataUtil, which holds the last download the app requested.
        return ImageDataUtil.getDownloadId();
    }

    /**
     * A registered, confirmed user who has the points (the day's app-open reward included) when
     * logging in from the app's start: the main screen.
     */
    private MainActivity startWithPoints(String email, String nick, int points) throws Exception {
        registerAtBackend(email, nick, "secreto1");
        confirmEmailAtBackend(email);
        Store.User user = user(email);
        // Points are set directly on the backend's user record before login, so the app reads them
        // from the backend.
        user.points = points;
        // Today's date in yyyy-MM-dd marks the daily open as already counted, so logging in adds
        // no further open reward. Locale.US keeps the date's digits ASCII.
        user.lastDailyOpen = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return logIn(email);
    }
}
