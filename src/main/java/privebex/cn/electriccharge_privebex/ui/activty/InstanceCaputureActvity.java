/*
 * Extends the scan screen to route decoded codes and to resume an ongoing charge. handleDecode
 * sends links to the system browser and any other text to ChargeActivity as the pile ID. For users
 * whose type is not "1", isCharging checks the cached charge id against the server. If the gun
 * status is "2", it asks which app user owns the charge. When that owner is the current user, it
 * opens PileChargingActivity with the cached stake and charge id and closes this screen. In every
 * other reply it drops the cached charge id. startInent opens CurrentOrderActivity.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zbar.lib.CaptureActivity;

import java.io.Serializable;

import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;

/**
 * Handles scan results. Text containing "http:" or "https:" opens in a browser, and any other text is treated
 * as a pile ID for ChargeActivity.
 */
public class InstanceCaputureActvity extends CaptureActivity {

    @Override
    public void handleDecode(String result) {
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        // Empty or null text does nothing beyond the timer and the beep.
        if (!TextUtils.isEmpty(result)) {
            // The check matches anywhere in the text, so "ID http:x" also goes to the browser.
            if (result.contains("http:") || result.contains("https:")) {
                Uri uri = Uri.parse(result);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            } else {
                Intent intent = new Intent(this, ChargeActivity.class);
                intent.putExtra("ID", result);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void isCharging() {
        final ACache aCache = ACache.get(this);
        JSONObject js = new JSONObject();
        // The user is read once here and then compared inside the nested callback.
        final User user = new User(this).getCurrentUser();
        // The charge id of a charge saved earlier is read from the cache. If none is stored, the
        // request carries no usable id.
        String chargeId = aCache.getAsString("charging_chargeid");
        js.put("chargeuuid", chargeId);
        // This if has no braces, so user type "1" skips only the request, which is the whole
        // check.
        if (!"1".equals(new User(this).getCurrentUser().getUserType()))
            HttpGetInfomation.sendVolleyJson(getApplicationContext(), js + "", PileChargingActivity.urlDetail, new HttpGetInfomation.VolleyJsonCallback() {
                @Override
                public void onError() {
                }

                @Override
                public void onSuccess(JSONObject js) throws Exception {

                    // Both a "success" result and gun status "2" are needed. Any other reply
                    // removes the cached charge id.
                    if ((js.getString("result") != null && js.getString("result").equals("success")) && (js.getString("gunstatus") != null && js.getString("gunstatus").equals("2"))) {
                        // The body of this second request is the first reply itself, because the
                        // callback's js hides the outer one.
                        HttpGetInfomation.sendVolleyJson(getApplicationContext(), js + "", "https://app.charging.example:9001/phone/appapi/system/chargeUser.p", new HttpGetInfomation.VolleyJsonCallback() {
                            @Override
                            public void onError() {
                            }

                            @Override
                            public void onSuccess(JSONObject js) throws Exception {
                                // The charge is resumed only when its appUserId equals the UUID of
                                // the user read before the first request.
                                if (js.getString("appUserId") != null && js.getString("appUserId").equals(user.getUUID())) {
                                    Intent intent = new Intent(getApplicationContext(), PileChargingActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle b = new Bundle();
                                    // The stake object is taken from the cache under
                                    // "charging_stake" and passed on as a Serializable extra.
                                    b.putSerializable("stake", (Serializable) aCache.getAsObject("charging_stake"));
                                    b.putString("chargeid", aCache.getAsString("charging_chargeid"));
                                    intent.putExtras(b);
                                    startActivity(intent);
                                    // Closes the scanner so it is not left under the charging
                                    // screen.
                                    finish();
                                } else {
                                    // The charge belongs to someone else, so the cached id is
                                    // dropped and later checks skip it.
                                    aCache.remove("charging_chargeid");
                                }

                            }
                        });
                    } else {
                        aCache.remove("charging_chargeid");
                    }
                }
            });
    }

    @Override
    protected void startInent() {
        Intent intent = new Intent(InstanceCaputureActvity.this, CurrentOrderActivity.class);
        startActivity(intent);
    }
}
