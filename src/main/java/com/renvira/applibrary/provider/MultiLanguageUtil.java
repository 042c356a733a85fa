package com.renvira.applibrary.provider;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 多语言设置: the app has no language choice of its own, so it follows the system language.
 * setConfiguration applies that language to the app's resources; it runs at start and again on
 * every configuration change.
 */
public class MultiLanguageUtil {
    private static volatile MultiLanguageUtil instance;

    private MultiLanguageUtil() {
    }

    public static MultiLanguageUtil getInstance() {
        if (instance == null) {
            synchronized (MultiLanguageUtil.class) {
                if (instance == null) {
                    instance = new MultiLanguageUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Sets the locale of context's resources to the system language. A null context (the
     * application context is not yet set during attachBaseContext) is ignored.
     */
    public void setConfiguration(Context context) {
        if (context == null) {
            return;
        }
        Locale locale = getSystemLocale();
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        DisplayMetrics metrics = resources.getDisplayMetrics();
        resources.updateConfiguration(configuration, metrics);
    }

    private Locale getSystemLocale() {
        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }
}
