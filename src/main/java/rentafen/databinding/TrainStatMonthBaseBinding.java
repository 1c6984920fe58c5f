/*
 * Abstract base for a monthly training-statistics binding. It exposes a BarChart, a RecyclerView,
 * two TextViews for a value and its unit, and a LeftRightPlusMinusView as final public fields. It
 * holds no other state and no binding logic; a subclass maps the views from its layout and
 * supplies them.
 */
package rentafen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;

public abstract class TrainStatMonthBaseBinding extends ViewDataBinding {
    public final BarChart bcTrainStatMonth;

    public final RecyclerView rcvTrainStatMonth;
    public final TextView tvFgTrainStatMonthUnit;
    public final TextView tvFgTrainStatMonthValue;
    public final LeftRightPlusMinusView lrpmTrainStatMonth;

    public TrainStatMonthBaseBinding(Object _bindingComponent,
            View _root, int _localFieldCount,
            BarChart bcTrainStatMonth,
            LinearLayout llFgTrainStatMonth,
            LeftRightPlusMinusView lrpmTrainStatMonth,
            RecyclerView rcvTrainStatMonth,
            TextView tvFgTrainStatMonthUnit,
            TextView tvFgTrainStatMonthValue) {
        // Views are stored as passed with no null check, so a missing view only shows up when its
        // field is used.
        super(_bindingComponent, _root, _localFieldCount);
        this.bcTrainStatMonth = bcTrainStatMonth;
        this.lrpmTrainStatMonth = lrpmTrainStatMonth;
        this.rcvTrainStatMonth = rcvTrainStatMonth;
        this.tvFgTrainStatMonthUnit = tvFgTrainStatMonthUnit;
        this.tvFgTrainStatMonthValue = tvFgTrainStatMonthValue;

    }

}
