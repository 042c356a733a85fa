/*
 * Declares paired accessors for the stored fields of a video comment record. id is a primitive
 * int, and the other four fields are Strings.
 */
package io.realm;

@SuppressWarnings("all")
public interface VideoCommentRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$submitTime();
    public void realmSet$submitTime(String value);
    public String realmGet$submitUserName();
    public void realmSet$submitUserName(String value);
    public String realmGet$submitUserPhoto();
    public void realmSet$submitUserPhoto(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
