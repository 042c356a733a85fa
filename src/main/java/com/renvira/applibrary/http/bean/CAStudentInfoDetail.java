/*
 * Holds one attendance record and turns its type code into a Chinese label, a display colour and a
 * bare date.
 */
package com.renvira.applibrary.http.bean;

import android.graphics.Color;

public class CAStudentInfoDetail {

    /**
     * attendanceType : 2
     * attendanceTime : 2018-04-11 16:33:37
     * attendanceId : 83
     */

    private int attendanceType;
    private String attendanceTime;
    private int attendanceId;

    /**
     * Codes 1 to 4 map to 出勤, 迟到, 缺勤 and 请假; any other code gives an empty string.
     */
    public String getCAType() {
        String cAType = "";
        switch (attendanceType) {
            case 1:
                cAType = "出勤";
                break;
            case 2:
                cAType = "迟到";
                break;
            case 3:
                cAType = "缺勤";
                break;
            case 4:
                cAType = "请假";
                break;
        }
        return cAType;
    }

    /**
     * True only for code 1, the code labelled 出勤.
     */
    public boolean isActive(){
        return attendanceType == 1;
    }

    public int getColor() {
        return getColor(attendanceType);
    }

    /**
     * Static, so it can be used without an instance. 1 gives green rgb(0,159,0), 2 gives
     * rgb(159,159,0), 3 gives red, 4 gives blue, and anything else stays black.
     */
    public static int getColor(int attendanceType){
        int color = Color.BLACK;
        switch (attendanceType) {
            case 1:
                color = Color.rgb(0, 159, 0);
                break;
            case 2:
                color = Color.rgb(159, 159, 0);
                break;
            case 3:
                color = Color.RED;
                break;
            case 4:
                color = Color.BLUE;
                break;
        }
        return color;
    }

    /**
     * Keeps the part before the first space, so "2018-04-11 16:33:37" gives "2018-04-11". A time
     * with no space returns the whole string, and a null attendanceTime throws
     * NullPointerException.
     */
    public String getTimeString(){
        String[] dateTime = attendanceTime.split(" ");
        return  dateTime[0];
    }

    public int getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(int attendanceType) {
        this.attendanceType = attendanceType;
    }

    public String getAttendanceTime() {
        return attendanceTime;
    }

    public void setAttendanceTime(String attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public int getAttendanceId() {
        return attendanceId;
    }

    public void setAttendanceId(int attendanceId) {
        this.attendanceId = attendanceId;
    }
}
