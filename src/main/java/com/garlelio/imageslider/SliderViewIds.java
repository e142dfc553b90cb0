/*
 * View ids that SliderActivity looks up, and that SliderPagerAdapter looks up in each page.
 */
package com.garlelio.imageslider;

public final class SliderViewIds {
    public static final int imageViewId = 0x7f090153;
    public static final int backgroundLayoutId = 0x7f090173;
    public static final int toolbarId = 0x7f0902ee;
    public static final int viewPagerId = 0x7f090320;
}
