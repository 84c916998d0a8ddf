/*
 * Base adapter for a ListView whose rows all use one layout. getView inflates that layout only
 * when no recycled row is given; otherwise it takes the BaseAdapterHelper stored as the row's tag,
 * then hands the helper to convert for the subclass to fill. The items live in a private copy of
 * the given list, and each mutator changes that copy and calls notifyDataSetChanged.
 */
package privebex.cn.electriccharge_privebex.util.quickadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one row layout: subclasses fill each row in convert. The list passed to the
 * constructor is copied, so later changes go through addAll, replaceAll, remove and clear.
 */
public abstract class QuickListAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data;

    public QuickListAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public QuickListAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = convertView == null
                ? new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutResId, parent, false))
                : (BaseAdapterHelper) convertView.getTag();
        convert(helper, getItem(position), position);
        return helper.getConvertView();
    }

    protected abstract void convert(BaseAdapterHelper helper, T item, int position);

    public void addAll(List<T> elements) {
        // A null list makes ArrayList.addAll throw NullPointerException.
        data.addAll(elements);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> elements) {
        data.clear();
        data.addAll(elements);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        // index must lie in 0..size-1, or ArrayList throws IndexOutOfBoundsException.
        data.remove(index);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
