package com.renvira.applibrary.http.bean;

/**
 * One attendance of the student's list (getStudentAttendanceList). No member is read by the app.
 */
public class AttendanceBrief {
}
