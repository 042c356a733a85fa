/*
 * Stores one feed video as a Realm model with twelve fields and one derived flag. Every public
 * getter and setter forwards to its realmGet$ or realmSet$ method instead of touching the field.
 * When Realm hands out a managed proxy subclass, its overrides read and write the stored row,
 * while an instance made with new keeps the values in these fields. getCollectedStatus reads
 * isCollect the same way, so it works on both kinds of instance.
 */
package com.renvira.applibrary.http.bean;

import io.realm.LVideoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a video in the feed. id is the int id the video calls use; videoId is the
 * upload's String id. isCollect is 1 when the user has collected the video, 0 otherwise. Same
 * accessor pattern as AnswerQuestions.
 */
public class LVideo extends RealmObject implements LVideoRealmProxyInterface {

    /**
     * These fields are touched only by the realmGet$ and realmSet$ methods below; a direct read
     * anywhere else would bypass a managed proxy's overrides and see an unset field.
     */
    private int collectNum;
    private int commentNum;
    private int id;
    private int isCollect;
    private int shareNum;
    private String snapshot;
    private String timeLabel;
    private String title;
    private String userName;
    private String userPhotoUrl;
    private String videoId;
    private String videoUrl;

    public LVideo() {
        // A managed proxy needs its Realm object context bound when it is built; an unmanaged
        // instance made with new is not a RealmObjectProxy and skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * True when the current user has collected this video (isCollect is not 0).
     */
    public boolean getCollectedStatus() {
        // Any nonzero value counts as collected, so 1 and also 2 give true, and only 0 gives
        // false.
        return realmGet$isCollect() != 0;
    }

    public int getCollectNum() {
        return realmGet$collectNum();
    }

    /**
     * On a managed instance, this and the other setters write to the database and so need an open
     * Realm write transaction; on an instance made with new they just set the field.
     */
    public void setCollectNum(int collectNum) {
        realmSet$collectNum(collectNum);
    }

    public int getCommentNum() {
        return realmGet$commentNum();
    }

    public void setCommentNum(int commentNum) {
        realmSet$commentNum(commentNum);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getIsCollect() {
        return realmGet$isCollect();
    }

    /**
     * Any int is stored unchecked; it stays consistent with getCollectedStatus, which only tells
     * zero apart from nonzero.
     */
    public void setIsCollect(int isCollect) {
        realmSet$isCollect(isCollect);
    }

    public int getShareNum() {
        return realmGet$shareNum();
    }

    public void setShareNum(int shareNum) {
        realmSet$shareNum(shareNum);
    }

    public String getSnapshot() {
        return realmGet$snapshot();
    }

    public void setSnapshot(String snapshot) {
        realmSet$snapshot(snapshot);
    }

    public String getTimeLabel() {
        return realmGet$timeLabel();
    }

    public void setTimeLabel(String timeLabel) {
        realmSet$timeLabel(timeLabel);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    public String getUserPhotoUrl() {
        return realmGet$userPhotoUrl();
    }

    public void setUserPhotoUrl(String userPhotoUrl) {
        realmSet$userPhotoUrl(userPhotoUrl);
    }

    public String getVideoId() {
        return realmGet$videoId();
    }

    public void setVideoId(String videoId) {
        realmSet$videoId(videoId);
    }

    public String getVideoUrl() {
        return realmGet$videoUrl();
    }

    public void setVideoUrl(String videoUrl) {
        realmSet$videoUrl(videoUrl);
    }

    /**
     * These implement LVideoRealmProxyInterface for the unmanaged case by plain field access; a
     * managed proxy subclass replaces each one, so logic added here would not run for objects read
     * from Realm.
     */
    @Override
    public int realmGet$collectNum() {
        return collectNum;
    }

    @Override
    public void realmSet$collectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    @Override
    public int realmGet$commentNum() {
        return commentNum;
    }

    @Override
    public void realmSet$commentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public int realmGet$isCollect() {
        return isCollect;
    }

    @Override
    public void realmSet$isCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    @Override
    public int realmGet$shareNum() {
        return shareNum;
    }

    @Override
    public void realmSet$shareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    @Override
    public String realmGet$snapshot() {
        return snapshot;
    }

    @Override
    public void realmSet$snapshot(String snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public String realmGet$timeLabel() {
        return timeLabel;
    }

    @Override
    public void realmSet$timeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    @Override
    public String realmGet$userPhotoUrl() {
        return userPhotoUrl;
    }

    @Override
    public void realmSet$userPhotoUrl(String userPhotoUrl) {
        this.userPhotoUrl = userPhotoUrl;
    }

    @Override
    public String realmGet$videoId() {
        return videoId;
    }

    @Override
    public void realmSet$videoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public String realmGet$videoUrl() {
        return videoUrl;
    }

    @Override
    public void realmSet$videoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
