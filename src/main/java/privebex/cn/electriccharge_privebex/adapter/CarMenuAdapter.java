/*
 * Feeds a list with car brand rows, each showing a logo loaded by Glide and a brand name. The row
 * at selectIndex gets a gray inner and blue outer background. The adapter keeps the caller's list
 * and reads it on every getView. Neither changes to that list nor setIndex repaint anything by
 * themselves; the list must be asked to redraw.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.CarBean;

public class CarMenuAdapter extends BaseAdapter {
    private final Context context;
    private final List<CarBean.DataBean> carBeanMenus;
    /**
     * Position to highlight. A value outside 0..size-1, such as -1, highlights no row.
     */
    private int selectIndex;


    public CarMenuAdapter(List<CarBean.DataBean> carBeanMenus, Context context, int selectIndex) {
        this.carBeanMenus = carBeanMenus;
        this.context = context;
        this.selectIndex = selectIndex;

    }

    @Override
    public int getCount() {
        return carBeanMenus.size();
    }

    @Override
    public Object getItem(int position) {
        return carBeanMenus.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;

        // A new row is inflated only when there is nothing to recycle. Its child views are cached
        // in a holder on the tag so that reused rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_carpinpai_item, null);
            vh = new ViewHolder();
            vh.imageView = (ImageView) convertView.findViewById(R.id.carpinpai_iv);
            vh.tv = (TextView) convertView.findViewById(R.id.carpinpai_tv);
            vh.ll_caipinpai_bg = (LinearLayout) convertView.findViewById(R.id.ll_caipinpai_bg);
            vh.ll_caipinpai_all_bg = (LinearLayout) convertView.findViewById(R.id.ll_caipinpai_all_bg);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // defaul_car is shown while the image loads and if loading fails. Glide replaces any
        // earlier request on a recycled ImageView.
        Glide.with(context)
                .load(carBeanMenus.get(position).getBrandPic())
                .error(R.drawable.defaul_car)
                .placeholder(R.drawable.defaul_car)
                .into(vh.imageView);

        // Both branches set colors because a recycled row may still carry the highlight from
        // another position.
        if (position == selectIndex) {
            vh.ll_caipinpai_bg.setBackgroundColor(context.getResources().getColor(R.color.gray_bg));
            vh.ll_caipinpai_all_bg.setBackgroundColor(context.getResources().getColor(R.color.blue_text));
        } else {
            vh.ll_caipinpai_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
            vh.ll_caipinpai_all_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        vh.tv.setText(carBeanMenus.get(position).getName());

        return convertView;
    }

    /**
     * Only stores the index; the list keeps its old highlight until it redraws.
     */
    public void setIndex(int index) {
        selectIndex = index;
    }

    class ViewHolder {
        TextView tv;
        LinearLayout ll_caipinpai_bg;
        ImageView imageView;
        LinearLayout ll_caipinpai_all_bg;
    }

}
