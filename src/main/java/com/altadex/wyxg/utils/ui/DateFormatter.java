/*
 * Turns the time between a Date and now into a short relative label by comparing the gap in
 * milliseconds against fixed thresholds. Each branch converts the gap with one of the chained
 * private helpers, where each unit comes from the one below it by integer division. The converted
 * count is followed by a fixed suffix for that unit.
 */
package com.altadex.wyxg.utils.ui;

import java.util.Date;

/**
 * 从时间到现在进行友好性提示
 */
public class DateFormatter {

    public static String format(final Date date){
        // A date in the future gives a negative gap, which falls into the first branch and is
        // reported as a count of 1 by the guard below.
        long s = new Date().getTime() - date.getTime();
        if (s < 60*1000L) {
            s = DateFormatter.toSeconds(s);
            return (s > 0 ? s : 1) + "\u79d2\u524d";
        } else if (s < 45*60*1000L) {
            s = DateFormatter.toMinutes(s);
            return (s > 0 ? s : 1) + "\u5206\u949f\u524d";
        } else if (s < 24*60*60*1000L) {
            s = DateFormatter.toHours(s);
            return (s > 0 ? s : 1) + "\u5c0f\u65f6\u524d";
        } else if (s < 48*60*60*1000L) {
            return "\u6628\u5929";
        } else if (s < 30L*24*60*60*1000) {
            s = DateFormatter.toDays(s);
            return (s > 0 ? s : 1) + "\u5929\u524d";
        } else if (s < 336L*24*60*60*1000) {
            // For example, 100 days is 8,640,000,000 ms, which is under the 336-day limit, so
            // toMonths gives 100 / 30 = 3. Counts here run from 1 to 11.
            s = DateFormatter.toMonths(s);
            return (s > 0 ? s : 1) + "\u6708\u524d";
        } else {
            s = DateFormatter.toYears(s);
            return (s > 0 ? s : 1) + "\u5e74\u524d";
        }
    }

    private static long toSeconds(final long date) {
        return date / 1000L;
    }
    private static long toMinutes(final long date) {
        return DateFormatter.toSeconds(date) / 60L;
    }
    private static long toHours(final long date) {
        return DateFormatter.toMinutes(date) / 60L;
    }
    private static long toDays(final long date) {
        return DateFormatter.toHours(date) / 24L;
    }
    private static long toMonths(final long date) {
        return DateFormatter.toDays(date) / 30L;
    }
    private static long toYears(final long date) {
        return DateFormatter.toDays(date) / 365L;
    }

}
