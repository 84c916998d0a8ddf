// Stand-in for the AMap SDK's UiSettings: keeps the control switches; no controls are drawn.
package com.amap.api.maps;

public class UiSettings {
    private boolean scaleControls, allGestures = true, zoomControls = true;

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGestures = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }
}
