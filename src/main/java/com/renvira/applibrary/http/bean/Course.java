package com.renvira.applibrary.http.bean;

/**
 * A course of the teacher's course list (inside LatestCoursesTeacher). courseStatus follows
 * CourseStatusEnum. Dates are "yyyy-MM-dd HH:mm:ss".
 */
public class Course {

    private int id;
    private String title;
    private String note;
    private String picPath;
    private String startDate;
    private String endDate;
    private Integer courseStatus;

    /**
     * Year and month of the start date, e.g. "2018年04月", for the month header rows; "" when the
     * start date is missing.
     */
    public String getYearMonth() {
        if (startDate == null || startDate.isEmpty())
            return "";
        String[] ymd = startDate.split(" ")[0].split("-");
        if (ymd.length < 2)
            return startDate;
        return ymd[0] + "年" + ymd[1] + "月";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(Integer courseStatus) {
        this.courseStatus = courseStatus;
    }
}
