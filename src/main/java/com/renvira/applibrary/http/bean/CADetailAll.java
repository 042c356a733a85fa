/*
 * Groups attendance records into four lists of CADetail, one per outcome, matching the four keys
 * of the sample response. Each sample entry carries an attendanceType that fits its list: 2 for
 * late, 4 for leave, 3 for absent and 1 for attended. These are the same codes that
 * CAStudentInfoDetail turns into labels and colours. Nothing here checks that they match, and any
 * list may be null if its key is missing.
 */
package com.renvira.applibrary.http.bean;

import java.util.List;

public class CADetailAll {

    /**
     * lateStudents : [{"studentId":8,"attendanceType":2,"studentOtherId":"01","photo":"0b948475-5bdd-4bef-8551-66715fb35f11.png","name":"学生八号","attendanceTime":"2018-04-11 17:03:45","remark":"迟到了一会","attendanceId":84}]
     * leaveStudents : [{"studentId":8,"attendanceType":4,"studentOtherId":"01","photo":"0b948475-5bdd-4bef-8551-66715fb35f11.png","name":"学生八号","attendanceTime":"2018-04-11 17:03:45","remark":"睡觉","attendanceId":85}]
     * absentStudents : [{"studentId":2,"attendanceType":3,"studentOtherId":"02","photo":"4f66a874-3c23-41a5-bd88-ede35a280581.png","name":"学生二号","attendanceTime":"2018-04-11 17:03:45","remark":"这个学生没来,强制点名","attendanceId":86}]
     * attendedStudents : [{"studentId":1,"attendanceType":1,"studentOtherId":"01","photo":"0b948475-5bdd-4bef-8551-66715fb35f11.png","name":"学生一号","attendanceTime":"2018-04-11 17:03:45","remark":"出勤"},{"studentId":2,"attendanceType":1,"studentOtherId":"02","photo":"4f66a874-3c23-41a5-bd88-ede35a280581.png","name":"学生二号","attendanceTime":"2018-04-11 17:03:45","remark":"到齐了呀"}]
     */

    private List<CADetail> lateStudents;
    private List<CADetail> leaveStudents;
    private List<CADetail> absentStudents;
    /**
     * The attended sample entries carry no attendanceId, unlike the other three lists, so that
     * value may be absent for them.
     */
    private List<CADetail> attendedStudents;

    public List<CADetail> getLateStudents() {
        return lateStudents;
    }

    public void setLateStudents(List<CADetail> lateStudents) {
        this.lateStudents = lateStudents;
    }

    public List<CADetail> getLeaveStudents() {
        return leaveStudents;
    }

    public void setLeaveStudents(List<CADetail> leaveStudents) {
        this.leaveStudents = leaveStudents;
    }

    public List<CADetail> getAbsentStudents() {
        return absentStudents;
    }

    public void setAbsentStudents(List<CADetail> absentStudents) {
        this.absentStudents = absentStudents;
    }

    public List<CADetail> getAttendedStudents() {
        return attendedStudents;
    }

    public void setAttendedStudents(List<CADetail> attendedStudents) {
        this.attendedStudents = attendedStudents;
    }
}
