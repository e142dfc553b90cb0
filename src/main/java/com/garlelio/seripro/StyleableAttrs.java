/*
 * Single-entry styleable arrays for the customFont and trimLength attributes.
 */
package com.garlelio.seripro;

public final class StyleableAttrs {
    public static final int[] customTextViewAttrs = new int[]{
        R.attr.customFont
    };
    public static final int[] expandableTextViewAttrs = new int[]{
        R.attr.trimLength
    };
}
