package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data binding runtime's DataBindingUtil (databinding-runtime is not served):
 * sets a layout as an activity's content and binds it through the app's
 * androidx.databinding.DataBinderMapperImpl.
 */
public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        int added = content.getChildCount();
        if (added == 1) {
            // Binds with a null component, where the real DataBindingUtil passes its default
            // component, as set by setDefaultComponent.
            return bind(null, content.getChildAt(0), layoutId);
        }
        View[] children = new View[added];
        for (int i = 0; i < added; i++) {
            children[i] = content.getChildAt(i);
        }
        @SuppressWarnings("unchecked")
        T binding = (T) sMapper.getDataBinder(null, children, layoutId);
        return binding;
    }
}
