/*
 * Shows and edits the user's vehicle record: use type, plate number, optional model, VIN and
 * maximum range. initData wires the use-type grid, text watchers, plate input and click handlers,
 * then getInitData loads the stored record into the views. The fields carNum, carModel and mId
 * hold the state that commitInfo later sends. Every edit re-runs checkButtonEnbled, so submit is
 * enabled only while carNum has 8 characters. The model picker returns its result through
 * onActivityResult.
 */
package privebex.cn.electriccharge_privebex.ui.activty

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import kotlinx.android.synthetic.main.activity_my_car.*
import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.adapter.MyCarAdapter
import privebex.cn.electriccharge_privebex.db.information.BaseEntity
import privebex.cn.electriccharge_privebex.db.information.MyCarBean
import privebex.cn.electriccharge_privebex.dialog.CarProvinceDialog
import privebex.cn.electriccharge_privebex.http.BaseObserver
import privebex.cn.electriccharge_privebex.http.RetrofitFactory
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity
import privebex.cn.electriccharge_privebex.util.CarRegex
import privebex.cn.electriccharge_privebex.util.ToastUtils
import privebex.cn.electriccharge_privebex.util.UseUtils
import privebex.cn.electriccharge_privebex.util.ioMain
import privebex.cn.electriccharge_privebex.view.VerifyCodeInputLayout

class MyCarActivity : ToobarBaseActivity(), AdapterView.OnItemClickListener, View.OnClickListener, TextWatcher {

    /*车牌号*/
    private var carNum = ""
    /**
     * Record id from the server; it stays empty until getInitData fills it, and commitInfo sends
     * it either way.
     */
    private var mId = ""
    /**
     * Model id, taken from the loaded record or from the model picker's "id" extra.
     */
    private var carModel = ""

    /**
     * Only the plate is checked here; VIN and range are sent exactly as typed, even if empty. On
     * success the server message is shown and the screen closes.
     */
    private fun commitInfo() {
        if (CarRegex.getCarnumRegex(carNum)) {
            Log.d("测试啊", "----------------车牌号正确-----------------$carNum")

            // The use type is sent as the adapter's selected position, an index into the six
            // labels built in initData.
            RetrofitFactory.API.setMyCarInformation(mId, UseUtils.getUseID(this), adapter.selectorPosition.toString(), carModel, carNum, car_vin.text.toString(),
                    max_range.text.toString()).ioMain().subscribe(object : BaseObserver<MyCarBean>(this@MyCarActivity, true) {
                override fun onSuccees(data: BaseEntity<MyCarBean>) {
                    ToastUtils.show(this@MyCarActivity, data.msg)
                    finish()
                }
            })
        } else {
            ToastUtils.show(this, "车牌号格式不正确")
            Log.d("测试啊", "----------------车牌号格式不对-----------------$carNum")
        }
    }

