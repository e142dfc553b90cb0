package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the data binding runtime's DataBinderMapper under the shrunk name (c_2) by which
 * the app's com.garlelio.seripro.DataBinderMapperImpl extends it: a() is collectDependencies(),
 * b(..) and c(..) are getDataBinder(component, view, layoutId) for one root view or several.
 */
public abstract class c_2 {
    public abstract ViewDataBinding b(d_2 bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding c(d_2 bindingComponent, View[] views, int layoutId);

    public List<c_2> a() {
        return Collections.emptyList();
    }
}
