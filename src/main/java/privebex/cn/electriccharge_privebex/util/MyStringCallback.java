package privebex.cn.electriccharge_privebex.util;

import android.content.Context;

import privebex.cn.electriccharge_privebex.view.freshlistiew.PullToRefreshListView;

/**
 * MyBaseStringCallback whose two hooks may be left out. onMyResponse gets the raw body; callers
 * unwrap it with MyOkHttputls.getInfo and check resultCode themselves. With a pull-to-refresh list,
 * a network error ends its refresh.
 */
public class MyStringCallback extends MyBaseStringCallback {
    private PullToRefreshListView mListView;

    public MyStringCallback(Context context) {
        super(context);
    }

    public MyStringCallback(Context context, PullToRefreshListView listView) {
        super(context);
        mListView = listView;
    }

    @Override
    public void onMyResponse(String response) {
    }

    @Override
    public void doErrorThings() {
        if (mListView != null) {
            mListView.onPullDownRefreshComplete();
            mListView.onPullUpRefreshComplete();
        }
    }
}
