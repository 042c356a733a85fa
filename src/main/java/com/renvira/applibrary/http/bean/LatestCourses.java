/*
 * Models one course as a Realm object, filled either from a server reply or by copying a Course
 * through fromCourse. Public accessors forward to realmGet$ and realmSet$ so a managed proxy can
 * serve the stored row, and the display helpers go through the same methods. The status label,
 * isActive and getTextColor all rest on the nullable courseStatus, while getStartDateString trims
 * the start date for display.
 */
package com.renvira.applibrary.http.bean;

import android.graphics.Color;

import com.renvira.applibrary.bean.CourseStatusEnum;

import io.realm.LatestCoursesRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a course (class) as the lists and the course dashboard show it. courseStatus
 * follows CourseStatusEnum: 1 not started, 2 in progress, 3 finished; it may be null. Dates are
 * "yyyy-MM-dd HH:mm:ss" strings. Same accessor pattern as AnswerQuestions.
 */
public class LatestCourses extends RealmObject implements LatestCoursesRealmProxyInterface {

    /**
     * Parsed once when the class loads; these are the same blue and grey values that
     * HomeworkTeacher uses for its status text.
     */
    private static final int COLOR_ACTIVE = Color.parseColor("#2196F3");
    private static final int COLOR_NORMAL = Color.parseColor("#757575");

    /**
     * An Integer rather than an int, so a missing status stays null; each helper that reads it
     * either checks for null or compares in a way that tolerates null.
     */
    private Integer courseStatus;
    private int curriculumId;
    private String curriculumName;
    private String endDate;
    private int id;
    private String note;
    private String picPath;
    private String startDate;
    private String teacherId;
    private String teacherName;
    private String title;

    public LatestCourses() {
        // A managed proxy binds its Realm object context here; an instance made with new, as in
        // fromCourse, is not a proxy and skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies a course of the teacher's course list and tags it with its curriculum.
     */
    public static LatestCourses fromCourse(Course course, int curriculumId, String curriculumTitle) {
        // The object built here is unmanaged, since it comes from new rather than from a Realm.
        // teacherId and teacherName are not copied and stay null.
        LatestCourses latestCourses = new LatestCourses();
        latestCourses.setId(course.getId());
        latestCourses.setTitle(course.getTitle());
        latestCourses.setNote(course.getNote());
        latestCourses.setPicPath(course.getPicPath());
        latestCourses.setStartDate(course.getStartDate());
        latestCourses.setEndDate(course.getEndDate());
        latestCourses.setCourseStatus(course.getCourseStatus());
        // The curriculum comes from the arguments rather than from the course, so one Course
        // copied under two curricula gives two objects that differ only in these two fields.
        latestCourses.setCurriculumId(curriculumId);
        latestCourses.setCurriculumName(curriculumTitle);
        return latestCourses;
    }

    /**
     * In progress (status 2); such a course gets the active border and colour.
     */
    public boolean isActive() {
        // equals is called on the enum's value instead of on the field, so a null courseStatus
        // gives false rather than a NullPointerException.
        return CourseStatusEnum.PUBING.getCourseStatus().equals(realmGet$courseStatus());
    }

    /**
     * Label of the status: "未开课", "进行中", "已结课", or "" when unknown.
     */
    public String getCourseStatusValue() {
        Integer status = realmGet$courseStatus();
        // A null is handled here so it never reaches getCourseStatusFromValue; a stored 3, for
        // example, maps to FINNISHED and gives "已结课".
        if (status == null) return "";
        switch (CourseStatusEnum.getCourseStatusFromValue(status)) {
            case UNPUB:
                return "未开课";
            case PUBING:
                return "进行中";
            case FINNISHED:
                return "已结课";
            // Reached by any enum constant other than the three above.
            default:
                return "";
        }
    }

    /**
     * Colour int for the status text: blue while in progress, grey otherwise.
     */
    public int getTextColor() {
        // Derived from isActive, so a null or unknown status falls back to grey, the same as a
        // finished course.
        return isActive() ? COLOR_ACTIVE : COLOR_NORMAL;
    }

    /**
     * Date part of startDate, e.g. "2018-04-10" for "2018-04-10 17:26:15"; "" when missing.
     */
    public String getStartDateString() {
        String startDate = realmGet$startDate();
        if (startDate == null) return "";
        // The test is space > 0 rather than >= 0, so a value with no space (index -1), such as
        // "2018-04-10", or one that starts with a space, comes back whole.
        int space = startDate.indexOf(' ');
        return space > 0 ? startDate.substring(0, space) : startDate;
    }

    public Integer getCourseStatus() {
        return realmGet$courseStatus();
    }

    /**
     * On a managed instance, this and the other setters need an open Realm write transaction; on
     * an instance from new or fromCourse they simply set the field.
     */
    public void setCourseStatus(Integer courseStatus) {
        realmSet$courseStatus(courseStatus);
    }

    public int getCurriculumId() {
        return realmGet$curriculumId();
    }

    public void setCurriculumId(int curriculumId) {
        realmSet$curriculumId(curriculumId);
    }

    public String getCurriculumName() {
        return realmGet$curriculumName();
    }

    public void setCurriculumName(String curriculumName) {
        realmSet$curriculumName(curriculumName);
    }

    public String getEndDate() {
        return realmGet$endDate();
    }

    public void setEndDate(String endDate) {
        realmSet$endDate(endDate);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getNote() {
        return realmGet$note();
    }

    public void setNote(String note) {
        realmSet$note(note);
    }

    public String getPicPath() {
        return realmGet$picPath();
    }

    public void setPicPath(String picPath) {
        realmSet$picPath(picPath);
    }

    public String getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(String startDate) {
        realmSet$startDate(startDate);
    }

    public String getTeacherId() {
        return realmGet$teacherId();
    }

    public void setTeacherId(String teacherId) {
        realmSet$teacherId(teacherId);
    }

    public String getTeacherName() {
        return realmGet$teacherName();
    }

    public void setTeacherName(String teacherName) {
        realmSet$teacherName(teacherName);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * Field-backed implementations of LatestCoursesRealmProxyInterface for unmanaged instances; a
     * managed proxy overrides each one, so checks added here would be skipped for objects read
     * from Realm.
     */
    @Override
    public Integer realmGet$courseStatus() {
        return courseStatus;
    }

    @Override
    public void realmSet$courseStatus(Integer courseStatus) {
        this.courseStatus = courseStatus;
    }

    @Override
    public int realmGet$curriculumId() {
        return curriculumId;
    }

    @Override
    public void realmSet$curriculumId(int curriculumId) {
        this.curriculumId = curriculumId;
    }

    @Override
    public String realmGet$curriculumName() {
        return curriculumName;
    }

    @Override
    public void realmSet$curriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    @Override
    public String realmGet$endDate() {
        return endDate;
    }

    @Override
    public void realmSet$endDate(String endDate) {
        this.endDate = endDate;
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
    public String realmGet$note() {
        return note;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public String realmGet$picPath() {
        return picPath;
    }

    @Override
    public void realmSet$picPath(String picPath) {
        this.picPath = picPath;
    }

    @Override
    public String realmGet$startDate() {
        return startDate;
    }

    @Override
    public void realmSet$startDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public String realmGet$teacherId() {
        return teacherId;
    }

    @Override
    public void realmSet$teacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    @Override
    public String realmGet$teacherName() {
        return teacherName;
    }

    @Override
    public void realmSet$teacherName(String teacherName) {
        this.teacherName = teacherName;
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
