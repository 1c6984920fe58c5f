/*
 * Keeps typed references to a SegmentedIndicatorView and four TextViews from a layout, set once by
 * the constructor from views its subclass resolves.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView;

public abstract class CheckWeightDayBinding extends ViewDataBinding {
    public final SegmentedIndicatorView indicatorView;
    public final TextView unitText;
    public final TextView descTitleText;
    public final TextView descTipText;
    public final TextView valueText;

    /**
     * The parameter order is fixed by the subclass call: container, indicator, unit, value, then
     * the title, tip and link texts; reordering here without changing the subclass would put views
     * into the wrong fields.
     */
    public CheckWeightDayBinding(
        Object bindingComponent,
        View view,
        int localFieldCount,
        LinearLayout linearLayout,
        SegmentedIndicatorView segmentedIndicatorView,
        TextView unitText,
        TextView valueText,
        TextView descTitleText,
        TextView descTipText,
        TextView linkText) {
        super(bindingComponent, view, localFieldCount);
        this.indicatorView = segmentedIndicatorView;
        this.valueText = valueText;
        this.unitText = unitText;
        this.descTitleText = descTitleText;
        this.descTipText = descTipText;
    }
}
