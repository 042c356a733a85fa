package com.renvira.applibrary.http.bean;

/**
 * State of one attendance (getAttendanceStatus). No member is read by the app.
 */
public class AttendanceStatus {
}
