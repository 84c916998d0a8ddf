/*
 * Connects a ServiceFragment to its inflated layout: bind looks up four required views by id and
 * casts each into the matching fragment field, then sends taps on the activity-centre and
 * test-drive views to the fragment's onClick(View); unbind clears those fields again.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class ServiceFragment$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.Fragment.ServiceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView throws if the id is missing from source, naming the field in the
        // message, so a layout without one of these ids fails at bind time rather than later with
        // a null field.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
        target.bannerIndicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'bannerIndicator'"), R.id.indicator, "field 'bannerIndicator'");
        target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarReturnIv = finder.castView(finder.findRequiredView(source, R.id.toolbar_return_iv, "field 'toolbarReturnIv'"), R.id.toolbar_return_iv, "field 'toolbarReturnIv'");
        ((View) finder.findRequiredView(source, R.id.tv_activity_center, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The debouncing listener collapses rapid repeated taps into one doClick call, so a
            // double tap does not open two screens.
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_test_drive, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four view fields are cleared; the click listeners stay on the detached views.
        target.recyclerView = null;
        target.bannerIndicator = null;
        target.toolbarTitle = null;
        target.toolbarReturnIv = null;
    }
}
