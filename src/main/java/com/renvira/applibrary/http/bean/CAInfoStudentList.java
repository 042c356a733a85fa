/*
 * Wraps one list of CAInfoStudent entries under the key list; the list is null until set.
 */
package com.renvira.applibrary.http.bean;

import java.util.List;

public class CAInfoStudentList {

    private List<CAInfoStudent> list;

    public List<CAInfoStudent> getList() {
        return list;
    }

    public void setList(List<CAInfoStudent> list) {
        this.list = list;
    }

}
