package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * Bottom sheet whose height, given in dp, is fixed: the sheet opens at that height and can be
 * neither dragged higher nor made taller by its content.
 */
public class FixHeightBottomSheetDialog extends BottomSheetDialog {
    private final int heightDp;

    public FixHeightBottomSheetDialog(Context context, int theme, int heightDp) {
        super(context, theme);
        this.heightDp = heightDp;
    }

    @Override
    protected void onStart() {
        super.onStart();
        View sheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        int height = DensityUtil.dip2px(getContext(), heightDp);
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        params.height = height;
        sheet.setLayoutParams(params);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        behavior.setPeekHeight(height);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
