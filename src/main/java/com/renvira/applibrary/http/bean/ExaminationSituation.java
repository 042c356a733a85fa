/*
 * Holds one student's submission record for an assignment and formats it for display as a
 * year-month heading, a score-and-attempt line and last-submit text. compareTo orders records by
 * currCount, ascending. getSubmitTimeFormat treats an id of 0 or below as not submitted.
 * getLastHandIn and getYearMonth look only at submitTime.
 */
package com.renvira.applibrary.http.bean;

import android.text.TextUtils;

public class ExaminationSituation implements Comparable<ExaminationSituation>{

    /**
     * id : 11
     * studentNo : 201001
     * photo : https://gss3.bdstatic.com/-Po3dSag_xI4khGkpoWK1HF6hhy/baike/s%3D220/sign=a66ad3bd86ca7bcb944a89a770a549e5/b3b7d0a20cf431add90f921b4c36acaf2ddd9898.jpg
     * totalScore : 10.0
     * currCount : 1
     * submitTime : 2017-04-13 17:29:22
     */

    private int id;
    private int assignmentId;
    private String studentNo;
    private String photo;
    private double totalScore;
    private int currCount;
    private String name;
    private String submitTime;
    /**
     * Both names are declared together and stay null unless set; toString leaves them out, along
     * with assignmentId.
     */
    private String chapterName,assignmentName;



    /**
     * Example: "2017-04-13 17:29:22" splits into "2017" and "04" and gives "2017年04月". A null or
     * empty time returns an empty string; a date part with no dash throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getYearMonth(){
        if (submitTime == null || submitTime.isEmpty())
            return "";
        String[] s = submitTime.split(" ");
        String[] ymd = s[0].split("-");
        return ymd[0] + "年" + ymd[1] + "月";
    }

    public String getScoreAndCount(){
        // Truncates to one decimal rather than rounding: 10.0 with one attempt gives "10.0分
        // 答题1次", while 9.97 becomes 99 tenths and shows "9.9分". Negative scores truncate toward
        // zero.
        return String.valueOf(((int)(totalScore * 10)) / 10f) + "分  答题" + String.valueOf(currCount) + "次";
    }

    /**
     * Keeps the date before the first space, giving "最后提交：2017-04-13" with a full-width colon,
     * whereas getSubmitTimeFormat uses an ASCII colon.
     */
    public String getLastHandIn(){
        if (submitTime == null || submitTime.isEmpty())
            return "";
        String[] datetime = submitTime.split(" ");
        return "最后提交：" + datetime[0];
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAssignmentId() {
        return assignmentId;
    }

    public void setAssignmentId(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public int getCurrCount() {
        return currCount;
    }

    public void setCurrCount(int currCount) {
        this.currCount = currCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getAssignmentName() {
        return assignmentName;
    }

    public void setAssignmentName(String assignmentName) {
        this.assignmentName = assignmentName;
    }

    @Override
    public int compareTo(ExaminationSituation item) {
        // Only the sign of the difference is returned, collapsed to -1, 0 or 1; for example,
        // counts 3 and 1 give 1, so this record sorts after the other.
        int result = this.currCount - item.getCurrCount();
        if (result > 0){
            return 1;
        }else if (result < 0){
            return -1;
        }else
            return 0;
    }

    @Override
    public String toString() {
        return "ExaminationSituation{" +
                "id=" + id +
                ", studentNo='" + studentNo + '\'' +
                ", photo='" + photo + '\'' +
                ", totalScore=" + totalScore +
                ", currCount=" + currCount +
                ", name='" + name + '\'' +
                ", submitTime='" + submitTime + '\'' +
                '}';
    }

    public String getSubmitTimeFormat() {
        // Records with an id of 0 or below show 未提交 whatever submitTime holds.
        if (id > 0) {
            if (TextUtils.isEmpty(submitTime)) {
                return "";
            } else {
                // Longer times are cut to their first 10 characters, the date in "yyyy-MM-dd
                // HH:mm:ss" form, so "2017-04-13 17:29:22" shows "最后提交:2017-04-13"; shorter ones
                // are shown whole.
                if (submitTime.length() > 10) {
                    return "最后提交:" + submitTime.substring(0, 10);
                } else {
                    return "最后提交:" + submitTime;
                }
            }
        } else {
            return "未提交";
        }
    }
}
