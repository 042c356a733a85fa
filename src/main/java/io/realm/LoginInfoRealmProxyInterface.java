/*
 * Declares read and write accessors for the stored fields of a login record. otherInfo links to a
 * whole UserInfo object rather than a plain value, and userId is a primitive int.
 */
package io.realm;

import com.renvira.applibrary.http.bean.UserInfo;

@SuppressWarnings("all")
public interface LoginInfoRealmProxyInterface {
    
    public UserInfo realmGet$otherInfo();
    public void realmSet$otherInfo(UserInfo value);
    public String realmGet$roleType();
    public void realmSet$roleType(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$username();
    public void realmSet$username(String value);
}
