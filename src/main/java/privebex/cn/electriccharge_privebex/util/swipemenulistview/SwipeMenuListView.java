/*
 * Wraps each row of the given adapter in a SwipeRow whose menu sits just past the row's right
 * edge, shown by scrolling the row sideways. On ACTION_DOWN, onTouchEvent records which row is
 * under the finger. A drag that is mostly horizontal and longer than the touch slop becomes a
 * swipe, and the list's own handling of that gesture is cancelled. On release the row snaps open
 * or shut. At most one row, openRow, stays open; touching another row, or recycling the open row
 * to a new position, closes it.
 */
package privebex.cn.electriccharge_privebex.util.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可左滑露出菜单的 ListView：每行右侧藏着由 SwipeMenuCreator 创建的菜单，左滑超过一半展开，
 * 点击菜单项回调 OnMenuItemClickListener（返回 false 时收起菜单）
 */
public class SwipeMenuListView extends ListView {
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * The distance in pixels a finger must move before a drag can become a swipe.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * The row's scrollX at ACTION_DOWN, so dragging an already open row continues from its open
     * offset.
     */
    private int downScrollX;
    /**
     * The row under the finger for this gesture. It is null off the rows or when the child is not
     * a SwipeRow, and then no swipe can start.
     */
    private SwipeRow touchRow;
    /**
     * The row left open by the last swipe, or null if none is open.
     */
    private SwipeRow openRow;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // getAdapter then returns a wrapper, not the adapter passed in here.
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                // pointToPosition returns INVALID_POSITION (-1) off the rows. getChildAt then
                // receives an out-of-range index and returns null, so touchRow is null.
                int position = pointToPosition((int) downX, (int) downY);
                View child = getChildAt(position - getFirstVisiblePosition());
                touchRow = child instanceof SwipeRow ? (SwipeRow) child : null;
                // A touch anywhere other than the open row closes that row before the list handles
                // the touch.
                if (openRow != null && openRow != touchRow) {
                    openRow.scrollTo(0, 0);
                    openRow = null;
                }
                downScrollX = touchRow == null ? 0 : touchRow.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A swipe starts only once the horizontal distance exceeds both the slop and the
                // vertical distance, so a mainly vertical drag stays a list scroll.
                if (!swiping && touchRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    // A copy of the event marked CANCEL makes the ListView drop the press, click
                    // or scroll it had begun. Without it, the same gesture could also click the
                    // row or scroll the list.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    // Dragging left (negative dx) raises scrollX, and the value is clamped to
                    // 0..menuWidth. Example: a 200 px menu that is open has downScrollX 200, and
                    // dragging right 50 gives 150.
                    int x = (int) Math.max(0, Math.min(touchRow.menuWidth(), downScrollX - dx));
                    touchRow.scrollTo(x, 0);
                    // Returning true keeps the ListView from also scrolling vertically during the
                    // swipe.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // The row snaps by its halfway point: with a 200 px menu, scrollX 101 opens
                    // fully to 200 and 100 closes to 0.
                    boolean open = touchRow.getScrollX() > touchRow.menuWidth() / 2;
                    touchRow.scrollTo(open ? touchRow.menuWidth() : 0, 0);
                    openRow = open ? touchRow : null;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** 一行：内容占满宽度，菜单排在内容右侧，左滑（scrollX）露出 */
    private class SwipeRow extends FrameLayout {
        final View content;
        final LinearLayout menuView;
        final SwipeMenu menu;
        /**
         * The adapter position last bound by WrapAdapter.getView, passed to the menu click
         * listener.
         */
        int position;

        SwipeRow(View content) {
            super(content.getContext());
            this.content = content;
            menu = new SwipeMenu(getContext());
            // Without a creator the menu stays empty, its width is 0, and the clamp keeps the row
            // from moving.
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            menuView = new LinearLayout(getContext());
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                ImageView itemView = new ImageView(getContext());
                itemView.setBackground(item.getBackground());
                if (item.getIcon() != 0) {
                    itemView.setImageResource(item.getIcon());
                }
                itemView.setScaleType(ImageView.ScaleType.CENTER);
                final int index = i;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A listener that returns true keeps the menu open. No listener, or a
                        // false result, closes the row and clears openRow if it pointed here.
                        if (onMenuItemClickListener == null || !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                            scrollTo(0, 0);
                            if (openRow == SwipeRow.this) {
                                openRow = null;
                            }
                        }
                    }
                });
                // Each button takes the item's width in pixels and the full height of the row.
                menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            }
            addView(content);
            addView(menuView);
        }

        int menuWidth() {
            // This is the measured width, so it is 0 until the row has been measured.
            return menuView.getMeasuredWidth();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            content.measure(widthMeasureSpec, heightMeasureSpec);
            // An UNSPECIFIED width lets the menu become the sum of its buttons' widths. EXACTLY
            // the content's height makes the buttons fill the row.
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
            // The row reports only the content's size, so the menu lies outside the row's bounds
            // until scrollX brings it in.
            setMeasuredDimension(content.getMeasuredWidth(), content.getMeasuredHeight());
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int w = content.getMeasuredWidth();
            int h = content.getMeasuredHeight();
            content.layout(0, 0, w, h);
            // The menu sits directly right of the content, and scrollTo(menuWidth, 0) brings it
            // fully into view.
            menuView.layout(w, 0, w + menuView.getMeasuredWidth(), h);
        }
    }

    /** 把原适配器的每一行包进 SwipeRow */
    private class WrapAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        WrapAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            // Passing view types straight through keeps the list from offering a recycled row of
            // one type for an item of another.
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : null;
            // The old row's content is offered back as the recycled view, so the wrapped adapter
            // can reuse it.
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            // If the wrapped adapter returns a different view, a new SwipeRow is built, and this
            // runs menuCreator again.
            if (row == null || row.content != content) {
                row = new SwipeRow(content);
            }
            // A recycled open row that now shows another item loses its open state. Any row that
            // is not openRow is scrolled shut, so no stale menu appears. Example: the open row at
            // position 3 reused for position 15 comes back closed.
            if (row == openRow && row.position != position) {
                openRow = null;
            }
            row.position = position;
            if (row != openRow) {
                row.scrollTo(0, 0);
            }
            return row;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Forwarding the observer means notifyDataSetChanged on the wrapped adapter also
            // refreshes this list.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
