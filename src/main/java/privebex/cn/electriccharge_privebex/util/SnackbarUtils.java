/*
 * Wraps one long-duration Snackbar so callers can chain a colour and show. The constructor is
 * private, so Long is the only way to get an instance.
 */
package privebex.cn.electriccharge_privebex.util;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Snackbar 提示: SnackbarUtils.Long(view, text).backColor(color).show()
 */
public class SnackbarUtils {
    private final Snackbar snackbar;

    private SnackbarUtils(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static SnackbarUtils Long(View view, String message) {
        return new SnackbarUtils(Snackbar.make(view, message, Snackbar.LENGTH_LONG));
    }

    public SnackbarUtils backColor(int color) {
        // Colours the Snackbar's own view, so the whole bar's background changes.
        snackbar.getView().setBackgroundColor(color);
        return this;
    }

    public void show() {
        snackbar.show();
    }
}
