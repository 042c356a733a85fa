package com.renvira.applibrary.http.bean;

import android.graphics.Color;

import java.text.DecimalFormat;

/**
 * An assignment (homework or exam) as the teacher's lists show it. status: 12 not released, 13
 * in progress, 14 ended. completionRate is on a 0-100 scale and may be null. Dates are
 * "yyyy-MM-dd HH:mm:ss". A new empty instance is also posted on EventBus to ask the lists to
 * refresh.
 */
public class HomeworkTeacher {

    public static final int STATUS_UNRELEASED = 12;
    public static final int STATUS_ACTIVE = 13;
    public static final int STATUS_END = 14;

    private static final int COLOR_ACTIVE = Color.parseColor("#2196F3");
    private static final int COLOR_NORMAL = Color.parseColor("#757575");
    private static final int COLOR_UNFINISHED = Color.parseColor("#FF9800");

    private int id;
    private String name;
    private int courseId;
    private String courseName;
    private int chapterId;
    private String chapterName;
    private int status;
    private String endDate;
    private String examTime;
    private Double completionRate;

    public boolean isUnpublished() {
        return status == STATUS_UNRELEASED;
    }

    public boolean isActive() {
        return status == STATUS_ACTIVE;
    }

    public boolean isEnd() {
        return status == STATUS_END;
    }

    /**
     * Released means anything but not released (in progress or ended).
     */
    public boolean statusReleased() {
        return status != STATUS_UNRELEASED;
    }

    public boolean statusUnReleased() {
        return status == STATUS_UNRELEASED;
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
    public String getHomeworkStatusValue() {
        switch (status) {
            case STATUS_UNRELEASED:
                return "未发布";
            case STATUS_ACTIVE:
                return "进行中";
            case STATUS_END:
                return "已截止";
            default:
                return "";
        }
    }

    /**
     * Colour int of the status text: blue while in progress, grey otherwise.
     */
    public int getBackgroundColor() {
        return isActive() ? COLOR_ACTIVE : COLOR_NORMAL;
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
     * End date without seconds, e.g. "2018-04-10 17:26"; "" when missing.
     */
    public String getEndDateString() {
        if (endDate == null)
            return "";
        return endDate.length() > 16 ? endDate.substring(0, 16) : endDate;
    }

    /**
     * Year and month of the end date, e.g. "2018年04月", for the month header rows; "" when the end
     * date is missing.
     */
    public String getYearMonth() {
        if (endDate == null || endDate.isEmpty())
            return "";
        String[] ymd = endDate.split(" ")[0].split("-");
        if (ymd.length < 2)
            return endDate;
        return ymd[0] + "年" + ymd[1] + "月";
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

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public Double getCompletionRate() {
        return completionRate;
    }

    public void setCompletionRate(Double completionRate) {
        this.completionRate = completionRate;
    }
}
