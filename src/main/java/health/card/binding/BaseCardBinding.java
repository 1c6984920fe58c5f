/*
 * Data-binding base for the card screen: it holds eight views of the inflated layout as final
 * fields, each filled once by the constructor, so a subclass only has to locate those views and
 * pass them in.
 */
package health.card.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.control.customview.smartrefresh.SmartRefreshLayout;
import com.brirenia.honfit.healthcard.notify.NotifyManagerView;

import eightbitlab.com.blurview.BlurView;

public abstract class BaseCardBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NotifyManagerView notifyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView overviewText;

  /**
   * The binding component, root view and count of observed local fields go to ViewDataBinding, and
   * each view is stored as given; contentLayout comes before cardFrame in the parameters, unlike
   * the field order, so callers must keep that order.
   */
  public BaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, LinearLayout contentLayout, FrameLayout cardFrame,
      NotifyManagerView notifyView, RecyclerView recyclerView, NestedScrollView scrollView,
      SmartRefreshLayout refreshLayout, TextView overviewText, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.contentLayout = contentLayout;
    this.cardFrame = cardFrame;
    this.notifyView = notifyView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.overviewText = overviewText;
  }
}
