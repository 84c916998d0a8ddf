/*
 * Shows a debug screen listing the app's label and version name, both read from the
 * PackageManager, plus a fixed server name and two fixed server addresses. Each value is inserted
 * into a formatted string resource. The text view fields are filled by ButterKnife once the layout
 * is set.
 */
package privebex.cn.electriccharge_privebex.DeBug;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class DeBugActivity extends AppCompatActivity {

    @Bind(R.id.tv_fragment_protocol_app_name)
    TextView tvFragmentProtocolAppName;
    @Bind(R.id.tv_fragment_protocol_app_version)
    TextView tvFragmentProtocolAppVersion;
    @Bind(R.id.tv_fragment_protocol_server_name)
    TextView tvFragmentProtocolServerName;
    @Bind(R.id.tv_fragment_protocol_server_ip)
    TextView tvFragmentProtocolServerIp;
    @Bind(R.id.tv_fragment_protocol_server_resip)
    TextView tvFragmentProtocolServerResip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_de_bug);
        // Must follow setContentView, because the views are looked up in the layout it inflates;
        // before this call every bound field is still null.
        ButterKnife.bind(this);
        PackageManager pm = getPackageManager();
        PackageInfo pi = null;
        ApplicationInfo ai=null;
        // Both lookups use this app's own package name. If either throws, none of the setText
        // calls below run and all five views keep their layout text.
        try {
            pi = pm.getPackageInfo(getPackageName(), 0);
            ai = pm.getApplicationInfo(getPackageName(), 0);
            tvFragmentProtocolAppName.setText(getString(R.string.app_name_is, (String) pm.getApplicationLabel(ai)));
            tvFragmentProtocolAppVersion.setText(getString(R.string.app_version_is, pi.versionName));
            // The server name and both addresses are literals rather than values read from
            // configuration. The address and resource address show the same URL.
            tvFragmentProtocolServerName.setText(getString(R.string.server_name, "正式服务器"));
            tvFragmentProtocolServerIp.setText(getString(R.string.ip_url, "https://app.charging.example:9001"));
            tvFragmentProtocolServerResip.setText(getString(R.string.res_url, "https://app.charging.example:9001"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



    }
}
