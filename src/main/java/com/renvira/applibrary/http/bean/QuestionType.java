package com.renvira.applibrary.http.bean;

/**
 * A kind of question of a chapter or an assignment. questionType is the one-letter code of
 * QuestionTypeEnum; questionName may carry a name of its own (never null, "" when absent);
 * questionNum is the number of questions and questionTScore their share of the score.
 */
public class QuestionType {

    private String questionType;
    private String questionName = "";
    private int questionNum;
    private int questionTScore;

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionName() {
        return questionName == null ? "" : questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getQuestionTScore() {
        return questionTScore;
    }

    public void setQuestionTScore(int questionTScore) {
        this.questionTScore = questionTScore;
    }
}
