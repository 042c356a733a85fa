/*
 * Holds one home-page news item as four string fields that are read back exactly as set. Nothing
 * is parsed or checked, so a field missing from the reply stays null through its getter.
 */
package com.renvira.applibrary.http.bean;

/**
 * A news item of the home page.
 */
public class HotNews {

    private String title;
    private String content;
    /**
     * Returned unchanged, with no check that it is a usable URL.
     */
    private String imgUrl;
    private String source;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
