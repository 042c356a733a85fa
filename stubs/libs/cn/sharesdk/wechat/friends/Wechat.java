// Stand-in for ShareSDK's WeChat platform (cn.sharesdk.wechat.friends): see Platform; the real SDK needs the WeChat app.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
    }

    @Override
    public String getName() {
        return NAME;
    }
}
