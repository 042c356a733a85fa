/*
 * A reduced copy of QuestionInfo that keeps the type, count, scores and useWhite but drops the
 * uuid and the BusinessGroup list.
 */
package com.renvira.applibrary.bean;

public class QuestionInfoBrief {
    /**
     * Each field has the same name and type as its counterpart in QuestionInfo, which
     * fromQuestionInfo relies on.
     */
    private String questionType;
    private int questionNum;
    private double questionScore;
    private int questionTScore;
    private int useWhite;

    /**
     * Copies values one field at a time. Every copied value is a primitive or a String, so later
     * changes to info do not reach the brief. A null info throws NullPointerException at the first
     * getter.
     */
    public static QuestionInfoBrief fromQuestionInfo(QuestionInfo info){
        QuestionInfoBrief brief = new QuestionInfoBrief();
        brief.questionType = info.getQuestionType();
        brief.questionNum = info.getQuestionNum();
        brief.questionScore = info.getQuestionScore();
        brief.questionTScore = info.getQuestionTScore();
        brief.useWhite = info.getUseWhite();
        return brief;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public double getQuestionScore() {
        return questionScore;
    }

    public void setQuestionScore(double questionScore) {
        this.questionScore = questionScore;
    }

    public int getQuestionTScore() {
        return questionTScore;
    }

    public void setQuestionTScore(int questionTScore) {
        this.questionTScore = questionTScore;
    }

    public int getUseWhite() {
        return useWhite;
    }

    public void setUseWhite(int useWhite) {
        this.useWhite = useWhite;
    }
}
