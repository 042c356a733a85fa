/*
 * Declares matching realmGet$ and realmSet$ accessors for each stored field of a video record, so
 * Realm reads and writes fields through method calls. Counts and flags are primitive ints, so they
 * can never hold null. Text fields use String.
 */
package io.realm;

@SuppressWarnings("all")
public interface LVideoRealmProxyInterface {
    public int realmGet$collectNum();
    public void realmSet$collectNum(int value);
    public int realmGet$commentNum();
    public void realmSet$commentNum(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * isCollect is kept as an int, so callers treat it as a number, not as a boolean.
     */
    public int realmGet$isCollect();
    public void realmSet$isCollect(int value);
    public int realmGet$shareNum();
    public void realmSet$shareNum(int value);
    public String realmGet$snapshot();
    public void realmSet$snapshot(String value);
    public String realmGet$timeLabel();
    public void realmSet$timeLabel(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$userPhotoUrl();
    public void realmSet$userPhotoUrl(String value);
    public String realmGet$videoId();
    public void realmSet$videoId(String value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
}
