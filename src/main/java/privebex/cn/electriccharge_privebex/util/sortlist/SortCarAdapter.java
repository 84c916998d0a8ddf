/*
 * Adapter for a brand list. Each row shows the brand name and a Glide-loaded image, with a default
 * car drawable used as the placeholder and on error. It can also show a highlighted selected row
 * and a letter header above the first row of each letter group. A section is the character code of
 * a row's first letter, taken from Bfirstletter or, when that is null, from Firstletter. getView
 * uses getSectionForPosition and getPositionForSection to decide whether a row starts its group,
 * so the list must already be sorted by letter for each group to get one header.
 */
package privebex.cn.electriccharge_privebex.util.sortlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.CarListBean;
import privebex.cn.electriccharge_privebex.db.information.Brand;

public class SortCarAdapter extends BaseAdapter implements SectionIndexer {
    private List<Brand> list = null;
    private List<CarListBean.DataBean> carBeanMenus = null;

    private Context mContext;
    /**
     * A value of -1 means no row is highlighted and getView leaves the row backgrounds untouched.
     */
    private int selectIndex = -1;


    public SortCarAdapter(Context mContext, List<Brand> list, List<CarListBean.DataBean> carBeanMenus, int selectIndex) {
        this.mContext = mContext;
        this.list = list;
        this.selectIndex = selectIndex;
        this.carBeanMenus = carBeanMenus;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<Brand> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The id is simply the position, so ids change whenever the list is replaced.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder;
        final Brand mContent = list.get(position);
        // A new row view is inflated only when no recycled view is given; recycled views reuse the
        // ViewHolder stored in their tag.
        if (view == null) {
            view = View.inflate(mContext, R.layout.layout_carpinpai_item,null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) view.findViewById(R.id.carpinpai_iv);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.carpinpai_tv);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            viewHolder.ll_caipinpai_bg = (LinearLayout) view.findViewById(R.id.ll_caipinpai_bg);
            viewHolder.ll_caipinpai_all_bg = (LinearLayout) view.findViewById(R.id.ll_caipinpai_all_bg);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvTitle.setText(this.list.get(position).getName());
        Glide.with(mContext).load(this.list.get(position).getCarUrl()).error(R.drawable.defaul_car).placeholder(R.drawable.defaul_car).into(viewHolder.imageView);
        // The selected row gets a light blue inner background and a blue outer background, and
        // every other row gets white for both.
        if (selectIndex != -1) {
            if (position == selectIndex) {
                viewHolder.ll_caipinpai_bg.setBackgroundColor(mContext.getResources().getColor(R.color.FFE9F1FE));
                viewHolder.ll_caipinpai_all_bg.setBackgroundColor(mContext.getResources().getColor(R.color.blue_text));
            } else {
                viewHolder.ll_caipinpai_bg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                viewHolder.ll_caipinpai_all_bg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        }

        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            // The header text prefers Firstletter, while the section check prefers Bfirstletter,
            // so the two can come from different fields.
            if (mContent.getFirstletter() != null) {
                viewHolder.tvLetter.setText(mContent.getFirstletter());
            } else {
                viewHolder.tvLetter.setText(mContent.getBfirstletter());
            }
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        return view;

    }

    /**
     * This does not refresh the list; the new highlight appears only after the rows are redrawn,
     * for example through notifyDataSetChanged.
     */
    public void setIndex(int index) {
        this.selectIndex = index;
    }

    final static class ViewHolder {
        TextView tvLetter;
        ImageView imageView;
        TextView tvTitle;
        LinearLayout ll_caipinpai_bg;
        LinearLayout ll_caipinpai_all_bg;
    }


    @Override
    public Object[] getSections() {
        // No section objects are provided, so only the position and section lookups are usable.
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // This is a linear scan for the first row whose uppercased first letter has the code given
        // by section. For example, with rows A, A, B, section 'B' (66) returns 2, and a letter
        // with no rows returns -1.
        for (int i = 0; i < getCount(); i++) {
            String sortStr;
            String pinyin = list.get(i).getBfirstletter() == null ? list.get(i).getFirstletter() : list.get(i).getBfirstletter();
            sortStr = pinyin;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw first char without uppercasing it, so it matches getPositionForSection
        // only when the stored letters are already uppercase.
        return list.get(position).getBfirstletter() == null ? list.get(position).getFirstletter().charAt(0) : list.get(position).getBfirstletter().charAt(0);
    }


    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }

    }
}
