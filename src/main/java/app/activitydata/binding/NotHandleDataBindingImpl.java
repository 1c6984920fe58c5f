/*
 * Connects a layout with a refresh layout, a list and two buttons to NotHandleDataBinding.
 * mapBindings fills a five-slot array by id, slots 1 to 4 are cast and passed up, and slot 0 is
 * kept as the LinearLayout root. The rest is a dirty-flag cycle, set by invalidateAll, checked by
 * hasPendingBindings and cleared by executeBindings, with no variables to bind.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class NotHandleDataBindingImpl extends NotHandleDataBinding {

  // view ids of the layout mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    // The refresh layout takes slot 1 and the recycler view slot 2, so the buttons sit at 3 and 4;
    // slot 0 stays free for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swprl_not_handle_data, 1);
    sViewsWithIds.put(R.id.rcy_weight_not_handle, 2);
    sViewsWithIds.put(R.id.bt_not_handle_delete_data, 3);
    sViewsWithIds.put(R.id.bt_not_handle_give_account, 4);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  public NotHandleDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }
  private NotHandleDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 3 and 4 go first because the parent takes the delete button and then the give-account
    // button before the list and the refresh layout.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.brirenia.control.customview.smartrefresh.SmartRefreshLayout) bindings[1]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Overwrites the all-ones start value with 1 and schedules a binding pass; until that pass
    // runs, hasPendingBindings reports true.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
