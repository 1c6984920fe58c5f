/*
 * A data-binding mapper that creates no bindings itself. Both getDataBinder overloads only check
 * whether a layout that needs a tag was given an untagged view: they throw in that case and return
 * null otherwise. getLayoutId resolves layout keys through LayoutIdMap, and collectDependencies
 * gives the data-binding framework three other mappers to consult.
 */
package app.device.bridge;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.extra.ExtraDataBinderMapper;
import app.device.databinder.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceDataBinderMapper extends androidx.databinding.DataBinderMapper {
    /**
     * Holds a count for each layout id. SparseIntArray.get returns 0 for an absent id, so layouts
     * that are not listed never fail the tag check.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View v, int layoutId) {
        // A positive count together with a null tag is the only path that throws; every other case
        // falls through to return null.
        int count = tagRequiredIds.get(layoutId);
        if (count > 0 && v.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only views[0] is checked. The count is 1 only when the array is non-empty, the layout's
        // count is positive and the first view has no tag; a null or empty array returns null.
        int count = (views == null || views.length == 0 || tagRequiredIds.get(layoutId) <= 0 || views[0].getTag() != null) ? 0 : 1;
        if (count == 0) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String key) {
        Integer tmpVal;
        // The assignment inside the condition saves a second lookup. A null key and an unknown key
        // both give 0.
        if (key == null || (tmpVal = LayoutIdMap.layoutIdMap.get(key)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        List<androidx.databinding.DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new DataBinderMapperImpl());
        result.add(new ExtraDataBinderMapper());
        return result;
    }
}
