/*
 * Maps the fragment_healthcard layout to HealthCardBinding for the data binding framework and
 * lists the mappers of other modules as its dependencies. A layout id is first turned into a local
 * index through layoutIds, then the view's tag is checked against the one accepted tag string
 * before the binding is built. Unknown layouts yield null, and getLayoutId does the reverse lookup
 * from tag to layout id.
 */
package app.homecard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import health.card.binding.HealthCardBinding;
import app.util.AppUtils;

import com.brirenia.honfit.healthcard.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HealthCardDataBinderMapper extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local index starting at 1; SparseIntArray.get returns 0 for a
   * missing key, which the checks below treat as an unknown layout.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_healthcard, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a variant, so it is an
      // error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the variant 0 tag is accepted; any other tag on this layout throws instead of
          // returning null.
          if ("layout/fragment_healthcard_0".equals(tag)) {
            return new HealthCardBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_healthcard is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // This multi-view overload never builds a binding: for a known layout it only checks that the
    // first view has a tag, and in every other case it returns null.
    if(view == null || view.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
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
    // Reverse lookup from tag string to layout id; a tag missing from the map yields 0, just as a
    // null tag does.
    Integer tmpVal = LayoutIdHolder.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the thirteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new app.device.databinder.DataBinderMapperImpl());
    result.add(new app.scale.registry.ScaleBinderMapper());
    result.add(new app.device.bridge.BridgeBinderMapper());
    result.add(new iw2.config.LayoutBinderMapper());
    result.add(new app.databinding.AppBindingMapper());
    result.add(new app.device.config.DeviceBindingMapper());
    result.add(new app.bracelet.BindingMapper());
    result.add(new app.device.bridge.DeviceDataBinderMapper());
    result.add(new com.brirenia.elsadex.activitydata.databinding.ActivityDataBinderMapper());
    result.add(new app.training.binding.TrainingDataBinderMapper());
    result.add(new app.databinding2.LayoutBindingMapper());
    return result;
  }

  public static class LayoutIdHolder {
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(1);

    static {
      layoutTags.put("layout/fragment_healthcard_0", R.layout.fragment_healthcard);
    }
  }
}
