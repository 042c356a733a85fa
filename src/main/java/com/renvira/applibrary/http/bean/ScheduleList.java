package com.renvira.applibrary.http.bean;

import java.util.List;

/**
 * The home page row that holds the upcoming schedules.
 */
public class ScheduleList {

    private List<Schedule> list;

    public List<Schedule> getList() {
        return list;
    }

    public void setList(List<Schedule> list) {
        this.list = list;
    }
}
