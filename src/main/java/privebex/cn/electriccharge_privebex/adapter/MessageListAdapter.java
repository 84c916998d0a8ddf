/*
 * Lists push messages in a RecyclerView with two row layouts. Messages of type "3" use the money
 * layout, with fee, gun, payment method and a link to billing detail. All other messages use the
 * normal layout, with title, content, an optional picture and an optional read-more link to
 * message detail. mEditMode, changed through setEditMode, decides whether each row shows a
 * selection image that follows the bean's isSelect. Row taps go to the registered
 * OnItemClickListener, while read-more taps start an activity directly. The backing list comes
 * from notifyAdapter, notifyAddAdapter or getMessageList, and must exist before the RecyclerView
 * counts rows.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.UseNessageSaveBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.ShareBean;
import privebex.cn.electriccharge_privebex.ui.activty.BillingDetailActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MessageDetalActivity;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.TimeUtils;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<UseNessageSaveBean> mMessageList;
    private MessageListAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * MODE_CHECK is the only mode named here. Any other value given to setEditMode makes the
     * selection images appear.
     */
    private static final int MODE_CHECK = 0;
    int mEditMode = MODE_CHECK;
    /**
     * These values are returned by getItemViewType. onCreateViewHolder tests only
     * NORMAL_VIEW_TYPE, so any other type gets the money layout.
     */
    private final int Money_VIEW_TYPE= 2;
    private final int NORMAL_VIEW_TYPE= 1;
    public MessageListAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isAllData false, the caller's list becomes the backing list without copying, so later
     * changes to it show on the next refresh.
     */
    public void notifyAdapter(List<UseNessageSaveBean> mMessageList, boolean isAllData) {
        if (!isAllData) {
            this.mMessageList = mMessageList;
        } else {
            // Appending needs a list already set by a non-append call or by getMessageList.
            this.mMessageList.addAll(mMessageList);
        }
        notifyDataSetChanged();
    }
    /**
     * Works like notifyAdapter(list, true) and needs a list that is already set.
     */
    public void notifyAddAdapter(List<UseNessageSaveBean> list) {
        mMessageList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first use, so appends and getItemCount have a list to work on.
     */
    public List<UseNessageSaveBean> getMessageList() {
        if (mMessageList == null) {
            mMessageList = new ArrayList<>();
        }
        return mMessageList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // For example, a message of type "3" gets type 2 from getItemViewType, fails this test,
        // and is inflated with the money layout.
        if (viewType == NORMAL_VIEW_TYPE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_message_item, parent, false);
            holder = new NormalViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_messagelist_type_money, parent, false);
            holder = new MoneyViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the literal means a null type gives a normal row instead of throwing.
        if ("3".equals(mMessageList.get(position).getType())){
            return Money_VIEW_TYPE;
        }else {
            return NORMAL_VIEW_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // Requires the backing list to be set before the RecyclerView lays out.
        return mMessageList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
       // Binding reads the row at the position argument, while the click handlers read
       // getAdapterPosition when the tap happens.
       final UseNessageSaveBean message = mMessageList.get(position);
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder holder1=(NormalViewHolder)holder;
            holder1.myMessageItemTypeThreeTitle.setText(message.getPushcontent());//标题
            holder1.myMessageItemTypeThreeNeirong.setText(""+message.getContents());//内容
            holder1.myMessageItemTypeThreeTime.setText(TimeUtils.getTimeFormatText(message.getPushtime()));//时间
            // Both branches set visibility because holders are reused. Without the GONE branch, a
            // row with no picture could keep a recycled row's image view visible.
            if (StringUtils.isEmpty(message.getPicurl())){
                holder1.myMessageItemTypeThreeIv.setVisibility(View.GONE);
            }else {
                holder1.myMessageItemTypeThreeIv.setVisibility(View.VISIBLE);
                // If loading fails, Glide shows the default head image instead.
                Glide.with(context).load(message.getPicurl()).
                        error(R.drawable.person_defect_no_eve_head).into(holder1.myMessageItemTypeThreeIv);//图片
            }
            if(mEditMode == MODE_CHECK){
                // 非编辑模式下不显示选择框
                holder1.checkBox.setVisibility(View.GONE);
            }else {
                holder1.checkBox.setVisibility(View.VISIBLE);
                if (message.isSelect()) {
                    holder1.checkBox.setImageResource(R.drawable.message_chouse);
                } else {
                    holder1.checkBox.setImageResource(R.drawable.message_no_chouse);
                }
            }
            // Read-more is shown only when contenturl is non-empty. The click listener below is
            // set either way, but a GONE view cannot be tapped.
            if (StringUtils.isEmpty(message.getContenturl())){
                holder1.myMessageItemTypeThreeReadMore.setVisibility(View.GONE);
            }else {
                holder1.myMessageItemTypeThreeReadMore.setVisibility(View.VISIBLE);
            }
            // Each tap writes the message's share fields to shared preferences, overwriting those
            // of the last tapped message. It also packs the same three values into a ShareBean
            // extra for MessageDetalActivity.
            holder1.myMessageItemTypeThreeReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,MessageDetalActivity.class);
                    intent.putExtra("url",message.getContenturl());
                    intent.putExtra("content",message.getContents());
                    intent.putExtra("title",message.getPushcontent());
                    intent.putExtra("picurl",message.getPicurl());
                    SharedPreferencesUtils.setParam(context, StatusCode.shareId,message.getShareId());
                    SharedPreferencesUtils.setParam(context, StatusCode.shareType,message.getShareType());
                    SharedPreferencesUtils.setParam(context, StatusCode.shareModel,message.getShareModel());
                    ShareBean shareBean=new ShareBean();
                    shareBean.setShareType(message.getShareType());
                    shareBean.setShareModel(message.getShareModel());
                    shareBean.setShareId(message.getShareId());
                    intent.putExtra("shareBean",shareBean);
                    // Starting an activity from a non-Activity context without
                    // FLAG_ACTIVITY_NEW_TASK throws, so the constructor's context is expected to
                    // be an Activity.
                    context.startActivity(intent);

                }
            });

            // mOnItemClickListener is called directly, so setOnItemClickListener must come before
            // any tap. The handler receives the live backing list, not a copy.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMessageList);
                }
            });
        }else {
            //金额类型
            MoneyViewHolder holder1=(MoneyViewHolder) holder;
            holder1.myMessageItemTypeThreeTime.setText(TimeUtils.getTimeFormatText(message.getPushtime()));
            holder1.myMessageItemTypeThreeTitle.setText(message.getPushcontent());//标题
            // The fee string is shown as the bean holds it, with no formatting.
            holder1.billingDetailMoney.setText(message.getChargeFee());//金额
            // Group and gun names are joined with no separator, for example "A" and "1" give
            // "A1号枪". A null part appears as the text "null".
            holder1.billingDetailGunName.setText(message.getGroupName()+message.getGunName()+"号枪");//枪名
            holder1.billingDetailGunType.setText("支付方式：" +message.getChargeTypeStr());//支付方式

            if(mEditMode == MODE_CHECK){
                // 非编辑模式下不显示选择框
                holder1.checkBox.setVisibility(View.GONE);
            }else {
                holder1.checkBox.setVisibility(View.VISIBLE);
                if (message.isSelect()){
                    holder1.checkBox.setImageResource(R.drawable.message_chouse);
                }else {
                    holder1.checkBox.setImageResource(R.drawable.message_no_chouse);

                }
            }
            // Money rows always offer the detail link, because billing detail is looked up by
            // message id rather than by a URL.
            holder1.myMessageItemTypeThreeReadMore.setVisibility(View.VISIBLE);//默认赋值

            holder1.myMessageItemTypeThreeReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,BillingDetailActivity.class);
                    // The message id is what BillingDetailActivity receives under the key
                    // "bills_listId".
                    intent.putExtra("bills_listId",message.getMessageId());
                    context.startActivity(intent);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMessageList);
                }
            });
        }

    }


    public void setOnItemClickListener(MessageListAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<UseNessageSaveBean> listBeen);

    }

    /**
     * An inner class, not static. Views are located once per holder with findViewById.
     */
    class  NormalViewHolder extends RecyclerView.ViewHolder{

        TextView myMessageItemTypeThreeTime;//时间

        ImageView myMessageItemTypeThreeIv;//图标

        TextView myMessageItemTypeThreeTitle;//标题

        TextView myMessageItemTypeThreeNeirong;//内容

        RelativeLayout myMessageItemTypeThreeReadMore;//阅读全文
        RelativeLayout llMyMessageItemTypeThree;
        ImageView checkBox;

        public NormalViewHolder(View itemView) {
            super(itemView);
            // An id missing from layout_message_item leaves its field null, and the failure only
            // shows when onBindViewHolder uses that field.
            checkBox = (ImageView) itemView.findViewById(R.id.check_box);
            myMessageItemTypeThreeTime = (TextView) itemView.findViewById(R.id.my_message_item_type_three_time);
            myMessageItemTypeThreeIv = (ImageView) itemView.findViewById(R.id.my_message_item_type_three_iv);
            myMessageItemTypeThreeTitle = (TextView) itemView.findViewById(R.id.my_message_item_type_three_title);
            myMessageItemTypeThreeNeirong = (TextView) itemView.findViewById(R.id.my_message_item_type_three_neirong);
            myMessageItemTypeThreeReadMore = (RelativeLayout) itemView.findViewById(R.id.my_message_item_type_three_read_more);
            llMyMessageItemTypeThree = (RelativeLayout) itemView.findViewById(R.id.ll_my_message_item_type_three);
        }
    }

    /**
     * 新增-扣费类的消息
     */

    class MoneyViewHolder extends RecyclerView.ViewHolder{
        /**
         * Same check_box, time, title and read-more ids as the normal holder, but with fee and gun
         * fields in place of content and picture.
         */
        ImageView checkBox;

        /** 时间 */
        TextView myMessageItemTypeThreeTime;
        /** 标题 */
        TextView myMessageItemTypeThreeTitle;
        /** 金额 */
        TextView billingDetailMoney;

        TextView  billingDetailGunName;


        TextView billingDetailGunType;

        /** 阅读全文 */
        RelativeLayout myMessageItemTypeThreeReadMore;

        public MoneyViewHolder(View itemView) {
            super(itemView);
            checkBox = (ImageView) itemView.findViewById(R.id.check_box);
            myMessageItemTypeThreeTime = (TextView) itemView.findViewById(R.id.my_message_item_type_three_time);
            myMessageItemTypeThreeTitle = (TextView) itemView.findViewById(R.id.my_message_item_type_three_title);
            billingDetailMoney=(TextView)itemView.findViewById(R.id.billing_detail_money);
            billingDetailGunName=(TextView)itemView.findViewById(R.id.billing_detail_gun_name);
            billingDetailGunType=(TextView)itemView.findViewById(R.id.billing_detail_gun_type);
            myMessageItemTypeThreeReadMore = (RelativeLayout) itemView.findViewById(R.id.my_message_item_type_three_read_more);
        }
    }

    /**
     * Rebinds every row, so selection images appear or disappear together. Pass MODE_CHECK (0) to
     * hide them.
     */
    public void setEditMode(int mode) {
        mEditMode = mode;
        notifyDataSetChanged();
    }
}
