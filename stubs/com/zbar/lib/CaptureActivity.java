// Stand-in for the local ZBar module's CaptureActivity: no camera or native decoder. On create it shows a
// plain screen with a "当前订单" button (-> startInent()) and runs isCharging(); a test delivers a
// scanned text by calling handleDecode(text).
package com.zbar.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class CaptureActivity extends Activity {
    protected InactivityTimer inactivityTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inactivityTimer = new InactivityTimer();
        FrameLayout root = new FrameLayout(this);
        Button orders = new Button(this);
        orders.setText("当前订单");
        orders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startInent();
            }
        });
        root.addView(orders, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        isCharging();
    }

    /** Called with each decoded text. */
    public void handleDecode(String result) {
    }

    /** No sound or vibration here. */
    protected void playBeepSoundAndVibrate() {
    }

    protected void isCharging() {
    }

    protected void startInent() {
    }

    /** Notes the time of the last scan; there is no idle timeout here. */
    public static class InactivityTimer {
        private long lastActivity = SystemClock.uptimeMillis();

        public void onActivity() {
            lastActivity = SystemClock.uptimeMillis();
        }

        public long getLastActivity() {
            return lastActivity;
        }
    }
}
