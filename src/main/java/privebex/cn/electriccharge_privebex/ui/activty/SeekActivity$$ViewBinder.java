/*
 * Copies three views from the inflated layout into a SeekActivity: the empty-state container, its
 * image and its title. bind looks each one up by id as a required view and casts it to the field's
 * type. unbind clears the same fields again.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class SeekActivity$$ViewBinder<T extends SeekActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_seek_emptyview, "field 'llSeekEmptyview'");
        target.llSeekEmptyview = finder.castView(view, R.id.ll_seek_emptyview, "field 'llSeekEmptyview'");
        view = finder.findRequiredView(source, R.id.iv_layout_none_tupian, "field 'ivLayoutNoneTupian'");
        target.ivLayoutNoneTupian = finder.castView(view, R.id.iv_layout_none_tupian, "field 'ivLayoutNoneTupian'");
        view = finder.findRequiredView(source, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
        target.tvLayoutNoneTitle = finder.castView(view, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    }

    @Override
    public void unbind(T target) {
        // Sets each bound field back to null, so after unbind the activity must not touch these
        // views until bind runs again.
        target.llSeekEmptyview = null;
        target.ivLayoutNoneTupian = null;
        target.tvLayoutNoneTitle = null;
    }
}
