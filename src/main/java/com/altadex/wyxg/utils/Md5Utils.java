/*
 * Computes MD5 digests and writes them as lowercase hex; the String overload hashes the string's
 * UTF-8 bytes.
 */
package com.altadex.wyxg.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class Md5Utils {

    private static final char hexDigits[] = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String toHex(byte bytes[]) {
        StringBuffer retString = new StringBuffer();
        for (int i = 0; i < bytes.length; ++i) {
            // Adding 256 moves a negative signed byte into 0..255, so -1 becomes 255 and prints as
            // ff. Values under 16 get a leading zero, so each byte gives two characters and a
            // digest gives 32.
            int s = bytes[i];
            if (s < 0) s += 256;
            if (s < 16) retString.append("0");
            retString.append(Integer.toHexString(s));
        }
        return retString.toString().toLowerCase();
    }

    public static String md5(byte[] data) {
        String ret = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(data);
            byte[] digest = messageDigest.digest();
            ret = toHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the digest cannot be computed; the String overload passes that null on.
        return ret;
    }

    public static String md5(String s) {
        String ret = "";
        try {
            // A null argument throws NullPointerException here, and this catch does not handle it.
            ret = md5(s.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return ret;
    }

}
