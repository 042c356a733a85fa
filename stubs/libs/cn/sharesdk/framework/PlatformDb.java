// Stand-in for ShareSDK (cn.sharesdk.framework): the signed-in user of a platform; the real SDK needs the WeChat app.
package cn.sharesdk.framework;

/** Filled by a successful sign-in; empty before one. */
public class PlatformDb {

    private final String platformName;
    private String userId;
    private String userName;
    private String userIcon;
    private String token;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    void putUser(String userId, String userName, String userIcon, String token) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.token = token;
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getToken() {
        return token;
    }

    public boolean isValid() {
        return userId != null && !userId.isEmpty();
    }
}
