/*
 * Renders review entries: reviewer name, time, star rating, avatar, decoded review text and an
 * optional staff reply. BaseQuickAdapter calls convert for each row, and rows are recycled. So
 * convert first clears every text field, then fills them, then sets the visibility of the pending
 * marker and the reply block from the entry's status.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.net.URLDecoder;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.GroupEvaluateBean;
import privebex.cn.electriccharge_privebex.util.StringUtils;

public class GroupEvaluateAdapter extends BaseQuickAdapter<GroupEvaluateBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    public GroupEvaluateAdapter(int resource, List<GroupEvaluateBean.DataBean.ListBean> data,Context context) {
        super(resource, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, GroupEvaluateBean.DataBean.ListBean item) {
        // Clearing first means that if an exception stops the try block early, any field not yet
        // set shows empty rather than a recycled row's old text.
        helper.setText(R.id.group_eveluate_name, "")
                .setText(R.id.group_eveluate_time, "")
                .setText(R.id.group_eveluate_huifu_message, "")
                .setText(R.id.group_eveluate_huifu_message_time, "")
                .setText(R.id.group_eveluate_message, "");
        try {
            // Names longer than 12 units, as counted by StringUtils, are cut to 12 and given
            // "...". For example, a 15-unit name shows its first 12 plus "...".
            if(StringUtils.getStrLength(item.getNickname())<=12){
                helper.setText(R.id.group_eveluate_name,""+item.getNickname());
            }else {
                helper.setText(R.id.group_eveluate_name,StringUtils.substring(item.getNickname(),12)+"...");
            }
            helper.setText(R.id.group_eveluate_time, ""+item.getEvaluatetime())//评价时间
                .setText(R.id.group_eveluate_huifu_message,"客服回复："+item.getRevaluate())//回复信息
                .setText(R.id.group_eveluate_huifu_message_time,""+item.getRevaluatetime())//回复时间
                .setText(R.id.group_eveluate_message, URLDecoder.decode(item.getEvaluateStr(),"UTF-8"));//评价信息
        }catch (Exception e){
            e.printStackTrace();
        }
        Glide.with(context)
                .load(item.getHeadpic())
                .error(R.drawable.eve_moren_iv)
                .into((ImageView) helper.getView(R.id.group_eveluate_head));
        // Five stars show the entry's score. The touch listener consumes every event, so the user
        // cannot change the rating.
        MaterialRatingBar ratingBar=helper.getView(R.id.group_eveluate_star);
        ratingBar.setNumStars(5);
        ratingBar.setRating(item.getScore());
        ratingBar.setOnTouchListener((v, event) -> true);
        // Status "0" shows the pending marker and hides the reply. Any other status hides the
        // marker and shows the reply only when its text is not empty.
        if("0".equals(item.getStatus())){//此时评价中
            helper.getView(R.id.group_eveluate_head_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_group_eveluate_huifu_message).setVisibility(View.GONE);
        }else {//评价完毕
            helper.getView(R.id.group_eveluate_head_status).setVisibility(View.GONE);
            if(StringUtils.isEmpty(item.getRevaluate())){
                helper.getView(R.id.ll_group_eveluate_huifu_message).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.ll_group_eveluate_huifu_message).setVisibility(View.VISIBLE);
            }
        }
    }

}
