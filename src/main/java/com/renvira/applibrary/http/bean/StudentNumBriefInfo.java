package com.renvira.applibrary.http.bean;

/**
 * Counts of a course's students, joined and waiting for approval.
 */
public class StudentNumBriefInfo {

    private int joinedNum;
    private int waitNum;

    /**
     * For example "已加入：30  待审核：2".
     */
    public String getString() {
        return "已加入：" + joinedNum + "  待审核：" + waitNum;
    }

    public int getJoinedNum() {
        return joinedNum;
    }

    public void setJoinedNum(int joinedNum) {
        this.joinedNum = joinedNum;
    }

    public int getWaitNum() {
        return waitNum;
    }

    public void setWaitNum(int waitNum) {
        this.waitNum = waitNum;
    }
}
