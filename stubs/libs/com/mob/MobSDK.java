// Stand-in for MobSDK (com.mob): records initialisation and the privacy consent; the real SDK talks to Mob's servers.
package com.mob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * init keeps the application context; submitPolicyGrantResult keeps the answer in
 * {@link #policyGranted} and reports success on the main thread.
 */
public class MobSDK {

    private static Context sContext;
    /** The last consent submitted; null until one is. */
    public static volatile Boolean policyGranted;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static void submitPolicyGrantResult(boolean granted, final OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(null);
                }
            });
        }
    }
}
