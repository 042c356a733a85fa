package com.renvira.applibrary.bean;

import com.renvira.applibrary.http.bean.Homework;

import java.util.List;

/**
 * The recent homework section of the home tab: one row wrapping the list it shows.
 */
public class HomeworkList {
    /**
     * Stays null until setList is called.
     */
    private List<Homework> list;

    public List<Homework> getList() {
        return list;
    }

    public void setList(List<Homework> list) {
        this.list = list;
    }

    /**
     * 0 while the list is null.
     */
    public int size() {
        return list == null ? 0 : list.size();
    }
}
