// Stand-in for JPush's InstrumentedActivity (an Activity that reported its use to JPush): a plain Activity.
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
