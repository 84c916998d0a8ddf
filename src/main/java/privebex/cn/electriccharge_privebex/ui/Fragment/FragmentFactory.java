/*
 * Maps bottom-tab view ids to page objects and to short back-task names, both through switches on
 * the same R.id constants.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.app.Fragment;

import privebex.cn.electriccharge_privebex.R;

public class FragmentFactory {
    /**
     * Returns a new page for the locate, find or mine tab. Any other id, including
     * tab_electricize_frag, leaves fragment null and returns null.
     */
    public static Fragment getInstanceByIndex(int index) {
        Fragment fragment = null;

        switch (index) {

            case R.id.tab_locate_frag:
                fragment = new MapFragment();// 根据每个label对应得index值判断出具体的页面资源
                break;

            case R.id.tab_find_frag:
                fragment = new FindFragment();
                break;
            case R.id.tab_mine_frag:
                fragment = new PersonalCenterFragment();
                break;


            default:
                break;
        }
        return fragment;
    }

    /**
     * Returns a task name for each of the four tabs; for example, tab_mine_frag gives "blue". An
     * unknown id returns null.
     */
    public static String getBackTaskByIndex(int index) {
        String backTask = null;
        switch (index) {
            case R.id.tab_locate_frag:
                backTask = "locate";
                break;

            case R.id.tab_electricize_frag:
                backTask = "pay";
                break;

            case R.id.tab_find_frag:
                backTask = "find";
                break;
            case R.id.tab_mine_frag:
                backTask = "blue";
                break;
            default:
                break;
        }
        return backTask;
    }


}
