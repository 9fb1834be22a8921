/*
 * Checks the scanner screen reached from the menu: its category tabs, the code list of the first
 * tab, a code's details dialog, and what a camera frame leads to. The camera is fed a generated QR
 * picture through the camera.stillImage property. Errors on other threads are caught by a default
 * uncaught-exception handler. The After method removes both so that later tests see the usual
 * setup. openScanner returns only once the first page, tagged f0, has a view.
 */
package com.dravitro.cfpachuca.fragments.scanner;

import static com.dravitro.cfpachuca.AppHost.count;
import static com.dravitro.cfpachuca.fragments.PlaceScreens.openMenuCell;
import static com.dravitro.cfpachuca.AppHost.row;
import static com.dravitro.cfpachuca.AppHost.shown;
import static com.dravitro.cfpachuca.AppHost.text;
import static com.dravitro.cfpachuca.AppHost.waitFor;
import static com.dravitro.cfpachuca.AppHost.shownRow;
import static com.dravitro.cfpachuca.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import stubs.backend.Store;

/** The scanner: the codes to scan by category, a code's card, scanning a code. */
public class ScannerTest extends AppTest {

    /**
     * Holds the handler in place when the test object is built, so it can be put back after each
     * test.
     */
    private final Thread.UncaughtExceptionHandler uncaught = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void putTheCameraAway() {
        System.clearProperty("camera.stillImage");
        // Without this, the capturing handler from the scan test would swallow errors in later
        // tests.
        Thread.setDefaultUncaughtExceptionHandler(uncaught);
    }

    @Test
    public void codesByCategoryAndTheirDetails() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        ScanHostFragment host = openScanner(main);

        TabLayout tabs = host.getView().findViewById(R.id.tabLayoutScan);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Patrocinadores", text(tabs.getTabAt(1).getCustomView(), R.id.tvTab));
        // f0 is the first tab's page inside the scan host's child manager.
        RecyclerView scans = host.getChildFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.rvScans);
        assertEquals(2, count(scans));
        assertEquals("Programa del partido", text(row(scans, 0), R.id.tvCardTitle));
        assertEquals("15", text(row(scans, 0), R.id.tvPointAmount));

        tap(shownRow(scans, 1).findViewById(R.id.rlParent));
        // The details dialog opens in the scan host's child manager, not the activity's.
        ScanDetailsDialogFragment details = shown(host.getChildFragmentManager(), ScanDetailsDialogFragment.class);
        assertEquals("Puerta 3", text(details.getView(), R.id.tvCardTitle));
        assertEquals("Escanea el código de la puerta 3 dentro del Estadio Hidalgo.", text(details.getView(), R.id.tvCardDescription));
    }

    @Test
    public void scanningACodeGoesAsFarAsMlKit() throws Exception {
        // the camera looks at the match programme's code
        System.setProperty("camera.stillImage", qrCode("TUZOS-PROGRAMA-2025").getPath());
        Throwable[] analysis = new Throwable[1];
        // Errors on the analysis thread land here instead of ending the run, and only the latest
        // is kept.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> analysis[0] = error);
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // what the manifest's ML Kit provider starts on a device
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        // The camera permission is granted before the scanner opens, so the camera fragment can
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Store.User ana = backend.store().users.get("1");
        // Points are read before scanning, so an unchanged value shows nothing was credited.
        int points = ana.points;
        ScanHostFragment host = openScanner(main);

        tap(host.getView().findViewById(R.id.fabScan));
        ScannerCameraFragment camera = shown(main.getSupportFragmentManager(), ScannerCameraFragment.class);
        // the frame reaches ML Kit's barcode scanner, whose decoder is an Android native library
        // that cannot load on this host: no code is read, nothing goes to the backend
        assertTrue(waitFor(() -> analysis[0] != null, 10000));
        assertTrue(analysis[0] instanceof UnsatisfiedLinkError && analysis[0].getMessage().contains("barhopper"));
        // The camera fragment is still resumed after the error.
        assertTrue(camera.isResumed());
        assertEquals(points, ana.points);
    }

    private ScanHostFragment openScanner(MainActivity main) {
        // This openMenuCell is PlaceScreens', not AppHost's.
        openMenuCell(main, "1033");
        ScanHostFragment host = shown(main.getSupportFragmentManager(), ScanHostFragment.class);
        // Both checks are needed, because the page fragment can be added before its view exists.
        assertTrue(waitFor(() -> host.getChildFragmentManager().findFragmentByTag("f0") != null
                && host.getChildFragmentManager().findFragmentByTag("f0").getView() != null, 5000));
        return host;
    }

    /** A picture of the QR code of the text, as a PNG file. */
    private static File qrCode(String text) throws Exception {
        // Encoding at 400 by 400 gives a matrix of that size, so the loops cover every cell. Each
        // true bit becomes a black pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = File.createTempFile("codigo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
