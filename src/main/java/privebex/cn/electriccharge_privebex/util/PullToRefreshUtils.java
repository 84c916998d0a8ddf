package privebex.cn.electriccharge_privebex.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 下拉刷新的更新时间
 */
public class PullToRefreshUtils {

    /** Now, as the "last updated" label: "MM-dd HH:mm". */
    public static String setLastUpdateTime() {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
