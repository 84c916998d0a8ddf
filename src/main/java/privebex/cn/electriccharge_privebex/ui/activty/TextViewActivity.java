package privebex.cn.electriccharge_privebex.ui.activty;

import android.widget.TextView;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;

/**
 * Shows the plain text of a push message, passed in the extra "url".
 */
public class TextViewActivity extends ToobarBaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_text_view;
    }

    @Override
    public void initData() {
        getToolbarTitle().setText("消息详情");
        ((TextView) findViewById(R.id.tv_text_view_content)).setText(getIntent().getStringExtra("url"));
    }
}
