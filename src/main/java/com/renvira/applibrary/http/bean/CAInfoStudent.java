/*
 * Holds one student's four attendance counts and builds two display strings from them. Both
 * strings are plain concatenations with no null or range checks.
 */
package com.renvira.applibrary.http.bean;

/**
 * One student's attendance counts over a course.
 */
public class CAInfoStudent {

    /**
     * Unlike the int counts, studentNo, name and photo can be null, since nothing here supplies a
     * default.
     */
    private long studentId;
    private String studentNo;
    private String name;
    private String photo;
    private int attendedNum;
    private int absentNum;
    private int lateNum;
    private int leaveNum;

    /**
     * Name and student number, e.g. "学生一号 01".
     */
    public String getNameAndNo() {
        // A null part is written as the text "null", so a missing name gives "null 01".
        return name + " " + studentNo;
    }

    /**
     * The four counts in the order attended, absent, late, leave, e.g.
     * "出勤：5  缺勤：1  迟到：0  请假：2".
     */
    public String getCAString() {
        // The counts are ints and are never null, so all four numbers always appear, separated by
        // two spaces and labelled with full-width colons; a student with no records gives "出勤：0
        // 缺勤：0  迟到：0  请假：0".
        return "出勤：" + attendedNum + "  缺勤：" + absentNum + "  迟到：" + lateNum + "  请假：" + leaveNum;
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

    public int getAttendedNum() {
        return attendedNum;
    }

    public void setAttendedNum(int attendedNum) {
        this.attendedNum = attendedNum;
    }

    public int getAbsentNum() {
        return absentNum;
    }

    public void setAbsentNum(int absentNum) {
        this.absentNum = absentNum;
    }

    public int getLateNum() {
        return lateNum;
    }

    public void setLateNum(int lateNum) {
        this.lateNum = lateNum;
    }

    public int getLeaveNum() {
        return leaveNum;
    }

    public void setLeaveNum(int leaveNum) {
        this.leaveNum = leaveNum;
    }
}
