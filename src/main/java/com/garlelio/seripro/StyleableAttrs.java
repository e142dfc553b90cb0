package com.garlelio.seripro;

public final class StyleableAttrs {
    /**
     * Each array holds one attribute id, so 0 is the only valid index into the styled attributes.
     */
    public static final int[] cardViewAttrs = new int[]{
        2130968855
    };
    public static final int[] ratingBarAttrs = new int[]{
        2130969545
    };
}
