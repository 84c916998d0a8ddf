/*
 * A dialog pinned to the bottom of the screen, full width and as tall as its content. It hosts the
 * AddressDialog view from dialog_address_selector. It passes the listener through to that view and
 * resets the picker on each show.
 */
package privebex.cn.electriccharge_privebex.util.AddressSelector.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import privebex.cn.electriccharge_privebex.R;

/**
 * Bottom dialog hosting an AddressDialog region picker; each show starts at the province list.
 */
public class AddressSelectorDialog extends Dialog {
    private final AddressDialog addressDialog;

    public AddressSelectorDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_address_selector);
        // The layout must contain an AddressDialog with this id, because every other method uses
        // this field.
        addressDialog = (AddressDialog) findViewById(R.id.address_dialog_view);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        // Clears any half-finished province or city choice left from an earlier show.
        addressDialog.reset();
        super.show();
    }

    public void setOnAddressChangedListener(AddressDialog.OnAddressChangedListener listener) {
        addressDialog.setOnAddressChangedListener(listener);
    }
}
