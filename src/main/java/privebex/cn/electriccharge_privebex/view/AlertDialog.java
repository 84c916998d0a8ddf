/*
 * A chained wrapper around a plain Dialog that inflates view_alert_dialog and reveals only the
 * parts that are set. builder() must run first: it creates the Dialog and looks up the title,
 * message and button views that every other method uses. Calling a setter or show() before it
 * dereferences a null field. Each setter makes its view visible, and show() reads that visibility
 * to decide whether to add a default button.
 */
package privebex.cn.electriccharge_privebex.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import privebex.cn.electriccharge_privebex.R;

/**
 * Prompt with an optional title and message and up to two buttons, built by chaining:
 * new AlertDialog(ctx).builder().setMsg(..).setNegativeButton(..).setPositiveButton(..).show().
 * A button runs its listener and then closes the dialog.
 */
public class AlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView tvTitle, tvMsg;
    private Button btnNeg, btnPos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        // Inflated with no parent; the Dialog becomes the parent through setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_alert_title);
        tvMsg = (TextView) view.findViewById(R.id.tv_alert_msg);
        btnNeg = (Button) view.findViewById(R.id.btn_alert_neg);
        btnPos = (Button) view.findViewById(R.id.btn_alert_pos);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public AlertDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        tvMsg.setText(msg);
        tvMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // Each call replaces the button's earlier listener. The wrapper always dismisses after the
        // caller's listener runs, so a button set with null simply closes the dialog.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * With no button set, a plain confirm button closes the dialog.
     */
    public void show() {
        // A button counts as set when it is visible, which only setButton makes it here.
        if (btnNeg.getVisibility() != View.VISIBLE && btnPos.getVisibility() != View.VISIBLE) {
            setPositiveButton("确定", null);
        }
        dialog.show();
    }
}
