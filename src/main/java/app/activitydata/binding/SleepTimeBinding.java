/*
 * Holds the sleep-time layout's views as final fields for a subclass that maps them from a layout:
 * two RelativeLayout rows, two SwitchButton views and three TextViews. The subclass supplies all
 * ten views in this constructor's parameter order.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class SleepTimeBinding extends ViewDataBinding {

    public final RelativeLayout getUpRow;

    public final RelativeLayout bedRow;

    public final SwitchButton getUpRingSwitch;

    public final SwitchButton bedTimeSwitch;

    public final TextView getUpTimeText;

    public final TextView bedTimeText;

    public final TextView sleepTimeValueText;

    /**
     * The parameter order is the contract with ActivitySetSleepTimeBinding, which passes
     * bindings[5] first as getUpRow. The last parameter, value, is stored as sleepTimeValueText,
     * and the field name differs from the parameter name.
     */
    public SleepTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout getUpRow
        , RelativeLayout bedRow
        , SwitchButton getUpRingSwitch
        , SwitchButton bedTimeSwitch
        , TextView funDescRefrence
        , TextView funDescTip
        , TextView storeTittle
        , TextView getUpTimeText
        , TextView bedTimeText
        , TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.getUpRow = getUpRow;
        this.bedRow = bedRow;
        this.getUpRingSwitch = getUpRingSwitch;
        this.bedTimeSwitch = bedTimeSwitch;
        this.getUpTimeText = getUpTimeText;
        this.bedTimeText = bedTimeText;
        this.sleepTimeValueText = value;
    }

}
