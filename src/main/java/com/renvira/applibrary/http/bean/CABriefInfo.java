/*
 * Holds a short attendance summary: an id, a type code and a rate such as 87.5, plus an
 * isAttending flag that is not in the sample response.
 */
package com.renvira.applibrary.http.bean;

public class CABriefInfo {

    /**
     * Defaults to false; its accessors are named isAttending and setAttending, not getIsAttending.
     */
    private boolean isAttending;

    /**
     * attendanceId : 1
     * attendanceType : 2
     * attendanceRate : 87.5
     */

    private int attendanceId;
    private int attendanceType;
    /**
     * The rate is a double taken as given, for example 87.5; it is not computed here.
     */
    private double attendanceRate;

    public boolean isAttending() {
        return isAttending;
    }

    public void setAttending(boolean attending) {
        isAttending = attending;
    }

    public int getAttendanceId() {
        return attendanceId;
    }

    public void setAttendanceId(int attendanceId) {
        this.attendanceId = attendanceId;
    }

    public int getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(int attendanceType) {
        this.attendanceType = attendanceType;
    }

    public double getAttendanceRate() {
        return attendanceRate;
    }

    public void setAttendanceRate(double attendanceRate) {
        this.attendanceRate = attendanceRate;
    }
}
