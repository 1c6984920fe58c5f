/*
 * Exposes the refresh layout, recycler view and two buttons of the layout bound by
 * NotHandleDataBindingImpl as final fields, set once by the subclass constructor.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.control.customview.smartrefresh.SmartRefreshLayout;

public abstract class NotHandleDataBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteDataButton;

  @NonNull
  public final Button giveAccountButton;

  @NonNull
  public final RecyclerView weightRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The order is two Buttons, then the RecyclerView, then the SmartRefreshLayout. Because the two
   * Buttons share a type, swapping them compiles but exchanges the delete and account buttons.
   */
  public NotHandleDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deleteDataButton, Button giveAccountButton, RecyclerView weightRecyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteDataButton = deleteDataButton;
    this.giveAccountButton = giveAccountButton;
    this.weightRecyclerView =weightRecyclerView;
    this.refreshLayout = refreshLayout;
  }
}
