/*
 * Shows a paper-invoice request form, prefilled from an order-summary bean, that can be submitted
 * in either of two forms chosen by two tabs. The bean arrives through newInstance's arguments and
 * is read in onViewCreated. initView then wires the presenter, the submit-button watchers and the
 * title watcher, after which initDataView copies the bean's user info and amounts into the views.
 * Submit clicks go to PaperInvoicePresenter; showGteneralElectronicInvoiceData and
 * showSpecialElectronicInvoiceData read the current form into one shared commit bean and send it
 * through the presenter. Typing a short title requests matching titles, shown in a dialog whose
 * pick fills title and tax ID. A successful submit closes the host activity.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import privebex.cn.electriccharge_privebex.ui.control.PaperInvoiceContract;
import privebex.cn.electriccharge_privebex.ui.presenter.PaperInvoicePresenter;
import privebex.cn.electriccharge_privebex.util.AddressSelector.view.AddressDialog;
import privebex.cn.electriccharge_privebex.util.AddressSelector.view.AddressSelectorDialog;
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
 * Plays three roles: the presenter's view, the receiver of title edits from TextWatcherUtils, and
 * the receiver of a picked title from InvoiceTitleListAdapter. The last two are registered through
 * static setters in initView and showInvoiceTitleData.
 */
public class PaperInvoiceFragment extends Fragment implements PaperInvoiceContract.View, IEditTextInputListener, InvoiceTitleChouseListener {
    /**
     * The view fields are filled by ButterKnife.bind in onCreateView and nulled in onDestroyView.
     * They stay non-private so the binder can write them.
     */
    ImageView ivPaperInvoiceTypeOne;
    LinearLayout llPaperInvoiceTypeOne;
    ImageView ivPaperInvoiceTypeTwo;
    LinearLayout llPaperInvoiceTypeTwo;
    CleanableEditText paperInvoiceFapiaoTadou;
    CleanableEditText paperInvoiceFapiaoShuihao;
    LinearLayout llPapeIcinvoiceViewShuihao;
    TextView papeIcinvoiceViewNeirong;
    LinearLayout paperInvoiceLeft;
    CleanableEditText paperInvoiceRightZCDZ;
    CleanableEditText paperInvoiceRightZCDH;
    CleanableEditText paperInvoiceRightZCYH;
    CleanableEditText paperInvoiceRightZCZH;
    TextView paperInvoiceRightNeirong;
    LinearLayout paperInvoiceRight;

    TextView taskProcessrTwoHead;
    CleanableEditText papeIcinvoiceViewShoujinaren;
    CleanableEditText papeIcinvoiceViewPhone;
    CleanableEditText papeIcinvoiceViewDizhi;
    Button btPapeIcinvoiceViewEmaliLeft;
    Button btPapeIcinvoiceViewEmaliRight;
    EditText invoiceBottomCitySelectOne;
    EditText invoiceBottomCitySelectTwo;
    EditText invoiceBottomCitySelectThree;
    LinearLayout llElectronIcinvoiceJinerList;
    LinearLayout llElectronIcinvoiceJinerRightList;

    /**
     * Set from the arguments in onViewCreated. initDataView and both submit callbacks read
     * getData().getUserInfo() from it directly, so it must be present before they run.
     */
    MakeInvoiceSubmitOrderInfoBean makeInvoiceSubmitOrderInfoBean;
    PaperInvoicePresenter paperInvoicePresenter;
    /**
     * 增加发票抬头计数
     */
    int invoiceTitleChouse = 1;
    /**
     * Holds the combined province, city and district text that is sent as ssqname. It is assigned
     * only from the bean in initDataView and from the address dialog's confirm, never read back
     * from the three region boxes.
     */
    private String papeIcinvoiceViewDZSSQ = "";
    /**
     * Created on the first click on the region row and reused afterwards.
     */
    private AddressSelectorDialog addressSelectorDialog;
    /**
     * One commit bean and one user-info bean serve both submit paths, and each path overwrites
     * every user-info field it sends. This is why the general path writes empty strings into the
     * four registration fields that an earlier special submit may have filled.
     */
    MakeInvoiceCommitBean makeInvoiceCommitBean = new MakeInvoiceCommitBean();
    MakeInvoiceCommitBean.MakeInvoiceUserInfo makeInvoiceUserInfo = new MakeInvoiceCommitBean.MakeInvoiceUserInfo();
    /**
     * These hold the name and tax ID of the last title picked from the dialog, which textChange
     * compares against to skip lookups. invoiceTitleChouse is the only writer and sets both name
     * fields to the same value.
     */
    private String chouseIntentComName = "";
    private String chouseTempComName = "";
    private String chouseIntentComSHId = "";

