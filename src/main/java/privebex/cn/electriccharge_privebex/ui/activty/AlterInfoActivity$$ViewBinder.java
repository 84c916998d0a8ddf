/*
 * Connects AlterInfoActivity to its layout. bind looks up five views by resource id and stores
 * them in the activity's fields. It then attaches click handlers to the submit button and to the
 * two sex rows. All three handlers forward to the activity's single onClick, which tells them
 * apart by view id. unbind clears the stored view fields so the activity no longer holds those
 * views.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class AlterInfoActivity$$ViewBinder<T extends AlterInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the quoted field when the id is absent,
        // so each of these ids must exist in the layout passed as source.
        view = finder.findRequiredView(source, R.id.Tex_content, "field 'TexContent'");
        target.TexContent = finder.castView(view, R.id.Tex_content, "field 'TexContent'");
        view = finder.findRequiredView(source, R.id.activity_alter_iv_sex_man, "field 'activityAlterIvSexMan'");
        target.activityAlterIvSexMan = finder.castView(view, R.id.activity_alter_iv_sex_man, "field 'activityAlterIvSexMan'");
        view = finder.findRequiredView(source, R.id.activity_alter_iv_sex_girl, "field 'activityAlterIvSexGirl'");
        target.activityAlterIvSexGirl = finder.castView(view, R.id.activity_alter_iv_sex_girl, "field 'activityAlterIvSexGirl'");
        view = finder.findRequiredView(source, R.id.relativeLayout_name, "field 'relativeLayoutName'");
        target.relativeLayoutName = finder.castView(view, R.id.relativeLayout_name, "field 'relativeLayoutName'");
        view = finder.findRequiredView(source, R.id.relativeLayout_sex, "field 'relativeLayoutSex'");
        target.relativeLayoutSex = finder.castView(view, R.id.relativeLayout_sex, "field 'relativeLayoutSex'");
        view = finder.findRequiredView(source, R.id.alter_info_button_sumbit, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // processed, so a rapid double tap on submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_alter_sex_man, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_alter_sex_girl, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.TexContent = null;
        target.activityAlterIvSexMan = null;
        target.activityAlterIvSexGirl = null;
        target.relativeLayoutName = null;
        target.relativeLayoutSex = null;
    }
}
