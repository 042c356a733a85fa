/*
 * Formats epoch milliseconds or a Date as text with a SimpleDateFormat pattern under Locale.CHINA.
 * A null or empty pattern falls back to a date-and-time pattern.
 */
package com.renvira.learn.fragment.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {
    public static String format(String pattern, long milliseconds) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        // A new formatter is made for each call, and the boxed long is read as milliseconds since
        // the epoch.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(milliseconds);
    }

    public static String format(String pattern, Date date) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
