// Replacement of BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a RecyclerView adapter
// over a data list with header/footer rows and child-click routing.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemChildClickListener {
        /** position is the index in getData(), header rows not counted. */
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    protected int mLayoutResId;
    private final List<View> headers = new ArrayList<>(), footers = new ArrayList<>();
    /** Every header/footer view ever added; view type of one is -2 - its index here. */
    private final List<View> extraViews = new ArrayList<>();
    private OnItemChildClickListener onItemChildClickListener;
    private boolean loadMoreEnable;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** This replacement has no load-more row; the flag is only kept. */
    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
    }

    public void addHeaderView(View header) {
        addHeaderView(header, headers.size());
    }

    public void addHeaderView(View header, int index) {
        headers.add(Math.min(index, headers.size()), header);
        if (!extraViews.contains(header)) extraViews.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        if (!extraViews.contains(footer)) extraViews.add(footer);
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /**
     * Counts each header view, where the library puts all headers into one header layout and
     * counts that layout as 0 or 1.
     */
    int getHeaderLayoutCount() {
        return headers.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + mData.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer view types are -2 minus the view's index in extraViews, where the
        // library uses fixed type constants.
        if (position < headers.size()) return -2 - extraViews.indexOf(headers.get(position));
        int i = position - headers.size();
        if (i < mData.size()) return getDefItemViewType(i);
        return -2 - extraViews.indexOf(footers.get(i - mData.size()));
    }

    protected int getDefItemViewType(int dataPosition) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType <= -2) {
            View v = extraViews.get(-2 - viewType);
            if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
            return (K) new BaseViewHolder(v, this);
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return (K) new BaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false), this);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int i = position - headers.size();
        if (i >= 0 && i < mData.size()) convertItem(holder, mData.get(i));
    }

    protected void convertItem(K holder, T item) {
        convert(holder, item);
    }
}
