/*
 * Shows a bottom-anchored, full-width dialog that lists 31 province abbreviations in a grid.
 * Tapping one passes it to the registered CarProvinceInterface and closes the dialog. The window
 * layout is set in the constructor, and the grid is built in onCreate from the same array the
 * click handler indexes.
 */
package privebex.cn.electriccharge_privebex.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import privebex.cn.electriccharge_privebex.R
import privebex.cn.electriccharge_privebex.adapter.CarProvinceAdapter
import privebex.cn.electriccharge_privebex.util.DensityUtil
import privebex.cn.electriccharge_privebex.util.ScreenUtil

class CarProvinceDialog(context: Context, var type: Int) : Dialog(context,R.style.CustomDatePickerDialog) {

    init {
        // Throws if the dialog has no window. This runs at construction, before onCreate.
        val window = window!!
        window.decorView.setPadding(0, 0, 0, 0)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes
    }

    private val carProvinceStr = "京,津,沪,渝,冀,豫,云,辽,黑,湘,皖,鲁,新,苏,浙,赣,鄂,桂,甘,晋,蒙,陕,吉,闽,贵,粤,青,藏,川,宁,琼"
    private val stringList = carProvinceStr.split(",".toRegex()).toTypedArray()
    private lateinit var carProvinceAdapter: CarProvinceAdapter
    private var carProvinceInterface: CarProvinceInterface? = null

    interface CarProvinceInterface {
        fun onCarProvinceClick(selectProvince: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_carprovince, null)
        val gv_carProvince: GridView = inflate.findViewById(R.id.gv_carProvince)
        val params = gv_carProvince.layoutParams
        val screenWidth = ScreenUtil.getScreenWidth(context)
        // The height is four times an eighth of the screen width minus 20dp, and the integer
        // division happens first. For example, a 1080px screen at 3x density gives (1080 - 60) / 8
        // = 127, and 127 × 4 = 508px.
        params.height = (screenWidth - DensityUtil.dip2px(context, 20)) / 8 * 4
        gv_carProvince.layoutParams = params
        carProvinceAdapter = CarProvinceAdapter(context, stringList)
        gv_carProvince.adapter = carProvinceAdapter
        // The click position indexes stringList, which is the same array given to the adapter, so
        // the tapped cell matches the reported abbreviation.
        gv_carProvince.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            carProvinceInterface?.onCarProvinceClick(stringList[position])
            dismiss()
        }
        setContentView(inflate)
    }

    /**
     * Setting a listener is optional. Without one, a tap only closes the dialog.
     */
    fun setCarProvinceInterface(carProvinceInterface: CarProvinceInterface) {
        this.carProvinceInterface = carProvinceInterface
    }

}
