/*
 * Shows orders that can be invoiced as RecyclerView rows. Each row has the time, stake group name,
 * order price, invoice amount to two decimals, and a selection image driven by the bean's isSelect
 * flag. A question icon appears when the invoice amount differs from the order price. Row taps
 * pass the position and the whole backing list to the registered OnItemClickListener, and the
 * question icon opens an explanatory dialog. The adapter is also the StakePriceContract.View for
 * the presenter built in its constructor, and shows that contract's progress dialog, toasts and
 * stake price dialog with the same Activity.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.MakeInvoiceBean;
import privebex.cn.electriccharge_privebex.bean.StakePriceBean;
import privebex.cn.electriccharge_privebex.ui.control.StakePriceContract;
import privebex.cn.electriccharge_privebex.ui.presenter.StakePriceContractPresenter;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

/**
 *  可开票列表
 */

public class MakeInvoiceListAdapter extends RecyclerView.Adapter<MakeInvoiceListAdapter.ViewHolder> implements StakePriceContract.View {
    /**
     * An Activity rather than a plain Context, because getNoMakeInvoiceDialog needs
     * getWindowManager to size its dialog.
     */
    private Activity context;
    private List<MakeInvoiceBean.DataBean.ListBean> mOrderList;
    private MakeInvoiceListAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * One progress dialog helper is shared by showLoading and dissLoading, so dismissing closes
     * the dialog that showLoading opened.
     */
    ProcessDialogUtils processDialogUtils=new ProcessDialogUtils();
    StakePriceContractPresenter stakePriceContractPresenter;
    public MakeInvoiceListAdapter(Activity context) {
        this.context = context;
        // The presenter receives this adapter as its StakePriceContract.View, so the adapter is
        // the target of the four view methods below.
        stakePriceContractPresenter=new StakePriceContractPresenter(this);
    }

    /**
     * When isAllData is false, the caller's list becomes the backing list without copying, so
     * later changes to it show on the next refresh. When it is true, the rows are appended, which
     * needs a list from an earlier call or from getOrderList.
     */
    public void notifyAdapter(List<MakeInvoiceBean.DataBean.ListBean> mOrderList, boolean isAllData) {
        if (!isAllData) {
            this.mOrderList = mOrderList;
        } else {
            this.mOrderList.addAll(mOrderList);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first use, so callers can add to it and a later append-mode
     * notifyAdapter has a list to grow.
     */
    public List<MakeInvoiceBean.DataBean.ListBean> getOrderList() {
        if (mOrderList == null) {
            mOrderList = new ArrayList<>();
        }
        return mOrderList;
    }

    @Override
    public MakeInvoiceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_make_invoice_listview_item, parent, false);
        return new MakeInvoiceListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Relies on mOrderList having been set by notifyAdapter with isAllData false or by
        // getOrderList before the RecyclerView asks for the count.
        return mOrderList.size();
    }

    @Override
    public void onBindViewHolder(final MakeInvoiceListAdapter.ViewHolder holder, int position) {
      MakeInvoiceBean.DataBean.ListBean order= mOrderList.get(holder.getAdapterPosition());

        // The time is shown after one leading space.
        holder.makeInvoiceListviewItemTime.setText("" + " "+ order.getTime());
        holder.makeInvoiceListviewItemAddress.setText(order.getStakeGroupName());//桩位名称
        // The order price is shown exactly as the bean holds it, while the invoice amount below is
        // normalised to two decimals.
        holder.makeInvoiceListviewItemMoney.setText("订单金额"+"  "+order.getOrderPrice());//订单金额
        // For example "12.5" becomes "12.50". A non-numeric string makes the BigDecimal
        // constructor throw NumberFormatException.
        String invoicePrice=getTwoDecimal(order.getInvoicePrice());
        // 开票金额与订单金额不一致时显示说明图标
        if(Double.parseDouble(order.getInvoicePrice())!=Double.parseDouble(order.getOrderPrice())){
            holder.makeInvoiceListviewItemQuestion.setVisibility(View.VISIBLE);
        }else {
            holder.makeInvoiceListviewItemQuestion.setVisibility(View.GONE);
        }
        // Both branches set an image because holders are reused across rows. The image only
        // follows the bean, so changing a selection means changing isSelect and notifying the
        // adapter.
        if (order.isSelect()){
            holder.mCheckBox.setImageResource(R.drawable.message_chouse);
          }else {
            holder.mCheckBox.setImageResource(R.drawable.message_no_chouse);
         }
        holder.makeInvoiceListItemMoney.setText(""+invoicePrice);//可开票金额
        // The listener is attached again on every bind. getAdapterPosition is read when the tap
        // happens, so it gives the row's current index. mOnItemClickListener is called directly,
        // so setOnItemClickListener must run before any row can be tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mOrderList);
            }
        });
        holder.makeInvoiceListviewItemQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds and shows a new dialog.
                getNoMakeInvoiceDialog(context);
            }
        });
    }

    public void setOnItemClickListener(MakeInvoiceListAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<MakeInvoiceBean.DataBean.ListBean> listBeen);

    }

    /**
     * The fields carry no annotations and are package-private, so
     * MakeInvoiceListAdapter$ViewHolder$$ViewBinder in the same package can fill them when
     * ButterKnife.bind runs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView makeInvoiceListviewItemTime;
        TextView makeInvoiceListviewItemMoney;
        TextView makeInvoiceListviewItemAddress;
        TextView makeInvoiceListItemMoney;
        ImageView makeInvoiceListviewItemQuestion;
        RelativeLayout relMakeInvoiceListviewItem;
        ImageView mCheckBox;
        CardView cardMakeInvoiceListviewItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void showLoading() {
        // Opens the progress dialog with an empty message.
        processDialogUtils.showProgressDialog(context,"");
    }

    @Override
    public void dissLoading() {
        processDialogUtils.dissmissProgressDialog();

    }

    @Override
    public void showErrMsg(String msg) {
        ToastUtils.showPostEvaluatToast(context,msg);
    }

    @Override
    public void showStakePriceData(StakePriceBean stakePriceBean) {
        // Passes the received stake price data back to the presenter, with this adapter's
        // Activity, to build the dialog.
        stakePriceContractPresenter.getStakePriceDialog(context,stakePriceBean);
    }
    /**
     * DecimalFormat rounds half-even by default, so "3" gives "3.00" and "0.125" gives "0.12". The
     * decimal separator follows the default locale.
     */
    private String   getTwoDecimal(String price){
        DecimalFormat df=new DecimalFormat("0.00");
        BigDecimal   b   =   new   BigDecimal(price);
        return df.format(b);
    }

    /**
     * 无法开票的情况
     */
    //通知状态Dialog
    public void  getNoMakeInvoiceDialog(Activity context){
        // The view is inflated with a null parent, so the root's XML layout size is not applied.
        // The window attributes below decide the dialog's size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_no_make_invoice_dialog, null);
        final Dialog dialog=new Dialog(context, R.style.AlarmDialog);
        // The dialog is shown first, and its content view and size are then set on its window.
        dialog.show();
        //将布局设置给Dialog
        Window window = dialog.getWindow();
        window.setContentView(view);
        Display d = context.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高

        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        // For example, a display 1080 pixels wide gives a dialog 756 pixels wide.
        p.width = (int) (d.getWidth() * 0.7);    // 宽度设置为屏幕的0.7
        p.height = d.getHeight();    // 高度设置为屏幕高度
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        // This close image is the only dismiss action set here.
        ImageView imageView=(ImageView) view.findViewById(R.id.balance_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }
}
