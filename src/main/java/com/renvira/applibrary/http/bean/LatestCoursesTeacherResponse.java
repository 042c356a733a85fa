package com.renvira.applibrary.http.bean;

/**
 * One page of the teacher's courses grouped by curriculum.
 */
public class LatestCoursesTeacherResponse extends BaseListResponse<LatestCoursesTeacher> {
}
