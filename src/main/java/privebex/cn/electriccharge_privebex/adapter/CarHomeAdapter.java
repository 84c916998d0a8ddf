package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.CarBean;

/**
 * Car types of the brand at selectIndex, one row each. The brand list is held, not copied; an
 * index outside it (e.g. -1, no brand chosen) shows no rows.
 */
public class CarHomeAdapter extends BaseAdapter {
    private final List<? extends CarBean.DataBean> carBeanMenus;
    private final Context context;
    private int selectIndex;

    public CarHomeAdapter(List<? extends CarBean.DataBean> carBeanMenus, Context context, int selectIndex) {
        this.carBeanMenus = carBeanMenus;
        this.context = context;
        this.selectIndex = selectIndex;
    }

    private List<CarBean.DataBean.CarTypeListBean> types() {
        if (selectIndex < 0 || selectIndex >= carBeanMenus.size()
                || carBeanMenus.get(selectIndex).getCarTypeList() == null) {
            return Collections.emptyList();
        }
        return carBeanMenus.get(selectIndex).getCarTypeList();
    }

    @Override
    public int getCount() {
        return types().size();
    }

    @Override
    public Object getItem(int position) {
        return types().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_two_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_left)).setText(types().get(position).getName());
        return convertView;
    }

    /**
     * Does not redraw; the caller sets the adapter again or notifies it.
     */
    public void setIndex(int index) {
        selectIndex = index;
    }
}
