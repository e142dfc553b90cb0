package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;
import androidx.databinding.d_2;

/**
 * Stand-in for the mapper of the data binding adapters library (databinding-adapters is not
 * served), on which the app's mapper depends: it has no layouts of its own.
 */
public class DataBinderMapperImpl extends c_2 {
    @Override
    public ViewDataBinding b(d_2 bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(d_2 bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