    /**
     * The key must match the one read in onViewCreated. Storing the bean in the arguments Bundle
     * keeps it available if the system recreates the fragment.
     */
    public static Fragment newInstance(MakeInvoiceSubmitOrderInfoBean makeInvoiceSubmitOrderInfoBean) {
        PaperInvoiceFragment mFragment = new PaperInvoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("makeInvoiceSubmitOrderInfoBean", makeInvoiceSubmitOrderInfoBean);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root layout params are not resolved
        // against the container. bind then fills every view field.
        View view = inflater.inflate(R.layout.layout_paper_invoice, null);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initDataView because it creates the presenter and attaches the
        // watchers, so the setText calls in initDataView happen with the watchers in place.
        // initView also writes the stored phone, which initDataView then replaces with the bean's
        // telephone.
        Bundle arguments = getArguments();
        if (arguments != null) {
            makeInvoiceSubmitOrderInfoBean = (MakeInvoiceSubmitOrderInfoBean) arguments.getSerializable("makeInvoiceSubmitOrderInfoBean");
        }
        initView();
        initDataView();
    }

    /**
     * Copies the bean's user info into the form, then builds one amount row per entry of
     * getInvoiceList() in each of the two amount containers.
     */
    private void initDataView() {
        papeIcinvoiceViewDizhi.setText(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getAddress());
        papeIcinvoiceViewShoujinaren.setText(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getAddresser());
        // 左边发票抬头
        paperInvoiceFapiaoTadou.setText(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getTtxx());
        // 左边发票税号
        paperInvoiceFapiaoShuihao.setText(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getTaxnumber());
        papeIcinvoiceViewPhone.setText(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getTelephone());
        // 右边注册地址
        paperInvoiceRightZCDZ.setText(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getTtzcdz());
        // 右边注册电话
        paperInvoiceRightZCDH.setText(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getTtzcdh());
        // 右边开户银行
        paperInvoiceRightZCYH.setText(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getTtkhyh());
        // 右边银行账号
        paperInvoiceRightZCZH.setText(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getTtyhzh());
        // 左边发票内容
        papeIcinvoiceViewNeirong.setText("*供电*转售电力\n*生活服务*充电运营平台充电服务费");
        // 右边发票内容
        paperInvoiceRightNeirong.setText("*供电*转售电力\n*生活服务*充电运营平台充电服务费");
        if (!StringUtils.isEmpty(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getSsqname())) {
            // The stored region name is the picked province, city and district run together, e.g.
            // "广东省深圳市南山区". It is split after the province's and the city's suffix. A name
            // that does not split so leaves the three boxes as they are.
            Matcher region = Pattern.compile("(.+?(?:省|自治区|特别行政区|市))(.+?(?:自治州|地区|盟|州|市))(.*)")
                    .matcher(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getSsqname());
            // With the example above, group 1 is 广东省, group 2 is 深圳市 and group 3 is 南山区. A name
            // such as 北京市朝阳区 fails to match because no second suffix follows 北京市. In that case the
            // boxes keep their text, but papeIcinvoiceViewDZSSQ still takes the full name below.
            if (region.matches()) {
                String invoiceBottomCitySelectOneString = region.group(1);
                String invoiceBottomCitySelectTwoString = region.group(2);
                String invoiceBottomCitySelectThreeString = region.group(3);
                invoiceBottomCitySelectOne.setText(invoiceBottomCitySelectOneString);
                invoiceBottomCitySelectTwo.setText(invoiceBottomCitySelectTwoString);
                invoiceBottomCitySelectThree.setText(invoiceBottomCitySelectThreeString);
            }
            papeIcinvoiceViewDZSSQ = makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getSsqname();
        }
        // 传过来有多少组金额
        // 当只有一条数据的时候
        if (makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getInvoiceList().size() == 1) {
            @SuppressLint("InflateParams") View inflate = View.inflate(getActivity(), R.layout.layout_icinvoice_jin_er_list, null);
            TextView electronIcinvoiceJinerListName =
                    (TextView) inflate.findViewById(R.id.icinvoice_jin_er_list_name);
            TextView electronIcinvoiceJinerListMoney =
                    (TextView) inflate.findViewById(R.id.icinvoice_jin_er_list_money);
            // 设置名字
            electronIcinvoiceJinerListName.setText("发票金额");
            // 设置金额
            electronIcinvoiceJinerListMoney.setText((CharSequence) makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getInvoiceList().get(0));
            llElectronIcinvoiceJinerList.addView(inflate);
        } else {
            for (int i = 0; i < makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getInvoiceList().size(); i++) {
                @SuppressLint("InflateParams") View inflate = View.inflate(getActivity(), R.layout.layout_icinvoice_jin_er_list, null);
                TextView electronIcinvoiceJinerListName = (TextView) inflate.findViewById(R.id.icinvoice_jin_er_list_name);
                TextView electronIcinvoiceJinerListMoney = (TextView) inflate.findViewById(R.id.icinvoice_jin_er_list_money);
                // Only indices 0 to 3 get a name here. A fifth or later row keeps whatever name
                // text the row layout defines.
                if (i == 0) {
                    electronIcinvoiceJinerListName.setText("发票一金额");
                } else if (i == 1) {
                    electronIcinvoiceJinerListName.setText("发票二金额");
                } else if (i == 2) {
                    electronIcinvoiceJinerListName.setText("发票三金额");
                } else if (i == 3) {
                    electronIcinvoiceJinerListName.setText("发票四金额");
                }
                // 设置金额
                electronIcinvoiceJinerListMoney.setText((CharSequence) makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getInvoiceList().get(i));
                llElectronIcinvoiceJinerList.addView(inflate);
            }
        }
        // Builds the same rows again for the right-hand container from the right-hand row layout,
        // so both containers show the same amounts.
        if (makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getInvoiceList().size() == 1) {
            @SuppressLint("InflateParams") View inflate = View.inflate(getActivity(), R.layout.layout_icinvoice_jin_er_right_list, null);
            TextView electronIcinvoiceJinerListName =
                    (TextView) inflate.findViewById(R.id.icinvoice_jin_er_list_name);
            TextView electronIcinvoiceJinerListMoney =
                    (TextView) inflate.findViewById(R.id.icinvoice_jin_er_list_money);
            // 设置名字
            electronIcinvoiceJinerListName.setText("发票金额");
            // 设置金额
            electronIcinvoiceJinerListMoney.setText((CharSequence) makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getInvoiceList().get(0));
            llElectronIcinvoiceJinerRightList.addView(inflate);
        } else {
            for (int i = 0; i < makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getInvoiceList().size(); i++) {
                @SuppressLint("InflateParams") View inflate = View.inflate(getActivity(), R.layout.layout_icinvoice_jin_er_right_list, null);
                TextView electronIcinvoiceJinerListName = (TextView) inflate.findViewById(R.id.icinvoice_jin_er_list_name);
                TextView electronIcinvoiceJinerListMoney = (TextView) inflate.findViewById(R.id.icinvoice_jin_er_list_money);
                if (i == 0) {
                    electronIcinvoiceJinerListName.setText("发票一金额");
                } else if (i == 1) {
                    electronIcinvoiceJinerListName.setText("发票二金额");
                } else if (i == 2) {
                    electronIcinvoiceJinerListName.setText("发票三金额");
                } else if (i == 3) {
                    electronIcinvoiceJinerListName.setText("发票四金额");
                }
                // 设置金额
                electronIcinvoiceJinerListMoney.setText((CharSequence) makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getInvoiceList().get(i));
                llElectronIcinvoiceJinerRightList.addView(inflate);
            }
        }
    }

