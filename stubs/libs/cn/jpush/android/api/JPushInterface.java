// Stand-in for JPush (cn.jpush.android.api): keeps init and alias and names the broadcast actions and extras; the real SDK needs JPush's push service.
package cn.jpush.android.api;

import android.content.Context;

/**
 * No push arrives by itself: a notification being opened is the broadcast
 * {@link #ACTION_NOTIFICATION_OPENED} with its JSON extras under {@link #EXTRA_EXTRA}, which the
 * app's receiver handles. init and setAlias only keep what they were given.
 */
public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static volatile boolean sDebugMode;
    private static volatile Context sContext;
    private static volatile String sAlias;
    private static volatile int sAliasSequence;

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAliasSequence = sequence;
        sAlias = alias;
    }

    public static boolean isInitialized() {
        return sContext != null;
    }

    /** The alias last set, or null. */
    public static String getAlias() {
        return sAlias;
    }
}
