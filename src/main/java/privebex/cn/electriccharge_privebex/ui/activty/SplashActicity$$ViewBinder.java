/*
 * Wires the splash screen's views to a SplashActicity for ButterKnife. bind looks up each required
 * view in source, stores the cast view in the target's field, and gives the clickable ones a
 * debouncing listener that forwards to target.onClick. unbind clears those fields, so the fields
 * hold views only between bind and unbind.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class SplashActicity$$ViewBinder<T extends SplashActicity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The description string only feeds ButterKnife's error message; findRequiredView fails,
        // rather than returning null, when the id is absent from the layout.
        View view = finder.findRequiredView(source, R.id.spach_sec_image_image, "field 'spachSecImageImage' and method 'onClick'");
        target.spachSecImageImage = finder.castView(view, R.id.spach_sec_image_image, "field 'spachSecImageImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The tips label gets a field but no listener, so taps on it never reach onClick.
        target.tvActivtiySplachTips = finder.castView(finder.findRequiredView(source, R.id.tv_activtiy_splach_tips, "field 'tvActivtiySplachTips'"), R.id.tv_activtiy_splach_tips, "field 'tvActivtiySplachTips'");
        View view2 = finder.findRequiredView(source, R.id.tv_activtiy_splach_time, "field 'tvActivtiySplachTime' and method 'onClick'");
        target.tvActivtiySplachTime = finder.castView(view2, R.id.tv_activtiy_splach_time, "field 'tvActivtiySplachTime'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view3 = finder.findRequiredView(source, R.id.rl_activity_splach_time, "field 'rlActivitySplachTime' and method 'onClick'");
        target.rlActivitySplachTime = finder.castView(view3, R.id.rl_activity_splach_time, "field 'rlActivitySplachTime'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_activity_splach_time, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The ll_activity_splach_time container gets only a listener and no field, so onClick
            // can tell it apart only by its view id.
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Only the four fields are nulled; the click listeners stay attached to the views.
     */
    public void unbind(T target) {
        target.spachSecImageImage = null;
        target.tvActivtiySplachTips = null;
        target.tvActivtiySplachTime = null;
        target.rlActivitySplachTime = null;
    }
}
