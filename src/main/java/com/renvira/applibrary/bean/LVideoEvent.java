/*
 * Carries a position together with an LVideo instance; the no-argument constructor leaves the
 * position at 0 and the LVideo null until the setters run.
 */
package com.renvira.applibrary.bean;

import com.renvira.applibrary.http.bean.LVideo;

public class LVideoEvent {
    private int position;
    private LVideo lVideo;

    public LVideoEvent(){}

    public LVideoEvent(int position, LVideo lVideo) {
        this.position = position;
        this.lVideo = lVideo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public LVideo getlVideo() {
        return lVideo;
    }

    public void setlVideo(LVideo lVideo) {
        this.lVideo = lVideo;
    }
}
