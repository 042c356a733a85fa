package com.renvira.applibrary.http.bean;

/**
 * A local video file in the upload list, with its upload progress in percent.
 */
public class VideoInfo {

    private String name;
    private String filePath;
    private int progress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
