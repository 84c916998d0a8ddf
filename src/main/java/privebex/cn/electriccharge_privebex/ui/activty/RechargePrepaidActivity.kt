/*
 * Lets the user pick a prepaid charging amount and a refund route, then hands both back to the
 * calling screen. On start it reads payAmount and payType from the launching intent. It then
 * highlights the matching preset in the grid, or puts the amount in the free-entry field if no
 * preset matches. Grid taps and typing both overwrite payAmount and clear each other's selection
 * through gridSelectPosition. Leaving by the toolbar icon or the back key runs one check, and the
 * result is returned only when that check passes.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import kotlinx.android.synthetic.main.activity_rechargeprepaid.*
import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.db.information.adpterBean.SellingRecharge
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity
import privebex.cn.electriccharge_privebex.ui.listview.SellingAdpter
import privebex.cn.electriccharge_privebex.util.CashierInputFilter
import privebex.cn.electriccharge_privebex.util.StringUtils
import privebex.cn.electriccharge_privebex.util.ToastUtils

// 类：充电预付界面
class RechargePrepaidActivity : ToobarBaseActivity(),View.OnClickListener {


    private var sellList = ArrayList<SellingRecharge>()
    private var adapter: SellingAdpter? = null
    // 充值金额
    private var payAmount :String = "20"
    // 点击网格当前位置
    private  var gridSelectPosition :Int = -1
    // 充值方式：   1：原路返回   2：个人账户
    private  var payType:String ="1"


    /**
     * 初始化界面
     */
    override fun initData() {
        toolbarTitle.text = "充电预付"

        payType =  intent.getStringExtra("payType")
        // A caller value of "0" is treated as route "1", the same-way refund.
        if(TextUtils.equals("0",payType)) payType = "1"

        payAmount = intent.getStringExtra("payAmount")
        // 其他金额输入过滤
        var cashierInputFilter = CashierInputFilter()
        et_activity_recharge_other_account.filters = arrayOf<InputFilter>(cashierInputFilter)

        // 填写其他金额设置充值基本按钮状态，输入框文本不为空表示输入了自定义充值金额
        et_activity_recharge_other_account.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Emptying the field sets payAmount to "0", so leaving then shows the multiple-of-10
            // warning until a preset is tapped or an amount is typed.
            override fun afterTextChanged(s: Editable) {
                // 如果存在，设置网格界面充值金额为没有点击状态
                if (gridSelectPosition != -1) {
                    // The stored grid position is used as a child index to restore the gray border
                    // and black text of the previously chosen preset.
                    val view = gr_activtiy_recharge_chose.getChildAt(gridSelectPosition)
                    view.findViewById<View>(R.id.grid_activtiy_recharge).setBackgroundResource(R.drawable.bg_corg_stroke_gray)
                    (view.findViewById<View>(R.id.tv_gridview_pay) as TextView).setTextColor(resources.getColor(R.color.balck))
                    gridSelectPosition = -1
                }
                payAmount = if(StringUtils.isEmpty(s.toString())) {
                    "0"
                }else{
                    s.toString()

                }
            }
        })

        sellList.clear()
        sellList.add(SellingRecharge("10元", "10"))
        sellList.add(SellingRecharge("20元", "20"))
        sellList.add(SellingRecharge("30元", "30"))
        sellList.add(SellingRecharge("50元", "50"))
        sellList.add(SellingRecharge("80元", "80"))
        sellList.add(SellingRecharge("100元", "100"))
        adapter = SellingAdpter(sellList,this)
        gr_activtiy_recharge_chose.adapter = adapter
        gr_activtiy_recharge_chose.onItemClickListener = object : AdapterView.OnItemClickListener {
            // Clearing the field fires afterTextChanged first, which drops the old highlight and
            // sets payAmount to "0". Only after that are the new amount and position assigned
            // below.
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // 充电预付其他金额清空动作
                et_activity_recharge_other_account.editableText.clear()

                // 设置选中的金额按钮并刷新
                adapter?.setSeclection(position)
                adapter?.notifyDataSetChanged()
                payAmount = sellList[position].balance
                gridSelectPosition = position
            }
        }

        var flag = false
        // For example, an incoming "30" matches index 2, so that preset is selected. An incoming
        // "25" matches nothing and is written into the text field instead.
        for((key,value) in  sellList.withIndex()) {
            if(TextUtils.equals(value.balance,payAmount)){
                adapter?.setSeclection(key)
                flag = true
                gridSelectPosition = key
            }
        }
        if(!flag){
            // setText triggers afterTextChanged, so payAmount is reassigned from the field's text
            // after it passes the input filter.
            et_activity_recharge_other_account.setText(payAmount)
        }


        // 自定义工具栏返回键设置
        toolbar_Return_Iv.setOnClickListener {
            keyCodeBackDeal()
        }

        tvSameWayRefund.setOnClickListener(this)
        tvPersonalAccount.setOnClickListener(this)
        setRechargeBackWay(payType)
    }

    /**
     * 设置充电预付界面充电方式
     */
    private fun setRechargeBackWay(backWay:String) {
        payType = backWay
        // Route "1" or "2" selects exactly one of the two options, and any other value selects
        // neither.
        tvSameWayRefund.isSelected = payType == "1"
        tvPersonalAccount.isSelected = payType == "2"
    }

    /**
     * 点击事件处理
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tvSameWayRefund -> setRechargeBackWay("1")
            R.id.tvPersonalAccount -> setRechargeBackWay("2")
        }
    }


    private  fun keyCodeBackDeal(){
        // "25" gives 25 % 10 = 5 and shows the toast, while "30" passes and is returned with
        // result code 103.
        if (payAmount.toDouble() <= 0 || payAmount.toDouble()%10 != 0.0) {
            ToastUtils.showPostEvaluatToast(this,"充值金额必须为10的整数倍")
        }else{
            val intent = Intent()
            intent.putExtra("payAmount", payAmount)
            intent.putExtra("payType", payType)
            setResult(103, intent)
            finish()
        }
    }

    /**
     * 自定义实体按键返回事件处理
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed here, so the screen closes only when the amount check in
        // keyCodeBackDeal passes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            keyCodeBackDeal()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun bindLayout(): Int {
        return R.layout.activity_rechargeprepaid
    }
}
