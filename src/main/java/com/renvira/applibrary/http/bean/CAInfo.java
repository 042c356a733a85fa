/*
 * Holds the counts for one attendance round together with a generic content payload, so the same
 * shape can carry different student-list types.
 */
package com.renvira.applibrary.http.bean;

public class CAInfo<T> {

    /**
     * attendanceType : 1
     * time : 180
     * attendedNum : 2
     * content : [{"studentId":1,"name":"学生一号","photo":"0b948475-5bdd-4bef-8551-66715fb35f11.png","studentOtherId":"01","attendanceTime":"2018-04-11 16:33:37"},{"studentId":2,"name":"学生二号","photo":"4f66a874-3c23-41a5-bd88-ede35a280581.png","studentOtherId":"02","attendanceTime":"2018-04-11 16:33:37"}]
     */

    private int attendanceType;
    /**
     * A plain int, as in the sample value 180; no unit is stated or converted here.
     */
    private int time;
    private int attendedNum;
    /**
     * totNum is not in the sample response; it stays 0 unless set.
     */
    private int totNum;
    /**
     * The caller chooses type T; the sample content is a JSON array of students, but the field is
     * typed only by T.
     */
    private T content;

    public int getTotNum() {
        return totNum;
    }

    public void setTotNum(int totNum) {
        this.totNum = totNum;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(int attendanceType) {
        this.attendanceType = attendanceType;
    }

    public int getAttendedNum() {
        return attendedNum;
    }

    public void setAttendedNum(int attendedNum) {
        this.attendedNum = attendedNum;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
