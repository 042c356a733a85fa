/*
 * Holds three assignment counts from a response and formats them into one Chinese summary line,
 * with or without the unpublished count.
 */
package com.renvira.applibrary.http.bean;

public class AssignmentBriefInfo {

    /**
     * releaseNum : 4
     * endNum : 9
     * unreleaseNum : 2
     */

    private int releaseNum;
    private int endNum;
    private int unreleaseNum;


    /**
     * Example: unreleaseNum 2, releaseNum 4 and endNum 9 give "未发布：2  进行中：4  已截止：9", with two
     * spaces between the parts.
     */
    public String getString(){
        return "未发布：" + String.valueOf(unreleaseNum) + "  进行中：" + String.valueOf(releaseNum) + "  已截止：" + String.valueOf(endNum);
    }

    /**
     * Same line with the unpublished part dropped; with the sample values it gives "进行中：4  已截止：9".
     */
    public String getHiddenUnpublishedString(){
        return "进行中：" + String.valueOf(releaseNum) + "  已截止：" + String.valueOf(endNum);
    }

    public int getReleaseNum() {
        return releaseNum;
    }

    public void setReleaseNum(int releaseNum) {
        this.releaseNum = releaseNum;
    }

    public int getEndNum() {
        return endNum;
    }

    public void setEndNum(int endNum) {
        this.endNum = endNum;
    }

    public int getUnreleaseNum() {
        return unreleaseNum;
    }

    public void setUnreleaseNum(int unreleaseNum) {
        this.unreleaseNum = unreleaseNum;
    }
}
