package privebex.cn.electriccharge_privebex.util.sortlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.db.information.Brand;

/**
 * A-Z city list: the rows and letter sections of SortCarAdapter, without the car picture and
 * without a highlighted row.
 */
public class SortAdapter extends SortCarAdapter {

    public SortAdapter(Context context, List<Brand> list) {
        super(context, list, null, -1);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View row = super.getView(position, view, parent);
        row.findViewById(R.id.carpinpai_iv).setVisibility(View.GONE);
        return row;
    }
}
