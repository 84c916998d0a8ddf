/*
 * Shows a list of cities as selectable text cells and turns a tap into a geocoding lookup whose
 * result goes back to the hosting activity. getView styles each cell by its bean's click flag, and
 * a tap makes the tapped city the only selected one before calling choiceCity. choiceCity shows a
 * progress dialog and starts an asynchronous GeocodeSearch with this adapter as its listener.
 * onGeocodeSearched closes the dialog and, on success, puts the first match's coordinates, trimmed
 * city name and adcode into the result with code 101, then finishes the activity.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.SwitchCityBean;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;

public class SwithCityAdapter extends BaseAdapter implements GeocodeSearch.OnGeocodeSearchListener {
    private Activity mContext;
    private List<SwitchCityBean.DataBean> mPlanDetails;
/**
 * One dialog helper serves every lookup, so the dismiss in onGeocodeSearched closes the dialog
 * opened by choiceCity.
 */
ProcessDialogUtils processDialogUtils=new ProcessDialogUtils();
    public SwithCityAdapter(Activity mContext, List<SwitchCityBean.DataBean> mPlanDetails) {
        this.mContext = mContext;
        this.mPlanDetails = mPlanDetails;
    }
    /**
     * Replaces the list reference and redraws; the list must not be null, because getCount calls
     * size on it.
     */
    public void IniData(List<SwitchCityBean.DataBean> mPlanDetails) {
        this.mPlanDetails=mPlanDetails;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPlanDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return mPlanDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(mContext).
                    inflate(R.layout.layout_switch_city_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Both branches set the colour and the background, so a recycled view never keeps the
        // previous row's selection style.
        if (mPlanDetails.get(position).isClick()) {
            holder.swithCityGrideItem.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.swithCityGrideItem.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corg_stroke_blue));
        } else {
            holder.swithCityGrideItem.setTextColor(mContext.getResources().getColor(R.color.nineb));
            holder.swithCityGrideItem.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corg_stroke_nineb));
        }
        holder.swithCityGrideItem.setText(mPlanDetails.get(position).getName());
        // Names longer than three characters get 6dp of horizontal padding instead of 12dp. For
        // example, a four-character name gets 6dp on every side. A null or short name gets the
        // wider padding.
        if (mPlanDetails.get(position).getName()!=null&&mPlanDetails.get(position).getName().length()>3){
            holder.swithCityGrideItem.setPadding(DensityUtil.dip2px(mContext,6),DensityUtil.dip2px(mContext,6),DensityUtil.dip2px(mContext,6),DensityUtil.dip2px(mContext,6));
        }else{
            holder.swithCityGrideItem.setPadding(DensityUtil.dip2px(mContext,12),DensityUtil.dip2px(mContext,6),DensityUtil.dip2px(mContext,12),DensityUtil.dip2px(mContext,6));
        }
        // A new listener is attached on every bind, so the captured position always matches the
        // row this recycled view now shows.
        holder.swithCityGrideItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first keeps at most one city selected. The redraw happens
                // before the asynchronous lookup starts.
                for (int i = 0; i < mPlanDetails.size(); i++) {
                    mPlanDetails.get(i).setClick(false);
                }
                mPlanDetails.get(position).setClick(true);
                notifyDataSetChanged();
                choiceCity(mPlanDetails.get(position).getName());
            }
        });
        return view;
    }

    private void choiceCity(String city) {
        processDialogUtils.showProgressDialog(mContext,"跳转中..");
        GeocodeSearch geocodeSearch=new GeocodeSearch(mContext);
        geocodeSearch.setOnGeocodeSearchListener(this);
        GeocodeQuery query=new GeocodeQuery(city,"011");
        geocodeSearch.getFromLocationNameAsyn(query);
    }
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // The dialog is dismissed for any result code, so it also closes when the lookup fails or
        // finds nothing.
        processDialogUtils.dissmissProgressDialog();
        // Only result code 1000 with a non-empty address list does anything more. Any other
        // outcome leaves the screen open with no message.
        if (1000 == i) {
            if (null != geocodeResult && null != geocodeResult.getGeocodeAddressList() && geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                Intent intent = new Intent();
                intent.putExtra("lat",address.getLatLonPoint().getLatitude());
                intent.putExtra("long",address.getLatLonPoint().getLongitude());
                intent.putExtra("city",getSeekCity(address.getCity()));
                intent.putExtra("cityCode",address.getAdcode());
                // The extras lat, long, city and cityCode go back with result code 101, and the
                // activity finishes right after.
                mContext.setResult(101,intent);
                mContext.finish();
            }
        }
    }
    /**
     * Cuts the geocoded name down to the bare city. For example, 广东省广州市 gives 广州 and 广州市 gives 广州.
     * An empty name, or one without 市, falls back to 全国.
     */
    private String getSeekCity(String city) {
        String cityName = "全国";
        if (!StringUtils.isEmpty(city)) {
            if (city.contains("省") && city.contains("市")) {
                cityName = city.substring(city.indexOf("省") + 1, city.indexOf("市"));
            } else if (city.contains("市")) {
                cityName = city.substring(0, city.indexOf("市"));
            }
        }
        return cityName;
    }

    /**
     * choiceCity only starts forward lookups, so this callback has nothing to handle.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * Holds the cell's text view, which ButterKnife.bind fills through the binder for this holder.
     */
    static class ViewHolder {
        TextView swithCityGrideItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
