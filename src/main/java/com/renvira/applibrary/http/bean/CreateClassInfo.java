/*
 * Holds the fields of a class card as plain values with getters and setters. Every value except
 * the id is a String, and nothing is parsed, checked or derived here, so formatting and comparing
 * the dates is left to callers.
 */
package com.renvira.applibrary.http.bean;

/**
 * The card of a class: names, dates ("yyyy-MM-dd HH:mm:ss"), grant code (join code) and picture.
 */
public class CreateClassInfo {

    /**
     * The id defaults to 0 when it is never set, and the String fields default to null.
     */
    private int id;
    private String title;
    private String curriculumName;
    private String schoolName;
    private String departmentName;
    private String teacherName;
    /**
     * The dates are kept as text, so ordering them needs parsing first; no check here stops an end
     * date that comes before the start date.
     */
    private String startDate;
    private String endDate;
    /**
     * The grant code is kept as a String, so a code such as "007" keeps its leading zeros, which
     * an int field would drop.
     */
    private String grantCode;
    private String picPath;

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

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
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

    public String getGrantCode() {
        return grantCode;
    }

    public void setGrantCode(String grantCode) {
        this.grantCode = grantCode;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
