/*
 * Configures a three-button popup menu from the pop_memu layout offering "male", "female" and
 * "cancel", and forwards the first two choices to an OnPerInfoPopListener. The constructor only
 * sets the popup up; showing it is left to the caller. A caller-supplied overlay view is hidden on
 * every button click and again on every dismissal, and nothing here shows it.
 */
package privebex.cn.electriccharge_privebex.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.interf.OnPerInfoPopListener;
import privebex.cn.electriccharge_privebex.util.DensityUtil;

public class PersionInfoSexPopup extends PopupWindow implements View.OnClickListener {
    private View pop;
    private OnPerInfoPopListener listener;
    private View viewTransparent;

    public PersionInfoSexPopup(Activity context, OnPerInfoPopListener listener, final View viewTransparent) {
        super(context);
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pop = inflater.inflate(R.layout.pop_memu, null);
        this.viewTransparent=viewTransparent;
        setContentView(pop);
        // Width is the window width from DensityUtil minus DensityUtil.dip2px(context, 32), and
        // height wraps the content.
        setWidth(DensityUtil.getWindowWidth(context) - DensityUtil.dip2px(context,32));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnOne = (Button) pop.findViewById(R.id.btn_1);
        Button btnTwo = (Button) pop.findViewById(R.id.btn_2);
        Button btnThree = (Button) pop.findViewById(R.id.btn_3);
        btnOne.setText("男");
        btnTwo.setText("女");
        btnThree.setText("取消");
        btnOne.setTextColor(context.getResources().getColor(R.color.color4444r));
        btnTwo.setTextColor(context.getResources().getColor(R.color.color4444r));
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        btnThree.setOnClickListener(this);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.PopupAnimation);
        setBackgroundDrawable(null);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                viewTransparent.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Hiding happens before the callback, so listener and viewTransparent must both be
        // non-null.
        viewTransparent.setVisibility(View.GONE);
        // btn_3 (cancel) falls through with no case and just dismisses.
        switch (v.getId()) {
            case R.id.btn_1:
                listener.onBtnSexOne();
                break;
            case R.id.btn_2:
                listener.onBtnSexTwo();
                break;
        }
        // dismiss() also runs the OnDismissListener, which covers closings that don't come from a
        // button.
        dismiss();
    }
}
