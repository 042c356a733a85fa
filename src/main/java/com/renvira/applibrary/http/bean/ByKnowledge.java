/*
 * Holds answer counts and percentages for one knowledge label. Counts are ints, while percentages
 * arrive as ready-made Strings, so nothing here computes them from the counts.
 */
package com.renvira.applibrary.http.bean;

public class ByKnowledge {
    private String knowledge;
    private int totCount;
    private int trueCount;
    private int falseCount;
    private String truePercent;
    /**
     * Kept alongside truePercent; neither is checked against totCount, trueCount or falseCount.
     */
    private String flasePercent;

    public String getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public int getTotCount() {
        return totCount;
    }

    public void setTotCount(int totCount) {
        this.totCount = totCount;
    }

    public int getTrueCount() {
        return trueCount;
    }

    public void setTrueCount(int trueCount) {
        this.trueCount = trueCount;
    }

    public int getFalseCount() {
        return falseCount;
    }

    public void setFalseCount(int falseCount) {
        this.falseCount = falseCount;
    }

    public String getTruePercent() {
        return truePercent;
    }

    public void setTruePercent(String truePercent) {
        this.truePercent = truePercent;
    }

    public String getFlasePercent() {
        return flasePercent;
    }

    public void setFlasePercent(String flasePercent) {
        this.flasePercent = flasePercent;
    }


}
