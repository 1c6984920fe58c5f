// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, not served): inflates a
// layout and has the registered mappers (DataBinderMapperImpl) build its binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();
    private static DataBindingComponent sDefaultComponent;

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        boolean added = parent != null && attachToParent;
        int before = added ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!added) {
            return (T) forCaller(bind(component, view, layoutId), inflater, layoutId, parent, component);
        }
        int count = parent.getChildCount() - before;
        if (count == 1) {
            return (T) bind(component, parent.getChildAt(before), layoutId);
        }
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            views[i] = parent.getChildAt(before + i);
        }
        return (T) sMapper.getDataBinder(component, views, layoutId);
    }

    /**
     * Two versions of a screen share some layouts (fragment_heart_all_day, ...) and each version's
     * mapper builds its own binding class, so the first mapper would answer for both. A caller that
     * keeps the binding in a field of a binding type gets, on a fresh copy of the layout, the first
     * mapper's binding that fits that field.
     */
    private static ViewDataBinding forCaller(ViewDataBinding binding, LayoutInflater inflater, int layoutId,
            ViewGroup parent, DataBindingComponent component) {
        Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
                .map(StackWalker.StackFrame::getDeclaringClass).filter(type -> !type.getName().startsWith("androidx.databinding.")
                        && !ViewDataBinding.class.isAssignableFrom(type)).findFirst().orElse(Object.class));
        List<Class<?>> wanted = new ArrayList<>();
        for (Field field : caller.getDeclaredFields()) {
            if (ViewDataBinding.class.isAssignableFrom(field.getType())) {
                wanted.add(field.getType());
            }
        }
        if (binding == null || wanted.isEmpty() || wanted.stream().anyMatch(type -> type.isInstance(binding))) {
            return binding;
        }
        View fresh = null;
        for (DataBinderMapper mapper : ((MergedDataBinderMapper) sMapper).mMappers) {
            fresh = fresh != null ? fresh : inflater.inflate(layoutId, parent, false);
            ViewDataBinding other = mapper.getDataBinder(component, fresh, layoutId);
            if (other != null && wanted.stream().anyMatch(type -> type.isInstance(other))) {
                return other;
            }
            fresh = other != null ? null : fresh;
        }
        return binding;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) view.getTag(androidx.databinding.library.R.id.dataBinding);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        return (T) sMapper.getDataBinder(component, root, layoutId);
    }
}
