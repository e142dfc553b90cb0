package com.garlelio.seripro.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlelio.seripro.StyleableAttrs;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(attrs);
    }

    /**
     * Reads a font file name from index 0 of StyleableAttrs.customTextViewAttrs and loads it from
     * assets/fonts/. Without the attribute, the default typeface stays. createFromAsset throws if
     * the file is missing.
     */
    private void applyCustomFont(AttributeSet attrs) {

        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, StyleableAttrs.customTextViewAttrs);
            String value = attributes.getString(0);
            if (value != null) {
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + value);
                setTypeface(typeface);
            }
            // Recycled whether or not a font was applied.
            attributes.recycle();
        }
    }
}
