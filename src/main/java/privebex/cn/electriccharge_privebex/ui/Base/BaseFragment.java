package privebex.cn.electriccharge_privebex.ui.Base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment that loads lazily: fetchData runs once, when the view exists and the page is visible
 * to the user (a ViewPager page becomes visible through setUserVisibleHint; a fragment outside a
 * pager counts as visible).
 */
public abstract class BaseFragment extends Fragment {
    private boolean isViewInitiated;
    private boolean isDataInitiated;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        prepareFetchData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view loads again.
        isViewInitiated = false;
        isDataInitiated = false;
    }

    private void prepareFetchData() {
        if (getUserVisibleHint() && isViewInitiated && !isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
    }

    public abstract void fetchData();
}
