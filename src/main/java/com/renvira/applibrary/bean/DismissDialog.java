package com.renvira.applibrary.bean;

/**
 * EventBus event asking open dialogs (or screens) to close. tag names the receiver it is meant
 * for; it stays null when the event is for every receiver.
 */
public class DismissDialog {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
