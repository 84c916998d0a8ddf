package privebex.cn.electriccharge_privebex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Fragment pages with titles: title i names page i (a TabLayout set up with the pager reads them).
 */
public class MyFragmentAdapter extends FragmentAdapter {
    private final List<String> titles;

    public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
