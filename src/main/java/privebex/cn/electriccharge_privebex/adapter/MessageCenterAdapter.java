package privebex.cn.electriccharge_privebex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.MessageCenterBean;
import privebex.cn.electriccharge_privebex.bean.MsgBeanEvent;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.activty.MessageListActivity;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.TimeUtils;

/**
 * 功能:消息中心适配器
 */

public class MessageCenterAdapter extends BaseAdapter {
    private Activity mContext;
    private LayoutInflater inflater;
    private List<MessageCenterBean.DataBean> mPlanDetails;
    /**
     * Last unread count seen for each message type, kept as text; null until a row of that type
     * has been drawn.
     */
    private String fuwuReadNum;
    private String xitongReadNum;
    private String tuisonReadNum;
    private String useid;

    public MessageCenterAdapter(Activity context, List<MessageCenterBean.DataBean> planDetails,String useid) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.mPlanDetails = planDetails;
        this.useid = useid;
    }

    @Override
    public int getCount() {
        return mPlanDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return mPlanDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_message_center, parent, false);
            holder.messagecenter_type = (TextView) convertView.findViewById(R.id.messagecenter_type);
            holder.messagecenter_iv = (ImageView) convertView.findViewById(R.id.messagecenter_iv);
            holder.messagecenter_time = (TextView) convertView.findViewById(R.id.messagecenter_time);
            holder.messagecenter_describe = (TextView) convertView.findViewById(R.id.messagecenter_describe);
            holder.messagecenter_number = (TextView) convertView.findViewById(R.id.messagecenter_number);
            holder.my_message_detal = (CardView) convertView.findViewById(R.id.my_message_detal);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MessageCenterBean.DataBean bodyList = mPlanDetails.get(position);
        holder.messagecenter_type.setText(bodyList.getMsgTypeStr());
        // Only types "1", "2" and "3" are handled. Any other type leaves the icon and badge as the
        // recycled row last had them.
        if ("1".equals(bodyList.getMsgType())) {
            holder.messagecenter_iv.setImageResource(R.drawable.fuwutongzhi);
            fuwuReadNum = bodyList.getUnReadNum() + "";
            // The badge shows only for counts above zero. It is hidden otherwise, so a recycled
            // row never shows a stale number.
            if (bodyList.getUnReadNum() > 0){
                holder.messagecenter_number.setVisibility(View.VISIBLE);
                holder.messagecenter_number.setText(bodyList.getUnReadNum() + "");
            }else{
                holder.messagecenter_number.setVisibility(View.GONE);
            }
        } else
            if ("2".equals(bodyList.getMsgType())) {
                xitongReadNum = bodyList.getUnReadNum() + "";
            if (bodyList.getUnReadNum() > 0){
                holder.messagecenter_number.setVisibility(View.VISIBLE);
                holder.messagecenter_number.setText(bodyList.getUnReadNum() + "");
            }else{
                holder.messagecenter_number.setVisibility(View.GONE);
            }
            holder.messagecenter_iv.setImageResource(R.drawable.xitong_tongzhi);
        } else
            if ("3".equals(bodyList.getMsgType())) {
                tuisonReadNum = bodyList.getUnReadNum() + "";
            if (bodyList.getUnReadNum() > 0){
                holder.messagecenter_number.setVisibility(View.VISIBLE);
                holder.messagecenter_number.setText(bodyList.getUnReadNum() + "");
            }else{
                holder.messagecenter_number.setVisibility(View.GONE);
            }
            holder.messagecenter_iv.setImageResource(R.drawable.tuison_tongzhi);
        }

        // Posted on every getView, including rebinds while scrolling, so subscribers get repeated
        // events. A type not yet drawn is sent as null.
        EventBus.getDefault().post(new MsgBeanEvent("MsgReadNum",fuwuReadNum,xitongReadNum,tuisonReadNum));



        // The listener is replaced on each bind and captures this row's bean.
        holder.my_message_detal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MessageListActivity.class);
                intent.putExtra("MsgType",bodyList.getMsgType());
                // A click zeroes that type's counter and posts the new counts before the list
                // opens. Types "2" and "3" also store the current time in milliseconds under useid
                // plus a key; type "1" stores nothing.
                if("1".equals(bodyList.getMsgType())){
                    fuwuReadNum = "0";
                }else if("2".equals(bodyList.getMsgType())){
                    xitongReadNum = "0";
                    SharedPreferencesUtils.setParam(mContext, useid+ StatusCode.urlSystemTime, String.valueOf(System.currentTimeMillis()));
                }else if("3".equals(bodyList.getMsgType())){
                    tuisonReadNum = "0";
                    SharedPreferencesUtils.setParam(mContext, useid+  StatusCode.urlTuiSonTime, String.valueOf(System.currentTimeMillis()));
                }
                EventBus.getDefault().post(new MsgBeanEvent("MsgReadNum",fuwuReadNum,xitongReadNum,tuisonReadNum));

                mContext.startActivity(intent);
            }
        });

        // Without a newest message, time and description are left unset, so a recycled row keeps
        // the previous text.
        if (bodyList.getNewMsg() != null){
            holder.messagecenter_time.setText(""+TimeUtils.getTimeFormatText(bodyList.getNewMsg().getPushtime()));
            // Appending "" turns null content into the text "null".
            holder.messagecenter_describe.setText(bodyList.getNewMsg().getPushcontent()+"");
        }


        return convertView;
    }


    class ViewHolder {

        private TextView messagecenter_type;
        private TextView messagecenter_number;
        private TextView messagecenter_describe;
        private ImageView messagecenter_iv;
        private TextView messagecenter_time;
        private CardView my_message_detal;
    }
}
