/*
 * Contract for a loading indicator in a pull-to-refresh list: the caller reports pull progress
 * through onPull, moves it between the State values with setState, and reads its content size.
 */
package privebex.cn.electriccharge_privebex.view.freshlistiew;

public interface ILoadingLayout {
    enum State {
        /**
         * 无动作
         */
        NONE,

        /**
         * 重置
         */
        RESET,

        /**
         * 下拉刷新开始
         */
        PULL_TO_REFRESH,

        /**
         * 释放刷新
         */
        RELEASE_TO_REFRESH,

        /**
         * 正在刷新
         */
        REFRESHING,

        /**
         * 正在加载
         */
        @Deprecated
        LOADING,

        /**
         * 没有更多数据
         */
        NO_MORE_DATA;
    }

    void onPull(float scale);

    void setState(State state);

    State getState();

    int getContentSize();

}
