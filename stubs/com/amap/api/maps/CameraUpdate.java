// Stand-in for the AMap SDK's CameraUpdate: a new centre and/or zoom (zoom NaN = keep it).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** A null target keeps the centre; the zoom is held to the map's range 3..20. */
    CameraPosition apply(CameraPosition from) {
        float z = Float.isNaN(zoom) ? from.zoom : Math.max(3f, Math.min(20f, zoom));
        return new CameraPosition(target != null ? target : from.target, z);
    }
}
