// Replacement of the SwipeBackLayout library's SwipeBackNoactionBarActivity: a plain
// AppCompatActivity base (the app theme has no action bar); no swipe-to-close gesture.
package me.imid.swipebacklayout.lib.app;

import android.support.v7.app.AppCompatActivity;

public class SwipeBackNoactionBarActivity extends AppCompatActivity {
}
