/*
 * Lets the user fill in and submit an electronic invoice request for the order data passed to
 * newInstance. onViewCreated reads that data from the arguments. initView creates the presenter
 * and the text watchers that restyle the two submit buttons, and initDtaView pre-fills title, tax
 * number and email and adds one row per invoice amount. The Qiye and Geren rows switch which
 * submit button and tax-number row are visible. A submit click checks the fields and calls the
 * presenter, and showBtElectronicInvoiceData(String) later builds the request, with its argument
 * deciding whether the tax number is sent. Typing a title can open a dialog of matching titles,
 * and picking one fills both the title and the tax-number fields.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.InvoiceTitleListAdapter;
import privebex.cn.electriccharge_privebex.bean.InvoiceTitleBean;
import privebex.cn.electriccharge_privebex.bean.MakeInvoiceCommitBean;
import privebex.cn.electriccharge_privebex.bean.MakeInvoiceSubmitOrderInfoBean;
import privebex.cn.electriccharge_privebex.bean.MakeInvoiceSuccessEvent;
import privebex.cn.electriccharge_privebex.interf.IEditTextChangeListener;
import privebex.cn.electriccharge_privebex.interf.IEditTextInputListener;
import privebex.cn.electriccharge_privebex.interf.InvoiceTitleChouseListener;
import privebex.cn.electriccharge_privebex.ui.activty.HistoryInvoiceActivity;
import privebex.cn.electriccharge_privebex.ui.control.ElectronicInvoiceContract;
import privebex.cn.electriccharge_privebex.ui.presenter.ElectronicInvoicePresenter;
import privebex.cn.electriccharge_privebex.util.KeyBoardUtil;
import privebex.cn.electriccharge_privebex.util.MakeInvoiceCheckUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.TextWatcherUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.WorksSizeCheckLeftUtil;
import privebex.cn.electriccharge_privebex.util.WorksSizeCheckRightUtil;
import privebex.cn.electriccharge_privebex.view.CleanableEditText;

/**
 * 电子发票开具的Fragment
 */

public class ElectronicInvoiceFragment extends Fragment implements ElectronicInvoiceContract.View, IEditTextInputListener, InvoiceTitleChouseListener {

    /**
     * The view fields are package-private because the generated ViewBinder in the same package
     * assigns them directly; they are null before bind and after unbind.
     */
    ImageView ivElectronicInvoiceQiye;
    LinearLayout llElectronicInvoiceQiye;
    ImageView ivElectronicInvoiceGeren;
    LinearLayout llElectronicInvoiceGeren;
    CleanableEditText electronIcinvoiceLeftOneTD;
    CleanableEditText electronIcinvoiceLeftTwoSH;
    LinearLayout llElectronIcinvoiceLeftTwoShuihao;
    TextView electronIcinvoiceLeftThree;
    CleanableEditText electronIcinvoiceViewEmail;
    Button btElectronIcinvoiceViewEmaliLeft;
    Button btElectronIcinvoiceViewEmaliRight;
    LinearLayout llElectronIcinvoiceJinerList;
    ElectronicInvoicePresenter electronicInvoicePresenter;
    InvoiceTitleListAdapter invoiceTitleListAdapter;
    /**
     * Counts title picks, starting at 1 and raised by each invoiceTitleChouse call; textChange
     * stops querying once it exceeds 3, so after three picks (1→2→3→4) no further lookups start.
     */
    int invoiceTitleChouse = 1;
    Dialog invoiceTitleBuilder;
    MakeInvoiceSubmitOrderInfoBean makeInvoiceSubmitOrderInfoBean;
    /**
     * The request bean and its user info are created once and refilled on every submission, which
     * is why showBtElectronicInvoiceData sets every field explicitly, even to empty strings.
     */
    MakeInvoiceCommitBean makeInvoiceCommitBean = new MakeInvoiceCommitBean();
    MakeInvoiceCommitBean.MakeInvoiceUserInfo makeInvoiceUserInfo = new MakeInvoiceCommitBean.MakeInvoiceUserInfo();
    /**
     * Hold the last title and tax number, either prefilled from the order data or picked in the
     * dialog; textChange compares typed text against them to avoid a lookup for a value already
     * chosen.
     */
    private String chouseIntentComName = "";
    private String chouseIntentComSHId = "";

