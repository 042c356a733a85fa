package com.renvira.applibrary.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One student's result in an attendance (see the samples in CADetailAll). attendanceType: 1
 * attended, 2 late, 3 absent, 4 leave. The samples send the student number as "studentOtherId";
 * "studentNo" is read as well.
 */
public class CADetail {

    private long studentId;
    @SerializedName(value = "studentNo", alternate = {"studentOtherId"})
    private String studentNo;
    private String name;
    private String photo;
    private int attendanceType;
    private String attendanceTime;
    private String remark;
    private int attendanceId;

    /**
     * Student number and sign-in time, e.g. "01 2018-04-11 17:03:45". A null part is
     * concatenated as the text "null".
     */
    public String getNoAndDate() {
        return studentNo + " " + attendanceTime;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getAttendanceId() {
        return attendanceId;
    }

    public void setAttendanceId(int attendanceId) {
        this.attendanceId = attendanceId;
    }
}
