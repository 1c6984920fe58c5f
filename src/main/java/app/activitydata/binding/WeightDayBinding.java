/*
 * Holds the daily weight layout's views as final fields for a subclass that finds them in a
 * layout. The subclass passes 24 views in this constructor's parameter order. The super call hands
 * the binding component, the root and the local field count to ViewDataBinding first, and then
 * each field is assigned once.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.control.customview.LeftRightPlusMinusView;

public abstract class WeightDayBinding extends ViewDataBinding {

    public final TextView dayTimeText;

    public final LeftRightPlusMinusView plusMinusView;

    public final RecyclerView dayRecycler;

    public final RecyclerView detailRecycler;

    public final RelativeLayout notAuthRow;

    public final RelativeLayout recordRow;

    public final RelativeLayout tagRow;

    public final TextView pbfUnitText;

    public final TextView weightUnitText;

    public final TextView weightValueText;

    public final TextView pbfValueText;

    public final TextView tagText;

    public final TextView tagMassageText;

    public final TextView tagMassageValueText;

    public final TextView tagUnitText;

    /**
     * Eleven parameters are TextViews, so callers must keep positions exact.
     * FragmentNewWeightDayBinding passes bindings[11] as pbfUnitText, [8] as weightUnitText and
     * [7] as weightValueText, and a swap between them compiles without error.
     */
    public WeightDayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView itemImage
        , ImageView tipsImage
        , ImageView weightImage
        , View line
        , LinearLayout tagLayout
        , LinearLayout tagMassageLayout
        , LeftRightPlusMinusView plusMinusView
        , RecyclerView dayRecycler
        , RecyclerView detailRecycler
        , RelativeLayout notAuthRow
        , RelativeLayout recordRow
        , RelativeLayout tagRow
        , TextView pbfUnitText
        , TextView weightUnitText
        , TextView weightValueText
        , TextView pbfValueText
        , TextView moreText
        , TextView dayTimeText
        , TextView tagText
        , TextView tagMassageText
        , TextView tagMassageValueText
        , TextView tagUnitText
        , TextView weightText
        , View divider
    ) {
        // The super call has to come first in the constructor. After it, each field is assigned
        // from the parameter of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.dayTimeText = dayTimeText;
        this.plusMinusView = plusMinusView;
        this.dayRecycler = dayRecycler;
        this.detailRecycler = detailRecycler;
        this.notAuthRow = notAuthRow;
        this.recordRow = recordRow;
        this.tagRow = tagRow;
        this.pbfUnitText = pbfUnitText;
        this.weightUnitText = weightUnitText;
        this.weightValueText = weightValueText;
        this.pbfValueText = pbfValueText;
        this.tagText = tagText;
        this.tagMassageText = tagMassageText;
        this.tagMassageValueText = tagMassageValueText;
        this.tagUnitText = tagUnitText;
    }

}
