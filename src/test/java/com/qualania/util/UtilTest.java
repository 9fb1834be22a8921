/*
 * Checks Util's e-mail check and its shortening of counts. It also checks that collected user
 * stats reach the stub backend exactly once, even when sending is asked for twice.
 */
package com.qualania.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravitro.cfpachuca.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.StubBackend;

/** Rules of the shared helpers that the login, lists and stats rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void emailCheckAcceptsAddressesOnly() {
        assertTrue(Util.checkRegex("ana.lopez@example.com"));
        assertFalse(Util.checkRegex("ana@"));
        assertFalse(Util.checkRegex("ana lopez@example.com"));
        assertFalse(Util.checkRegex(""));
    }

    @Test
    public void countsAreShortened() {
        assertEquals("999", Util.formaCounts("999"));
        // Counts are shortened to one decimal with a suffix: 1550 gives 1.5K, while 2000000 gives
        // 2M with no decimal shown.
        assertEquals("1.5K", Util.formaCounts("1550"));
        assertEquals("2M", Util.formaCounts("2000000"));
    }

    @Test
    public void collectedStatsReachTheBackendOnce() throws Exception {
        StubBackend backend = AppHost.startBackend();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Util.collectUserStats(context, "500");
            // Stats collected for page 500 are sent; the backend must record exactly one entry
            // whose stats JSON holds that page id.
            Util.sendUserStats(context, "0");
            assertTrue(AppHost.runUntil(() -> backend.store().stats.size() == 1, 10000));
            assertTrue(backend.store().stats.get(0).get("stats").contains("\"page_id\":\"500\""));
            // A condition that never holds makes runUntil just wait out 500, giving a late or
            // repeated upload time to arrive.
            AppHost.runUntil(() -> false, 500);

            Util.sendUserStats(context, "0");
            AppHost.runUntil(() -> false, 500);
            // The second send must add no entry, so the count stays at one.
            assertEquals(1, backend.store().stats.size());
        } finally {
            backend.stop();
        }
    }
}
