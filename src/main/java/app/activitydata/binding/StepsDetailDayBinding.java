/*
 * Holds final references to the views of a day chart screen: a bar chart, a plus-minus control, a
 * relative layout and four text views for value, unit, target and title, all set once by the
 * constructor.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;

public abstract class StepsDetailDayBinding extends ViewDataBinding {
    public final BarChart barChart;
    public final LeftRightPlusMinusView plusMinusView;
    public final RelativeLayout rootLayout;
    public final TextView targetText;
    public final TextView titleText;
    public final TextView unitText;
    public final TextView valueText;

    /**
     * Parameter order decides which found view becomes which field; the ImageView argument sits
     * between chart and control, so a subclass must keep that position.
     */
    public StepsDetailDayBinding(Object bindingComponent, View view, int localFieldCount, BarChart barChart, ImageView hourlySettingIcon, LeftRightPlusMinusView plusMinusView, RelativeLayout rootLayout, TextView valueText, TextView unitText, TextView targetText, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.barChart = barChart;
        this.plusMinusView = plusMinusView;
        this.rootLayout = rootLayout;
        this.valueText = valueText;
        this.unitText = unitText;
        this.targetText = targetText;
        this.titleText = titleText;
    }
}
