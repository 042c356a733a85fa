/*
 * Receives JPush broadcasts and acts when the user opens a notification: it reads the "type" field
 * from the notification's extra JSON and, for type 1, opens the schedule list through
 * SwitchFragmentActivity. The other actions end without any visible effect.
 */
package com.renvira.learn.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.renvira.learn.activity.SwitchFragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Missing extras are replaced by an empty bundle so the getString calls below return their
        // empty-string default.
        if (bundle == null) {
            bundle = new Bundle();
        }
        String action = intent.getAction();
        // A null or empty action is ignored.
        if (action != null && !action.isEmpty()) {
            switch (action) {
                case JPushInterface.ACTION_REGISTRATION_ID:
                    //接收Registration Id 消息, 此消息为用户注册成功后JPush返回的注册Id，一般对应RegistrationID
                    break;
                case JPushInterface.ACTION_MESSAGE_RECEIVED:
                    //接收自定义消息，此消息不会在状态栏中展示给用户，一般是应用内的展示效果，比如在对话框里展示或者在聊天室中展示
                    bundle.getString(JPushInterface.EXTRA_MESSAGE, "");
                    break;
                case JPushInterface.ACTION_NOTIFICATION_RECEIVED:
                    //接收通知栏消息
                    break;
                case JPushInterface.ACTION_NOTIFICATION_OPENED:
                    //打开通知Activity
                    String extraJson = bundle.getString(JPushInterface.EXTRA_EXTRA, "");
                    //extra中包含极光通知下发给android手机的参数，
                    int type = -1;
                    try {
                        JSONObject extraJsonObject = new JSONObject(extraJson);
                        String strType = extraJsonObject.getString("type");
                        if (!strType.isEmpty()) type = Integer.valueOf(strType);
                    } catch (JSONException | NumberFormatException ignored) {
                    }
                    switch (type) {
                        case 1:
                            //日程通知
                            SwitchFragmentActivity.scheduleListFragment(context);
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