    private void initView() {
        papeIcinvoiceViewPhone.setText(UseUtils.getUsePhone(getActivity()));
        // The presenter must exist before any click or title callback, since onClick and
        // textChange call it directly.
        paperInvoicePresenter = new PaperInvoicePresenter(this);
        // The left watcher covers the eight fields of the general form. Its listener makes the
        // left button blue and enabled, or gray and disabled, according to the flag it reports.
        WorksSizeCheckLeftUtil.textChangeListener mTextChangeListenerLeft = new WorksSizeCheckLeftUtil.textChangeListener(btPapeIcinvoiceViewEmaliLeft);
        mTextChangeListenerLeft.addAllEditText(paperInvoiceFapiaoTadou, paperInvoiceFapiaoShuihao,
                invoiceBottomCitySelectOne, invoiceBottomCitySelectTwo, invoiceBottomCitySelectThree,
                papeIcinvoiceViewShoujinaren, papeIcinvoiceViewPhone, papeIcinvoiceViewDizhi);
        // The listener is set through a static method of the util class, not on the watcher object
        // built just above.
        WorksSizeCheckLeftUtil.setChangeListener(new IEditTextChangeListener() {
            @Override
            public void textChange(boolean isSize) {
                if (isSize) {
                    btPapeIcinvoiceViewEmaliLeft.setBackgroundResource(R.drawable.bg_corg_blue);
                    btPapeIcinvoiceViewEmaliLeft.setTextColor(getResources().getColor(R.color.white));
                    btPapeIcinvoiceViewEmaliLeft.setEnabled(true);
                } else {
                    btPapeIcinvoiceViewEmaliLeft.setEnabled(false);
                    btPapeIcinvoiceViewEmaliLeft.setTextColor(getResources().getColor(R.color.color4444r));
                    btPapeIcinvoiceViewEmaliLeft.setBackgroundResource(R.drawable.bg_corg_gray);
                }
            }
        });
        // The right watcher covers the same eight fields plus the four registration fields, twelve
        // in all.
        WorksSizeCheckRightUtil.textChangeListener mTextChangeListenerRight = new WorksSizeCheckRightUtil.textChangeListener(btPapeIcinvoiceViewEmaliRight);
        mTextChangeListenerRight.addAllEditText(paperInvoiceFapiaoTadou, paperInvoiceFapiaoShuihao,
                paperInvoiceRightZCDZ, paperInvoiceRightZCDH, paperInvoiceRightZCYH, paperInvoiceRightZCZH,
                invoiceBottomCitySelectOne, invoiceBottomCitySelectTwo, invoiceBottomCitySelectThree,
                papeIcinvoiceViewShoujinaren, papeIcinvoiceViewPhone, papeIcinvoiceViewDizhi);
        WorksSizeCheckRightUtil.setChangeListener(new IEditTextChangeListener() {
            @Override
            public void textChange(boolean isSize) {
                if (isSize) {
                    btPapeIcinvoiceViewEmaliRight.setBackgroundResource(R.drawable.bg_corg_blue);
                    btPapeIcinvoiceViewEmaliRight.setTextColor(getResources().getColor(R.color.white));
                    btPapeIcinvoiceViewEmaliRight.setEnabled(true);
                } else {
                    btPapeIcinvoiceViewEmaliRight.setEnabled(false);
                    btPapeIcinvoiceViewEmaliRight.setTextColor(getResources().getColor(R.color.color4444r));
                    btPapeIcinvoiceViewEmaliRight.setBackgroundResource(R.drawable.bg_corg_gray);
                }
            }
        });
        // 第一个是发票抬头，进行的监听
        TextWatcherUtils.getEditInput(paperInvoiceFapiaoTadou);
        // Registers this fragment so that textChange runs for edits to the title box.
        TextWatcherUtils.setTextInputListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_pape_icinvoice_view_emali_left:
                // papeInvoiceLength is given the title, tax ID and phone boxes and must return
                // true before anything is sent. The region goes to the presenter as the combined
                // papeIcinvoiceViewDZSSQ, not as the three boxes.
                if (MakeInvoiceCheckUtils.papeInvoiceLength(paperInvoiceFapiaoTadou, paperInvoiceFapiaoShuihao,
                        papeIcinvoiceViewPhone, getActivity())) {
                    paperInvoicePresenter.geGteneralPaperInvoiceDialog(getActivity(), "纸质发票",
                            paperInvoiceFapiaoTadou.getText().toString(),
                            paperInvoiceFapiaoShuihao.getText().toString(),
                            papeIcinvoiceViewShoujinaren.getText().toString(),
                            papeIcinvoiceViewPhone.getText().toString(), papeIcinvoiceViewDZSSQ,
                            papeIcinvoiceViewDizhi.getText().toString());
                }
                break;
            case R.id.bt_pape_icinvoice_view_emali_right:
                if (MakeInvoiceCheckUtils.papeInvoiceLength(paperInvoiceFapiaoTadou, paperInvoiceFapiaoShuihao,
                        papeIcinvoiceViewPhone, getActivity())) {
                    // The special path sends the four registration fields in addition to
                    // everything the general path sends.
                    paperInvoicePresenter.getSpecialInvoiceData(getActivity(), "纸质发票",
                            paperInvoiceFapiaoTadou.getText().toString(),
                            paperInvoiceFapiaoShuihao.getText().toString(),
                            paperInvoiceRightZCDZ.getText().toString(),
                            paperInvoiceRightZCDH.getText().toString(),
                            paperInvoiceRightZCYH.getText().toString(),
                            paperInvoiceRightZCZH.getText().toString()
                            , papeIcinvoiceViewShoujinaren.getText().toString(), papeIcinvoiceViewPhone.getText().toString()
                            , papeIcinvoiceViewDZSSQ, papeIcinvoiceViewDizhi.getText().toString());
                }
                break;
            case R.id.ll_invoice_bottom_city_select:
                // The dialog is built once and reused, and its listener is set again on every
                // click.
                if (addressSelectorDialog == null) {
                    addressSelectorDialog = new AddressSelectorDialog(getActivity());
                }
                addressSelectorDialog.show();
                addressSelectorDialog.setOnAddressChangedListener(new AddressDialog.OnAddressChangedListener() {
                    @Override
                    public void onCanceled() {
                        addressSelectorDialog.dismiss();
                    }

                    @Override
                    public void onConfirmed(String province, String city, String district, String towns) {
                        invoiceBottomCitySelectOne.setText(province);
                        invoiceBottomCitySelectTwo.setText(city);
                        invoiceBottomCitySelectThree.setText(district);
                        // The parts are joined without separators: 广东省 + 深圳市 + 南山区 gives
                        // 广东省深圳市南山区, the same run-together form initDataView splits. towns is not
                        // used.
                        papeIcinvoiceViewDZSSQ = province + city + district;
                        addressSelectorDialog.dismiss();
                    }
                });
                break;
            case R.id.ll_paper_invoice_type_one:
                // The tabs are exclusive: each shows its own panel and submit button, hides the
                // other's, and swaps the selected and unselected icons.
                ivPaperInvoiceTypeOne.setImageResource(R.drawable.fapiao_chouse);
                ivPaperInvoiceTypeTwo.setImageResource(R.drawable.fapiao_no_chouse);
                paperInvoiceLeft.setVisibility(View.VISIBLE);
                paperInvoiceRight.setVisibility(View.GONE);
                btPapeIcinvoiceViewEmaliLeft.setVisibility(View.VISIBLE);
                btPapeIcinvoiceViewEmaliRight.setVisibility(View.GONE);
                break;
            case R.id.ll_paper_invoice_type_two:
                ivPaperInvoiceTypeOne.setImageResource(R.drawable.fapiao_no_chouse);
                ivPaperInvoiceTypeTwo.setImageResource(R.drawable.fapiao_chouse);
                paperInvoiceLeft.setVisibility(View.GONE);
                paperInvoiceRight.setVisibility(View.VISIBLE);
                btPapeIcinvoiceViewEmaliLeft.setVisibility(View.GONE);
                btPapeIcinvoiceViewEmaliRight.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Amount, count, order list and id come from the bean, and the rest comes from the boxes.
     * Email and ssqid are sent empty.
     */
    @Override
    public void showGteneralElectronicInvoiceData() {
        // 普通发票的请求数据
        makeInvoiceCommitBean.setUserId(UseUtils.getUseID(getActivity()));
        makeInvoiceCommitBean.setAmount(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getAmount());
        makeInvoiceCommitBean.setCount(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getCount());
        makeInvoiceCommitBean.setOrderList(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getOrderList());
        makeInvoiceUserInfo.setAddress(papeIcinvoiceViewDizhi.getText().toString());
        makeInvoiceUserInfo.setAddresser(papeIcinvoiceViewShoujinaren.getText().toString());
        // The content joins both lines without the newline used on screen.
        makeInvoiceUserInfo.setContent("*供电*转售电力*生活服务*充电运营平台充电服务费");
        makeInvoiceUserInfo.setEmail("");
        makeInvoiceUserInfo.setId(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getId());
        makeInvoiceUserInfo.setSsqid("");
        makeInvoiceUserInfo.setSsqname(papeIcinvoiceViewDZSSQ);
        makeInvoiceUserInfo.setTtxx(paperInvoiceFapiaoTadou.getText().toString());
        makeInvoiceUserInfo.setTaxnumber(paperInvoiceFapiaoShuihao.getText().toString());
        makeInvoiceUserInfo.setTelephone(papeIcinvoiceViewPhone.getText().toString());
        makeInvoiceUserInfo.setTtzcdz("");
        makeInvoiceUserInfo.setTtzcdh("");
        makeInvoiceUserInfo.setTtkhyh("");
        makeInvoiceUserInfo.setTtyhzh("");
        makeInvoiceUserInfo.setUserId(UseUtils.getUseID(getActivity()));
        // Apart from the registration fields, the type is the only difference between the two
        // requests: 2 here and 3 in showSpecialElectronicInvoiceData.
        makeInvoiceUserInfo.setType("2");
        makeInvoiceCommitBean.setUserInfo(makeInvoiceUserInfo);
        paperInvoicePresenter.getBtElectronicInvoiceData(getActivity(),makeInvoiceCommitBean);
    }

    /**
     * Same as the general path, except that it sends the four registration fields from the boxes
     * and type 3.
     */
    @Override
    public void showSpecialElectronicInvoiceData() {
        // 专用发票的请求数据
        makeInvoiceCommitBean.setUserId(UseUtils.getUseID(getActivity()));
        makeInvoiceCommitBean.setAmount(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getAmount());
        makeInvoiceCommitBean.setCount(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getCount());
        makeInvoiceCommitBean.setOrderList(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getOrderList());
        makeInvoiceUserInfo.setAddress(papeIcinvoiceViewDizhi.getText().toString());
        makeInvoiceUserInfo.setAddresser(papeIcinvoiceViewShoujinaren.getText().toString());
        makeInvoiceUserInfo.setContent("*供电*转售电力*生活服务*充电运营平台充电服务费");
        makeInvoiceUserInfo.setEmail("");
        makeInvoiceUserInfo.setId(makeInvoiceSubmitOrderInfoBean.getData().getUserInfo().getId());
        makeInvoiceUserInfo.setSsqid("");
        makeInvoiceUserInfo.setSsqname(papeIcinvoiceViewDZSSQ);
        makeInvoiceUserInfo.setTtxx(paperInvoiceFapiaoTadou.getText().toString());
        makeInvoiceUserInfo.setTaxnumber(paperInvoiceFapiaoShuihao.getText().toString());
        makeInvoiceUserInfo.setTelephone(papeIcinvoiceViewPhone.getText().toString());
        makeInvoiceUserInfo.setTtzcdz(paperInvoiceRightZCDZ.getText().toString());
        makeInvoiceUserInfo.setTtzcdh(paperInvoiceRightZCDH.getText().toString());
        makeInvoiceUserInfo.setTtkhyh(paperInvoiceRightZCYH.getText().toString());
        makeInvoiceUserInfo.setTtyhzh(paperInvoiceRightZCZH.getText().toString());
        makeInvoiceUserInfo.setUserId(UseUtils.getUseID(getActivity()));
        makeInvoiceUserInfo.setType("3");
        makeInvoiceCommitBean.setUserInfo(makeInvoiceUserInfo);
        // 这里请求增值税专用发票
        paperInvoicePresenter.getBtElectronicInvoiceData(getActivity(),makeInvoiceCommitBean);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    public void showErrMsg(String msg) {
        ToastUtils.showPostEvaluatToast(getActivity(), msg);
    }

    /**
     * Each result gets a new adapter and a new dialog, and any dialog still open from an earlier
     * lookup is dismissed first. The dialog is shown before its content is set, then sized to the
     * display's full width and height and anchored to the bottom.
     */
    @Override
    public void showInvoiceTitleData(InvoiceTitleBean invoiceTitleBean) {
        invoiceTitleListAdapter = new InvoiceTitleListAdapter(getActivity(), R.layout.layout_invoicetitle_listview_item);
        // The pick listener is set on the adapter class through a static method, not on this
        // adapter instance.
        InvoiceTitleListAdapter.setInvoiceTitleChouseListener(this);
        invoiceTitleListAdapter.addAll(invoiceTitleBean.getData());
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_invoicetitle_listview_dialog, null);
        if (invoiceTitleBuilder != null) {
            invoiceTitleBuilder.dismiss();
        }
        invoiceTitleBuilder = new Dialog(getActivity(), R.style.AlarmDialog);
        invoiceTitleBuilder.show();
        Window window = invoiceTitleBuilder.getWindow();
        window.setContentView(view);
        Display d = getActivity().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度充满整个屏幕
        p.height = d.getHeight(); //高度充满整个屏幕
        p.gravity = Gravity.BOTTOM;
        window.setAttributes(p);    //设置生效
        ListView listViewDialog = (ListView) view.findViewById(R.id.invoicetitle_listview_dialog);
        // ListView的adapter
        listViewDialog.setAdapter(invoiceTitleListAdapter);
    }

    /**
     * invoiceTitleBuilder keeps the open title dialog so that a newer result or a pick can dismiss
     * it.
     */
    InvoiceTitleListAdapter invoiceTitleListAdapter;
    Dialog invoiceTitleBuilder;

    /**
     * Closes the host activity and posts MakeInvoiceSuccessEvent with "1" to EventBus.
     * HistoryInvoiceActivity is started only when its static invoiceActivity reference is null.
     */
    @Override
    public void showBtElectronicInvoiceData() {
        ToastUtils.showPostEvaluatToast(getActivity(),"发票开票成功");
        getActivity().finish();
        EventBus.getDefault().post(new MakeInvoiceSuccessEvent("1"));
        if (HistoryInvoiceActivity.invoiceActivity == null) {
            startActivity(new Intent(getActivity(), HistoryInvoiceActivity.class));
        }
    }

    /**
     * 处理发票抬头的输入，符合条件时请求发票抬头列表
     */
    @Override
    public void textChange(String orderRsSN) {
        // After a pick, a lookup is skipped in two cases: the text equals the picked name while
        // the tax ID box still holds the picked ID, or the text equals the picked name alone. The
        // second case covers the moment in invoiceTitleChouse when the title has been set but the
        // tax ID has not yet, if the watcher reports that change.
        if (!StringUtils.isEmpty(chouseIntentComName)) {
            if (chouseIntentComName.equals(orderRsSN.toString())
                    && chouseIntentComSHId.equals(paperInvoiceFapiaoShuihao.getText().toString())) {
                return;
            }
            if (chouseTempComName.equals(orderRsSN)) {
                return;
            }
        }
        // The counter starts at 1 and each pick adds one, so lookups run before any pick and after
        // the first and second picks. After the third pick the counter is 4 and typing no longer
        // queries. For example, a 5-character title with the counter at 2 queries, while a
        // 6-character title never does.
        if (invoiceTitleChouse <= 3 && paperInvoiceFapiaoTadou.getText().length() < 6) {
            KeyBoardUtil.closeKeybord(paperInvoiceFapiaoShuihao, getActivity());
            Map<String, String> params = new HashMap<>();
            // The typed text is sent under the key ttxx.
            params.put("ttxx", orderRsSN);
            paperInvoicePresenter.getInvoiceTitleData(getActivity(), params);
        }
    }

    /**
     * Called when a title is picked in the dialog: it counts the pick, closes the dialog and fills
     * the title and tax ID boxes.
     */
    @Override
    public void invoiceTitleChouse(String tempComName, String tempComSHId) {
        // 计数当前选中的一个次数只能为3次
        invoiceTitleChouse++;
        if (invoiceTitleBuilder != null) {
            invoiceTitleBuilder.dismiss();
        }
        // The picked values are recorded before the setText calls below, so any title callback
        // those calls trigger already sees them in textChange's skip checks.
        this.chouseTempComName = tempComName;
        this.chouseIntentComName = tempComName;
        this.chouseIntentComSHId = tempComSHId;
        // 抬头
        paperInvoiceFapiaoTadou.setText(tempComName);
        // 税号
        paperInvoiceFapiaoShuihao.setText(tempComSHId);
    }

}
