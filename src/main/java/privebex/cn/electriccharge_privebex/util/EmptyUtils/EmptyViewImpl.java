/*
 * Contract for showing and removing a placeholder empty view.
 */
package privebex.cn.electriccharge_privebex.util.EmptyUtils;

/**
 * 显示和隐藏emptyview
 */
public interface EmptyViewImpl {
    void showEmptyView();//显示空视图
    void removeEmptyView();//移除空视图
}
