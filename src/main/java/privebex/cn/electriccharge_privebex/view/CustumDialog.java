/*
 * A Dialog with a Builder that stores texts and listeners and applies them only in create(), which
 * inflates view_alert_dialog into a new dialog themed AlertDialogStyle. The Builder setters return
 * nothing, so calls cannot be chained and create() must come last. Parts left null keep the
 * visibility the layout gives them.
 */
package privebex.cn.electriccharge_privebex.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import privebex.cn.electriccharge_privebex.R;

/**
 * Title, message and two buttons, made through Builder. The buttons call their listeners with
 * the dialog and BUTTON_POSITIVE / BUTTON_NEGATIVE; the listener closes the dialog.
 */
public class CustumDialog extends Dialog {

    public CustumDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
    }

    public static class Builder {
        private final Context context;
        private String title, message, positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
        }

        public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
        }

        /**
         * Each call builds a fresh dialog from the values stored at that moment; later setter
         * calls do not change dialogs already created.
         */
        public CustumDialog create() {
            final CustumDialog dialog = new CustumDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
            setText((TextView) view.findViewById(R.id.tv_alert_title), title);
            setText((TextView) view.findViewById(R.id.tv_alert_msg), message);
            // Each button passes its own which value, so one listener can serve both buttons.
            setButton(dialog, (Button) view.findViewById(R.id.btn_alert_pos), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, (Button) view.findViewById(R.id.btn_alert_neg), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(view);
            return dialog;
        }

        private void setText(TextView view, String text) {
            if (text != null) {
                view.setText(text);
                view.setVisibility(View.VISIBLE);
            }
        }

        private void setButton(final CustumDialog dialog, Button button, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            // With null text the button is left untouched: no text and no click handler.
            if (text == null) {
                return;
            }
            // Reuses the title logic, which also makes the button visible.
            setText(button, text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing dismisses here. A null listener leaves a visible button that does
                    // nothing, so the listener must call dismiss() itself to close the dialog.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
