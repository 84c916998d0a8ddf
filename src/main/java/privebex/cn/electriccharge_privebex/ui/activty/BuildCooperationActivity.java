/*
 * Screen whose layout holds two clickable entries. initData wires both to this activity, and
 * onClick chooses the screen to open by view id.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;

/**
 * Cooperation in building piles: apply to build (BuildStakesActivity) or follow the progress of
 * an application (FollwUpActivity).
 */
public class BuildCooperationActivity extends ToobarBaseActivity implements View.OnClickListener {

    @Override
    public int bindLayout() {
        return R.layout.activity_build_cooperation;
    }

    @Override
    public void initData() {
        getToolbarTitle().setText("建设合作");
        findViewById(R.id.tv_build_cooperation_apply).setOnClickListener(this);
        findViewById(R.id.tv_build_cooperation_progress).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the apply entry opens FollwUpActivity. This works because only these
        // two entries are given this listener.
        startActivity(v.getId() == R.id.tv_build_cooperation_apply ? BuildStakesActivity.class : FollwUpActivity.class);
    }
}
