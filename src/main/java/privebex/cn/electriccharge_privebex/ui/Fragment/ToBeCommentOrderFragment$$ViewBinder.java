/*
 * Connects a ToBeCommentOrderFragment to its layout: bind looks up the progress card, the order
 * list, the refresh view and the more-orders text by id and casts each into the matching field,
 * then sends taps on that text to the fragment's no-argument onClick; unbind clears the four
 * fields.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class ToBeCommentOrderFragment$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.Fragment.ToBeCommentOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.progressView = finder.castView(finder.findRequiredView(source, R.id.progress_view, "field 'progressView'"), R.id.progress_view, "field 'progressView'");
        target.fragmentRepairOrderStickList = finder.castView(finder.findRequiredView(source, R.id.fragment_repair_order_stick_list, "field 'fragmentRepairOrderStickList'"), R.id.fragment_repair_order_stick_list, "field 'fragmentRepairOrderStickList'");
        target.xRefreshView = finder.castView(finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'"), R.id.xRefreshView, "field 'xRefreshView'");
        // One lookup serves both the field and the listener, so the description names both uses
        // and a missing id fails the bind with that message.
        View view = finder.findRequiredView(source, R.id.tv_get_more_data, "field 'tvGetMoreData' and method 'onClick'");
        target.tvGetMoreData = finder.castView(view, R.id.tv_get_more_data, "field 'tvGetMoreData'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    // Debouncing collapses rapid repeated taps, so a quick double tap starts one
                    // earlier-month load, not two.
                    @Override
                    public void doClick(View clicked) {
                        target.onClick();
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        target.progressView = null;
        target.fragmentRepairOrderStickList = null;
        target.xRefreshView = null;
        target.tvGetMoreData = null;
    }
}
