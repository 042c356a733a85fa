/*
 * Wraps a list of HotNews items in one field, read and replaced through its getter and setter.
 */
package com.renvira.applibrary.bean;

import com.renvira.applibrary.http.bean.HotNews;

import java.util.List;

/**
 * 新闻动态 实体类
 */
public class HotNewsList {
    private List<HotNews> list;

    public List<HotNews> getList() {
        return list;
    }

    public void setList(List<HotNews> list) {
        this.list = list;
    }
}
