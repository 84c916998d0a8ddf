/*
 * Shows a list of strings as labels, of which at most one is drawn as selected. selectorPosition
 * holds that index, and getView compares each row against it to pick the selected or normal
 * background and a white or grey text colour. changeState moves the selection and redraws the
 * list, while setSelectorPosition only changes the index.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;

public class MyCarAdapter extends BaseAdapter {

    /**
     * Starts at 0, so the first row is selected until changed; an index outside the list
     * highlights no row.
     */
    private int selectorPosition = 0;
    public int getSelectorPosition() {
        return selectorPosition;
    }

    public void setSelectorPosition(int selectorPosition) {
        this.selectorPosition = selectorPosition;
    }

    private List<String> mList;
    private Context context;
    public MyCarAdapter(List<String> list, Context c){
        this.mList = list;
        this.context = c;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is, so the inflate runs only for rows that do not
        // have a view yet.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_car, null, false);
        }

        TextView textView = convertView.findViewById(R.id.tv_type);
        textView.setText(mList.get(position));

        // Both branches set the background and the colour, because a recycled row may still carry
        // the other state's styling.
        if(selectorPosition == position ){
            textView.setBackgroundResource(R.drawable.bg_my_car_selected);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            textView.setBackgroundResource(R.drawable.bg_my_car_normal);
            textView.setTextColor(Color.parseColor("#FF9B9B9B"));
        }
        return convertView;
    }

    public void changeState(int pos){
        selectorPosition = pos;
        notifyDataSetChanged();
    }

}
