/*
 * Base activity that uses the subclass's own layout as the whole content view, paints it gray,
 * locks portrait orientation, binds ButterKnife fields and registers with ActivityCollectorUtlis
 * before calling initData. onDestroy removes that registration, so an instance stays tracked until
 * it is destroyed. Subclasses supply bindLayout and initData, and the helpers start activities by
 * class or show and dismiss a progress dialog.
 */
package privebex.cn.electriccharge_privebex.ui.Base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;

public abstract class NoToobarBaseActivity extends AppCompatActivity {
    RelativeLayout linActivityBaseCustom;
    public View mContextView = null;
    Context mContext;
    /**
     * Each activity owns one dialog helper, and the dismiss method acts on the same instance that
     * showed the dialog.
     */
    ProcessDialogUtils processDialogUtils = new ProcessDialogUtils();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Inflating with a null parent means the layout root's own XML width and height are not
        // applied.
        mContextView = LayoutInflater.from(this).inflate(bindLayout(), null);
        mContextView.setBackgroundColor(getResources().getColor(R.color.gray_bg));
        setContentView(mContextView);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //设置竖屏显示

        LayoutInflater from = LayoutInflater.from(this);
        View inflate = from.inflate(bindLayout(), null);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Binding has to follow inflation and come before initData, so annotated fields are
        // already set when the subclass initializes.
        ButterKnife.bind(this, mContextView);

        ActivityCollectorUtlis.addActivity(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public abstract int bindLayout();

    public abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollectorUtlis.removeActivity(this);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * A null bundle gives an intent with no extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent localIntent = new Intent();
        localIntent.setClass(this, cls);
        if (bundle != null) {
            localIntent.putExtras(bundle);
        }
        startActivity(localIntent);
    }

    /**
     * The message is passed on unchanged, with no default text for an empty one.
     */
    protected void showLoadingProgressDialog(String message) {
        processDialogUtils.showProgressDialog(this, message);
    }
    protected void dissLoadingProgressDialog() {
        processDialogUtils.dissmissProgressDialog();
    }
}
