/*
 * Vertical container that holds a refresh header above a content view made by the subclass.
 * onInterceptTouchEvent watches each gesture and claims it once it passes the touch slop in an
 * allowed direction. onTouchEvent then grows the header for a pull down, or measures the distance
 * of a pull up. On release the code either starts refreshing or loading, which calls the listener,
 * or collapses the header. pullDownRefreshing and pullUpLoading block repeat starts until the
 * caller reports completion through onPullDownRefreshComplete or onPullUpRefreshComplete.
 */
package privebex.cn.electriccharge_privebex.view.freshlistiew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新 / 上拉加载的容器：顶部是刷新提示头，下面是可刷新的内容视图（由子类创建）。
 * 内容在顶部时下拉超过提示头高度后松手开始刷新，回调 onPullDownToRefresh；
 * 内容在底部时上拉开始加载，回调 onPullUpToRefresh。刷新/加载结束由调用方通知 on...RefreshComplete
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** 拉动阻力：手指移动距离与提示头拉开距离之比 */
    private static final float OFFSET_RADIO = 2.5f;
    /**
     * Hidden until a pull or a refresh begins. Its layout height is set directly while the user
     * drags.
     */
    private final LoadingLayout headerLayout;
    private final T refreshableView;
    /**
     * The distance in pixels a finger must move before a pull direction is chosen, so taps and
     * small movements stay with the content.
     */
    private final int touchSlop;
    private OnRefreshListener<T> refreshListener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private boolean scrollLoadEnabled;
    /**
     * True from startRefreshing until onPullDownRefreshComplete. While it is set, no new pull down
     * can start.
     */
    private boolean pullDownRefreshing;
    private boolean pullUpLoading;
    private float downY;
    /** 1 下拉中，-1 上拉中，0 未拉动 */
    private int pullDirection;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context, true);
        headerLayout.setVisibility(GONE);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Called during this constructor, before subclass field initializers run, so
        // implementations must not rely on subclass fields.
        refreshableView = createRefreshableView(context, attrs);
        // Height 0 with weight 1 lets the content fill whatever space the header leaves.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 内容是否已在顶部，可以下拉刷新 */
    protected abstract boolean isReadyForPullDown();

    /** 内容是否已在底部，可以上拉加载 */
    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        this.pullLoadEnabled = pullLoadEnabled;
    }

    /** 滑到底部时自动加载 */
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        this.scrollLoadEnabled = scrollLoadEnabled;
    }

    protected boolean isScrollLoadEnabled() {
        return scrollLoadEnabled;
    }

    protected boolean isPullLoading() {
        return pullUpLoading;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        headerLayout.setLastUpdatedLabel(label);
    }

    /** delayMillis 毫秒后显示刷新头并开始刷新（与下拉刷新相同，回调 onPullDownToRefresh） */
    public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
        // Even a delay of 0 runs later on the main thread, not inside this call. startRefreshing
        // ignores the request if a refresh is already running.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefreshing();
            }
        }, delayMillis);
    }

    public void onPullDownRefreshComplete() {
        pullDownRefreshing = false;
        headerLayout.setState(ILoadingLayout.State.RESET);
        headerLayout.setVisibility(GONE);
    }

    public void onPullUpRefreshComplete() {
        pullUpLoading = false;
    }

    private void startRefreshing() {
        if (pullDownRefreshing) {
            return;
        }
        // Set before the listener call, so a repeat request made during the callback returns
        // early.
        pullDownRefreshing = true;
        headerLayout.setState(ILoadingLayout.State.REFRESHING);
        // WRAP_CONTENT shows the header at its natural height for as long as the refresh runs.
        setHeaderHeight(LayoutParams.WRAP_CONTENT);
        if (refreshListener != null) {
            // Called synchronously. The header stays visible until the caller calls
            // onPullDownRefreshComplete.
            refreshListener.onPullDownToRefresh(this);
        }
    }

    /** 开始上拉加载，回调 onPullUpToRefresh */
    protected void startLoading() {
        if (pullUpLoading) {
            return;
        }
        // Cleared only by onPullUpRefreshComplete. Until then, further pull-up requests return
        // early.
        pullUpLoading = true;
        if (refreshListener != null) {
            refreshListener.onPullUpToRefresh(this);
        }
    }

    private void setHeaderHeight(int height) {
        headerLayout.getLayoutParams().height = height;
        headerLayout.setVisibility(VISIBLE);
        headerLayout.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture resets the direction, so a finished pull never carries over to the
                // next one.
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // The direction is chosen once per gesture, and moving back does not switch it. A
                // pull down needs refresh enabled, the content at its top and no refresh running.
                // A pull up needs load enabled, the content at its bottom and no load running.
                // Otherwise the gesture stays with the content.
                if (pullDirection == 0 && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && pullRefreshEnabled && !pullDownRefreshing && isReadyForPullDown()) {
                        pullDirection = 1;
                    } else if (dy < 0 && pullLoadEnabled && !pullUpLoading && isReadyForPullUp()) {
                        pullDirection = -1;
                    }
                }
                break;
        }
        // Returning true hands the rest of the gesture to onTouchEvent.
        return pullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Finger travel divided by 2.5, so moving 150px down gives a 60px header.
        float distance = (ev.getY() - downY) / OFFSET_RADIO;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection == 1) {
                    int height = (int) Math.max(0, distance);
                    setHeaderHeight(height);
                    // The header switches to the release state once its height passes
                    // getContentSize. At density 2 that is 120px of header, or 300px of finger
                    // travel.
                    headerLayout.onPull(height / (float) headerLayout.getContentSize());
                    headerLayout.setState(height > headerLayout.getContentSize()
                            ? ILoadingLayout.State.RELEASE_TO_REFRESH : ILoadingLayout.State.PULL_TO_REFRESH);
                }
                return pullDirection != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullDirection == 1) {
                    // A pull released short of the threshold collapses the header through
                    // onPullDownRefreshComplete, and the listener is not called.
                    if (headerLayout.getState() == ILoadingLayout.State.RELEASE_TO_REFRESH) {
                        startRefreshing();
                    } else {
                        onPullDownRefreshComplete();
                    }
                } else if (pullDirection == -1 && -distance > headerLayout.getContentSize() / 2f) {
                    startLoading();
                }
                boolean handled = pullDirection != 0;
                // Cleared so that the next gesture starts undecided.
                pullDirection = 0;
                return handled;
        }
        return false;
    }

    /** 刷新头 / 加载尾：一行状态文字，刷新头另有一行上次更新时间 */
    protected static class LoadingLayout extends LinearLayout implements ILoadingLayout {
        /**
         * True for the refresh header. A footer (false) never shows the time row and uses the
         * loading wording.
         */
        private final boolean header;
        private final TextView hintView;
        private final TextView timeView;
        private State state = State.NONE;

        public LoadingLayout(Context context, boolean header) {
            super(context);
            this.header = header;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            // getContentSize only needs resources, so it can be called here in the constructor.
            // This makes the header at least that tall when it is laid out at WRAP_CONTENT.
            setMinimumHeight(getContentSize());
            hintView = new TextView(context);
            hintView.setTextColor(0xFF9B9B9B);
            timeView = new TextView(context);
            timeView.setTextColor(0xFF9B9B9B);
            timeView.setTextSize(12);
            timeView.setVisibility(GONE);
            addView(hintView);
            addView(timeView);
            setState(State.RESET);
        }

        void setLastUpdatedLabel(CharSequence label) {
            timeView.setText("最后更新：" + label);
            // The time row is shown only for a header with a non-empty label, so a null label
            // stays hidden.
            timeView.setVisibility(header && label != null && label.length() > 0 ? VISIBLE : GONE);
        }

        @Override
        public void onPull(float scale) {
        }

        @Override
        public void setState(State state) {
            this.state = state;
            switch (state) {
                case RELEASE_TO_REFRESH:
                    hintView.setText(header ? "松开刷新" : "松开加载更多");
                    break;
                case REFRESHING:
                // Refreshing and loading show the same wording. NONE, RESET and PULL_TO_REFRESH
                // fall through to the default hint.
                case LOADING:
                    hintView.setText(header ? "正在刷新..." : "正在加载...");
                    break;
                case NO_MORE_DATA:
                    hintView.setText("没有更多数据了");
                    break;
                default:
                    hintView.setText(header ? "下拉刷新" : "上拉加载更多");
                    break;
            }
        }

        @Override
        public State getState() {
            return state;
        }

        @Override
        public int getContentSize() {
            // 60dp in pixels, for example 120 at density 2. The same value is the pull threshold.
            return (int) (60 * getResources().getDisplayMetrics().density);
        }
    }
}
