/*
 * Shows an invoice screen with two tabs, electronic and paper, each backed by a fragment placed in
 * the linear_content container. initData reads the order bean from the intent, sets up the toolbar
 * and then shows the electronic fragment through initTab. Tab clicks reach onClick, which
 * recolours both headers and switches fragments through addOrShowFragment, hiding the current one
 * and adding or showing the chosen one. currentFragment is the shared state recording which
 * fragment is visible, and each fragment is created once and then reused, so it keeps its state
 * across tab switches.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.MakeInvoiceSubmitOrderInfoBean;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.Fragment.ElectronicInvoiceFragment;
import privebex.cn.electriccharge_privebex.ui.Fragment.PaperInvoiceFragment;

public class ElectronicInvoiceActivity extends ToobarBaseActivity {
    TextView electronicInvoiceDianziTitelOne;
    TextView electronicInvoiceDianziTitelTwo;
    LinearLayout electronicInvoiceDianziTitel;
    TextView electronicInvoiceZhezhiTitelOne;
    TextView electronicInvoiceZhezhiTwo;
    LinearLayout electronicInvoiceZhezhiTitel;
    LinearLayout linearContent;
    LinearLayout linearTab;
    /**
     * Fragment currently visible in linear_content; it must be set before addOrShowFragment runs,
     * because that method hides it.
     */
    private Fragment currentFragment;
    private Fragment tobeProgessFragment;
    private Fragment doneProgessdoneFragment;
    /**
     * Order data passed to both fragments when they are created, so it has to be read before
     * initTab builds the first fragment.
     */
    MakeInvoiceSubmitOrderInfoBean makeInvoiceSubmitOrderInfoBean;

    @Override
    public int bindLayout() {
        return R.layout.activity_electronic_invoice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

        // Must run before initTab, because the fragments capture the bean when they are
        // constructed and never read it again here.
        initIntent();
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText("开具发票");

        getToolbarRight_Iv().setImageResource(R.drawable.invoice_question);
        getToolbarRight_Iv().setVisibility(View.VISIBLE);
        getToolbarRight_Iv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(InvoiceProtocolActivity.class);
            }
        });

        initTab();
    }

    private void initIntent() {
        // getSerializableExtra returns null when the extra is missing, and that null is then
        // passed on to both fragments.
        makeInvoiceSubmitOrderInfoBean= (MakeInvoiceSubmitOrderInfoBean) getIntent().getSerializableExtra("makeInvoiceSubmitOrderInfoBean_data");
    }

    public void onClick(View view) {
        // The tapped tab gets colorPrimary text and the blue background, while the other gets
        // color4444r text and the black background. For example, tapping the paper header greys
        // the electronic header and then loads the paper fragment.
        switch (view.getId()) {
            case R.id.electronic_invoice_dianzi_titel:
                electronicInvoiceDianziTitelOne.setTextColor(getResources().getColor(R.color.colorPrimary));
                electronicInvoiceDianziTitelTwo.setTextColor(getResources().getColor(R.color.colorPrimary));
                electronicInvoiceDianziTitel.setBackgroundResource(R.drawable.bg_electronic_invoice_blue);

                electronicInvoiceZhezhiTitelOne.setTextColor(getResources().getColor(R.color.color4444r));
                electronicInvoiceZhezhiTwo.setTextColor(getResources().getColor(R.color.color4444r));
                electronicInvoiceZhezhiTitel.setBackgroundResource(R.drawable.bg_electronic_invoice_black);
                initTabToDo();
                break;
            case R.id.electronic_invoice_zhezhi_titel:
                electronicInvoiceDianziTitelOne.setTextColor(getResources().getColor(R.color.color4444r));
                electronicInvoiceDianziTitelTwo.setTextColor(getResources().getColor(R.color.color4444r));
                electronicInvoiceDianziTitel.setBackgroundResource(R.drawable.bg_electronic_invoice_black);

                electronicInvoiceZhezhiTitelOne.setTextColor(getResources().getColor(R.color.colorPrimary));
                electronicInvoiceZhezhiTwo.setTextColor(getResources().getColor(R.color.colorPrimary));
                electronicInvoiceZhezhiTitel.setBackgroundResource(R.drawable.bg_electronic_invoice_blue);
                initTabBeDone();
                break;
            default:
                break;
        }
    }

    private void addOrShowFragment(FragmentTransaction transaction,
                                   Fragment fragment) {
        // Tapping the tab that is already shown does nothing, and the transaction is left
        // uncommitted.
        if (currentFragment == fragment)
            return;

        // A fragment is added only once and after that is only hidden or shown, so its views and
        // entered data survive switching back and forth.
        if (!fragment.isAdded()) { // 如果当前fragment未被添加，则添加到Fragment管理器中
            transaction.hide(currentFragment).add(R.id.linear_content, fragment).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
        }

        // Updated after the commit so that the next switch hides this fragment.
        currentFragment = fragment;
    }

    /**
     * 默认开启页面加载第一个tab
     */
    private void initTab() {
        if (tobeProgessFragment == null) {
            tobeProgessFragment = new ElectronicInvoiceFragment().newInstance(makeInvoiceSubmitOrderInfoBean);
        }
        // The add runs only when the fragment is not yet attached, which keeps a repeat call from
        // adding the same instance twice.
        if (!tobeProgessFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            List<Fragment> restored = getSupportFragmentManager().getFragments();
            if (restored != null) {
                for (Fragment fragment : restored) {
                    // After the activity is recreated, the fragment manager restores the fragments
                    // that were in linear_content. Removing them in this same transaction keeps
                    // them from stacking underneath the new instance.
                    if (fragment != null && fragment.getId() == R.id.linear_content) {
                        transaction.remove(fragment);
                    }
                }
            }
            transaction.add(R.id.linear_content, tobeProgessFragment).commit();
            // Set here because addOrShowFragment later hides whatever this field holds.
            currentFragment = tobeProgessFragment;
        }

    }

    private void initTabToDo() {
        if (tobeProgessFragment == null) {
            // Reuses the instance created by initTab when it exists, so tapping the electronic tab
            // shows the same fragment rather than a new one.
            tobeProgessFragment = new ElectronicInvoiceFragment().newInstance(makeInvoiceSubmitOrderInfoBean);
        }
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), tobeProgessFragment);
    }

    //加载纸质发票页面
    private void initTabBeDone() {
        if (doneProgessdoneFragment == null) {
            // Created on the first tap of the paper tab and kept for later switches, with the same
            // order bean passed in.
            doneProgessdoneFragment = new PaperInvoiceFragment().newInstance(makeInvoiceSubmitOrderInfoBean);
        }
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), doneProgessdoneFragment);
    }
}
