package privebex.cn.electriccharge_privebex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The two refund tabs (current, history) with their titles.
 */
public class RefundListTabsAdapter extends MyFragmentAdapter {

    public RefundListTabsAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
