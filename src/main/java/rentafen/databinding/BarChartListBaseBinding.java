/*
 * Holds the views of a layout that has a bar chart, a scrolling item list, a value and unit text
 * pair and a LeftRightPlusMinusView, all as public final fields. The binding itself keeps no data:
 * a subclass maps the views from its inflated layout and passes them in through the constructor.
 */
package rentafen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;

public abstract class BarChartListBaseBinding extends ViewDataBinding {
    public final BarChart barChart;
    public final RecyclerView itemList;
    public final TextView unitText;
    public final TextView valueText;
    public final LeftRightPlusMinusView valuePlusMinus;

    /**
     * Each view argument is stored exactly as passed, so a subclass must supply them in this
     * parameter order, not in the order its layout lists them.
     */
    public BarChartListBaseBinding(Object _bindingComponent,
            View _root, int _localFieldCount,
            BarChart barChart,
            LinearLayout summaryLayout,
            LeftRightPlusMinusView valuePlusMinus,
            RecyclerView itemList,
            TextView unitText,
            TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.valuePlusMinus = valuePlusMinus;
        this.itemList = itemList;
        this.unitText = unitText;
        this.valueText = valueText;

    }

}
