/*
 * Registers the scale module with Android data binding without owning any layouts. Its lookup
 * tables are created empty, so lookups fall through to zero or null, and collectDependencies names
 * three other mappers that the framework consults for their layouts.
 */
package app.scale.registry;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binder mapper of the scale module; it has no layouts of its own.
 */
public class ScaleBinderMapper extends DataBinderMapper {
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);
    public static class ViewIdHolder {
        public static final HashMap<String, Integer> idByName = new HashMap<>(0);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so with no entries every layout id
        // returns null here. A registered id whose view has no tag throws, and any other case
        // still yields null.
        if (LAYOUT_IDS.get(layoutId) <= 0) return null;
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0 || LAYOUT_IDS.get(layoutId) <= 0) return null;
        Object tag = views[0].getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag maps to 0, the same as a null tag.
        final Integer tmpVal = ViewIdHolder.idByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies(){
        List<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.extra.ExtraDataBinderMapper());
        result.add(new app.device.databinder.DataBinderMapperImpl());
        return result;
    }
}
