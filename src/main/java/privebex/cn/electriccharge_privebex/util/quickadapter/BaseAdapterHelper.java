package privebex.cn.electriccharge_privebex.util.quickadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * View holder of one QuickListAdapter row: looks a view up once by id and keeps it.
 */
public class BaseAdapterHelper {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    BaseAdapterHelper(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    /**
     * The row's view with this id, typed by the caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Returns this helper, so calls can be chained.
     */
    public BaseAdapterHelper setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    View getConvertView() {
        return convertView;
    }
}
