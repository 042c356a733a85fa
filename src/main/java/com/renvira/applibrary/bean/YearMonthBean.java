package com.renvira.applibrary.bean;

/**
 * A month header row in the lists: holds the year-month text shown above the rows of that month
 * (or any other header text a list puts there). yearMonth stays null until set.
 */
public class YearMonthBean {
    private String yearMonth;

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
