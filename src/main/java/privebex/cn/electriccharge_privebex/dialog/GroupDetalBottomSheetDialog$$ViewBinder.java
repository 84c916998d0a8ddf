/*
 * Generated binding for GroupDetalBottomSheetDialog: bind looks up four required views by id in
 * the given source and writes them into the target's package-visible fields, and unbind nulls the
 * same four fields. ButterKnife.bind and ButterKnife.unbind in the dialog call the two methods in
 * that order around the view's lifetime.
 */
package privebex.cn.electriccharge_privebex.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class GroupDetalBottomSheetDialog$$ViewBinder<T extends GroupDetalBottomSheetDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout missing one of these ids makes binding fail, with
        // the quoted field description in the error, before any field after it is assigned.
        View view;
        view = finder.findRequiredView(source, R.id.charging_station_quick_charge_recyclerview, "field 'chargingStationFastChargeRecyclerview'");
        // castView converts the found View to the field's declared type, so a layout whose id
        // points at another widget type fails here rather than later.
        target.chargingStationFastChargeRecyclerview = finder.castView(view, R.id.charging_station_quick_charge_recyclerview, "field 'chargingStationFastChargeRecyclerview'");
        view = finder.findRequiredView(source, R.id.ll_bootom_view, "field 'llBootomView'");
        target.llBootomView = finder.castView(view, R.id.ll_bootom_view, "field 'llBootomView'");
        view = finder.findRequiredView(source, R.id.imageView_fab, "field 'imageViewFab'");
        target.imageViewFab = finder.castView(view, R.id.imageView_fab, "field 'imageViewFab'");
        view = finder.findRequiredView(source, R.id.ll_imageView_fab, "field 'llImageViewFab'");
        target.llImageViewFab = finder.castView(view, R.id.ll_imageView_fab, "field 'llImageViewFab'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's references to the old view tree after
        // onDestroyView.
        target.chargingStationFastChargeRecyclerview = null;
        target.llBootomView = null;
        target.imageViewFab = null;
        target.llImageViewFab = null;
    }
}
