package privebex.cn.electriccharge_privebex.view.pickdate;

/**
 * Wheel adapter interface
 * <p>Introducing an Adapter for a WheelView to get the items and the items count from.
 * <li> {@link #getItemsCount()} returns items count
 * <li> {@link #getItem(int)} returns item by index
 * <li> {@link #getMaximumLength()} returns maximum length of item string
 */
public interface WheelAdapter {
    /**
     * 获得项目数
     * @return the items count
     */
    int getItemsCount();

    /**
     * 获得标签的项目基于索引
     * @param index the item index
     * @return the label for the item by index
     */
    String getItem(int index);

    /**
     * 返回最大长度项目字符串长度如果项目将换成新的项目宽度
     * @return the maximum length of item string
     */
    int getMaximumLength();
}
