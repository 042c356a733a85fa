/*
 * Groups one curriculum's id and title with its courses; this is the same pair that
 * LatestCourses.fromCourse takes as separate arguments.
 */
package com.renvira.applibrary.http.bean;

import java.util.List;

/**
 * The teacher's courses of one curriculum.
 */
public class LatestCoursesTeacher {

    private int curriculumId;
    private String curriculumTitle;
    /**
     * Stored and returned as the same reference with no copy, and null until set.
     */
    private List<Course> courses;

    public int getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(int curriculumId) {
        this.curriculumId = curriculumId;
    }

    public String getCurriculumTitle() {
        return curriculumTitle;
    }

    public void setCurriculumTitle(String curriculumTitle) {
        this.curriculumTitle = curriculumTitle;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }
}
