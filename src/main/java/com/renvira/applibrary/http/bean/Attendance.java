package com.renvira.applibrary.http.bean;

/**
 * One attendance (roll call) of a course. type is the way students sign in: 1 QR code, 2 code,
 * 4 question. closed is 0 while the attendance is still running. startTime is
 * "yyyy-MM-dd HH:mm:ss".
 */
public class Attendance {

    private int id;
    private int courseId;
    private int type;
    private int closed;
    private String startTime;

    /**
     * Year and month of the start, e.g. "2018年04月", used for the month header rows; "" when the
     * start time is missing.
     */
    public String getStartTimeString() {
        if (startTime == null || startTime.isEmpty())
            return "";
        String[] ymd = startTime.split(" ")[0].split("-");
        if (ymd.length < 2)
            return startTime;
        return ymd[0] + "年" + ymd[1] + "月";
    }

    /**
     * Start time without seconds, e.g. "2018-04-11 16:33"; "" when missing.
     */
    public String getStartTimeString2() {
        if (startTime == null)
            return "";
        return startTime.length() > 16 ? startTime.substring(0, 16) : startTime;
    }

    /**
     * Name of the sign-in way of this attendance.
     */
    public String getString() {
        switch (type) {
            case 1:
                return "二维码签到";
            case 2:
                return "签到码签到";
            case 4:
                return "做题签到";
            default:
                return "课堂点名";
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClosed() {
        return closed;
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
