/*
 * Data-binding mapper whose layout tables start empty: layoutIds has no entries and the name map
 * has none. With nothing registered, getDataBinder returns null, getLayoutId returns 0, and
 * binding falls to the mappers listed in collectDependencies.
 */
package iw2.config;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> ids = new HashMap<>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so the tag check applies only to layout
        // ids registered with a positive value.
        if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array skips the check; otherwise only the first view's tag is examined.
        if (!(views == null || views.length == 0) && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String str) {
        if (str == null) {
            return 0;
        }
        Integer integer = LayoutIdMap.ids.get(str);
        // Both a null name and an unknown name give 0.
        return integer != null ? integer.intValue() : 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new app.device.databinder.DataBinderMapperImpl());
        arrayList.add(new app.device.databinder.DataBinderMapperImpl());
        return arrayList;
    }
}
