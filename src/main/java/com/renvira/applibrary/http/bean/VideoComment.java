/*
 * Realm model of one video comment: an id, the comment text in title, the submit time, and the
 * sender's name and photo. Getters and setters route through realmGet$/realmSet$, so a Realm proxy
 * subclass can serve them from the database while an unmanaged instance uses its plain fields.
 */
package com.renvira.applibrary.http.bean;

import io.realm.RealmObject;
import io.realm.VideoCommentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of one comment under a video: its text (title), when and by whom it was sent. Same
 * accessor pattern as AnswerQuestions.
 */
public class VideoComment extends RealmObject implements VideoCommentRealmProxyInterface {

    private int id;
    /**
     * The submit time is kept as a string exactly as received; nothing here parses or formats it.
     */
    private String submitTime;
    private String submitUserName;
    private String submitUserPhoto;
    private String title;

    /**
     * When Realm builds a proxy through this constructor, the object context is injected before
     * any field access.
     */
    public VideoComment() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getSubmitTime() {
        return realmGet$submitTime();
    }

    public void setSubmitTime(String submitTime) {
        realmSet$submitTime(submitTime);
    }

    public String getSubmitUserName() {
        return realmGet$submitUserName();
    }

    public void setSubmitUserName(String submitUserName) {
        realmSet$submitUserName(submitUserName);
    }

    public String getSubmitUserPhoto() {
        return realmGet$submitUserPhoto();
    }

    public void setSubmitUserPhoto(String submitUserPhoto) {
        realmSet$submitUserPhoto(submitUserPhoto);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * Plain field access for unmanaged comments; the generated proxy overrides each of these
     * pairs, so code added here would be skipped for managed objects.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$submitTime() {
        return submitTime;
    }

    @Override
    public void realmSet$submitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    @Override
    public String realmGet$submitUserName() {
        return submitUserName;
    }

    @Override
    public void realmSet$submitUserName(String submitUserName) {
        this.submitUserName = submitUserName;
    }

    @Override
    public String realmGet$submitUserPhoto() {
        return submitUserPhoto;
    }

    @Override
    public void realmSet$submitUserPhoto(String submitUserPhoto) {
        this.submitUserPhoto = submitUserPhoto;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
