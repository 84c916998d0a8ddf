/*
 * Base activity that wraps the subclass layout in the shared activity_base shell with a toolbar.
 * onCreate applies Density.setDefault, inflates the shell as the content view, adds the subclass
 * layout into its container, binds ButterKnife over the whole shell and registers with
 * ActivityCollectorUtlis. It then wires the toolbar: the return icon finishes the activity, and
 * the activity title goes into the custom title view. initData runs last, and onDestroy undoes the
 * registration.
 */
package privebex.cn.electriccharge_privebex.ui.Base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.Density;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;

public abstract class ToobarBaseActivity extends AppCompatActivity {
    Toolbar mToolbar;
    private TextView toolbar_title, toolbar_right_tv;
    private ImageView toolbar_return_iv, toolbar_close_iv, toolbar_right_iv;
    RelativeLayout linActivityBaseCustom;
    public View mContextView = null;
    Context mContext;
    ProcessDialogUtils processDialogUtils = new ProcessDialogUtils();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any layout is inflated in this method.
        Density.setDefault(this);
        mContext = this;
        mContextView = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        mContextView.setBackgroundColor(getResources().getColor(R.color.gray_bg));
        setContentView(mContextView);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //设置竖屏显示

        linActivityBaseCustom = (RelativeLayout) findViewById(R.id.lin_activity_base_custom);
        LayoutInflater from = LayoutInflater.from(this);
        View inflate = from.inflate(bindLayout(), null);
        // Explicit MATCH_PARENT params are set because inflating with a null parent drops the
        // layout root's own width and height.
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linActivityBaseCustom.addView(inflate);
        // Binding against the shell lets subclass fields refer to toolbar views as well as to
        // views in the inserted layout.
        ButterKnife.bind(this, mContextView);

        ActivityCollectorUtlis.addActivity(this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_right_tv = (TextView) findViewById(R.id.toolbar_right_tv);
        toolbar_right_iv = (ImageView) findViewById(R.id.toolbar_right_iv);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_return_iv = (ImageView) findViewById(R.id.toolbar_return_iv);
        toolbar_close_iv = (ImageView) findViewById(R.id.toolbar_close_iv);
        // Max width is the window width minus DensityUtil.dip2px(this, 120); for example, a width
        // of 1080 with dip2px returning 360 caps the title at 720 pixels.
        toolbar_title.setMaxWidth(DensityUtil.getWindowWidth(this) - DensityUtil.dip2px(this, 120));

        // If the layout has no return icon, no listener is set; if it has one, a click finishes
        // this activity.
        if (getToolbar_Return_Iv() != null) {
            getToolbar_Return_Iv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToobarBaseActivity.this.finish();
                }
            });
        }
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        // The title from getTitle goes into the custom TextView, and the action bar's own title is
        // turned off so it does not appear twice.
        if (toolbar_title != null) {
            toolbar_title.setText(getTitle());
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // initData runs after views are bound and the toolbar is installed, so the subclass can
        // use both.
        initData();
    }

    public abstract void initData();

    /**
     * The toolbar getters return the views found in onCreate, which are null if the shell lacks
     * that id or onCreate has not run yet.
     */
    public Toolbar getToolbar() {
        return mToolbar;
    }

    public ImageView getToolbar_Return_Iv() {
        return toolbar_return_iv;
    }

    public ImageView getToolbar_Close_Iv() {
        return toolbar_close_iv;
    }

    public TextView getToolbarTitle() {
        return toolbar_title;
    }

    public TextView getToolbar_right_Tv() {
        return toolbar_right_tv;
    }

    public ImageView getToolbarRight_Iv() {
        return toolbar_right_iv;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollectorUtlis.removeActivity(this);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent localIntent = new Intent();
        localIntent.setClass(this, cls);
        if (bundle != null) {
            localIntent.putExtras(bundle);
        }
        startActivity(localIntent);
    }

    /**
     * This detaches the toolbar only if it is a direct child of the root view; otherwise
     * removeView changes nothing.
     */
    public void removeToolBar() {
        ((ViewGroup) mContextView).removeView(getToolbar());
    }

    /**
     * When StringUtils.isEmpty reports the message empty, the fixed text 请求中 is shown instead.
     */
    protected void showLoadingProgressDialog(String message) {
        if (StringUtils.isEmpty(message))
            processDialogUtils.showProgressDialog(this, "请求中");
        else
            processDialogUtils.showProgressDialog(this, message);
    }

    protected void dissLoadingProgressDialog() {
        processDialogUtils.dissmissProgressDialog();
    }

    public abstract int bindLayout();

}
