/*
 * Connects the points-detail list screen's views to the activity. bind looks up each required id
 * in the source and casts it into the matching field, and it routes taps on the two tab buttons to
 * target.onClick. unbind nulls the same four fields so the activity stops holding its views.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class VipDetalListActivity$$ViewBinder<T extends VipDetalListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is missing, findRequiredView fails with the quoted description. The local view
        // is reused below, first for the cast and then for the click listener.
        view = finder.findRequiredView(source, R.id.task_alarmlist_to_be_progess, "field 'taskalarmlistToBeProgess' and method 'onClick'");
        target.taskalarmlistToBeProgess = finder.castView(view, R.id.task_alarmlist_to_be_progess, "field 'taskalarmlistToBeProgess'");
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.task_alarmlist_all_progess, "field 'taskalarmlistAllProgess' and method 'onClick'");
        target.taskalarmlistAllProgess = finder.castView(view, R.id.task_alarmlist_all_progess, "field 'taskalarmlistAllProgess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The content container and progress view get no listener; they are only looked up and
        // cast.
        target.linearContent = finder.castView(finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'"), R.id.linear_content, "field 'linearContent'");
        target.progressInternet = finder.castView(finder.findRequiredView(source, R.id.progress_internet, "field 'progressInternet'"), R.id.progress_internet, "field 'progressInternet'");
    }

    @Override
    public void unbind(T target) {
        target.taskalarmlistToBeProgess = null;
        target.taskalarmlistAllProgess = null;
        target.linearContent = null;
        target.progressInternet = null;
    }
}
