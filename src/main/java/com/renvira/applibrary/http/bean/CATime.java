/*
 * Pairs an attendance type code with a time value, as in the sample where type 4 comes with time
 * 181; nothing is converted here.
 */
package com.renvira.applibrary.http.bean;

public class CATime {

    /**
     * attendanceType : 4
     * time : 181
     */

    private int attendanceType;
    private int time;

    public int getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(int attendanceType) {
        this.attendanceType = attendanceType;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
