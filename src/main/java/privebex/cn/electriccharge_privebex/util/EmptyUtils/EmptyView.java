/*
 * Builds a "nothing here" placeholder view from one layout, layout_none_emptyview, which holds an
 * image and a title. An EmptyView instance remembers a target view. showEmptyView inflates the
 * placeholder and adds it to that target's parent, and removeEmptyView takes it back out. setTitle
 * and setRes only take effect if they are called before showEmptyView. The static helpers instead
 * inflate a placeholder once, and either hand it to a ListView as its empty view or return it
 * unattached.
 */
package privebex.cn.electriccharge_privebex.util.EmptyUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.util.StringUtils;

public class EmptyView implements EmptyViewImpl {
    public String title;
    /**
     * Placeholder created by the most recent showEmptyView call; removeEmptyView removes this one.
     */
    public View view;
    public Drawable res;
    public View subView;
    public Context context;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRes(Drawable res) {
        this.res = res;
    }

    public EmptyView(Context context, View subView) {
        this.subView = subView;
        this.context = context;
    }

    @Override
    public void showEmptyView() {
        // Falls back to the application context when the object was constructed with a null
        // context.
        if (context == null) {
            context = myApplication.getContext();
        }
        // Inflated with no root, so the layout's own root parameters are dropped and the params
        // built below apply instead; each call inflates a fresh view.
        view = LayoutInflater.from(context).inflate(R.layout.layout_none_emptyview, null);
        ImageView iv_layout_none_tupian = (ImageView) view.findViewById(R.id.iv_layout_none_tupian);
        TextView tv_layout_none_title = (TextView) view.findViewById(R.id.tv_layout_none_title);

        // Without a drawable or title, the image and text defined in the layout stay as they are.
        if (res != null) iv_layout_none_tupian.setImageDrawable(res);
        if (!StringUtils.isEmpty(title)) tv_layout_none_title.setText(title);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // -1 is RelativeLayout.TRUE; the top margin of 30 is in raw pixels, not scaled by density.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        params.setMargins(0, 30, 0, 0);
        // subView must already sit in a ViewGroup; the placeholder is added as its last sibling,
        // so it is drawn on top.
        ViewGroup parent = (ViewGroup) this.subView.getParent();
        parent.addView(view, params);
    }

    @Override
    public void removeEmptyView() {
        if (subView != null) {
            // the empty view was added to the parent of subView
            ViewGroup parent = (ViewGroup) this.subView.getParent();
            // Does nothing if subView is null or no longer attached to a parent.
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }

    /**
     * 设置listview的 emptyview
     */
    public static <T extends View> T setEmptyView(Context context, ListView listView, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_none_emptyview, null);
        TextView tv_layout_none_title = (TextView) view.findViewById(R.id.tv_layout_none_title);
        tv_layout_none_title.setText(title);
        // Starts hidden; after ListView.setEmptyView, the ListView shows it only while its adapter
        // is empty or missing.
        view.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) listView.getParent();
        // Added without params, so the parent's default layout params apply; listView must already
        // have a ViewGroup parent.
        parent.addView(view);
        listView.setEmptyView(view);
        // Unchecked cast: T must match the layout's root view type, or the caller gets a
        // ClassCastException.
        return (T) view;
    }

    /**
     * Same as the title-only overload, but id is a drawable resource shown in the image.
     */
    public static <T extends View> T setEmptyView(Context context, ListView listView, int id, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_none_emptyview, null);
        TextView tv_layout_none_title = (TextView) view.findViewById(R.id.tv_layout_none_title);
        ImageView iv_layout_none_tupian = (ImageView) view.findViewById(R.id.iv_layout_none_tupian);
        iv_layout_none_tupian.setImageResource(id);
        tv_layout_none_title.setText(title);
        view.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) listView.getParent();
        parent.addView(view);
        listView.setEmptyView(view);
        return (T) view;
    }

    /**
     * Builds the same hidden image-and-title placeholder but attaches it nowhere; the caller must
     * add it and make it visible.
     */
    public static View getEmptyView(Context context, int id, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_none_emptyview, null);
        TextView tv_layout_none_title = (TextView) view.findViewById(R.id.tv_layout_none_title);
        ImageView iv_layout_none_tupian = (ImageView) view.findViewById(R.id.iv_layout_none_tupian);
        iv_layout_none_tupian.setImageResource(id);
        tv_layout_none_title.setText(title);
        view.setVisibility(View.GONE);
        return view;
    }

    /**
     * Title-only variant that is left visible and unattached, and keeps the layout's default
     * image.
     */
    public static View setEmptyView(Context context, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_none_emptyview, null);
        TextView tv_layout_none_title = (TextView) view.findViewById(R.id.tv_layout_none_title);
        tv_layout_none_title.setText(title);
        return view;
    }

}
