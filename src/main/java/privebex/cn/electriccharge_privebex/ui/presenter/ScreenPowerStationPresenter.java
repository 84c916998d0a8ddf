/*
 * Saves the charging-station filter choices locally. setRemoberSelectData puts its seven string
 * arguments into a map under fixed keys and stores the map as one JSON string under the preference
 * key selectMap. It then tells the view through showremoberSelectData. No network call is made,
 * and the values are stored as passed.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.control.ScreenPowerStationContract;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class ScreenPowerStationPresenter extends BasePresenter implements ScreenPowerStationContract.Presenter{

    private ScreenPowerStationContract.View view;

    public ScreenPowerStationPresenter(ScreenPowerStationContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void setRemoberSelectData(Context context, String ACFast, String ACSlow, String DC, String freeParking, String isFree, String isFullTimeOpen,String parkingLock) {
        // Anything that later reads selectMap must use these same key names. Renaming one here
        // stops that filter from being found.
        Map<String, String> selectMap = new HashMap<>();
        selectMap.put("ACFast", ACFast);
        selectMap.put("ACSlow", ACSlow);
        selectMap.put("DC", DC);
        selectMap.put("freeParking", freeParking);
        selectMap.put("isFree", isFree);
        selectMap.put("isFullTimeOpen", isFullTimeOpen);
        selectMap.put("parkingLock", parkingLock);
        // Each call replaces the whole stored string. Appending to an empty StringBuilder just
        // yields the JSON text unchanged.
        SharedPreferencesUtils.setParam(context, "selectMap", new StringBuilder().append("").append(SharedPreferencesUtils.getMaptojson(selectMap)).toString());

        // The view is told only after the write call has returned.
        view.showremoberSelectData();


    }

}
