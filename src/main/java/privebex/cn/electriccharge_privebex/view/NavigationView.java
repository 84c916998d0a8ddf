/*
 * Dialog for choosing a navigation app for one Position. createView builds a BaseDialog from the
 * dialog_choicemap layout and labels the gaode and baidu rows by whether each app package is
 * installed, in green or red. It then registers this object as the click handler for both rows.
 * onClick either opens the baidumap URI at coordinates passed through GpsUtil.gcj02_To_Bd09, or
 * hands the raw coordinates to AMapUtil.goToNaviActivity. When the chosen app is missing, it shows
 * a Toast instead.
 */
package privebex.cn.electriccharge_privebex.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.control.WorkAvailable;
import privebex.cn.electriccharge_privebex.db.information.Position;
import privebex.cn.electriccharge_privebex.util.AMapUtil;
import privebex.cn.electriccharge_privebex.util.win_map.GpsUtil;

/**
 * 选择导航地图（高德/百度）的对话框
 */
public class NavigationView implements View.OnClickListener {

    private Activity mContext;
    private Position position;

    public NavigationView(Position position, Activity mContext) {
        this.position = position;
        this.mContext = mContext;
    }

    public void createView() {
        BaseDialog baseDialog = new BaseDialog(mContext, R.style.BaseDialog, R.layout.dialog_choicemap);
        LinearLayout liner_dialog_map_gaode = (LinearLayout) baseDialog.findViewById(R.id.liner_dialog_map_gaode);
        LinearLayout liner_dialog_map_baidu = (LinearLayout) baseDialog.findViewById(R.id.liner_dialog_map_baidu);
        TextView liner_dialog_map_baidu_status = (TextView) baseDialog.findViewById(R.id.liner_dialog_map_baidu_status);
        TextView liner_dialog_map_gaode_status = (TextView) baseDialog.findViewById(R.id.liner_dialog_map_gaode_status);
        // The label reads "recommended" when the package is installed and "not installed"
        // otherwise. The next line repeats the check to pick the matching colour.
        liner_dialog_map_gaode_status.setText(WorkAvailable.isAvilible(mContext, "com.autonavi.minimap") ? "推  荐" : "未安装");
        liner_dialog_map_gaode_status.setTextColor(ContextCompat.getColor(mContext, WorkAvailable.isAvilible(mContext, "com.autonavi.minimap") ? R.color.green : R.color.red));

        // Same pattern for the baidu row, except the installed label reads "installed".
        liner_dialog_map_baidu_status.setText(WorkAvailable.isAvilible(mContext, "com.baidu.BaiduMap") ? "已安装" : "未安装");
        liner_dialog_map_baidu_status.setTextColor(ContextCompat.getColor(mContext, WorkAvailable.isAvilible(mContext, "com.baidu.BaiduMap") ? R.color.green : R.color.red));

        liner_dialog_map_gaode.setOnClickListener(this);
        liner_dialog_map_baidu.setOnClickListener(this);
        baseDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.liner_dialog_map_baidu:
                // Latitude and longitude are stored as strings and parsed here, before the install
                // check. A non-numeric value therefore throws NumberFormatException even when the
                // app is missing.
                double[] bd09 = GpsUtil.gcj02_To_Bd09(Double.parseDouble(position.getLatitude()), Double.parseDouble(position.getLongtitude()));
                if (WorkAvailable.isAvilible(mContext, "com.baidu.BaiduMap")) {//传入指定应用包名
                    // No action or package is set, so the system resolves the target activity from
                    // the baidumap URI scheme alone.
                    Intent i1 = new Intent();
                    // 在百度地图中定位到该坐标
                    i1.setData(Uri
                            .parse("baidumap://map/geocoder?location=" + bd09[0] + "," + bd09[1]));
                    mContext.startActivity(i1);          //启动调用
                } else {//未安装
                    Toast.makeText(mContext,"您尚未安装百度地图",Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.liner_dialog_map_gaode:
                if (WorkAvailable.isAvilible(mContext, "com.autonavi.minimap")) {
                    // Unlike the baidu branch, this passes the stored string coordinates without
                    // conversion; the other arguments are literal values.
                    AMapUtil.goToNaviActivity(mContext, "test", null, position.getLatitude(), position.getLongtitude(), "0", "2");
                } else {
                    Toast.makeText(mContext, "您未安装高德地图，请先安装", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
