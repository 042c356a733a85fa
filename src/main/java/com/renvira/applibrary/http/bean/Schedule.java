package com.renvira.applibrary.http.bean;

/**
 * A schedule entry: title, content and date ("yyyy-MM-dd HH:mm:ss"). upLine and downLine are
 * local flags for drawing the time line of the list.
 */
public class Schedule {

    private int id;
    private String title;
    private String content;
    private String date;
    private transient boolean upLine;
    private transient boolean downLine;

    /**
     * Year of the date, e.g. "2018"; "" when the date is missing.
     */
    public String getYear() {
        if (date == null || date.length() < 4)
            return "";
        return date.substring(0, 4);
    }

    /**
     * Month and day of the date, e.g. "04-10"; "" when the date is missing.
     */
    public String getMonthDay() {
        if (date == null || date.length() < 10)
            return "";
        return date.substring(5, 10);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isUpLine() {
        return upLine;
    }

    public void setUpLine(boolean upLine) {
        this.upLine = upLine;
    }

    public boolean isDownLine() {
        return downLine;
    }

    public void setDownLine(boolean downLine) {
        this.downLine = downLine;
    }
}
