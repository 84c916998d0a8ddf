/*
 * Binds the two required views of SwitchCityActivity by id into its fields: the location text and
 * the city grid. No click listeners are attached, and unbind sets both fields back to null.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class SwitchCityActivity$$ViewBinder<T extends SwitchCityActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.switch_city_location, "field 'switchCityLocation'");
        target.switchCityLocation = finder.castView(view, R.id.switch_city_location, "field 'switchCityLocation'");
        view = finder.findRequiredView(source, R.id.switch_city_grideview, "field 'switchCityGrideview'");
        target.switchCityGrideview = finder.castView(view, R.id.switch_city_grideview, "field 'switchCityGrideview'");
    }

    @Override
    public void unbind(T target) {
        target.switchCityLocation = null;
        target.switchCityGrideview = null;
    }
}
