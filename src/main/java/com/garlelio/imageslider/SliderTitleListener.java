package com.garlelio.imageslider;

/**
 * Receives the shown page's one-based number as text; SliderActivity appends the total count to it.
 */
public interface SliderTitleListener {
    void updatePageTitle(String text);
}
