package com.renvira.applibrary.http.bean;

import android.graphics.Color;

/**
 * A paper (traditional) assignment. status uses the codes of HomeworkTeacher (12 not released,
 * 13 in progress, 14 ended); submitEndDate is the deadline for handing in.
 */
public class TraditionAssignment {

    private static final int COLOR_ACTIVE = Color.parseColor("#2196F3");
    private static final int COLOR_NORMAL = Color.parseColor("#757575");

    private int id;
    private String name;
    private String courseName;
    private int status;
    private String submitEndDate;

    public boolean isActive() {
        return status == HomeworkTeacher.STATUS_ACTIVE;
    }

    /**
     * Label of the status: "未发布", "进行中", "已截止", or "" for another code.
     */
    public String getHomeworkStatusValue() {
        switch (status) {
            case HomeworkTeacher.STATUS_UNRELEASED:
                return "未发布";
            case HomeworkTeacher.STATUS_ACTIVE:
                return "进行中";
            case HomeworkTeacher.STATUS_END:
                return "已截止";
            default:
                return "";
        }
    }

    /**
     * Colour int of the status text: blue while in progress, grey otherwise.
     */
    public int getBackgroundColor() {
        return isActive() ? COLOR_ACTIVE : COLOR_NORMAL;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubmitEndDate() {
        return submitEndDate;
    }

    public void setSubmitEndDate(String submitEndDate) {
        this.submitEndDate = submitEndDate;
    }
}
