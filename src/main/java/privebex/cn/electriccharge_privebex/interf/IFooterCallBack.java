/*
 * Callback contract for a pull-to-refresh footer: state changes, hiding and showing, a height
 * query, and a hook that takes an XRefreshView listener.
 */
package privebex.cn.electriccharge_privebex.interf;

import com.andview.refreshview.XRefreshView;

public interface IFooterCallBack {

    void onStateReady();

    void onStateRefreshing();

    void onStateFinish();

    void onStateComplete();

    void hide();

    void show();

    void callWhenNotAutoLoadMore(XRefreshView.XRefreshViewListener xRefreshViewListener);

    int getFooterHeight();

}
