// Stand-in for zxing-library's ZXingLibrary: it only sized the camera preview to the display; there is no camera here.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
