/*
 * Gives every OnItemClickListener method an empty body, so a listener can extend this class and
 * override only the callbacks it needs; the rest do nothing.
 */
package com.renvira.applibrary.widget;

import android.view.View;

import java.util.Date;

public class OnItemClickListenerAdapter implements OnItemClickListener{
    //item点击事件
    @Override
    public void OnItemClick(View view,int position){

    }
    //item点击事件
    @Override
    public void OnItemClick(View view,Object item){

    }
    @Override
    public void OnItemClick(View view,Object item,int position){

    }
    //时间选择
    @Override
    public void onTimeSelect(Date date){

    }
}
