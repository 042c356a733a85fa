/*
 * Callback for list item clicks in three overloads (by view, item, position), plus a callback for
 * a picked date.
 */
package com.renvira.applibrary.widget;

import android.view.View;

import java.util.Date;

public interface OnItemClickListener {
    //item点击事件
    void OnItemClick(View view,int position);
    //item点击事件
    void OnItemClick(View view, Object item);
    //item点击事件
    void OnItemClick(View view,Object item,int position );
    //时间选择
    void onTimeSelect(Date date);

}
