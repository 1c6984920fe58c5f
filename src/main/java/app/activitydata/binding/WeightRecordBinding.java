/*
 * Holds final references to the views of one weight record: two buttons, two segmented indicators
 * and four text views for weight value, weight unit, time and BMI, all set once by the
 * constructor.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView;

public abstract class WeightRecordBinding extends ViewDataBinding {
    public final Button deleteButton;
    public final SegmentedIndicatorView bmiIndicator;
    public final Button giveAccountButton;
    public final TextView bmiText;
    public final TextView timeText;
    public final TextView weightUnitText;
    public final TextView weightValueText;
    public final SegmentedIndicatorView weightIndicator;

    /**
     * A subclass must pass views in this exact order, buttons first, then indicators, then texts,
     * since each parameter lands in the field of the same name.
     */
    public WeightRecordBinding(Object bindingComponent, View view, int localFieldCount, Button deleteButton, Button giveAccountButton, SegmentedIndicatorView weightIndicator, SegmentedIndicatorView bmiIndicator, TextView weightValueText, TextView weightUnitText, TextView timeText, TextView bmiText) {
        super(bindingComponent, view, localFieldCount);
        this.deleteButton = deleteButton;
        this.giveAccountButton = giveAccountButton;
        this.weightIndicator = weightIndicator;
        this.bmiIndicator = bmiIndicator;
        this.weightValueText = weightValueText;
        this.weightUnitText = weightUnitText;
        this.timeText = timeText;
        this.bmiText = bmiText;
    }
}
