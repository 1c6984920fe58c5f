/*
 * Holds typed references to a layout's two charts, a LeftRightPlusMinusView, two layouts and six
 * TextViews for hour, minute and detail readouts. The constructor assigns them once from views the
 * subclass has resolved.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;

public abstract class ExerciseDayBinding extends ViewDataBinding {
    public final BarChart barChart;
    public final LineChart barChartSleep;
    public final LeftRightPlusMinusView plusMinusView;
    public final TextView detailNums;
    public final TextView detailTarget;
    public final LinearLayout normalLayout;
    public final RelativeLayout hourlyLayout;
    public final TextView minuteUnit;
    public final TextView minuteValue;
    public final TextView hourUnit;
    public final TextView hourValue;

    /**
     * Parameters follow the subclass call order; the RelativeLayout is stored as hourlyLayout, and
     * tv1 and tv2 are stored as detailNums and detailTarget, so callers must use the field names,
     * not the parameter names.
     */
    public ExerciseDayBinding(
        Object bindingComponent,
        View view,
        int localFieldCount,
        BarChart barChart,
        LineChart barChartSleep,
        ImageView iv,
        LinearLayout normalLayout,
        LeftRightPlusMinusView plusMinusView,
        RelativeLayout rl,
        TextView tv1,
        TextView tv2,
        TextView hourUnit,
        TextView hourValue,
        TextView minuteUnit,
        TextView minuteValue) {
        // The fields are final, so the views cannot be swapped after construction; a different
        // layout instance needs a new binding.
        super(bindingComponent, view, localFieldCount);
        this.barChart = barChart;
        this.barChartSleep = barChartSleep;
        this.normalLayout = normalLayout;
        this.plusMinusView = plusMinusView;
        this.hourlyLayout = rl;
        this.detailNums = tv1;
        this.detailTarget = tv2;
        this.hourUnit = hourUnit;
        this.hourValue = hourValue;
        this.minuteUnit = minuteUnit;
        this.minuteValue = minuteValue;
    }
}
