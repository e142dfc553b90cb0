package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the data binding runtime's MergedDataBinderMapper: asks each added mapper, and the
 * mappers it depends on, in turn.
 */
public class MergedDataBinderMapper extends c_2 {
    private final Set<Class<? extends c_2>> existing = new HashSet<>();
    private final List<c_2> mappers = new ArrayList<>();

    public void addMapper(c_2 mapper) {
        if (existing.add(mapper.getClass())) {
            mappers.add(mapper);
            for (c_2 dependency : mapper.a()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding b(d_2 bindingComponent, View view, int layoutId) {
        for (c_2 mapper : mappers) {
            ViewDataBinding binding = mapper.b(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding c(d_2 bindingComponent, View[] views, int layoutId) {
        for (c_2 mapper : mappers) {
            ViewDataBinding binding = mapper.c(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
