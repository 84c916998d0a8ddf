/*
 * Shows a fixed empty-state screen: an image and a message saying no ways of obtaining are
 * available yet. Nothing is loaded.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.EmptyUtils.EmptyView;

public class GetWayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_way);
        // The empty view is attached to the layout's root container, then given its image and text
        // before being shown.
        EmptyView emptyView=new EmptyView(this,findViewById(R.id.rl_activity_get_way));
        emptyView.setRes(ContextCompat.getDrawable(this,R.drawable.none_content));
        emptyView.setTitle("暂时还没有任何获取方式哦，敬请期待……o(>_<)o");
        emptyView.showEmptyView();
        setTitle("获取方式");
    }

}
