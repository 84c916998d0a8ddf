// Replacement of the Banner 1.4 library: click callback with the 0-based image position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
