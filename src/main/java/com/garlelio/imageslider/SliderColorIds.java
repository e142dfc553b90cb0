/*
 * Resource ids of the toolbar icon and title colors that SliderActivity resolves.
 */
package com.garlelio.imageslider;

public final class SliderColorIds {
    public static final int toolbarIconColor = 0x7f060108;
    public static final int toolbarTitleColor = 0x7f060109;
}
