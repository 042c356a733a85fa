/*
 * Describes one entry of the user's collected videos as a plain bean, not a Realm model, and
 * derives only a status label from videoStatus. Unlike LVideo, videoId here is an int.
 */
package com.renvira.applibrary.http.bean;

/**
 * A collected video: id is the collection's id, videoId the video's. videoStatus is 1 while the
 * video is available.
 */
public class LVideoCollection {

    private int id;
    private int videoId;
    private String videoTitle;
    private int videoStatus;
    private String uploader;
    private String uploaderAvatar;
    /**
     * Kept as the raw reply string; nothing here parses or reformats it.
     */
    private String collectTime;

    /**
     * "正常" while the video is available (status 1), "已失效" otherwise.
     */
    public String getVideoStatusValue() {
        // Only the exact code 1 gives the available label; 0, 2, a negative value or any other
        // code all give "已失效".
        return videoStatus == 1 ? "正常" : "已失效";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public String getUploader() {
        return uploader;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }

    public String getUploaderAvatar() {
        return uploaderAvatar;
    }

    public void setUploaderAvatar(String uploaderAvatar) {
        this.uploaderAvatar = uploaderAvatar;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }
}
