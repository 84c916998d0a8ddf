/*
 * Adapts a list of city names to a grid, one TextView cell per name, reusing recycled cells.
 */
package privebex.cn.electriccharge_privebex.ui.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;

/**
 * Grid cells of city names (history or common cities). The list is held, not copied.
 */
public class CityGridAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Read live: getCount and getView use its current contents, so changes show after
     * notifyDataSetChanged.
     */
    private final List<String> citys;

    public CityGridAdapter(Context context, List<String> citys) {
        this.context = context;
        this.citys = citys;
    }

    @Override
    public int getCount() {
        return citys.size();
    }

    @Override
    public Object getItem(int position) {
        return citys.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cell layout's root must itself be a TextView, since the whole view is cast below
            // rather than searched by id.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_grid, parent, false);
        }
        ((TextView) convertView).setText(citys.get(position));
        return convertView;
    }
}
