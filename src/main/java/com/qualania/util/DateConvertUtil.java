/*
 * Parses server date strings with SimpleDateFormat and rebuilds them in other patterns. Every
 * public helper goes through parse and format: a string is read in a given zone into a Date, then
 * written in the device zone. So the zone handed to parse decides whether the clock time shifts.
 * The helpers that show a time take its pattern from timePattern, which follows the device
 * setting.
 */
package com.qualania.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date texts for the screens. The backend sends its times in UTC as "yyyy-MM-dd HH:mm:ss"; they are
 * shown in the device time zone and, where a Context is passed, in the device's 12/24-hour
 * setting. Month and day names are Spanish. Unparseable input gives "".
 */
public class DateConvertUtil {

    /**
     * Shared by the four server-time helpers, so changing it changes how all of them read their
     * input.
     */
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Also used when parsing, so an inPattern with month or day names expects the Spanish ones.
     */
    private static final Locale LOCALE = new Locale("es");

    /**
     * Converts a UTC time from inPattern to local time in outPattern, e.g.
     * ("yyyy-MM-dd HH:mm:ss", "dd/MM", "2024-05-03 18:00:00") gives "03/05".
     */
    public static String uTCToLocal(String inPattern, String outPattern, String value) {
        // Parsing in UTC makes the Date the true instant. In a UTC-6 zone, "2024-05-03 03:00:00"
        // with outPattern "dd/MM" becomes 21:00 local and formats as "02/05", the day before.
        Date date = parse(inPattern, TimeZone.getTimeZone("UTC"), value);
        if (date == null) {
            return "";
        }
        return format(outPattern, TimeZone.getDefault(), date);
    }

    /**
     * Reformats a time without changing its zone (the experiences send local times).
     */
    public static String dateFormatXp(String inPattern, String outPattern, String value) {
        // Both steps use the device zone, so only the layout changes. For example, "2024-05-03
        // 18:00:00" read with the server pattern and written as "dd/MM" gives "03/05" in any zone.
        Date date = parse(inPattern, TimeZone.getDefault(), value);
        if (date == null) {
            return "";
        }
        return format(outPattern, TimeZone.getDefault(), date);
    }

    /**
     * Local time of day of a UTC server time: "18:30", or "06:30 PM" on a 12-hour device.
     */
    public static String conDateWithTimeZoneTotime(Context context, String value) {
        return uTCToLocal(SERVER_PATTERN, timePattern(context), value);
    }

    /**
     * Local date and time of a poll or game start/end: "03/05/2024 18:30"; "" for an empty value.
     */
    public static String conDateForPolls(Context context, String value) {
        return uTCToLocal(SERVER_PATTERN, "dd/MM/yyyy " + timePattern(context), value);
    }

    /**
     * Date and kick-off time of a live match: "vie, 03 may 2024, 18:30".
     */
    public static String conDateToTImeForLive(Context context, String value) {
        return uTCToLocal(SERVER_PATTERN, "EEE, dd MMM yyyy, " + timePattern(context), value);
    }

    /**
     * Date of a purchase: "03 may 2024, 18:30".
     */
    public static String dateFormatForPurchaseHistory(Context context, String value) {
        return uTCToLocal(SERVER_PATTERN, "dd MMM yyyy, " + timePattern(context), value);
    }

    /**
     * Whole hours from now until the UTC server time (negative once it has passed), as a number
     * string; "0" when the time cannot be read.
     */
    public static String calculateTimeLeftForGames(String value) {
        Date date = parse(SERVER_PATTERN, TimeZone.getTimeZone("UTC"), value);
        if (date == null) {
            // This "0" matches a game less than an hour away, so callers cannot tell an unreadable
            // time from an imminent one.
            return "0";
        }
        long millisLeft = date.getTime() - System.currentTimeMillis();
        // Integer division truncates toward zero. With 3 h 30 min left, 12,600,000 ms / 3,600,000
        // gives "3"; 59 minutes left gives "0", and 90 minutes past gives "-1".
        return String.valueOf(millisLeft / (60 * 60 * 1000L));
    }

    private static String timePattern(Context context) {
        // Reads the device setting on every call, so a change of setting applies to the next text
        // built.
        return DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
    }

    private static Date parse(String pattern, TimeZone timeZone, String value) {
        // A new formatter is made on every call, because SimpleDateFormat instances are not
        // thread-safe; none is shared between callers.
        SimpleDateFormat inFormat = new SimpleDateFormat(pattern, LOCALE);
        inFormat.setTimeZone(timeZone);
        try {
            // SimpleDateFormat is lenient by default, so "2024-13-40 00:00:00" rolls over into a
            // later date instead of failing. Text left after a full match is ignored.
            return inFormat.parse(value);
        } catch (ParseException e) {
            // Returning null lets each caller pick its own fallback: "" for display text, "0" for
            // the hour count.
            return null;
        }
    }

    private static String format(String pattern, TimeZone timeZone, Date date) {
        SimpleDateFormat outFormat = new SimpleDateFormat(pattern, LOCALE);
        outFormat.setTimeZone(timeZone);
        return outFormat.format(date);
    }
}
