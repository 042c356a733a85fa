/*
 * Keeps one login reply as a Realm model with five fields and no derived values. Each public
 * getter and setter forwards to its realmGet$ or realmSet$ pair, so a managed proxy can serve the
 * stored row while an instance made with new keeps its values in these fields.
 */
package com.renvira.applibrary.http.bean;

import io.realm.LoginInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a login reply: the token for later calls, the user id and name, the role
 * ("教师"/"teacher" etc., see RoleTypeEnum) and the profile in otherInfo (may be null). Same
 * accessor pattern as AnswerQuestions.
 */
public class LoginInfo extends RealmObject implements LoginInfoRealmProxyInterface {

    private UserInfo otherInfo;
    private String roleType;
    private String token;
    /**
     * Defaults to 0 until set, so this class cannot tell a 0 apart from an id that was never set.
     */
    private int userId;
    private String username;

    public LoginInfo() {
        // A managed proxy binds its Realm object context here; a plain new instance is not a proxy
        // and skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public UserInfo getOtherInfo() {
        return realmGet$otherInfo();
    }

    /**
     * On a managed instance, this and the other setters need an open Realm write transaction.
     */
    public void setOtherInfo(UserInfo otherInfo) {
        realmSet$otherInfo(otherInfo);
    }

    public String getRoleType() {
        return realmGet$roleType();
    }

    public void setRoleType(String roleType) {
        realmSet$roleType(roleType);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    /**
     * Field-backed implementations for unmanaged instances; a managed proxy overrides them, so
     * logic added here would not run for objects read from Realm.
     */
    @Override
    public UserInfo realmGet$otherInfo() {
        return otherInfo;
    }

    @Override
    public void realmSet$otherInfo(UserInfo otherInfo) {
        this.otherInfo = otherInfo;
    }

    @Override
    public String realmGet$roleType() {
        return roleType;
    }

    @Override
    public void realmSet$roleType(String roleType) {
        this.roleType = roleType;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }
}
