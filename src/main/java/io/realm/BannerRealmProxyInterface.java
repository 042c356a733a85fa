/*
 * Declares get and set accessor pairs for the five fields of a banner record, for use by Realm.
 * Every field is a String, so id is also read and written as text.
 */
package io.realm;

@SuppressWarnings("all")
public interface BannerRealmProxyInterface {
    public String realmGet$createTime();
    public void realmSet$createTime(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$imgUrl();
    public void realmSet$imgUrl(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$targetUrl();
    public void realmSet$targetUrl(String value);
}