    /**
     * The bean goes in as a Serializable argument under the key that onViewCreated reads back, so
     * the two key strings must match; arguments are kept when the system recreates the fragment.
     */
    public static Fragment newInstance(MakeInvoiceSubmitOrderInfoBean makeInvoiceSubmitOrderInfoBean) {
        Fragment fragment = new ElectronicInvoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("makeInvoiceSubmitOrderInfoBean", makeInvoiceSubmitOrderInfoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no container supplies layout params to the root; bind then
        // fills the view fields through the generated ViewBinder.
        View view = inflater.inflate(R.layout.layout_electronic_invoice, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initDtaView dereferences the bean right away, so the fragment has to be created through
        // newInstance with a non-null bean, and the read must come before initView and
        // initDtaView.
        Bundle bundle = getArguments();
        if (bundle != null) {
            makeInvoiceSubmitOrderInfoBean = (MakeInvoiceSubmitOrderInfoBean) bundle.getSerializable("makeInvoiceSubmitOrderInfoBean");
        }
        initView();
        initDtaView();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Left button: the check covers title, tax number and email, and only when it passes
            // are the three texts handed to the presenter.
            case R.id.bt_electron_icinvoice_view_emali_left:
                if (MakeInvoiceCheckUtils.electronicInvoiceLeftLength(electronIcinvoiceLeftOneTD, electronIcinvoiceLeftTwoSH, electronIcinvoiceViewEmail, getActivity())) {
                    electronicInvoicePresenter.getBtElectronicInvoiceDialog(getActivity(), electronIcinvoiceLeftOneTD.getText().toString(), electronIcinvoiceLeftTwoSH.getText().toString(), electronIcinvoiceViewEmail.getText().toString());
                }
                break;
            // Right button leaves out the tax number: only title and email are checked, and an
            // empty string is passed in its place.
            case R.id.bt_electron_icinvoice_view_emali_right:
                if (MakeInvoiceCheckUtils.electronicInvoiceRightLength(electronIcinvoiceLeftOneTD,electronIcinvoiceViewEmail, getActivity())) {
                    electronicInvoicePresenter.getBtElectronicInvoiceDialog(getActivity(), electronIcinvoiceLeftOneTD.getText().toString(), "", electronIcinvoiceViewEmail.getText().toString());
                }
                break;
            // Qiye and Geren act as a pair. Each shows its own chosen drawable, shows or hides the
            // tax-number row, and shows exactly one of the two submit buttons, so only one submit
            // path is reachable at a time.
            case R.id.ll_electronic_invoice_qiye:
                llElectronIcinvoiceLeftTwoShuihao.setVisibility(View.VISIBLE);
                ivElectronicInvoiceQiye.setImageResource(R.drawable.fapiao_chouse);
                ivElectronicInvoiceGeren.setImageResource(R.drawable.fapiao_no_chouse);
                btElectronIcinvoiceViewEmaliLeft.setVisibility(View.VISIBLE);
                btElectronIcinvoiceViewEmaliRight.setVisibility(View.GONE);
                break;
            case R.id.ll_electronic_invoice_geren:
                llElectronIcinvoiceLeftTwoShuihao.setVisibility(View.GONE);
                ivElectronicInvoiceQiye.setImageResource(R.drawable.fapiao_no_chouse);
                ivElectronicInvoiceGeren.setImageResource(R.drawable.fapiao_chouse);
                btElectronIcinvoiceViewEmaliLeft.setVisibility(View.GONE);
                btElectronIcinvoiceViewEmaliRight.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initDtaView() {
        // The stored name and tax id start as the prefilled values, so textChange treats them as
        // already chosen.
        chouseIntentComName = makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getTtxx();
        chouseIntentComSHId = makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getTaxnumber();
        electronIcinvoiceLeftOneTD.setText(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getTtxx());
        electronIcinvoiceLeftTwoSH.setText(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getTaxnumber());
        electronIcinvoiceViewEmail.setText(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getEmail());
        electronIcinvoiceLeftThree.setText("*供电*转售电力\n" +
                "*生活服务*充电运营平台充电服务费");

        // A single amount gets a generic label. With several amounts, each row is labelled by its
        // index and shows the amount at that index, so two amounts give two rows, for index 0 and
        // index 1. An empty list takes the else branch and adds no rows.
        if (makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getInvoiceList().size() == 1) {
            View view = View.inflate(getActivity(), R.layout.layout_icinvoice_jin_er_list, null);
            TextView textView1 = (TextView) view.findViewById(R.id.icinvoice_jin_er_list_name);
            TextView textView2 = (TextView) view.findViewById(R.id.icinvoice_jin_er_list_money);
            textView1.setText("发票金额");
            textView2.setText(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getInvoiceList().get(0));
            llElectronIcinvoiceJinerList.addView(view);
        } else {
            for (int i = 0; i < makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getInvoiceList().size(); i++) {
                View view = View.inflate(getActivity(), R.layout.layout_icinvoice_jin_er_list, null);
                TextView textView1 = (TextView) view.findViewById(R.id.icinvoice_jin_er_list_name);
                TextView textView2 = (TextView) view.findViewById(R.id.icinvoice_jin_er_list_money);
                if (i == 0) {
                    textView1.setText("发票一金额");
                } else if (i == 1) {
                    textView1.setText("发票二金额");
                } else if (i == 2) {
                    textView1.setText("发票三金额");
                } else if (i == 3) {
                    textView1.setText("发票四金额");
                }
                textView2.setText(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getInvoiceList().get(i));
                llElectronIcinvoiceJinerList.addView(view);
            }
        }
    }

    private void initView() {
        electronicInvoicePresenter = new ElectronicInvoicePresenter(this);
        // The left watcher tracks title, tax number and email, the right one only title and email,
        // matching what each button's check needs. Their listeners are registered through static
        // setters on the util classes: textChange(true) gives a blue background with white text,
        // and false gives the gray background.
        new WorksSizeCheckLeftUtil.textChangeListener(btElectronIcinvoiceViewEmaliLeft).addAllEditText(electronIcinvoiceLeftOneTD, electronIcinvoiceLeftTwoSH, electronIcinvoiceViewEmail);
        WorksSizeCheckLeftUtil.setChangeListener(new IEditTextChangeListener() {
            @Override
            public void textChange(boolean isTrue) {
                if (isTrue) {
                    btElectronIcinvoiceViewEmaliLeft.setBackgroundResource(R.drawable.bg_corg_blue);
                    btElectronIcinvoiceViewEmaliLeft.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btElectronIcinvoiceViewEmaliLeft.setTextColor(getResources().getColor(R.color.color4444r));
                    btElectronIcinvoiceViewEmaliLeft.setBackgroundResource(R.drawable.bg_corg_gray);

                }
            }
        });
        new WorksSizeCheckRightUtil.textChangeListener(btElectronIcinvoiceViewEmaliRight).addAllEditText(electronIcinvoiceLeftOneTD, electronIcinvoiceViewEmail);
        WorksSizeCheckRightUtil.setChangeListener(new IEditTextChangeListener() {
            @Override
            public void textChange(boolean isTrue) {
                if (isTrue) {
                    btElectronIcinvoiceViewEmaliRight.setBackgroundResource(R.drawable.bg_corg_blue);
                    btElectronIcinvoiceViewEmaliRight.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btElectronIcinvoiceViewEmaliRight.setTextColor(getResources().getColor(R.color.color4444r));
                    btElectronIcinvoiceViewEmaliRight.setBackgroundResource(R.drawable.bg_corg_gray);

                }
            }
        });

        // Input in the title field is forwarded to this fragment's textChange(String), which
        // drives the title lookup.
        TextWatcherUtils.getEditInput(electronIcinvoiceLeftOneTD);
        TextWatcherUtils.setTextInputListener(this);

    }

    /**
     * No loading indicator is shown: both loading callbacks are empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    /**
     * Fills the reused request from the order data and the current field texts. Address, region,
     * phone and bank fields are sent as empty strings, and user id and content are set on every
     * call.
     */
    @Override
    public void showBtElectronicInvoiceData(String shuihaoType) {
        //提交开具发票接口
        makeInvoiceCommitBean.setUserId(UseUtils.getUseID(getActivity()));
        makeInvoiceCommitBean.setAmount(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getAmount());
        makeInvoiceCommitBean.setCount(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getCount());
        makeInvoiceCommitBean.setOrderList(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getOrderList());
        makeInvoiceUserInfo.setAddress("");
        makeInvoiceUserInfo.setAddresser("");
        makeInvoiceUserInfo.setContent("*供电*转售电力*生活服务*充电运营平台充电服务费");
        makeInvoiceUserInfo.setEmail(electronIcinvoiceViewEmail.getText().toString());
        makeInvoiceUserInfo.setId(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getId());
        makeInvoiceUserInfo.setSsqid("");
        makeInvoiceUserInfo.setSsqname("");
        makeInvoiceUserInfo.setTtxx(electronIcinvoiceLeftOneTD.getText().toString());
        // Only "0" sends the typed tax number with type "0"; any other value, null included, sends
        // an empty tax number with type "1".
        if ("0".equals(shuihaoType)) {
            makeInvoiceUserInfo.setTaxnumber(electronIcinvoiceLeftTwoSH.getText().toString());
            makeInvoiceUserInfo.setType("0");
        } else {
            makeInvoiceUserInfo.setTaxnumber("");
            makeInvoiceUserInfo.setType("1");
        }
        makeInvoiceUserInfo.setTelephone("");
        makeInvoiceUserInfo.setTtzcdz("");
        makeInvoiceUserInfo.setTtzcdh("");
        makeInvoiceUserInfo.setTtkhyh("");
        makeInvoiceUserInfo.setTtyhzh("");
        makeInvoiceUserInfo.setUserId(UseUtils.getUseID(getActivity()));

        // The user info must be attached before the request goes to the presenter, since the same
        // bean instance is submitted each time.
        makeInvoiceCommitBean.setUserInfo(makeInvoiceUserInfo);
        electronicInvoicePresenter.getBtElectronicInvoiceData(getActivity(), makeInvoiceCommitBean);
    }

    @Override
    public void showInvoiceTitleData(InvoiceTitleBean invoiceTitleBean) {
        // Each result builds a new adapter and a new dialog. This fragment is the adapter's choice
        // listener, so picking a row calls invoiceTitleChouse, which dismisses the dialog.
        invoiceTitleListAdapter = new InvoiceTitleListAdapter(getActivity(), R.layout.layout_invoicetitle_listview_item);
        invoiceTitleListAdapter.setInvoiceTitleChouseListener(this);
        invoiceTitleListAdapter.addAll(invoiceTitleBean.getData());
        final View invoiceTitleView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_invoicetitle_listview_dialog, null); // 得到加载view
        invoiceTitleBuilder = new Dialog(getActivity(), R.style.AlarmDialog);
        invoiceTitleBuilder
                .show();
        // After show(), the dialog window gets the content view and is sized to the full display
        // width and height, anchored at the bottom.
        final Window window = invoiceTitleBuilder.getWindow();
        window.setContentView(invoiceTitleView);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = display.getWidth(); // 宽度设置为全屏
        p.height = display.getHeight(); // 高度设置为全屏
        p.gravity = Gravity.BOTTOM;
        window.setAttributes(p);
        ListView listView = (ListView) invoiceTitleView.findViewById(R.id.invoicetitle_listview_dialog);
        listView.setAdapter(invoiceTitleListAdapter);
    }

    @Override
    public void showBtElectronicInvoiceData() {
        // On success a toast is shown, the host activity finishes and a MakeInvoiceSuccessEvent is
        // posted. finish() only schedules the activity's end, so getActivity() still serves as the
        // context for the intent below. HistoryInvoiceActivity is started only when its static
        // invoiceActivity is null.
        ToastUtils.showPostEvaluatToast(getActivity(), "发票开票成功");
        getActivity().finish();
        EventBus.getDefault().post(new MakeInvoiceSuccessEvent("1"));
        if (HistoryInvoiceActivity.invoiceActivity == null) {
            Intent intent = new Intent(getActivity(), HistoryInvoiceActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showErrMsg(String msg) {
        ToastUtils.showPostEvaluatToast(getActivity(), msg);
    }

    @Override
    public void textChange(String text) {
        try {
            // Three early exits skip the lookup. The first is when the stored name contains the
            // typed text and the tax field still holds the stored id, as with a stored name
            // "abcdef" and a typed "abc". The second is when the typed text equals the stored name
            // exactly. The third is when three picks have been made or the title field already has
            // 6 or more characters, so 5 characters still query and a 6th does not. Any exception
            // is caught and printed so typing continues.
            if (!StringUtils.isEmpty(chouseIntentComName) && (chouseIntentComName.contains(text.toString()) && chouseIntentComSHId.equals(electronIcinvoiceLeftTwoSH.getText().toString()))) {
                return;
            } else if (!StringUtils.isEmpty(chouseIntentComName) && chouseIntentComName.equals(text)) {
                return;
            } else if (invoiceTitleChouse > 3 || electronIcinvoiceLeftOneTD.getText().length() >= 6) {
                return;
            }
            // The keyboard is closed, and the typed text goes to the presenter as the ttxx
            // parameter.
            KeyBoardUtil.closeKeybord(electronIcinvoiceLeftOneTD, getActivity());
            Map<String, String> map = new HashMap<>();
            map.put("ttxx", text);
            electronicInvoicePresenter.getInvoiceTitleData(getActivity(), map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated unbind once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void invoiceTitleChouse(String name, String shId) {
        // Each pick counts toward the three-pick limit in textChange. Name and id are stored
        // before the setText calls, so any text-change callback those calls cause finds the new
        // values already in place.
        invoiceTitleChouse++;
        if (invoiceTitleBuilder != null) {
            invoiceTitleBuilder.dismiss();
        }
        chouseIntentComName = name;
        chouseIntentComSHId = shId;
        electronIcinvoiceLeftOneTD.setText(name);
        electronIcinvoiceLeftTwoSH.setText(shId);
    }
}
