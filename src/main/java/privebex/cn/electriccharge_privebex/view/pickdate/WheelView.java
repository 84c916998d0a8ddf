/*
 * A wheel picker in which currentItem indexes the adapter. onDraw paints that item in the middle
 * slot with up to two neighbours on each side, shifted by scrollingOffset while a finger drags.
 * onTouchEvent turns drag distance into whole item steps as the finger moves and rounds the
 * remainder on release. Every index change goes through setCurrentItem, which clamps the index and
 * notifies change listeners.
 */
package privebex.cn.electriccharge_privebex.view.pickdate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示适配器中当前项及上下各两项，上下拖动切换当前项。
 * 当前项变化时回调 OnWheelChangedListener，拖动开始和结束时回调 OnWheelScrollListener
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    /**
     * 36dp in pixels. It is both the height of each item slot and the step size for dragging.
     */
    private final int itemHeight;
    private WheelAdapter adapter;
    private int currentItem;
    private float lastY;
    /**
     * The pixel drift of the items from their slots during a drag. After each move it stays under
     * one item height, and it is reset to 0 at either end.
     */
    private float scrollingOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (36 * density);
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD8D8D8);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // The index is reset to 0 without notifying change listeners. requestLayout is needed
        // because the width depends on the adapter's longest item.
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Requests out of range are clamped, so asking for 12 with 10 items selects 9. Listeners
        // are called only when the index really changes, and they receive the old and new values.
        index = Math.max(0, Math.min(adapter.getItemsCount() - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = adapter == null ? 0 : Math.max(0, adapter.getMaximumLength());
        // Estimates the width as the longest item length times the text size, with room for at
        // least two characters.
        int width = (int) (Math.max(maxLength, 2) * textPaint.getTextSize()) + getPaddingLeft() + getPaddingRight();
        // Tall enough for five item slots.
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // One line above and one below the middle slot mark the selected item.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (adapter == null) {
            return;
        }
        // Ascent is negative, so this shift puts the text's vertical centre on the slot's centre.
        float baseline = -(textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            // Near either end, slots with no item are left empty.
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            String item = adapter.getItem(index);
            textPaint.setColor(i == 0 ? 0xFF333333 : 0xFF9B9B9B);
            canvas.drawText(item == null ? "" : item, getWidth() / 2f,
                    centerY + i * itemHeight + scrollingOffset + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                scrollingOffset = 0;
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A downward drag is positive and moves toward earlier items.
                scrollingOffset += event.getY() - lastY;
                lastY = event.getY();
                // Example with an item height of 36: an offset of 80 gives 2 steps, so the index
                // drops by 2 and 72 is taken off the offset. The remaining 8 keeps the items in
                // place under the finger.
                int steps = (int) (scrollingOffset / itemHeight);
                if (steps != 0) {
                    int target = Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem - steps));
                    scrollingOffset -= (currentItem - target) * itemHeight;
                    setCurrentItem(target);
                    // At the first or last item the wheel cannot move further, so any drift is
                    // dropped rather than drawing items past the end.
                    if (target == 0 || target == adapter.getItemsCount() - 1) {
                        scrollingOffset = 0;
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A leftover drift of more than half an item moves one more step in the drag
                // direction, for example 20 with an item height of 36. A smaller drift snaps back.
                if (Math.abs(scrollingOffset) > itemHeight / 2f) {
                    setCurrentItem(currentItem - (int) Math.signum(scrollingOffset));
                }
                scrollingOffset = 0;
                invalidate();
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                break;
        }
        // Every event is consumed once an adapter is set, so the whole gesture reaches this view.
        return true;
    }
}
