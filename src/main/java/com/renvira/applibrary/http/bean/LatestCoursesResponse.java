package com.renvira.applibrary.http.bean;

/**
 * A list of courses; the home page shows it as one row.
 */
public class LatestCoursesResponse extends BaseListResponse<LatestCourses> {
}
