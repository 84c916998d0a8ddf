/*
 * Not a dialog window: it places an indeterminate ProgressBar, drawn with rotate_loading_github,
 * in the centre of an activity's window content. setGone hides that bar but leaves it attached to
 * the window.
 */
package privebex.cn.electriccharge_privebex.view.progressDilog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import privebex.cn.electriccharge_privebex.R;

public class RefreshProgressDialog {
    private Context context;
    private ProgressBar processbar;

    public RefreshProgressDialog(Context context) {
        this.context = context;
        processbar = new ProgressBar(this.context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        processbar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.rotate_loading_github));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        ((Activity) this.context).getWindow().addContentView(processbar, params);
    }

    public void setGone(){
        if(processbar!=null){
            processbar.setVisibility(View.GONE);
        }
    }
}
