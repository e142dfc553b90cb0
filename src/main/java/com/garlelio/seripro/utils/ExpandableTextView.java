/*
 * Text view that shows a shortened copy of its text with "....." appended and switches between
 * that and the full text on each click. setText keeps the full text and rebuilds the short copy,
 * the trimmed flag picks which one goes to the underlying TextView, and setTrimLength rebuilds the
 * short copy at once.
 */
package com.garlelio.seripro.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlelio.seripro.StyleableAttrs;

public class ExpandableTextView extends AppCompatTextView {


    private int trimLength;
    private CharSequence originalText;
    private CharSequence displayText;
    /**
     * Starts true, so new text is shown shortened until the first click.
     */
    private boolean trimmed = true;
    /**
     * The caller's buffer type, reused each time the text is re-applied after a toggle.
     */
    private BufferType bufferType;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // trimLength comes from index 0 of StyleableAttrs.expandableTextViewAttrs and defaults to 200.
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.expandableTextViewAttrs);
        this.trimLength = attributes.getInt(0, 200);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/TitilliumWeb-Regular.ttf");
        setTypeface(typeface);
        attributes.recycle();
        setOnClickListener(v -> toggleExpanded(v));
    }

    private void toggleExpanded(View v) {
        trimmed = !trimmed;
        applyDisplayText();
        requestFocusFromTouch();
    }

    public int getTrimLength() {
        return this.trimLength;
    }

    public CharSequence getOriginalText() {
        return originalText;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Must come before the next line, since buildTrimmedText reads originalText and not its
        // argument.
        originalText = text;
        displayText = buildTrimmedText(text);
        bufferType = type;
        applyDisplayText();
    }

    private void applyDisplayText() {
        CharSequence text = getDisplayableText();
        super.setText(text, bufferType);
    }

    private CharSequence getDisplayableText() {
        return trimmed ? displayText : originalText;
    }

    private CharSequence buildTrimmedText(CharSequence text) {

        if (originalText != null && originalText.length() > trimLength) {
            // Copies characters 0 to trimLength inclusive, so with the default 200 a 250-character
            // text shows 201 characters plus "....."; spans in that range are kept.
            return new SpannableStringBuilder(originalText, 0, trimLength + 1).append(".....");
        }

        return originalText;
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        displayText = buildTrimmedText(originalText);
        applyDisplayText();
    }





}
