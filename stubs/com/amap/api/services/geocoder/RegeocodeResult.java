// Stand-in for the AMap search SDK's RegeocodeResult (reverse geocoding is never answered here).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
