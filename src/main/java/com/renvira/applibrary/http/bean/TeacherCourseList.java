/*
 * Groups a curriculum's id and title with its list of LatestCourses, each kept as set and read
 * back by the getters.
 */
package com.renvira.applibrary.http.bean;

import java.util.List;

/**
 * The courses of one curriculum, as the course pickers show them.
 */
public class TeacherCourseList {

    private int curriculumId;
    private String curriculumTitle;
    private List<LatestCourses> courses;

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

    /**
     * Returns the stored list itself, not a copy, and null if setCourses was never called.
     */
    public List<LatestCourses> getCourses() {
        return courses;
    }

    public void setCourses(List<LatestCourses> courses) {
        this.courses = courses;
    }
}
