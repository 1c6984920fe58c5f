/*
 * Acts as this module's data-binding mapper, but as declared both lookup tables are empty. So
 * neither getDataBinder overload returns a binding, and getLayoutId answers 0 for every tag. Real
 * lookups come from the three mappers that collectDependencies hands to the data-binding runtime.
 */
package app.bracelet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  /**
   * SparseIntArray.get returns 0 for an absent key, so a layout counts as tag-requiring only when
   * it maps to a positive value.
   */
  public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  @Override
  @SuppressWarnings("unchecked")
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutResId) {
    // A flagged layout must have a tag on its root view or this throws; every other path returns
    // null.
    if(BindingMapper.tagRequiredLayouts.get(layoutResId) > 0) {
      Object tag = view.getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutResId) {
    // Null or empty arrays return null before the tag check, so views[0] below always exists.
    if(views == null || views.length == 0) return null;
    if(BindingMapper.tagRequiredLayouts.get(layoutResId) > 0) {
      // tag needed but not support multiple views.
      Object tag = views[0].getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found answer, both for a null tag and for a tag missing from layoutIds.
    if(tag == null) return 0;
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  @SuppressWarnings({"unchecked", "SpellCheckingInspection"})
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below, and the list keeps their insertion order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.extra.ExtraDataBinderMapper());
    result.add(new app.device.databinder.DataBinderMapperImpl());
    return result;
  }
}
