// Stand-in for ShareSDK (cn.sharesdk.framework): a sign-in platform answering from a setting; the real SDK needs the WeChat app.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * showUser and authorize sign in as the user whose id (openid) is the Java system property
 * "sharesdk.openid"; "sharesdk.nickname" and "sharesdk.headimgurl" give the optional name and
 * avatar. The listener hears onComplete on the main thread with a map holding "openid", "nickname"
 * and "headimgurl", and getDb() then holds that user. Without the property it hears onError.
 */
public abstract class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db;
    private PlatformActionListener listener;

    protected Platform() {
        db = new PlatformDb(getName());
    }

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public boolean isAuthValid() {
        return db.isValid();
    }

    public void authorize() {
        signIn(ACTION_AUTHORIZING);
    }

    /** account null means the signed-in user. */
    public void showUser(String account) {
        signIn(ACTION_USER_INFOR);
    }

    private void signIn(final int action) {
        final String openId = System.getProperty("sharesdk.openid");
        final String nickname = System.getProperty("sharesdk.nickname", "");
        final String headImgUrl = System.getProperty("sharesdk.headimgurl", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener l = listener;
                if (openId == null || openId.isEmpty()) {
                    if (l != null) {
                        l.onError(Platform.this, action,
                                new IllegalStateException(getName() + ": no user (system property sharesdk.openid is unset)"));
                    }
                    return;
                }
                db.putUser(openId, nickname, headImgUrl, "token-" + openId);
                if (l != null) {
                    HashMap<String, Object> res = new HashMap<>();
                    res.put("openid", openId);
                    res.put("nickname", nickname);
                    res.put("headimgurl", headImgUrl);
                    l.onComplete(Platform.this, action, res);
                }
            }
        });
    }
}
