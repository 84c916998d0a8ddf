/*
 * Shows the reward description screen, which always displays an empty-state placeholder. After
 * binding the layout, it sets the title and fills the bound container with an EmptyView that
 * carries a message and the none_content image.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.EmptyUtils.EmptyView;

public class AwardDescriptionActivity extends BaseActivity {

    @Bind(R.id.rl_activity_award_description)
    LinearLayout rlActivityAwardDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_award_description);
        ButterKnife.bind(this);
        setTitle("奖励说明");
        // The EmptyView is attached to the bound container, so ButterKnife.bind must run before
        // this line.
        EmptyView emptyView = new EmptyView(this, rlActivityAwardDescription);
        emptyView.setTitle("暂时还没有任何奖励活动哦……o(>_<)o");
        emptyView.setRes(ContextCompat.getDrawable(this, R.drawable.none_content));
        emptyView.showEmptyView();
        inite();
    }

    private void inite() {

    }

}
