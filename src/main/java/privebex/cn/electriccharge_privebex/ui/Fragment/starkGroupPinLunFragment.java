/*
 * Shows a paged list of evaluations for one stake group, with a header that displays an average
 * score. onCreateView binds the views, reads groupId from the arguments and the user id and type
 * from shared preferences, creates the presenter and requests page 1. initView builds the adapter
 * and header in onViewCreated, which runs after that request is issued. The presenter answers
 * through showGroupEvaluateData, which appends rows and switches between the empty view, the
 * loading footer and the end footer. Later pages are requested when a "SCROLLBOTTOM" string
 * arrives on EventBus; the three boolean flags carry paging state between these calls.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.GroupEvaluateAdapter;
import privebex.cn.electriccharge_privebex.bean.GroupEvaluateBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.control.GroupEvaluateContract;
import privebex.cn.electriccharge_privebex.ui.presenter.GroupEvaluatePresenter;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

public class starkGroupPinLunFragment extends Fragment implements GroupEvaluateContract.View{

    LinearLayout llNoEveView;
    RecyclerView reFragmentStarkgroupzhongdaun;
    LinearLayout defaultLoadmoreLoading;
    RelativeLayout defaultLoadmoreLoadingEnd;
    /**
     * This same list is passed to the adapter in initView; each page is appended here before
     * notifyDataSetChanged.
     */
    List<GroupEvaluateBean.DataBean.ListBean> listStakelistBean = new ArrayList<>();
    GroupEvaluateAdapter groupEvaluateAdapter;
    private GroupEvaluatePresenter groupEvaluatePresenter;
    String useID = "";
    String useType = "";
    private String groupId;
    /**
     * Starts at 1 and is incremented before each load-more request, so the second request sends
     * pageno "2".
     */
    int pageNo = 1;
    /**
     * Set once a load-more has been triggered; every later response then takes the append branch
     * instead of the first-page branch.
     */
    boolean aBooleanLoad =false;
    /**
     * Set when a load-more page comes back empty or the first page has fewer than 10 rows; blocks
     * further requests.
     */
    boolean aBooleanLoadEnd =false;
    /**
     * Set when the first page is empty; stops all later paging.
     */
    boolean aBooleanNodata =false;
    TextView head_pingfen;

    public starkGroupPinLunFragment() {
    }

    /**
     * The group id travels in the arguments; onCreateView loads data only when arguments are
     * present.
     */
    public static Fragment newInstance(String groupId) {
        starkGroupPinLunFragment starkgroupEveluateFragment = new starkGroupPinLunFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        starkgroupEveluateFragment.setArguments(args);
        return starkgroupEveluateFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Registered here and unregistered in onDestroy, so the subscriber outlives the view
        // between onDestroyView and onDestroy.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(StatusCode.nestedScrollViewChange);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        reFragmentStarkgroupzhongdaun.setLayoutManager(layoutManager);
        reFragmentStarkgroupzhongdaun.setHasFixedSize(true);
        // Nested scrolling is off, so the list does not scroll by itself; the enclosing scroll
        // view reports the bottom through the bus.
        reFragmentStarkgroupzhongdaun.setNestedScrollingEnabled(false);
        groupEvaluateAdapter = new GroupEvaluateAdapter(R.layout.layout_group_evaluate_item2, listStakelistBean, getActivity());
        // The parent supplies layout params; attachToRoot is false because the adapter adds the
        // header itself.
        View view=getLayoutInflater().inflate(R.layout.layout_group_evaluate_head,(ViewGroup)
                reFragmentStarkgroupzhongdaun.getParent(), false);
        // Kept so showGroupEvaluateData can write the average score into the header.
        head_pingfen= (TextView) view.findViewById(R.id.group_evaluate_head_pingfen);
        groupEvaluateAdapter.addHeaderView(view);
        reFragmentStarkgroupzhongdaun.setAdapter(groupEvaluateAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.layout_fragment_starkgroup_eve, container, false);
        ButterKnife.bind(this, inflate);
        Bundle arguments = getArguments();
        if (arguments != null) {
            groupId = arguments.getString("groupId");
            // Both values default to "" when nothing is stored and are cast to String.
            useID = (String) SharedPreferencesUtils.getParam(getActivity(), StatusCode.useId, "");
            useType = (String) SharedPreferencesUtils.getParam(getActivity(), StatusCode.useType, "");
            initData();
        }

        return inflate;
    }

    private void initData() {
        groupEvaluatePresenter = new GroupEvaluatePresenter(this);
        loadData(pageNo);
    }

    /**
     * The page size is fixed at 10, matching the under-10 check that ends paging after the first
     * page.
     */
    private void loadData(int pageno) {
        Map<String,String> params = new HashMap<>();
        params.put("userId",useID);
        params.put("stakegroupId",groupId);
        params.put("pageno",pageno+"");
        params.put("pagesize","10");
        groupEvaluatePresenter.getGroupEvaluateData(getActivity(),params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound views; the delayed scroll handler checks one of them before
        // touching the footers.
        ButterKnife.unbind(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    public void showErrMsg(String msg) {
        // Errors from the presenter are shown only as a toast; the paging flags are left
        // unchanged.
        ToastUtils.showPostEvaluatToast(getActivity(), msg);
    }

    @Override
    public void showGroupEvaluateData(GroupEvaluateBean stakeGroupHomeDetailBean) {
        // The score comes from the first row of each non-empty response, so every such page
        // rewrites the header; for example, a value of "4.5" is shown after the label.
        if(stakeGroupHomeDetailBean.getData().getList().size()>0)
        {
            String s = stakeGroupHomeDetailBean.getData().getList().get(0).getAverageSorce();
            head_pingfen.setText("平均分"+s);
        }
        // aBooleanLoad tells a load-more response apart from the first page.
        if (aBooleanLoad) {
            // On load-more, only an empty page ends paging. A page of 1 to 9 rows is appended, and
            // the next bottom event still asks for another page.
            if (stakeGroupHomeDetailBean.getData().getList().size() == 0) {
                aBooleanLoadEnd = true;
                defaultLoadmoreLoading.setVisibility(View.GONE);
                defaultLoadmoreLoadingEnd.setVisibility(View.VISIBLE);
            } else {
                listStakelistBean.addAll(stakeGroupHomeDetailBean.getData().getList());
                groupEvaluateAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty first page shows the empty view, hides the list, and sets aBooleanNodata,
            // which later bottom events check.
            if (stakeGroupHomeDetailBean.getData().getList().size() == 0) {
                aBooleanNodata = true;
                llNoEveView.setVisibility(View.VISIBLE);
                reFragmentStarkgroupzhongdaun.setVisibility(View.GONE);

            } else {
                // For example, a first page of 7 rows shows the end footer at once and sets
                // aBooleanLoadEnd, so no page 2 is ever requested.
                if (stakeGroupHomeDetailBean.getData().getList().size() < 10) {
                    aBooleanLoadEnd = true;
                    defaultLoadmoreLoading.setVisibility(View.GONE);
                    defaultLoadmoreLoadingEnd.setVisibility(View.VISIBLE);
                }
                llNoEveView.setVisibility(View.GONE);
                reFragmentStarkgroupzhongdaun.setVisibility(View.VISIBLE);
                listStakelistBean.addAll(stakeGroupHomeDetailBean.getData().getList());
                groupEvaluateAdapter.notifyDataSetChanged();
            }

        }

    }

    // Loads the next page once the enclosing scroll view reports it reached the bottom
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(String s) {
        // Any other string event is ignored.
        if (s.equals("SCROLLBOTTOM")) {
            // The flags are checked 550 ms later, when the runnable runs, not when the event
            // arrives. By then the view may be gone, and its unbound fields null.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (aBooleanNodata || defaultLoadmoreLoading == null)

                    {
                        return;
                    }
                    // Going from pageNo 1 to 2, with aBooleanLoad true, makes the response append
                    // to the list; each bottom event that passes these checks sends its own
                    // request.
                    if (!aBooleanLoadEnd) {
                        defaultLoadmoreLoading.setVisibility(View.VISIBLE);
                        defaultLoadmoreLoadingEnd.setVisibility(View.GONE);
                        pageNo++;
                        aBooleanLoad = true;
                        loadData(pageNo);
                    } else {
                        // Paging has already ended, so only the end footer is kept visible.
                        defaultLoadmoreLoading.setVisibility(View.GONE);
                        defaultLoadmoreLoadingEnd.setVisibility(View.VISIBLE);
                    }
                }
            }, 550);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated.
        EventBus.getDefault().unregister(this);
    }
}
