package androidx.databinding.adapters;

import android.widget.TextView;

/**
 * Stand-in for the data binding adapters library's TextViewBindingAdapter (databinding-adapters
 * is not served).
 */
public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Sets the text unless it is already equal, so an unchanged text does not relayout. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Unlike the real adapter, Spanned text that differs only in its spans is skipped.
        if (text != null && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
