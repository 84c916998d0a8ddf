/*
 * Fetches the discounts a user may apply at a charging stake group and turns the result into one
 * selection for a ChargingOfferDialog.OnSelectListener. Constructing the helper starts the request
 * at once. The callback then takes one of three paths: it selects a single discount automatically,
 * opens a bottom dialog for the user, or reports an empty placeholder. When the selection is made
 * here rather than in the dialog, the chosen values are written to shared preferences before the
 * listener is called.
 */
package privebex.cn.electriccharge_privebex.dialog

import android.app.Activity
import android.content.Context

import com.google.gson.Gson
import com.zhy.http.okhttp.OkHttpUtils

import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.bean.AvailableDiscountBean
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl
import privebex.cn.electriccharge_privebex.constant.StatusCode
import privebex.cn.electriccharge_privebex.ui.activty.myApplication
import privebex.cn.electriccharge_privebex.util.DensityUtil
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback
import privebex.cn.electriccharge_privebex.util.MyOkHttputls
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils
import privebex.cn.electriccharge_privebex.util.UseUtils

/**
 * The three nullable choose arguments hold the caller's current selection. chooseDiscountType and
 * chooseCustomerId are read only when the server returns no discounts.
 */
class ChargingOfferDialogHelper(promotionId: String?, chooseDiscountType: String?, chooseCustomerId: String?,
                                stakeGroupId: String, context: Activity, listener: ChargingOfferDialog.OnSelectListener, isAuto: Boolean) {
    /**
     * Stays null until a non-empty response skips the automatic path. It is set from the network
     * callback, so it is still null right after construction.
     */
    var dialog: ChargingOfferDialog? = null

    init {
        this.loadData(promotionId, chooseDiscountType, chooseCustomerId, stakeGroupId, context, listener, isAuto)
    }

    private fun loadData(promotionId: String?, chooseDiscountType: String?, chooseCustomerId: String?,
                         stakeGroupId: String, context: Context, listener: ChargingOfferDialog.OnSelectListener, isAuto: Boolean) {
        val params = HashMap<String, String>()
        val userId = UseUtils.getUseID(context)
        params["userId"] = userId
        params["stakeGroupId"] = stakeGroupId

        OkHttpUtils.post()
                .addHeader("token", SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "") as String)
                .url(NetworkPortUrl.userAvailableDiscountList)
                .params(MyOkHttputls.getEncodeMap(params))
                .tag(context)
                .build()
                .execute(object : MyNewStringCallback(context) {
                    override fun onMyResponse(response: String) {
                        val data = Gson().fromJson<AvailableDiscountBean>(response, AvailableDiscountBean::class.java!!)
                        // A null or empty list goes to the else branch below, so the listener is
                        // still called, with a placeholder.
                        if (data.data != null && !data.data!!.isEmpty()) {
                            // A single discount is picked automatically without showing the dialog
                            if (data.data!!.size == 1 && isAuto) {
                                data.data!![0].chouse = true
                                // Null fields are stored as empty strings, so each of the three
                                // preference keys receives a String.
                                SharedPreferencesUtils.setParam(context, StatusCode.promotionChouseId, if (data.data!![0].promotionId == null) "" else data.data!![0].promotionId)
                                SharedPreferencesUtils.setParam(context, StatusCode.chooseDiscountType, if (data.data!![0].discountType == null) "" else data.data!![0].discountType)
                                SharedPreferencesUtils.setParam(context, StatusCode.chooseCustomerId, if (data.data!![0].customerId == null) "" else data.data!![0].customerId)
                                listener.onSelect(data.data!![0])
                                return
                            }
                            // Only the first item whose promotionId equals the previous choice is
                            // marked; later duplicates stay unselected.
                            if (promotionId != null) {
                                for (item in data.data!!) {
                                    if (item.promotionId == promotionId) {
                                        item.chouse = true
                                        break
                                    }
                                }
                            }
                            // With no previous choice, every item whose discountType is "1" is
                            // marked, so several items may start selected. An empty promotionId
                            // also runs the loop above first.
                            if (promotionId == null || promotionId.isEmpty()) {
                                for (item in data.data!!) {
                                    if (item.discountType == "1") {
                                        item.chouse = true
                                    }
                                }
                            }
                            // The dialog height follows the item count: 1 item gives 320dp, 2
                            // items give 410dp, and 3 or more keep 500dp, each converted to
                            // pixels.
                            var height = DensityUtil.dip2px(context, 500f)
                            when (data.data!!.size) {
                                1 -> height = DensityUtil.dip2px(context, 320f)
                                2 -> height = DensityUtil.dip2px(context, 410f)
                                else -> {
                                }
                            }
                            // The cast expects Gson to have built the list as an ArrayList. The
                            // chouse flags set above reach the dialog with the items.
                            dialog = ChargingOfferDialog(height, context, data.data as ArrayList<AvailableDiscountBean.DataBean>, listener, R.style.bottom_dialog)
                            if (dialog != null && !dialog!!.isShowing) {
                                dialog!!.show()
                            }
                        } else {
                            // The listener receives a placeholder whose fields are all empty
                            // strings.
                            val item = AvailableDiscountBean.DataBean()
                            item.promotionId = ""
                            item.discountType = ""
                            item.discountTotalFee = ""
                            item.stageStr = ""
                            item.customerId = ""
                            // The preferences end up holding the values passed to the constructor,
                            // which may be null.
                            SharedPreferencesUtils.setParam(context, StatusCode.promotionChouseId, promotionId)
                            SharedPreferencesUtils.setParam(context, StatusCode.chooseDiscountType, chooseDiscountType)
                            SharedPreferencesUtils.setParam(context, StatusCode.chooseCustomerId, chooseCustomerId)
                            listener.onSelect(item)
                        }
                    }

                    // All three failure callbacks are empty, so a failed request neither shows the
                    // dialog nor calls the listener.
                    override fun doErrorCodeThings(msg: String) {}

                    override fun doErrorThings() {}

                    override fun doNoneThings() {}
                })
    }
}
