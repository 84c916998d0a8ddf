/*
 * Lists reservation records in a ListView, one row per SubscribRecord, showing name, reservation
 * time, gun name and the favour flag. getView inflates a row only when none is recycled, then
 * looks up its views and fills them from the record at that position. cancleCollectGroup sends a
 * cancel-favourite request for a group and shows a toast when it succeeds.
 */
package privebex.cn.electriccharge_privebex.ui.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.db.information.SubscribRecord;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

public class OrderRecordApter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference and must be non-null, since getCount and getView read it on every call.
     */
    private List<SubscribRecord> list;

    public OrderRecordApter(Context mContext, List<SubscribRecord> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds a fastjson object with userid and groupuuid and sends its string form through
     * HttpGetInfomation.sendVolleyJson. The method returns at once; the reply arrives in the
     * callback.
     */
    private void cancleCollectGroup(final Context context, String groupid, String user) {

        String urlCollect = "https://api.charging.example:9001/phone/appapi/system/cancelGroupFavour.p";

        JSONObject js = new JSONObject();

        js.put("userid", user);
        js.put("groupuuid", groupid);

        HttpGetInfomation.sendVolleyJson(context, "" + js, urlCollect, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject js) throws Exception {
                // The toast appears only when the result field equals "success", and it uses the
                // adapter's application context rather than the context passed in. Any other
                // result, and onError, give no feedback.
                if (js.getString("result") != null && js.getString("result").equals("success")) {
                    ToastUtils.show(mContext.getApplicationContext(), "取消收藏成功");
                }
            }

            @Override
            public void onError() {

            }
        });

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_orderecord, null);

        }

        // A fresh holder is filled by findViewById on every call, recycled rows included.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_item_orderrecord_name);
        viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_orderrecord_time);
        viewHolder.reCollect = (RelativeLayout) convertView.findViewById(R.id.rl_item_orderrecord_collect);
        viewHolder.reRepeatOrder = (RelativeLayout) convertView.findViewById(R.id.rl_item_orderrecord_repeatorder);
        viewHolder.imCollect = (ImageView) convertView.findViewById(R.id.iv_item_order_record_collect);
        viewHolder.tvCollect = (TextView) convertView.findViewById(R.id.tv_item_order_record_collect);
        viewHolder.gunindex = (TextView) convertView.findViewById(R.id.tv_item_orderrecord_gunindex);

        // Name, time and gun name are copied straight from the record at this position.
        viewHolder.tvName.setText(list.get(position).getName());
        viewHolder.tvTime.setText(list.get(position).getSubscribetime());
        viewHolder.gunindex.setText(list.get(position).getGunName());
        // Only favour "1" switches the row to the collected icon and "已收藏". Null or other values
        // clear the icon and label, as in a newly inflated row.
        if(list.get(position).getFavour()!=null&&list.get(position).getFavour().equals("1")){
            viewHolder.imCollect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_collect_bg));
            viewHolder.tvCollect.setText("已收藏");
        } else {
            viewHolder.imCollect.setImageDrawable(null);
            viewHolder.tvCollect.setText("");
        }

        return convertView;
    }

    /**
     * A plain field holder that getView fills by hand; it is not stored on the row.
     */
    class ViewHolder {
        TextView tvName;
        TextView gunindex;
        TextView tvTime;
        RelativeLayout reCollect;
        RelativeLayout reRepeatOrder;
        ImageView imCollect;
        TextView tvCollect;
    }

}
