/*
 * Runs on a worker thread and posts one message per step from 0 up to soc to a handler, pausing
 * about 20 ms before each. Each message carries the step in what and the ArcProgress in obj, so
 * the handler can animate it. Sending stops early once the activity is finishing.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import privebex.cn.electriccharge_privebex.view.ArcProgress.ArcProgress;

public class ProgressThread implements Runnable {
    private ArcProgress progressBar;
    /**
     * Never reset, so running the same instance a second time sends nothing.
     */
    int i = 0;
    private int soc;
    private Handler handler;
    private Activity activity;

    public ProgressThread(ArcProgress progressBar, int soc, Handler handler, Activity activity) {
        this.progressBar = progressBar;
        this.soc = soc;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The bound is inclusive, so soc 50 sends 51 messages over about one second. A negative
        // soc sends none.
        while (i <= soc) {
            if (activity.isFinishing()) {
                return;
            }
            Message msg = new Message();
            msg.what = i;
            msg.obj = progressBar;
            msg.arg1 = 102;
            SystemClock.sleep(20);
            handler.sendMessage(msg);
            i++;
        }
    }
}
