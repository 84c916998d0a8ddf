// Replacement of the Android-PickerView 3.x library (com.bigkoo.pickerview): hands the inflated custom
// layout to the app so it can wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
