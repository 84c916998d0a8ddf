// Stand-in for the AMap location SDK's AMapLocation: an android.location.Location with error code, city and adcode.
package com.amap.api.location;

import android.location.Location;

/**
 * Only an error code and text, city and adcode are added to Location; AMap's other location fields
 * are absent.
 */
public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String city;
    private String adCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0 = a good fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
