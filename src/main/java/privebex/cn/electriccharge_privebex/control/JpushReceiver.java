/*
 * Listens for JPush broadcasts and logs each incoming action. When a custom message arrives it
 * opens MyMessageListActivity; registration broadcasts and all other actions produce only the log
 * line. The message payload in the extras is not passed to the activity, so each message just
 * opens the list.
 */
package privebex.cn.electriccharge_privebex.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import privebex.cn.electriccharge_privebex.ui.activty.MyMessageListActivity;

/*
  自定义极光推送消息接收器
 */
public class JpushReceiver extends BroadcastReceiver {

    private static final String TAG = "JpushReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction());
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Intent messageIntent = new Intent(context, MyMessageListActivity.class);
            // 接收器的 context 不是 Activity，需要新任务栈
            messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(messageIntent);
        }
    }

}
