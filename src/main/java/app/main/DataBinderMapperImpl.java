/*
 * Tells the data binding framework how to build bindings for this module's single layout,
 * item_tab, and which other modules' mappers to consult. A layout id is first translated to an
 * internal constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the
 * generated tag string before TabItemBindingImpl is built. getLayoutId does the reverse mapping,
 * from tag to layout id.
 */
package app.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.tab.binding.TabItemBindingImpl;
import app.util.AppUtils;

import com.brirenia.fitdock.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMTAB = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not this module's.
   * That is why the constant starts at 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab, LAYOUT_ITEMTAB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module inflated without its tag fails at once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMTAB: {
          if ("layout/item_tab_0".equals(tag)) {
            return new TabItemBindingImpl(component, view);
          }
          // Any other tag, for example one with a different variant suffix, throws rather than
          // falling through to null.
          throw new IllegalArgumentException(AppUtils.concatObject("The tag for item_tab is invalid. Received: ",tag));
        }
      }
    }
    // Returns null for layouts outside this module, leaving them to the other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For item_tab, this overload only checks that the first view has a tag; every path returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutTags.get(tag);
    // Unknown tags yield 0, the same not-found value the lookup array uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new app.device.databinder.DataBinderMapperImpl());
    result.add(new app.scale.registry.ScaleBinderMapper());
    result.add(new app.device.bridge.BridgeBinderMapper());
    result.add(new iw2.config.LayoutBinderMapper());
    result.add(new app.databinding.AppBindingMapper());
    result.add(new app.device.config.DeviceBindingMapper());
    result.add(new app.bracelet.BindingMapper());
    result.add(new app.homecard.HealthCardDataBinderMapper());
    result.add(new app.device.bridge.DeviceDataBinderMapper());
    result.add(new com.brirenia.elsadex.activitydata.databinding.ActivityDataBinderMapper());
    result.add(new app.training.binding.TrainingDataBinderMapper());
    result.add(new app.databinding2.LayoutBindingMapper());
    return result;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(1);
  static {
      layoutTags.put("layout/item_tab_0", R.layout.item_tab);
  }}
}
