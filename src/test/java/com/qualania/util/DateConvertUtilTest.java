/*
 * Checks how uTCToLocal turns UTC strings into the default time zone, and the empty and "0"
 * results for unreadable input.
 */
package com.qualania.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.util.TimeZone;

/** The backend sends UTC times; the screens show them in the device's zone. */
public class DateConvertUtilTest {

    /**
     * Read when JUnit builds the instance for each test, before the test changes the default zone.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void utcTimesAreShownInTheDevicesZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Mexico_City"));

        assertEquals("10/05/2025 15:05",
                DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm", "2025-05-10 21:05:00"));
        // Mexico City is six hours behind UTC here: 21:05 becomes 15:05, and 03:00 on the 10th
        // becomes 21:00 on the 9th.
        assertEquals("09/05", DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd/MM", "2025-05-10 03:00:00"));
    }

    @Test
    public void unreadableTimesGiveNothing() {
        assertEquals("", DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd/MM", ""));
        assertEquals("0", DateConvertUtil.calculateTimeLeftForGames("mañana"));
    }
}
