// Replacement of the Banner 1.4 library: the indicator gravity constant the app names.
package com.youth.banner;

public class BannerConfig {
    public static final int CENTER = 6;
}
