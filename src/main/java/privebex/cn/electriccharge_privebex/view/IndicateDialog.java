/*
 * Guide overlay for a map screen: it inflates a layout of four hint images, adds it directly into
 * the given container and steps through the images as the next button is pressed. btnPressIndex
 * counts presses, and setBtnNextStep hides every image, then shows the one at that index. At the
 * last index, setBtnNextStep hides the button and sets isClose. Only after that does tapping the
 * background view remove the overlay from the container. The container is cast to ViewGroup, so it
 * must be one.
 */
package privebex.cn.electriccharge_privebex.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;

/**
 * 引导页的弹出框
 */
public class IndicateDialog implements View.OnClickListener {
    //引导点击的步骤,点击一次加1
    private int btnPressIndex = 0;
    //最大的步骤
    private int MAX_STEP = 4;
    //当前的Activity的Context
    private Context mContext;
    //弹出框视图
    private PopupWindow pop;
    /**
     * Container that the overlay is added to in the constructor and removed from in
     * closePopWindow.
     */
    private View mCurrentView;
    /**
     * Inflated guide layout; it is both the popup's content view and the view attached to
     * mCurrentView.
     */
    private View mParentView;
    //去除背景的下一步按钮
    Button btnNextStep;
    private RelativeLayout ll_popup;
    //4个引导的视图
    private ImageView ivIndicate0;
    private ImageView ivIndicate1;
    private ImageView ivIndicate2;
    private ImageView ivIndicate3;
    /**
     * Guide images in step order; after n presses of the next button, image n is the only one
     * visible.
     */
    private List<ImageView> mList = new ArrayList<>();
    //背景的透明视图
    private View viewBg;
    //当播放到第四张图片后,才可以关闭
    private boolean isClose = false;

    public IndicateDialog(Context mContext1, View rlFullScreenMap) {
        mContext = mContext1;
        mCurrentView = rlFullScreenMap;
        pop = new PopupWindow(mContext1);
        // Inflated with the container only for layout params (attach false), then attached
        // explicitly with addView below.
        mParentView = LayoutInflater.from(mContext1).inflate(
                R.layout.dialog_indicate, (ViewGroup) rlFullScreenMap, false);
        pop.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(mParentView);
        ll_popup = (RelativeLayout) mParentView.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext1, R.anim.activity_fade_in));
        ((ViewGroup) rlFullScreenMap).addView(mParentView);
        // initView looks up children of mParentView, so it must run after the inflation above.
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        btnNextStep = (Button) mParentView.findViewById(R.id.btn_dialog_indicate_next_step);
        ivIndicate0 = (ImageView) mParentView.findViewById(R.id.iv_dialog_indicate_indicate_0);
        ivIndicate1 = (ImageView) mParentView.findViewById(R.id.iv_dialog_indicate_indicate_1);
        ivIndicate2 = (ImageView) mParentView.findViewById(R.id.iv_dialog_indicate_indicate_2);
        ivIndicate3 = (ImageView) mParentView.findViewById(R.id.iv_dialog_indicate_indicate_3);
        viewBg = mParentView.findViewById(R.id.view_dialog_indicate_bg);
        mList.add(ivIndicate0);
        mList.add(ivIndicate1);
        mList.add(ivIndicate2);
        mList.add(ivIndicate3);
        btnNextStep.setOnClickListener(this);
        viewBg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dialog_indicate_next_step:
                // The index is incremented before showing, so presses 1 to 3 show images 1 to 3.
                // The third press reaches MAX_STEP - 1 and hides the button, so the index never
                // passes 3.
                btnPressIndex++;
                setBtnNextStep(mList, btnPressIndex);
                break;
            case R.id.view_dialog_indicate_bg:
                // Background taps are ignored until the last guide image has been reached.
                if (isClose) {
                    closePopWindow();
                }
                break;
        }
    }

    /**
     * 只显示指定步骤的引导图,到最后一步时隐藏下一步按钮并允许关闭
     */
    private void setBtnNextStep(List<ImageView> ivIndicate, int btnPressIndex) {
        for (ImageView imageView : mList) {
            imageView.setVisibility(View.GONE);
        }
        ivIndicate.get(btnPressIndex).setVisibility(View.VISIBLE);
        // With MAX_STEP 4, the closing state starts at index 3, the last of the four images.
        if (btnPressIndex == MAX_STEP - 1) {
            isClose = true;
            btnNextStep.setVisibility(View.GONE);
        }
    }

    /**
     * 关闭弹出框
     */
    private void closePopWindow() {
        ((ViewGroup) mCurrentView).removeView(mParentView);
    }
}
