package com.renvira.applibrary.http.bean;

import java.util.List;

/**
 * The home page row that holds the menu links.
 */
public class LinkBeanList {

    private List<LinkBean> list;

    public List<LinkBean> getList() {
        return list;
    }

    public void setList(List<LinkBean> list) {
        this.list = list;
    }
}
