/*
 * Holds a course's two question counts and formats them into one label.
 */
package com.renvira.applibrary.http.bean;

/**
 * Counts of a course's questions, unanswered and answered.
 */
public class QABriefInfo {

    private int unReplyNum;
    private int replyedNum;

    /**
     * For example "未回复：2  已回复：5".
     */
    public String getString() {
        // The two parts are joined by two spaces and each count prints as stored, so 0 and 3 give
        // "未回复：0  已回复：3".
        return "未回复：" + unReplyNum + "  已回复：" + replyedNum;
    }

    public int getUnReplyNum() {
        return unReplyNum;
    }

    public void setUnReplyNum(int unReplyNum) {
        this.unReplyNum = unReplyNum;
    }

    public int getReplyedNum() {
        return replyedNum;
    }

    public void setReplyedNum(int replyedNum) {
        this.replyedNum = replyedNum;
    }
}
