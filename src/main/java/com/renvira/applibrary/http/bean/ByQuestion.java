/*
 * Holds the right and wrong counts and percentages for one question. Only flasePercent has a
 * numeric accessor, which tolerates a "%" sign and bad text. truePercent is returned only as the
 * raw string.
 */
package com.renvira.applibrary.http.bean;

/**
 * Tally for one question of an assignment, like ByKnowledge for a knowledge point. The
 * percentages come as strings on a 0-100 scale, e.g. "40" or "40%".
 */
public class ByQuestion {

    private int questionId;
    private String questionType;
    private int totCount;
    private int trueCount;
    private int falseCount;
    private String truePercent;
    private String flasePercent;

    /**
     * flasePercent as a number (0-100), with a trailing "%" ignored; 0 when missing or not a
     * number.
     */
    public float getFlasePercentValue() {
        // A missing value counts as 0, the same as text that cannot be parsed.
        if (flasePercent == null)
            return 0f;
        String value = flasePercent.trim();
        // Trimming happens both before and after the "%" is cut, so " 40 % " becomes "40" and then
        // 40.0.
        if (value.endsWith("%"))
            value = value.substring(0, value.length() - 1).trim();
        try {
            // No rescaling is done: "0.4" gives 0.4, not 40. An empty string throws
            // NumberFormatException here, so it also falls through to 0.
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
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
