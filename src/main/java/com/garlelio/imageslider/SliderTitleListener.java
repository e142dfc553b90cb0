package com.garlelio.imageslider;

/**
 * Receives the page position as text; SliderActivity appends the total count to it.
 */
public interface SliderTitleListener {
    void updatePageTitle(String text);
}
