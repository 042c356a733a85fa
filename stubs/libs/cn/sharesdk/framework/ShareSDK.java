// Stand-in for ShareSDK (cn.sharesdk.framework): hands out the platforms; the real SDK needs the WeChat app.
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.wechat.friends.Wechat;

/** One Platform per name, as the real SDK caches them; only Wechat is known (others give null). */
public class ShareSDK {

    private static final Map<String, Platform> sPlatforms = new HashMap<>();
    private static Activity sActivity;

    public static synchronized Platform getPlatform(String name) {
        Platform platform = sPlatforms.get(name);
        if (platform == null && Wechat.NAME.equals(name)) {
            platform = new Wechat();
            sPlatforms.put(name, platform);
        }
        return platform;
    }

    /** The activity the authorisation page would open over; kept only. */
    public static void setActivity(Activity activity) {
        sActivity = activity;
    }
}
