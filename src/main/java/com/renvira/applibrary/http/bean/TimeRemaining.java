package com.renvira.applibrary.http.bean;

/**
 * Time left for an assignment (getHomeworkTimeRemaining). No member is read by the app.
 */
public class TimeRemaining {
}
