/*
 * Lacks the real class's abstract getLayoutId and convertBrIdToString.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the data binding runtime's DataBinderMapper (databinding-runtime is not served),
 * which the app's com.garlelio.seripro.DataBinderMapperImpl extends: getDataBinder binds one root
 * view or several, collectDependencies names the mappers this one depends on.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
