/*
 * Layout ids for the slider screen and for each page the adapter inflates.
 */
package com.garlelio.imageslider;

public final class SliderLayoutIds {
    public static final int sliderActivityLayout = 0x7f0c002a;
    public static final int sliderItemLayout = 0x7f0c00b9;
}