    private lateinit var adapter: MyCarAdapter
    /**
     * Tapping a grid cell makes it the selected use type through changeState.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        adapter.changeState(position)
    }

    override fun initData() {
        toolbarTitle.text = getString(R.string.my_car)

        adapter = MyCarAdapter(arrayListOf("出租车", "网约车", "大巴车", "厢式货车", "面包车", "私家车"), this)
        gridView.adapter = adapter
        gridView.setOnItemClickListener(this)

        bt_commit.setOnClickListener(this)//提交信息按钮

        how_fill.setOnClickListener(this)//如何填写信息

        lin_chexing.setOnClickListener(this)

        tvProvince.setOnClickListener(this)

        car_vin.addTextChangedListener(this)//车辆识别码
        max_range.addTextChangedListener(this)//续航里程

        // Strips one leading zero per pass, so "05" becomes "5" while "0.5" stays. Editing s
        // inside afterTextChanged fires the watchers again, so "005" goes to "05" and then to "5".
        max_range.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val value = s.toString()
                if (s.toString().length > 1 && value.startsWith("0") && !value.startsWith("0.")) {
                    if (s != null) s.replace(0, 1, "")
                }
                checkButtonEnbled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })


        verificationCodeInput.setOnCompleteListener(object : VerifyCodeInputLayout.OnCompleteListener {
            override fun onComplete(content: String) {
                // The plate is the province label followed by the upper-cased input. For example,
                // a one-character province plus seven typed characters gives length 8, which
                // enables submit.
                carNum = tvProvince.text.toString().trim() + content.toUpperCase()
                Log.d("测试啊", "----------------车牌号-----------------$carNum")
            }

            override fun onCheckButtonEnbled() {
                checkButtonEnbled()
            }
        })

        // Selects the first use type by default; a loaded record replaces this in getInitData.
        adapter.changeState(0)

        getInitData()

    }


    /**
     * 获取初始化信息
     *
     */
    private fun getInitData() {
        RetrofitFactory.API.getMyCarInformation(UseUtils.getUseID(this))
                .ioMain().subscribe(object : BaseObserver<MyCarBean>(this, true) {
                    override fun onSuccees(data: BaseEntity<MyCarBean>) {

                        val carBean = data.data

                        if (carBean != null) {
                            // The server's useType is used directly as the grid position.
                            adapter.changeState(carBean.useType)

                            // A stored plate counts only if it is longer than 6 characters; its
                            // first character becomes the province label.
                            if (carBean.carNo.isNotEmpty() && carBean.carNo.length > 6) {
                                carNum = carBean.carNo
                                tvProvince.text = carNum[0].toString()
                            } else {
                                carNum = ""
                            }
                            // The plate input gets the stored plate, or an empty string when there
                            // is none.
                            verificationCodeInput.setDefaultCarNum(carNum)
                            carModel = carBean.carTypeId
                            if (TextUtils.isEmpty(carBean.carTypeName)) {
                                tv_model.text = "选择车型(选填)"
                            } else {
                                tv_model.text = carBean.carTypeName
                            }
                            // setText fires the text watchers, so checkButtonEnbled runs here with
                            // carNum already set from the record.
                            car_vin.setText(carBean.carVin)
                            max_range.setText(carBean.maxEndurance)
                            mId = carBean.id.toString()
                        }
                    }
                })
    }

    /**
     * Length 8 is the only rule here; CarRegex runs only when the user submits. A 7-character
     * plate leaves the button disabled and dimmed.
     */
    fun checkButtonEnbled() {
        if (carNum.length == 8) {
            bt_commit.isEnabled = true
            bt_commit.setTextColor(Color.WHITE)
        } else {
            bt_commit.isEnabled = false
            bt_commit.setTextColor(ContextCompat.getColor(this, R.color.black_overlay))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        checkButtonEnbled()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_commit -> commitInfo()
            R.id.how_fill -> {
                // The dialog is shown before its content and size are set. It uses 70% of the
                // screen width and the full screen height, and the close image dismisses it.
                val view = LayoutInflater.from(this@MyCarActivity).inflate(R.layout.dialog_how_fill, null)
                val dialog = Dialog(this@MyCarActivity, R.style.AlarmDialog)
                dialog.show()
                dialog.window!!.setContentView(view)

                val defaultDisplay = windowManager.defaultDisplay
                val attributes = dialog.window!!.attributes
                attributes.width = (defaultDisplay.width * 0.7).toInt()// 宽度

                attributes.height = defaultDisplay.height// 高度
                attributes.gravity = Gravity.CENTER

                dialog.window!!.attributes = attributes
                val imgClose = view.findViewById<ImageView>(R.id.img_close)
                imgClose.setOnClickListener {
                    dialog.dismiss()
                }
            }
            // The request code 1 is not checked in onActivityResult.
            R.id.lin_chexing -> startActivityForResult(Intent(this@MyCarActivity, SelectMyNewCarActivity::class.java), 1)
            R.id.tvProvince -> {
                val carDialog = CarProvinceDialog(this@MyCarActivity, 0)
                carDialog.setCarProvinceInterface(object : CarProvinceDialog.CarProvinceInterface {
                    override fun onCarProvinceClick(selectProvince: String) {
                        tvProvince.text = selectProvince
                        if (!TextUtils.isEmpty(carNum)) {
                            // String.replace swaps every occurrence of the old first character,
                            // not only position 0. When carNum is still empty, only the label
                            // changes, and the next onComplete adds the new province.
                            carNum = carNum.replace(carNum[0].toString(), tvProvince.text.toString().trim())
                        }
                    }
                })
                carDialog.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-null result is accepted, whatever the request or result code.
        if (data != null) {
            //model
            tv_model.text = data.getStringExtra("model")
            // carModel becomes whatever the "id" extra holds, and that value is sent by
            // commitInfo.
            carModel = data.getStringExtra("id")
        }
    }

    /**
     * Supplies the layout whose synthetic views this activity uses.
     */
    override fun bindLayout(): Int = R.layout.activity_my_car

}
