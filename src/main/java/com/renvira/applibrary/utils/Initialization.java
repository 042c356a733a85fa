package com.renvira.applibrary.utils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * 应用启动时的初始化: sets up the Logger used by the HTTP interceptors. Only the first call
 * has an effect.
 */
public class Initialization {
    private static boolean initialized = false;

    public static synchronized void initAll() {
        if (initialized) {
            return;
        }
        initialized = true;
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
