package com.renvira.applibrary.http.bean;

/**
 * A row of the recent events. type: "1" assignment (targetUrl is its id), "6" question and
 * answer (targetUrl is the course id), other values open the course. date is the time shown in
 * the home list, absoluteDate the full date shown in the info centre.
 */
public class Homework {

    private String type;
    private int targetUrl;
    private int courseId;
    private String name;
    private String content;
    private String photo;
    private String date;
    private String absoluteDate;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(int targetUrl) {
        this.targetUrl = targetUrl;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAbsoluteDate() {
        return absoluteDate;
    }

    public void setAbsoluteDate(String absoluteDate) {
        this.absoluteDate = absoluteDate;
    }
}
