/*
 * Shows recharge cards in a RecyclerView, each with its card number and balance. notifyAdapter
 * either replaces the list or appends to it, and getCardList hands out that same list, creating an
 * empty one if none is set. In check mode (0), a row's selection area is hidden and its recharge
 * area opens ReChargeActivity with type "2" and the card number. In any other mode, set through
 * setEditMode, the selection area shows a selected or unselected image and passes its taps to the
 * registered OnItemClickListener.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.RechargecardBean;
import privebex.cn.electriccharge_privebex.ui.activty.ReChargeActivity;

public class MyRechargeCardAdapter extends RecyclerView.Adapter<MyRechargeCardAdapter.ViewHolder> {
    private List<RechargecardBean.DataBean.CardListBean> mCardList;
    private OnItemClickListener mOnItemClickListener;
    private Activity context;
    /**
     * Starts in check mode; passing any other value to setEditMode switches the rows to the
     * selection display.
     */
    int mEditMode = MODE_CHECK;
    private static final int MODE_CHECK = 0;

    public MyRechargeCardAdapter(Activity context) {
        this.context = context;
    }

    private int secret = 0;

    /**
     * With isAdd false the caller's list replaces the current reference; with true the cards are
     * appended to the current list, which must already exist. Either way every row is redrawn.
     */
    public void notifyAdapter(List<RechargecardBean.DataBean.CardListBean> cardList, boolean isAdd) {
        if(!isAdd){
            mCardList = cardList;
        }else {
            mCardList.addAll(cardList);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first use; the list returned is the adapter's own, so any changes
     * to it show after the next notify.
     */
    public List<RechargecardBean.DataBean.CardListBean >getCardList() {
        if (mCardList == null) {
            mCardList = new ArrayList<>();
        }
        return mCardList;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets type 1 when the list holds exactly one card and 0 otherwise: a size of 1
        // gives 1, while sizes of 0 or 3 give 0.
        return mCardList.size() == 1 ? 1 : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // The layout is chosen from the view type, which follows the current list size. One card
        // uses the one-card layout.
        if (viewType == 1) {   //只有一个卡的布局
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recharge_card_item_one, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recharge_card_item, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must be set through notifyAdapter or getCardList before the adapter is
        // attached.
        return mCardList.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reads the card at the holder's current adapter position rather than the position
        // parameter.
        final RechargecardBean.DataBean.CardListBean rechargeBean = mCardList.get(holder.getAdapterPosition());

        holder.rechargeCardItemMoney.setText(""+rechargeBean.getBalance());
        holder.rechargeCardItemKaihao.setText(rechargeBean.getCardNo());
        // The check image is updated only outside check mode, from the card's isSelect flag.
        if (mEditMode == MODE_CHECK) {
            holder.llRechargecardItemAdd.setVisibility(View.GONE);
        } else {
            holder.llRechargecardItemAdd.setVisibility(View.VISIBLE);

            if (rechargeBean.isSelect()) {
                holder.mCheckBox.setImageResource(R.drawable.message_chouse);
            } else {
                holder.mCheckBox.setImageResource(R.drawable.message_no_chouse);
            }
        }

        holder.llRechargecardItemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a listener to be set before edit mode shows this area; the callee receives
                // the adapter's own list.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mCardList);
            }
        });

        holder.llRechargecardItemChongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditMode == MODE_CHECK) {
                    Intent i = new Intent(context,ReChargeActivity.class);
                    i.putExtra("type", "2");
                    // Uses the position captured at bind time, while the add listener re-reads the
                    // holder's position on each click.
                    i.putExtra("cardno", mCardList.get(position).getCardNo());
                    context.startActivity(i);
                }
            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.check_box)
        ImageView mCheckBox;
        @Bind(R.id.recharge_card_item_kaihao)
        TextView rechargeCardItemKaihao;
        @Bind(R.id.recharge_card_item_money)
        TextView rechargeCardItemMoney;
        @Bind(R.id.ll_rechargecard_item_add)
        LinearLayout llRechargecardItemAdd;
        @Bind(R.id.ll_rechargecard_item_chongzhi)
        FrameLayout llRechargecardItemChongzhi;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    public interface OnItemClickListener {

        void onItemClickListener(int position, List<RechargecardBean.DataBean.CardListBean>  items);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Redraws all rows so that each one picks up the new mode's visibility and check image.
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }

}
