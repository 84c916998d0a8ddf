/*
 * Configures a three-button popup menu from the pop_memu layout offering "get from album", "take
 * photo" and "cancel", and forwards the first two choices to an OnPerInfoPopListener. The
 * constructor only sets the popup up; showing it is left to the caller. The caller also passes in
 * an overlay view, which the popup hides on every button click and again on every dismissal;
 * nothing here makes it visible.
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

public class PersionInfoPicPopup extends PopupWindow implements View.OnClickListener {
    private View pop;
    private OnPerInfoPopListener listener;
    private View viewTransparent;

    public PersionInfoPicPopup(Activity context, OnPerInfoPopListener listener,final View viewTransparent) {
        super(context);
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pop = inflater.inflate(R.layout.pop_memu, null);
        this.viewTransparent=viewTransparent;
        setContentView(pop);
        // Width is the window width from DensityUtil minus DensityUtil.dip2px(context, 32), and
        // height wraps the inflated content.
        setWidth(DensityUtil.getWindowWidth(context)- DensityUtil.dip2px(context,32));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnOne = (Button) pop.findViewById(R.id.btn_1);
        Button btnTwo = (Button) pop.findViewById(R.id.btn_2);
        Button btnThree = (Button) pop.findViewById(R.id.btn_3);
        btnOne.setText("从相册中获取");
        btnTwo.setText("拍照");
        btnThree.setText("取消");
        btnOne.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        btnTwo.setTextColor(context.getResources().getColor(R.color.colorPrimary));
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
        // The overlay is hidden before the listener callback runs, so listener and viewTransparent
        // must both be non-null here.
        viewTransparent.setVisibility(View.GONE);
        // The cancel button (btn_3) matches no case, so it only dismisses the popup.
        switch (v.getId()) {
            case R.id.btn_1:
                listener.onBtnPicOne();
                break;
            case R.id.btn_2:
                listener.onBtnPicTwo();
                break;
        }
        // dismiss() also fires the OnDismissListener set in the constructor, which is what hides
        // the overlay when the popup closes without a button click.
        dismiss();
    }
}
