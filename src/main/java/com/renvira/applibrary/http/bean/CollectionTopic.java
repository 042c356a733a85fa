package com.renvira.applibrary.http.bean;

/**
 * A collected question: the collection's id, a short description and when it was collected.
 */
public class CollectionTopic {

    private int id;
    private String briefInfo;
    private String collectTime;

    /**
     * The id as text, for a TextView.
     */
    public String getIdString() {
        return String.valueOf(id);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBriefInfo() {
        return briefInfo;
    }

    public void setBriefInfo(String briefInfo) {
        this.briefInfo = briefInfo;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }
}
