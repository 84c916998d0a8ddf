/*
 * Handles JPush broadcast intents and acts only on the notification-opened action. It then posts
 * StatusCode.PushReceiver on the default EventBus and opens MyMessageListActivity in a new task.
 * The registration, message-received and notification-received actions fall through with no
 * effect.
 */
package privebex.cn.electriccharge_privebex.util.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.activty.MyMessageListActivity;

/**
 * 自定义接收器
 */
public class MyJPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // The action strings are compared literally, so an action that matches none of the four
        // branches is ignored.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            // Posted before the activity starts, so subscribers already registered on the default
            // bus receive it first.
            EventBus.getDefault().post(StatusCode.PushReceiver);
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
            // The check is whether the class name of the top activity of the most recent running
            // task contains the app's package string.
            if (!taskList.isEmpty() && taskList.get(0).topActivity.getClassName().contains("privebex.cn.electriccharge_privebex")) {
                Intent i = new Intent();
                // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                // Activity, and starting an activity from it without this flag fails.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setClass(context, MyMessageListActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

            } else {
                Intent i = new Intent(context, MyMessageListActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }

    }
}
