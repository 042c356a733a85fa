package com.renvira.applibrary.http.bean;

/**
 * The user's settings; pushAll is 1 when push messages are on, 0 otherwise.
 */
public class SettingsBean {

    private int pushAll;

    public int getPushAll() {
        return pushAll;
    }

    public void setPushAll(int pushAll) {
        this.pushAll = pushAll;
    }
}
