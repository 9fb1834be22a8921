/*
 * Drives the stickers tab of the wallpapers and stickers hub as a signed-in user against the stub
 * backend. One test buys a 30-point pack with 100 points and follows it through WhatsApp's enable
 * intent and the app's sticker content provider. The other tries the same pack with 10 points and
 * expects a refusal. Both tests set the user's balance directly in the backend store before
 * opening the tab. Both then reach the details screen through buyPanel, which waits for the row
 * and for the buy panel.
 */
package com.dravitro.cfpachuca.stickers;

import static com.dravitro.cfpachuca.AppHost.text;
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

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.fragments.WallStickersHostFragment;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.google.android.material.tabs.TabLayout;
import com.loginmodule.settings.Settings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;

import stubs.backend.Store;

/**
 * WhatsApp sticker packs: the packs of the hub, bought with points and added to
 * WhatsApp. The pack's tray image is decoded by the platform's ImageDecoder: native graphics.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersTest extends AppTest {

    @Test
    public void aPricedPackIsBoughtWithPointsAndHandedToWhatsApp() throws Exception {
        // Installed before the user signs in, so the package is present from the first screen on.
        installWhatsApp();
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // The backend's own record of the signed-in user, looked up by the id the app keeps in
        // Settings; its points are the balance the purchase is checked against.
        Store.User ana = backend.store().users.get(Settings.getUserR(main));
        ana.points = 100;
        RecyclerView packs = openStickers(main);
        // Row 0 is the free pack and shows the free label; row 1 costs 30 points and shows its
        // lock.
        assertEquals(2, packs.getAdapter().getItemCount());
        assertEquals("Tuzos básicos", text(packs, 0, R.id.sticker_pack_title));
        assertEquals(term("wall_stick_free"), text(packs, 0, R.id.tvPurchased));
        assertEquals("30", text(packs, 1, R.id.tvPrice));
        assertEquals(View.VISIBLE, row(packs, 1).findViewById(R.id.ivLock).getVisibility());

        View details = buyPanel(main, packs, 1);
        assertEquals("30", text(details, R.id.tvCoinsPrice));
        details.findViewById(R.id.btBuy).performClick();
        View add = details.findViewById(R.id.add_to_whatsapp_button);
        // Waits, within the 10000 limit given to runUntil, for the add button that the details
        // show after a purchase.
        assertTrue(AppHost.runUntil(() -> add.getVisibility() == View.VISIBLE, 10000));
        // 100 points less the price of 30 leaves 70, both in the backend and in the app's cached
        // virtualPoints string.
        assertEquals(70, ana.points);
        assertEquals("70", MyApplication.getInstance().get("virtualPoints"));
        // The user's bought packs, as the backend lists them, now include sticker id 2.
        assertTrue(request("services/stickers.php?action=0&user_id=" + ana.id).contains("<sticker_id>2</sticker_id>"));

        // WhatsApp is asked to add the pack, and then reads it from the app's sticker provider
        add.performClick();
        // Robolectric records an activity started for a result instead of launching it, so the
        // intent can be read here.
        Intent enable = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", enable.getAction());
        assertEquals("com.whatsapp", enable.getPackage());
        assertEquals("tuzos_campeones", enable.getStringExtra("sticker_pack_id"));
        // The authority extra names the app's provider; the queries below read it the way WhatsApp
        // would, through the content resolver.
        Uri provider = Uri.parse("content://" + enable.getStringExtra("sticker_pack_authority"));
        ContentResolver resolver = main.getContentResolver();
        // metadata/<id> returns the pack's row, with its display name and tray file name.
        try (Cursor pack = resolver.query(Uri.withAppendedPath(provider, "metadata/tuzos_campeones"), null, null, null, null)) {
            assertTrue(pack.moveToFirst());
            assertEquals("Tuzos campeones", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals("tray.png", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        try (Cursor stickers = resolver.query(Uri.withAppendedPath(provider, "stickers/tuzos_campeones"), null, null, null, null)) {
            assertEquals(3, stickers.getCount());
            assertTrue(stickers.moveToFirst());
            String file = stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name"));
            try (InputStream image = resolver.openInputStream(
                    Uri.withAppendedPath(provider, "stickers_asset/tuzos_campeones/" + file))) {
                assertTrue(image.readAllBytes().length > 0);
            }
        }
    }

    @Test
    public void theBackendRefusesAPackThePointsDoNotPayFor() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = backend.store().users.get(Settings.getUserR(main));
        // Ten points are below the pack's price of 30.
        ana.points = 10;
        RecyclerView packs = openStickers(main);

        View details = buyPanel(main, packs, 1);
        details.findViewById(R.id.btBuy).performClick();

        RelativeLayout messages = main.getRlNotification();
        String refused = term("stickers_not_enough_points");
        // The refusal appears as the newest view in the activity's notification area, so the last
        // child's text is compared with the term.
        assertTrue(AppHost.runUntil(() -> messages.getChildCount() > 0 && refused.equals(
                ((TextView) messages.getChildAt(messages.getChildCount() - 1)).getText().toString()), 10000));
        // After the refusal the buy panel stays visible, the balance stays at 10, and the backend
        // lists no bought pack for the user.
        assertEquals(View.VISIBLE, details.findViewById(R.id.llBuyStickers).getVisibility());
        assertEquals(10, ana.points);
        assertFalse(request("services/stickers.php?action=0&user_id=" + ana.id).contains("<sticker_id>"));
    }

    /** WhatsApp on the device: installed, with no pack of the app added yet. */
    private static void installWhatsApp() {
        // Robolectric's package manager then reports com.whatsapp as an installed, enabled
        // package.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        whatsApp.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
    }

    /**
     * The stickers tab of the wallpapers and stickers hub, once its packs are listed. The device
     * has a folder for the app's native libraries, where Fresco's SoLoader looks.
     */
    private static RecyclerView openStickers(MainActivity main) {
        main.getApplicationInfo().nativeLibraryDir = new File(main.getFilesDir(), "lib").getPath();
        WallStickersHostFragment hub = openWallpapersAndStickers(main);
        TabLayout tabs = hub.requireView().findViewById(R.id.tabLayout);
        // Tab index 1 is the stickers tab; clicking its view selects it the way a tap would.
        tabs.getTabAt(1).view.performClick();
        // The list is taken from the StickersFragment that the selected tab shows.
        return list(fragment(main, StickersFragment.class).requireView(), R.id.sticker_pack_list);
    }

    /** The details of the pack in the row, once they show its buy panel. */
    private static View buyPanel(MainActivity main, RecyclerView packs, int position) {
        // (the packs may still be coming in, a row at a time)
        assertTrue(AppHost.runUntil(() -> packs.findViewHolderForAdapterPosition(position) != null, 10000));
        // Clicking the row opens the pack's details in a StickerPackDetailsFragment.
        row(packs, position).performClick();
        View details = fragment(main, StickerPackDetailsFragment.class).requireView();
        // Callers click btBuy inside this panel, so the panel must be visible first.
        assertTrue(AppHost.runUntil(() -> details.findViewById(R.id.llBuyStickers).getVisibility() == View.VISIBLE, 10000));
        return details;
    }
}
