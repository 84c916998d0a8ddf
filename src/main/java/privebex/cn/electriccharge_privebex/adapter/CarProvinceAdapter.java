/*
 * Shows an array of strings as equal square cells. Each cell's side is the screen width, less a
 * fixed margin, divided by eight. getView inflates the cell layout and sizes the cell only when no
 * recycled view is passed in. The result is kept in a tag, so reused views skip both steps.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.ScreenUtil;

public class CarProvinceAdapter extends BaseAdapter {

    private Context context;
    private String[] stringList;
    
    /**
     * The array is held by reference rather than copied. getCount, getItem and getView all index
     * into it.
     */
    public CarProvinceAdapter(Context context, String[] stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @Override
    public int getCount() {
        return stringList.length;
    }

    @Override
    public Object getItem(int position) {
        return stringList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CarProvinceAdapter.ViewHolde viewHolde = null;
        
        // Inflation, lookup and sizing happen only for a new row. A recycled row already carries
        // its holder and its size.
        if (convertView == null) {

            viewHolde = new CarProvinceAdapter.ViewHolde();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_carprovince, parent, false);

            viewHolde.textView = (TextView) convertView.findViewById(R.id.tvCarProvince);

            // 构造列表项布局矩形块。
            int itemSize = (ScreenUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 48))/8;

            // The cast requires the TextView's parent in item_carprovince to be a LinearLayout.
            // Any other parent type would throw ClassCastException here.
            LinearLayout.LayoutParams layoutParams =(LinearLayout.LayoutParams) viewHolde.textView.getLayoutParams();

            layoutParams.height = itemSize;
            layoutParams.width = itemSize;

            viewHolde.textView.setLayoutParams(layoutParams);

            convertView.setTag(viewHolde);
            
        } else {

            viewHolde = (CarProvinceAdapter.ViewHolde) convertView.getTag();

        }


        // The text is set on every call, new or recycled, so a reused cell always shows the string
        // for its current position.
        viewHolde.textView.setText(stringList[position]);

        return convertView;
    }

    class ViewHolde {


        TextView textView;
    }

}
