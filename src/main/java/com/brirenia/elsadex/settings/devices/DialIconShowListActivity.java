/*
 * Shows a selectable list of functions for either the top or the bottom slot of a clock dial.
 * onCreate reads the slot flag and the dial from the intent, turns each function type from the
 * data manager into a choose item with a localized title, marks the item that matches the dial's
 * current function for that slot, and binds the list to a DataBindingAdapter. Taps go to
 * IconItemClickListener, which gets the same list instance that the adapter shows.
 */
package com.brirenia.elsadex.settings.devices;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.hb.devices.bo.clockdial.ClockFunctionTypeBean;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.CustomChooseBean;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.settings.adapter.DataBindingAdapter;
import lib.app.settings.dial.databinding.DialIconShowBinding;
import app.device.callback3.IconItemClickListener;
import app.clockdial.cloud.DeviceSettingsFacade;

import java.util.ArrayList;
import java.util.List;

public class DialIconShowListActivity extends BaseActivity {

    public DialIconShowBinding binding;
    public DataBindingAdapter<CustomChooseBean> adapter;
    /**
     * True for the top slot and false for the bottom slot; it picks the title, the function-type
     * list and which of the dial's two functions counts as selected.
     */
    public boolean isTop;
    /**
     * Null when the intent carries no dial under "clock_dial_bean"; then the selection pass below
     * is skipped.
     */
    public ClockDialBean dialBean;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dial_icon_show_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is only assigned when the base class produced one, but later lines use it
        // without a check.
        ViewDataBinding dataBinding = this.dataBinding;
        if (dataBinding != null)
            this.binding = (DialIconShowBinding) dataBinding;

        Intent intent = this.getIntent();
        isTop = intent.getBooleanExtra("is_top", false);
        dialBean = (ClockDialBean) intent.getSerializableExtra("clock_dial_bean");

        setTitle(getString(isTop ? R.string.dial_top : R.string.dial_bottom));

        List<CustomChooseBean> list = new ArrayList<>();
        List<ClockFunctionTypeBean> typeList = DeviceSettingsFacade.getDataManager().getFunctionTypes(isTop);
        for (int i = 0; i < typeList.size(); i++) {
            ClockFunctionTypeBean clockFunctionTypeBean = typeList.get(i);
            CustomChooseBean chooseBean = new CustomChooseBean();
            // value stores the type's value, which is compared with the dial's function value
            // below, while the switch that follows keys on the ordinal instead.
            chooseBean.value = clockFunctionTypeBean.type.getValue();
            String name = "";
            // An ordinal outside 0 to 6 matches no case and leaves the title as the empty string.
            switch (clockFunctionTypeBean.type.ordinal()) {
                case 0:
                    name = getString(R.string.day_week);
                    break;
                case 1:
                    name = getString(R.string.month);
                    break;
                case 2:
                    name = getString(R.string.power_connect_state);
                    break;
                case 3:
                    name = getString(R.string.heart);
                    break;
                case 4:
                    name = getString(R.string.exercise_detail);
                    break;
                case 5:
                    name = getString(R.string.hourly_activity);
                    break;
                case 6:
                    name = getString(R.string.steps_num);
                    break;
            }
            chooseBean.title = name;
            list.add(chooseBean);
        }

        boolean isTop = this.isTop;

        // Every item whose value equals the slot's current function value is marked and all others
        // are cleared. For example, with values 0 to 6 and a current value of 3, only the item
        // with value 3 is selected.
        if (this.dialBean != null) {
            int value  = isTop ? this.dialBean.topFunction.type.getValue() : this.dialBean.bottomFunction.type.getValue();
            for (int i = 0; i < list.size(); i++){
                CustomChooseBean chooseBean = list.get(i);
                if (chooseBean.value == value) {
                    chooseBean.selected = true;
                } else {
                    chooseBean.selected = false;
                }

                // Only the last item gets hasNext cleared, and only inside this branch, so with no
                // dial every item keeps its default hasNext.
                if (i == list.size() - 1){
                    chooseBean.hasNext = false;
                }
            }
        }

        // The same list goes to the adapter and to the click listener, so a clicked position
        // indexes the row that is shown.
        adapter = new DataBindingAdapter<>(this,R.layout.item_custom_choose, list,4,true);
        this.binding.listView.setAdapter(adapter);
        this.binding.listView.setOnItemClickListener(new IconItemClickListener(this,list));
    }

    @Override
    public String getPageName() {
        return null;
    }
}
