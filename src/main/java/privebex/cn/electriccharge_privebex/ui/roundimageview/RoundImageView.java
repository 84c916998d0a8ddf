/*
 * Image view that reuses CircleImageView's clipping with a fixed corner radius.
 */
package privebex.cn.electriccharge_privebex.ui.roundimageview;

import android.content.Context;
import android.util.AttributeSet;

import privebex.cn.electriccharge_privebex.view.CircleImageView;

/**
 * 圆角图片（选择照片的缩略图），圆角半径 6dp；裁剪由 CircleImageView 完成
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted from dp to pixels by screen density, e.g. 6 × 3.0 = 18 px; assigned after
        // super, so it replaces the parent's value.
        cornerRadius = 6 * context.getResources().getDisplayMetrics().density;
    }
}
