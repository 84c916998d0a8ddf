/*
 * Binds LoginActivity's views and click handling for ButterKnife. bind looks up each required view
 * by id in the source and casts it into the matching field on the target. For clickable views it
 * also attaches a DebouncingOnClickListener that forwards to the target's single onClick(View).
 * The privacy-policy and protocol views get only a listener and no field. unbind nulls the seven
 * fields again but does not detach the listeners, which stay on the views.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, and the quoted
        // description names the field and method in that error, so every id used here must exist
        // in the bound layout.
        view = finder.findRequiredView(source, R.id.login_toobar_close, "field 'loginToobarClose' and method 'onClick'");
        target.loginToobarClose = finder.castView(view, R.id.login_toobar_close, "field 'loginToobarClose'");
        // The debouncing listener drops repeat clicks made before the main thread re-enables it,
        // so a quick double tap on the close view calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field-only binding with no listener. The phone text, like the code field and agreement
        // checkbox further down, is only read later by LoginActivity's onClick.
        target.loginEtPhonenumer = finder.castView(finder.findRequiredView(source, R.id.login_et_phonenumer, "field 'loginEtPhonenumer'"), R.id.login_et_phonenumer, "field 'loginEtPhonenumer'");
        view = finder.findRequiredView(source, R.id.login_tv_getcode, "field 'loginTvGetcode' and method 'onClick'");
        target.loginTvGetcode = finder.castView(view, R.id.login_tv_getcode, "field 'loginTvGetcode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_bt_nest, "field 'loginBtNest' and method 'onClick'");
        target.loginBtNest = finder.castView(view, R.id.login_bt_nest, "field 'loginBtNest'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_yundianzhuang_xieyi, "field 'llYundianzhuangXieyi' and method 'onClick'");
        target.llYundianzhuangXieyi = finder.castView(view, R.id.ll_yundianzhuang_xieyi, "field 'llYundianzhuangXieyi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.verificationcodeview = finder.castView(finder.findRequiredView(source, R.id.verificationcodeview, "field 'verificationcodeview'"), R.id.verificationcodeview, "field 'verificationcodeview'");
        target.checkBox_AgreeAgreement = finder.castView(finder.findRequiredView(source, R.id.checkBox_AgreeAgreement, "field 'checkBox_AgreeAgreement'"), R.id.checkBox_AgreeAgreement, "field 'checkBox_AgreeAgreement'");

        // These two views are bound for clicks only, so LoginActivity's onClick can tell them
        // apart purely by view id.
        view = finder.findRequiredView(source, R.id.tv_private_policy, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears only the fields set in bind. Any late callback on the activity that touches them
        // after this sees null.
        target.loginToobarClose = null;
        target.loginEtPhonenumer = null;
        target.loginTvGetcode = null;
        target.loginBtNest = null;
        target.llYundianzhuangXieyi = null;
        target.verificationcodeview = null;
        target.checkBox_AgreeAgreement = null;
    }
}
