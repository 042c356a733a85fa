/*
 * Holds a year string with two flags, upLine and downLine, which default to an empty year and
 * false and change only through the setters.
 */
package com.renvira.applibrary.bean;

public class ScheduleYearBean {
    private String year = "";
    private boolean upLine = false;
    private boolean downLine = false;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isUpLine() {
        return upLine;
    }

    public void setUpLine(boolean upLine) {
        this.upLine = upLine;
    }

    public boolean isDownLine() {
        return downLine;
    }

    public void setDownLine(boolean downLine) {
        this.downLine = downLine;
    }
}
