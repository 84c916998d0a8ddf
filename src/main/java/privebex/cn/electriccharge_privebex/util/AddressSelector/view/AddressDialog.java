/*
 * A three-step picker for province, then city, then district. The constructor reads
 * R.array.address_regions into a nested ordered map. onFinishInflate binds a ListView to the
 * shared items list and a path label. Each tap fills province, then city, and the null-or-set
 * state of those two fields decides which level is listed next. A district tap, or the cancel
 * text, calls reset() to go back to the province list before it notifies the listener. reset() and
 * showItems need the views from onFinishInflate, so they only work after inflation.
 */
package privebex.cn.electriccharge_privebex.util.AddressSelector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;

/**
 * Picks a province, then a city, then a district from R.array.address_regions, one list per step.
 * Choosing the district confirms; the cancel text cancels. The regions have no town level, so
 * towns is reported as "".
 */
public class AddressDialog extends LinearLayout {

    /**
     * Callback for the end of a pick. onConfirmed carries the chosen names, with towns always "".
     */
    public interface OnAddressChangedListener {
        void onCanceled();

        void onConfirmed(String province, String city, String district, String towns);
    }

    /**
     * province -> city -> districts, in the order of the array.
     */
    private final Map<String, Map<String, List<String>>> regions = new LinkedHashMap<>();
    /**
     * Backing list of the adapter. showItems refills it in place, so the ListView shows the
     * current level without a new adapter.
     */
    private final List<String> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvPath;
    private String province, city;
    private OnAddressChangedListener listener;

    /**
     * Each array entry is province|city|district1,district2,... For example, "P|C|a,b" adds P → {C
     * → [a, b]}. A repeated province reuses its city map, and a repeated city under the same
     * province replaces the earlier district list.
     */
    public AddressDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (String region : context.getResources().getStringArray(R.array.address_regions)) {
            String[] parts = region.split("\\|");
            if (!regions.containsKey(parts[0])) {
                regions.put(parts[0], new LinkedHashMap<String, List<String>>());
            }
            List<String> districts = new ArrayList<>();
            for (String district : parts[2].split(",")) {
                districts.add(district);
            }
            regions.get(parts[0]).put(parts[1], districts);
        }
    }

    /**
     * The child views only exist after inflation, so the adapter, the click handlers and the first
     * list are set up here rather than in the constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvPath = (TextView) findViewById(R.id.tv_address_path);
        ListView listView = (ListView) findViewById(R.id.lv_address_items);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The level is inferred from which fields are still null: no province means this
                // tap picks a province, no city means it picks a city, and otherwise it picks a
                // district.
                String chosen = items.get(position);
                if (province == null) {
                    province = chosen;
                    showItems(regions.get(province).keySet());
                } else if (city == null) {
                    city = chosen;
                    showItems(regions.get(province).get(city));
                } else {
                    // Copies are taken because reset() clears province and city before the
                    // listener is told.
                    String p = province, c = city;
                    reset();
                    if (listener != null) {
                        listener.onConfirmed(p, c, chosen, "");
                    }
                }
            }
        });
        findViewById(R.id.tv_address_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                if (listener != null) {
                    listener.onCanceled();
                }
            }
        });
        // Shows the province list at start. This must run after adapter and tvPath are assigned,
        // because showItems uses both.
        reset();
    }

    public void setOnAddressChangedListener(OnAddressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Back to the province list.
     */
    void reset() {
        province = null;
        city = null;
        showItems(regions.keySet());
    }

    private void showItems(Iterable<String> names) {
        items.clear();
        for (String name : names) {
            items.add(name);
        }
        adapter.notifyDataSetChanged();
        // The path shows "请选择" before a province is chosen, then "P" after one, then "P C" once a
        // city is also set.
        tvPath.setText(province == null ? "请选择" : province + (city == null ? "" : " " + city));
    }
}
