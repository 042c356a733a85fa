/*
 * Carries one assignment as plain fields with getters and setters. Nothing is converted or
 * validated here: endDate stays a string, and the list is stored and handed back as the same
 * reference.
 */
package com.renvira.applibrary.http.bean;

import com.renvira.applibrary.bean.QuestionInfo;

import java.util.List;

/**
 * An assignment as the edit view loads it: name, end date, number of attempts (assignNums),
 * minutes per attempt (assignTimes), the entries string of entry problems and the question kinds.
 */
public class AssignmentInfo {

    /**
     * The int fields default to 0, so an assignment that never received an id, attempt count or
     * minute count reads as 0, not null.
     */
    private int id;
    private String name;
    private String endDate;
    private int assignNums;
    private int assignTimes;
    private String entriesInfo;
    /**
     * questionInfo stays null until it is set, and callers receive the stored list itself, so any
     * change a caller makes to it is seen through this object too.
     */
    private List<QuestionInfo> questionInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getAssignNums() {
        return assignNums;
    }

    public void setAssignNums(int assignNums) {
        this.assignNums = assignNums;
    }

    public int getAssignTimes() {
        return assignTimes;
    }

    public void setAssignTimes(int assignTimes) {
        this.assignTimes = assignTimes;
    }

    public String getEntriesInfo() {
        return entriesInfo;
    }

    public void setEntriesInfo(String entriesInfo) {
        this.entriesInfo = entriesInfo;
    }

    public List<QuestionInfo> getQuestionInfo() {
        return questionInfo;
    }

    public void setQuestionInfo(List<QuestionInfo> questionInfo) {
        this.questionInfo = questionInfo;
    }
}
