package privebex.cn.electriccharge_privebex.ui.Base;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.LoadingDialog;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;

/**
 * Base of the older screens: each sets its own content, which is placed under a toolbar acting as
 * the action bar, so setTitle and the options menu show there and its back arrow finishes the
 * screen. Also offers the loading dialogs and the offline view.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * The dialog shown by showLoadingProgressDialog; subclasses may dismiss it directly.
     */
    protected Dialog mLoadingDialog;
    private final ProcessDialogUtils processDialogUtils = new ProcessDialogUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectorUtlis.addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        View base = LayoutInflater.from(this).inflate(R.layout.layout_base_activity, null);
        ((ViewGroup) base.findViewById(R.id.base_activity_content)).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(base);
        setSupportActionBar((Toolbar) base.findViewById(R.id.base_activity_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        dissLoadingProgressDialog();
        dismissLoadingDialog();
        super.onDestroy();
        ActivityCollectorUtlis.removeActivity(this);
    }

    /**
     * True while the device has a connected network.
     */
    public boolean isConection() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The view a screen shows instead of its content while offline.
     */
    public View getConnectionView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_base_connection, null);
    }

    protected void showLoadingProgressDialog(String message) {
        mLoadingDialog = LoadingDialog.showDialogForLoading(this, message, true);
    }

    protected void dissLoadingProgressDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected void showLoadingDialog(String message) {
        processDialogUtils.showProgressDialog(this, message);
    }

    protected void dismissLoadingDialog() {
        processDialogUtils.dissmissProgressDialog();
    }
}
