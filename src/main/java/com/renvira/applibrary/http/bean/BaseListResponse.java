package com.renvira.applibrary.http.bean;

import java.util.List;

/**
 * One page of a paged list: rows of the page, total count of all rows, the page number and the
 * page size.
 */
public class BaseListResponse<T> {

    private int total;
    private int nowpage;
    private int pagesize;
    private List<T> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getNowpage() {
        return nowpage;
    }

    public void setNowpage(int nowpage) {
        this.nowpage = nowpage;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
