/*
 * Offers six fixed feedback reasons in a grid, lets the user toggle any number of them, and
 * reports the choices as comma-joined type codes or labels. Each label keys two maps: one holds
 * its selected flag and one its type code. Taps reach the adapter through the grid's item click
 * listener, which getView installs, so the grid passed to the constructor must be the one this
 * adapter is set on. getChooseID and getChooseName read the flags in list order and also store
 * their result in clickStringStatus.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.listview.MyGridView;
import privebex.cn.electriccharge_privebex.util.StringUtils;

public class FeedbackAdapter  extends BaseAdapter {
    private List<String> stringList = new ArrayList<>();
    private Map<String, Boolean> clickStatusList = new HashMap<>();
    private Map<String, String> clickStatusType = new HashMap<>();
    private String clickStringStatus = "";
    private Context context;
    StringBuilder sBuilderID ;
    StringBuilder sBuilderName ;
    MyGridView customGridviewMoney;
    public String getChooseID()
    {
            sBuilderID = new StringBuilder();
            // The loop bound is the flag map's size, which equals the list size because the
            // constructor adds one entry per distinct label. With the second and third reasons
            // selected, the result is 103002006002,103002006003.
            for (int i = 0; i < clickStatusList.size(); i++) {
                if (clickStatusList.get(stringList.get(i))) {
                    String s = clickStatusType.get(stringList.get(i));
                    sBuilderID.append(s + ",");
                }
            }
            if (StringUtils.isEmpty(sBuilderID))
                return  "";
            else {
                // Drops the trailing comma left by the last append.
                sBuilderID.deleteCharAt(sBuilderID.length() - 1);
                clickStringStatus=sBuilderID.toString();
                return sBuilderID.toString();
            }
    }

    /**
     * Same walk as getChooseID, but it joins the labels themselves and overwrites
     * clickStringStatus with them.
     */
    public String getChooseName() {
        sBuilderName = new StringBuilder();
        for (int i = 0; i < clickStatusList.size(); i++) {
            if (clickStatusList.get(stringList.get(i))) {
                sBuilderName.append(stringList.get(i) + ",");
            }
        }
        if (StringUtils.isEmpty(sBuilderName))
            return "";
        else {
            sBuilderName.deleteCharAt(sBuilderName.length() - 1);
            clickStringStatus = sBuilderName.toString();
            return sBuilderName.toString();
        }
    }

    public FeedbackAdapter(Context context, MyGridView customGridviewMoney){
        this.context=context;
        this.customGridviewMoney=customGridviewMoney;
        stringList.add("位置描述不准确");
        stringList.add("车位被占用");
        stringList.add("充电桩故障");
        stringList.add("二维码无法识别");
        stringList.add("插枪无法充电");
        stringList.add( "其它");

        //反馈选项对应的类型编码
        clickStatusType.put("位置描述不准确","103002006001");
        clickStatusType.put("车位被占用","103002006002");
        clickStatusType.put("充电桩故障","103002006003");
        clickStatusType.put("二维码无法识别","103002006004");
        clickStatusType.put("插枪无法充电","103002006005");
        clickStatusType.put("其它","103002006006");

        // Every reason starts unselected, so nothing is chosen until a reason is tapped.
        for (int i=0;i<stringList.size();i++)
        {
            clickStatusList.put(stringList.get(i),false);
        }
    }


    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int i) {
        return stringList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolde  viewHolde;
        View view1 = view;
        // With no recycled cell, inflate one and keep its TextView in the tag for reuse.
        if(view == null) {
            viewHolde = new ViewHolde();
            view1 = LayoutInflater.from(context).inflate(R.layout.layout_balance_gridview, viewGroup, false);
            viewHolde.textView = (TextView) view1.findViewById(R.id.balance_grid_money);
            view1.setTag(viewHolde);
        }else {
            viewHolde = (ViewHolde) view.getTag();
        }
        viewHolde.textView.setText(stringList.get(i));

        // Styling is recomputed from the flag on each bind: filled blue with white text when
        // selected, gray outline otherwise.
        if (clickStatusList.get(stringList.get(i))){
            viewHolde.textView.setBackgroundResource(R.drawable.bg_corg_blue);
            viewHolde.textView.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            viewHolde.textView.setBackgroundResource(R.drawable.bg_corg_stroke_gray);
            viewHolde.textView.setTextColor(context.getResources().getColor(R.color.balance_grid));
        }
        final ViewHolde viewHolde1 = viewHolde;
        // Each bind installs a new listener on the whole grid, so only the most recent one is
        // active; its i is the tapped position, which selects the flag to flip.
        customGridviewMoney.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (clickStatusList.size()>=0) {
                    if (clickStatusList.get(stringList.get(i))) {
                        clickStatusList.put(stringList.get(i), false);
                        viewHolde1.textView.setBackgroundResource(R.drawable.circle_line_gray);
                        viewHolde1.textView.setTextColor(context.getResources().getColor(R.color.balance_grid));
                    }else {
                        viewHolde1.textView.setBackgroundResource(R.drawable.circle_corners_green_rent);
                        viewHolde1.textView.setTextColor(context.getResources().getColor(R.color.white));
                        clickStatusList.put(stringList.get(i),true);
                    }
                }
                // Redrawing rebinds every cell from the flags, which sets the final style of the
                // tapped cell.
                notifyDataSetChanged();
            }
        });
        return view1;
    }

    class  ViewHolde{
        TextView  textView;
    }
}
