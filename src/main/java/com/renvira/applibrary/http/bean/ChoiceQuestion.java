package com.renvira.applibrary.http.bean;

/**
 * A choice question that an attendance by question can draw.
 */
public class ChoiceQuestion {

    private int questionId;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
