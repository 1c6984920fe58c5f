/*
 * Shows a fixed list of training types and returns the one the user taps to the calling screen.
 * onCreate takes the data-binding object from the base class and then builds the list in initView.
 * initView reads the preselected type from the launching intent, fills a TrainingFilterAdapter
 * with one TrainingFilter per type id, and marks the matching row. A tap goes through the
 * adapter's listener, which puts the chosen type id into the result under EXTRA_TRAINING_TYPE with
 * result code RESULT_CODE_SELECTED and closes the activity.
 */
package com.brirenia.elsadex.rentafen.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter;
import com.brirenia.elsadex.rentafen.databinding.ActivityTrainingTypeSelectBinding;

import shared.sport.core.display.SportIconHelper;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

public class TrainingTypeSelectActivity extends BaseActivity implements CustomAdapt {
    /**
     * Key used both for the incoming preselected type and for the returned selected type id.
     */
    public static final String EXTRA_TRAINING_TYPE = "training_type";
    public static final int RESULT_CODE_SELECTED = 100;

    private TrainingFilterAdapter adapter;
    private TrainingFilterAdapter.TrainingFilter selectedFilter;
    private ActivityTrainingTypeSelectBinding binding;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_type_select;
    }

    /**
     * With AndroidAutoSize's CustomAdapt, this and isBaseOnWidth make the screen scale from a
     * 667dp design height rather than from width.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads binding.filterList, so the cast binding must be set before it runs.
        if (super.binding != null) {
            binding = (ActivityTrainingTypeSelectBinding) super.binding;
        }
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        setupTitle();
        initData();

        Bundle args = getIntent().getExtras();
        // Falls back to type 1 when the intent carries no extra; a type that is not in the list
        // below also leaves the first row marked, since targetIndex stays 0.
        int defaultType = 1;
        if (args != null && args.containsKey(EXTRA_TRAINING_TYPE)) {
            defaultType = args.getInt(EXTRA_TRAINING_TYPE);
        }

        // selectedFilter is only set by the tap listener, so during this setup the adapter
        // receives 0 as its initial value.
        adapter = new TrainingFilterAdapter(this, null
                , new TrainingFilterAdapter.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(TrainingFilterAdapter.TrainingFilter filterType) {
                // The result carries filterType, the training type id, not the row index held in
                // filterValue.
                selectedFilter = filterType;
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt(EXTRA_TRAINING_TYPE, selectedFilter.filterType);
                data.putExtras(bundle);
                setResult(RESULT_CODE_SELECTED, data);
                finish();
            }
        }, selectedFilter != null ? selectedFilter.filterValue : 0);

        binding.filterList.setAdapter(adapter);
        int targetIndex = 0;
        int index = 0;

        // Training type ids offered in the list, in display order
        ArrayList<Integer> items = new ArrayList<>();
        items.add(1);
        items.add(2);
        items.add(501);
        items.add(502);
        items.add(6);
        items.add(9);
        items.add(204);
        items.add(205);
        items.add(401);
        items.add(-1);

        ArrayList<TrainingFilterAdapter.TrainingFilter> filters = new ArrayList<>();
        TrainingFilterAdapter.TrainingFilter filter = new TrainingFilterAdapter.TrainingFilter();
        for (Integer trainingType : items) {
            filter = new TrainingFilterAdapter.TrainingFilter();
            filter.filterName = SportIconHelper.getTypeLabel(trainingType);
            filter.filterType = trainingType;
            // filterValue is the row index, which lets defaultType be mapped to a position; e.g.
            // defaultType 501 is the third id and gives targetIndex 2.
            filter.filterValue = index++;
            filters.add(filter);
            if (filter.filterType == defaultType) {
                targetIndex = filter.filterValue;
            }
        }
        adapter.setFilters(filters);

        if (selectedFilter != null) {
            binding.filterList.setSelection(selectedFilter.filterValue);
        } else {
            // With no chosen filter, the adapter's highlighted row is set to the default type's
            // index rather than scrolling the list.
            adapter.selectedPosition = targetIndex;
        }
    }

    private void initData() {

    }

    private void setupTitle() {
        setTitle(R.string.training_type);
    }

    public int getDefaultTrainingType() {
        return -1;
    }
}
