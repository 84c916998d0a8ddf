/*
 * A list adapter that turns each AccountNote in the supplied list into a row showing a name, an
 * amount, a date and a fixed status label. getView inflates a row only when none is recycled,
 * looks up its TextViews again on every call, and picks the sign, colour and name of the amount
 * from the note's infotype. The list is held by reference, so the caller's changes show up on the
 * next redraw.
 */
package privebex.cn.electriccharge_privebex.ui.listview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.db.information.AccountNote;

/**
 * Description :交易记录的adapter
 */

public class AccountNoteAdapter extends BaseAdapter {
    /**
     * Held by reference, so getCount and getView always read the caller's current list.
     */
    private List<AccountNote> mList;
    private Context mConText;

    public AccountNoteAdapter(List<AccountNote> list, Context context) {
        this.mList = list;
        this.mConText = context;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Every field is then set again below, so no stale text or
        // colour remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(mConText).inflate(R.layout.item_account_note, null);
        }
        ViewHolder viewholder = new ViewHolder();
        viewholder.tvName = (TextView) convertView.findViewById(R.id.tv_item_accountnote_name);
        viewholder.tvDate = (TextView) convertView.findViewById(R.id.tv_item_accountnote_date);
        viewholder.tvCrash = (TextView) convertView.findViewById(R.id.tv_item_accountnote_crash);
        viewholder.tvSucees = (TextView) convertView.findViewById(R.id.tv_item_accountnote_sucs);

        // The status label is the same for every row, whatever the infotype.
        viewholder.tvSucees.setText("交易成功");

        // An infotype of exactly "0" gives a blue, plus-signed amount. Any other value takes the
        // else branch and gives a red, minus-signed one. For example, cash 5 with infotype "1"
        // shows "-5" followed by the unit suffix.
        if (mList.get(position)!= null && mList.get(position).getInfotype().equals("0")) {//充值
            viewholder.tvCrash.setText("+" + mList.get(position).getCash() + "个");
            viewholder.tvCrash.setTextColor(mConText.getResources().getColor(R.color.blue_title));
            viewholder.tvName.setText("钱包充值");
        }else {
            viewholder.tvCrash.setText("-" + mList.get(position).getCash() + "个");
            viewholder.tvCrash.setTextColor(mConText.getResources().getColor(R.color.red));
            viewholder.tvName.setText("钱包消费");
        }
        // The date is set outside the branch because it is shown the same way for both kinds of
        // note.
        viewholder.tvDate.setText(mList.get(position).getCashdate());

        // Logs the position and date each time a row is bound.
        Log.i("notes", "count=" + position + ":" + mList.get(position).getCashdate());

        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvDate;
        TextView tvCrash;
        TextView tvSucees;

    }
}
