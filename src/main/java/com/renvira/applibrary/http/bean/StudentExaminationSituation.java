package com.renvira.applibrary.http.bean;

import android.graphics.Color;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Detail of one assignment for its statistics screen. assignmentStatus uses the codes of
 * HomeworkTeacher (12 not released, 13 in progress, 14 ended). assignNums is the number of
 * attempts, assignTimes the minutes of an attempt (0 = no limit). completionRate is on a 0-100
 * scale and may be null. types holds the question kinds of the assignment.
 */
public class StudentExaminationSituation {

    private static final int COLOR_ACTIVE = Color.parseColor("#2196F3");
    private static final int COLOR_UNFINISHED = Color.parseColor("#FF9800");

    private int id;
    private String name;
    private String courseName;
    private String chapterName;
    private int fkChapterId;
    private int assignmentStatus;
    private String startDate;
    private String endDate;
    private int assignNums;
    private int assignTimes;
    private Double completionRate;
    private List<QuestionType> types;

    public boolean isActive() {
        return assignmentStatus == HomeworkTeacher.STATUS_ACTIVE;
    }

    public boolean statusReleased() {
        return assignmentStatus != HomeworkTeacher.STATUS_UNRELEASED;
    }

    /**
     * Every student finished: a completion rate of 100.
     */
    public boolean isFinish() {
        return completionRate != null && completionRate >= 100;
    }

    /**
     * Label of the status: "未发布", "进行中", "已截止", or "" for another code.
     */
    public String getAssignmentStatusValue() {
        switch (assignmentStatus) {
            case HomeworkTeacher.STATUS_UNRELEASED:
                return "未发布";
            case HomeworkTeacher.STATUS_ACTIVE:
                return "进行中";
            case HomeworkTeacher.STATUS_END:
                return "已截止";
            default:
                return "";
        }
    }

    /**
     * Colour int of the completion text: blue when finished, orange otherwise.
     */
    public int getFinishStatusColor() {
        return isFinish() ? COLOR_ACTIVE : COLOR_UNFINISHED;
    }

    /**
     * For example "完成率：87.5%"; "" when there is no completion rate.
     */
    public String getCompletionRateDes() {
        if (completionRate == null)
            return "";
        return "完成率：" + new DecimalFormat("0.#").format(completionRate) + "%";
    }

    /**
     * Course name followed by the chapter name, leaving out a missing part.
     */
    public String getCourseNameString() {
        StringBuilder sb = new StringBuilder();
        if (courseName != null)
            sb.append(courseName);
        if (chapterName != null && !chapterName.isEmpty()) {
            if (sb.length() > 0)
                sb.append(" ");
            sb.append(chapterName);
        }
        return sb.toString();
    }

    /**
     * Start date without seconds, e.g. "2018-04-10 17:26"; "" when missing.
     */
    public String getStartDateString() {
        if (startDate == null)
            return "";
        return startDate.length() > 16 ? startDate.substring(0, 16) : startDate;
    }

    /**
     * End date without seconds; "" when missing.
     */
    public String getEndDateString() {
        if (endDate == null)
            return "";
        return endDate.length() > 16 ? endDate.substring(0, 16) : endDate;
    }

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

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getFkChapterId() {
        return fkChapterId;
    }

    public void setFkChapterId(int fkChapterId) {
        this.fkChapterId = fkChapterId;
    }

    public int getAssignmentStatus() {
        return assignmentStatus;
    }

    public void setAssignmentStatus(int assignmentStatus) {
        this.assignmentStatus = assignmentStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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

    public Double getCompletionRate() {
        return completionRate;
    }

    public void setCompletionRate(Double completionRate) {
        this.completionRate = completionRate;
    }

    public List<QuestionType> getTypes() {
        return types;
    }

    public void setTypes(List<QuestionType> types) {
        this.types = types;
    }
}
