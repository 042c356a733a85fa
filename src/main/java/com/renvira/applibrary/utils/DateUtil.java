package com.renvira.applibrary.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtil {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Parses a server date such as "2020-09-01 00:00:00" (or "2020-09-01"). A null, empty or
     * unparsable text gives the current time, so callers always get a date.
     */
    public static Date parseStringToDate(String dateStr) {
        if (!TextUtils.isEmpty(dateStr)) {
            for (String pattern : PATTERNS) {
                try {
                    return new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateStr.trim());
                } catch (ParseException ignored) {
                    // try the next, shorter pattern
                }
            }
        }
        return new Date();
    }
}
