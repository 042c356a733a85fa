package com.renvira.applibrary.http.bean;

/**
 * A menu link of the home page. key is an http(s) URL or a screen code such as CLASS_ROOM;
 * backColor is a colour string such as "#FFFFFF".
 */
public class LinkBean {

    private String key;
    private String name;
    private String picPath;
    private String backColor;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }
}
