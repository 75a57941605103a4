/*
 * Converts between millisecond counts and "mm:ss" text for display and parsing.
 */
package com.altadex.wyxg.app.xieci.common.utils;

public class TimeUtils {
        public static String formatTime(int position) {

            String strPosition = "";
            int minutes, seconds;
            // Milliseconds are cut down to whole seconds: 125900 becomes 125, which is 2 minutes 5
            // seconds, shown as "02:05". From 60 minutes upward the text is capped at "59:59".
            position /= 1000;
            if (position <= 0) {
                strPosition = "00:00";
            } else if ((minutes = position / 60) < 60) {
                seconds = position % 60;
                strPosition = TimeUtils.pad(minutes) + ":" + TimeUtils.pad(seconds);
            } else {
                strPosition = "59:59";
            }

            return strPosition;
        }

        private static String pad(int i) {
            // Single digits get a leading zero; values of 10 and above, and negative values, are
            // printed as they are.
            if (i >= 0 && i < 10) {
                return "0" + Integer.toString(i);
            }
            return i + "";
        }

        public static int parseTime(String data) {
            try {
                int time = 0;
                // Text without a colon yields 0; "3:20" gives 200 seconds, returned as 200000
                // milliseconds.
                if(data.contains(":")) {
                    int minus = Integer.parseInt(data.split(":")[0]);
                    // A trailing colon such as "3:" leaves no second part and throws an index
                    // error, which is caught below.
                    int second = Integer.parseInt(data.split(":")[1]);
                    time = minus * 60 + second;// unit second
                }
                return time * 1000;
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return 0;
        }
    }
