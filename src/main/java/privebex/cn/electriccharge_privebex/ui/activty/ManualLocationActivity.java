/*
 * Lets the user pick a city from the located-city button, a grid of recent picks, a grid of fixed
 * common cities, or a full pinyin-sorted list with a letter side bar, then geocodes the choice and
 * returns it to the caller. initData reads the saved history and calls inite, which finds the
 * views, attaches click handlers, fills both grids and builds the sorted list, in that order.
 * Every pick goes through choiceCity, which records the city in the shared-preferences history and
 * starts an asynchronous geocode; onGeocodeSearched then returns latitude, longitude and a short
 * city name with result code 101.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.db.information.Brand;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.listview.CityGridAdapter;
import privebex.cn.electriccharge_privebex.ui.listview.MyGridView;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.sortlist.CharacterParser;
import privebex.cn.electriccharge_privebex.util.sortlist.PinyinComparator;
import privebex.cn.electriccharge_privebex.util.sortlist.SideBar;
import privebex.cn.electriccharge_privebex.util.sortlist.SortAdapter;
import privebex.cn.electriccharge_privebex.view.mDialogProcess;

/**
 * 切换城市
 */
public class ManualLocationActivity extends ToobarBaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Shown in the common grid; its click handler indexes this array directly, so it must stay in
     * the same order as commonList.
     */
    public  static String[] commonCitys={"深圳","上海","北京","广州","宁波","合肥"};
    private ListView lsv;
    private Button btnGpsCity;
    private CharacterParser characterParser;
    /**
     * Starts empty and is replaced in initViews by the sorted list; list row clicks read names
     * from it.
     */
    private List<Brand> list = new ArrayList<Brand>();
    private SideBar slBar;
    private SortAdapter sortAdapter;
    /**
     * Up to five recent cities, newest first, read from the history preference; the history grid
     * click indexes it by position.
     */
    private List<String> histrotyList = new ArrayList<>();
    private ACache ache;
    private MyGridView glHistory, glCommon;
    private List<String> commonList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_manual_location;
    }


    @Override
    public void initData() {
        ache = ACache.get(this);
        // The history is stored as names each followed by a comma, and split drops the trailing
        // empty piece; an empty preference splits to a single empty string, which the next check
        // treats as no history.
        String citys[] = this.getSharedPreferences("historyCitys", MODE_PRIVATE).getString("history", "").split(",");
        if (!citys[0].equals("")) {
            histrotyList=new ArrayList<>();
            // newest entries first, at most five
            for(int i=citys.length-1,index=0;i>=0; i--) {
                index++;
                if (i < 0) {
                    break;
                }
                histrotyList.add(citys[i]);
                if (index == 5) {
                    break;
                }
            }
        }
        Collections.addAll(commonList, commonCitys);
            inite();
    }

    private void inite() {
        // Views must be found first, because onEvents and the adapters below use the grids and
        // button assigned here.
        finView();
        onEvents();
        CityGridAdapter cityGridAdapter = new CityGridAdapter(this, histrotyList);
        CityGridAdapter commonGridAdapter = new CityGridAdapter(this, commonList);
        glCommon.setAdapter(commonGridAdapter);
        glHistory.setAdapter(cityGridAdapter);
        initViews();
    }

    private void onEvents() {
        // The button shows the cached current city, so a tap chooses it like any other city.
        btnGpsCity.setOnClickListener((v) -> {
            if (btnGpsCity.getText() != null) {
                choiceCity(btnGpsCity.getText().toString().trim());
            }
        });
        glCommon.setOnItemClickListener((parent, view, position, id) -> {
            choiceCity(commonCitys[position]);
        });
        glHistory.setOnItemClickListener((parent, view, position, id) -> {
            choiceCity(histrotyList.get(position));
        });
    }

    private void finView() {
        slBar = (SideBar) findViewById(R.id.sb_activity_manual_location_bar);
        TextView dia = (TextView) findViewById(R.id.tv_activity_manual_location_dialog);
        lsv = (ListView) findViewById(R.id.lv_activity_manual_location_lis);
        // The header holding the button and both grids is added to the list, which shifts every
        // city row down by one position.
        View head = LayoutInflater.from(this).inflate(R.layout.hearder_citylistview, null);
        glCommon = (MyGridView) head.findViewById(R.id.gv_activity_manual_commom);
        glHistory = (MyGridView) head.findViewById(R.id.gv_activity_manual_history);
        lsv.addHeaderView(head);
        btnGpsCity = (Button) head.findViewById(R.id.btn_activity_manual_location_gpscity);
        slBar.setTextView(dia);
        // Button text and title are only set when the cache holds a non-empty currentcity value.
        if (ache.getAsString("currentcity") != null && !ache.getAsString("currentcity").isEmpty()) {
            btnGpsCity.setText(ache.getAsString("currentcity").substring(0, ache.getAsString("currentcity").length()));
            setTitle("切换城市");
        }

    }

    /**
     * Reduces a geocoded city name to its short form: 广东省深圳市 gives 深圳 (the text between 省 and 市),
     * 上海市 gives 上海, and an empty name or one without 市 gives 全国.
     */
    private String getSeekCity(String backCity) {
        if(!StringUtils.isEmpty(backCity)) {
            if (backCity.contains("省") && backCity.contains("市")) {
                return backCity.substring(backCity.indexOf("省") + 1, backCity.indexOf("市"));
            }
            if (backCity.contains("市")) {
                return backCity.substring(0, backCity.indexOf("市"));
            }
        }
        return "全国";
    }

    protected void initViews() {
        characterParser = CharacterParser.getInstance();
        PinyinComparator pinyinComparator = new PinyinComparator();
        slBar.setOnTouchingLetterChangedListener(s -> {
            // Jumps to the first row in the touched letter's section; -1 means no city starts with
            // that letter, so the list stays where it is.
            int position = sortAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                lsv.setSelection(position);
            }
        });
        lsv.setOnItemClickListener((parent, view, position, id) -> {

            // Subtracts one for the header row at position 0.
            choiceCity(list.get(position-1).getName());

        });
        // City names come from the city string-array resource and are tagged and sorted by pinyin
        // before the adapter is built.
        String[] date = getResources().getStringArray(R.array.city);
        list = filledData(date);



        Collections.sort(list, pinyinComparator);
        sortAdapter = new SortAdapter(getApplicationContext(), list);
        lsv.setAdapter(sortAdapter);

    }

    /**
     * Wraps each name in a Brand whose first letter is the uppercase first pinyin letter, e.g. a
     * name whose pinyin is beijing gets B; anything outside A to Z is filed under #.
     */
    private List<Brand> filledData(String[] date) {

        List<Brand> mSortList = new ArrayList<Brand>();
        for (String aDate : date) {
            Brand sortModel = new Brand();
            sortModel.setName(aDate);
            String pinyin = characterParser.getSelling(aDate);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setBfirstletter(sortString.toUpperCase());
            } else {
                sortModel.setBfirstletter("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }


    private void choiceCity(String cityName) {
// The dialog stays up until onGeocodeSearched dismisses it.
process.showProgressDialog(this,"跳转中..");
        Save(cityName);
        // A new search object is made for each pick, and this activity is its listener, so the
        // result arrives in onGeocodeSearched.
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        //地理编码查询
        GeocodeQuery query = new GeocodeQuery(cityName, "011");
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * Created along with the activity instance, so it exists before any pick shows the dialog.
     */
    mDialogProcess process=new mDialogProcess();

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        process.dissmissProgressDialog();
        // Only result code 1000 with at least one address is handled; in every other case the
        // dialog is closed and the activity stays open so the user can pick again.
        if (i == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                // The first match supplies the coordinates, which the caller receives under lat
                // and long with result code 101.
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                Intent intent = new Intent();

                intent.putExtra("lat", address.getLatLonPoint().getLatitude());
                intent.putExtra("long", address.getLatLonPoint().getLongitude());
                intent.putExtra("city", getSeekCity(address.getCity()));
                setResult(101, intent);
                finish();
            }
        }
    }

    private void Save(String city) {
        // The 正在定位 text is never stored.
        if (!city.equals("正在定位")) {
            SharedPreferences sharedPreferences = this.getSharedPreferences("historyCitys", MODE_PRIVATE);

            StringBuilder propertyName = new StringBuilder(sharedPreferences.getString("history", ""));
            String citys[] = sharedPreferences.getString("history", "").split(",");
            for (String c : citys) {
                // A city already in the history is left where it is, and nothing is written.
                if (c.equals(city)) {
                    return;
                }
            }
            propertyName.append(city).append(",");
            // drop the oldest entry once the history is full
            if (citys.length == 7) {
                // With seven entries before the append, cutting up to the first comma removes the
                // oldest: a,b,c,d,e,f,g, plus h becomes b,c,d,e,f,g,h, so the stored list holds
                // seven.
                propertyName = new StringBuilder(propertyName.substring(propertyName.indexOf(",")+1));
            }
            sharedPreferences.edit().putString("history", propertyName.toString()).apply();
        }
    }
}
