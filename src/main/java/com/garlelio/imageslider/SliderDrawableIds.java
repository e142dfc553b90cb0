/*
 * Resource id of the back arrow drawable that SliderActivity tints.
 */
package com.garlelio.imageslider;

public final class SliderDrawableIds {
    public static final int backArrowIcon = 0x7f080113;
}
