/*
 * A bottom-sheet menu built as a DialogFragment. BottomMenuBuilder fills two parallel lists of
 * labels and click listeners. onCreateDialog then turns each pair into a 48dp row above a fixed
 * cancel row in dialog_bottom_menu. An item tap runs that item's listener and then dismisses the
 * menu, while cancel only dismisses it.
 */
package privebex.cn.electriccharge_privebex.util;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;

/**
 * Menu sliding up from the bottom: one row per item, then a cancel row. Tapping an item runs its
 * listener and closes the menu. Built with BottomMenuBuilder.
 */
public class BottomMenuDialog extends DialogFragment {
    /**
     * Index i of labels and listeners describes the same row. Only BottomMenuBuilder.addItem adds
     * to them, and it adds to both together.
     */
    private final List<String> labels = new ArrayList<>();
    private final List<View.OnClickListener> listeners = new ArrayList<>();

    /**
     * Shows the menu under the fixed tag "BottomMenuDialog".
     */
    public void show(FragmentManager manager) {
        show(manager, "BottomMenuDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The bottom_dialog style is shared with AddressSelectorDialog.
        Dialog dialog = new Dialog(getActivity(), R.style.bottom_dialog);
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bottom_menu, null);
        LinearLayout items = (LinearLayout) root.findViewById(R.id.ll_bottom_menu_items);
        for (int i = 0; i < labels.size(); i++) {
            // Copied into a final local so the anonymous click handler below can capture this
            // row's listener.
            final View.OnClickListener listener = listeners.get(i);
            TextView item = new TextView(getActivity());
            item.setText(labels.get(i));
            item.setGravity(Gravity.CENTER);
            item.setBackgroundResource(R.color.white);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's action runs first, so it still runs with the dialog showing and
                    // can rely on the fragment being attached.
                    listener.onClick(v);
                    dismiss();
                }
            });
            items.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(getActivity(), 48)));
        }
        root.findViewById(R.id.tv_bottom_menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The window is pinned to the bottom, full width and only as tall as its rows.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Fills the private lists of one new dialog directly. Each build() call returns that same
     * instance.
     */
    public static class BottomMenuBuilder {
        private final BottomMenuDialog dialog = new BottomMenuDialog();

        public BottomMenuBuilder addItem(String label, View.OnClickListener listener) {
            dialog.labels.add(label);
            dialog.listeners.add(listener);
            return this;
        }

        public BottomMenuDialog build() {
            return dialog;
        }
    }
}
