/*
 * Shows a screen holding one custom number picker with ten positions labelled 1000 through 10000,
 * with a unit suffix after the value. The view is built once and cached in rootView, so later
 * onCreateView calls return the same view and the picker's current position is kept. A
 * MineViewModel, scoped to this fragment, is fetched in onActivityCreated and stored in viewModel.
 */
package com.brirenia.elsadex.settings.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProviders;

import com.brirenia.control.customview.NumberPicker;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.viewmodel.MineViewModel;

public class MineFragment extends BaseFragment {


    private MineViewModel viewModel;

    private View rootView;

    private NumberPicker numberPicker;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this) ties the view model to this fragment, so the same instance
        // comes back across configuration changes while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(MineViewModel.class);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating only when rootView is null means the picker is set up once per fragment
        // instance, not each time the view is requested.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
            numberPicker = rootView.findViewById(R.id.number_picker);
            String[] mDatas = new String[]{"1000", "2000", "3000", "4000", "5000", "6000", "7000", "8000", "9000", "10000"};
            // The range 1 to 10 gives ten positions, one per label in mDatas, so position 1 shows
            // "1000" and position 10 shows "10000".
            numberPicker.setMinValue(1);
            numberPicker.setMaxValue(10);
            numberPicker.setDisplayedValues(mDatas);

            //false表示不进行首尾循环展示数据
            numberPicker.setWrapSelectorWheel(false);

            //设置第一次进入numberPicker不自动弹出输入法
            numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

            //设置单位
            numberPicker.setUnit("步");
        }
        return rootView;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
