/*
 * A sport-type filter picker shown as a full-width panel at the top of the screen. It receives the
 * current filter from the caller and fills its list once the sport types have been queried. A tap
 * on a row only records the choice; Submit returns it to the caller with result code 100.
 */
package com.brirenia.elsadex.rentafen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.brirenia.control.ui.BaseLanguageActivity;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter;

import app.clockdial.cloud.DeviceHelper;
import app.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TrainingFilterActivity extends BaseLanguageActivity {

    public ListView filterList;
    public TrainingFilterAdapter adapter;
    /**
     * Starts as the filter passed in, is replaced on each row tap, and is what Submit returns, so
     * it stays null when nothing was passed and no row was tapped.
     */
    public TrainingFilterAdapter.TrainingFilter selectedFilter;
    public TextView titleView;
    public TextView submitView;

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(com.brirenia.elsadex.theme.R.anim.move_up_bottom_activity, com.brirenia.elsadex.theme.R.anim.move_bottom_up_activity);
    }

    /**
     * Closes the screen without setting a result, for any view wired to this handler.
     */
    public void onClick(View view) {
        this.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_training_filter);
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // The window is full width, wraps its content height and sits at the top;
        // zeroed decor padding lets it reach the edges.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP;
        window.setAttributes(layoutParams);
        this.filterList = (ListView) this.findViewById(R.id.rcy_filter);
        // A no-op listener, so taps on the title bar trigger nothing.
        this.findViewById(R.id.htl_base_tittle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        Intent intent = this.getIntent();
        // The incoming filter is read from the data bundle under filter, the same keys Submit uses
        // for the result.
        if (intent != null && intent.getExtras() != null) {
            Bundle dataBundle = intent.getBundleExtra("data");
            this.selectedFilter = dataBundle.getParcelable("filter");
        }
        this.setTitle(this.getString(R.string.filter));
        this.titleView = this.findViewById(R.id.txt_title);
        this.submitView = this.findViewById(R.id.txt_right);
        this.titleView.setText(this.getString(R.string.filter));
        this.submitView.setText(this.getString(R.string.submit));
        this.submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The result carries the selected filter under filter inside a data bundle,
                // matching the shape of the incoming extras.
                bundle.putParcelable("filter", selectedFilter);
                intent.putExtra("data", bundle);
                TrainingFilterActivity.this.setResult(100, intent);
                TrainingFilterActivity.this.finish();
            }
        });
        ArrayList<TrainingFilterAdapter.TrainingFilter> arrayList = null;
        // The adapter starts with no filter list and the incoming filter's value as its selection
        // (0, the All entry, when none was passed); the rows arrive later through setFilters.
        TrainingFilterAdapter listAdapter = this.adapter = new TrainingFilterAdapter(this, arrayList, new TrainingFilterAdapter.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(TrainingFilterAdapter.TrainingFilter trainingFilter) {
                TrainingFilterActivity.this.selectedFilter = trainingFilter;
            }
        }, this.selectedFilter != null ? this.selectedFilter.filterValue : 0);
        this.filterList.setAdapter(listAdapter);
        DeviceHelper.querySportTypes(new ResultCallback<List<Integer>>() {
            @Override
            public void onResult(List<Integer> data) {
                // An empty or failed sport-type query leaves the list empty.
                if (data == null || data.size() <= 0) return;
                ArrayList<TrainingFilterAdapter.TrainingFilter> arrayList = new ArrayList<>();
                // All always sits at position 0 with type 0 and value 0.
                TrainingFilterAdapter.TrainingFilter allFilter = new TrainingFilterAdapter.TrainingFilter();
                allFilter.filterName = TrainingFilterActivity.this.getString(R.string.all);
                allFilter.filterType = 0;
                allFilter.filterValue = 0;
                arrayList.add(allFilter);

                // Each filter value equals its list position, so a selected filter's value can be
                // used directly as the row index when the list is reselected.
                int filterIndex = 1;
                // Negative sport types are merged into one entry at the end
                boolean hasUnknown = false;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i) >= 0) {
                        TrainingFilterAdapter.TrainingFilter trainingFilter = new TrainingFilterAdapter.TrainingFilter();
                        trainingFilter.filterName = DeviceHelper.getSportName(data.get(i));
                        trainingFilter.filterType = data.get(i);
                        trainingFilter.filterValue = filterIndex;
                        arrayList.add(trainingFilter);
                        filterIndex++;
                    } else {
                        hasUnknown = true;
                    }
                }
                // For example, types [5, -3, 2, -7] give All=0, 5=1, 2=2 and one -1 entry=3.
                if (hasUnknown) {
                    TrainingFilterAdapter.TrainingFilter trainingFilter = new TrainingFilterAdapter.TrainingFilter();
                    trainingFilter.filterName = DeviceHelper.getSportName(-1);
                    trainingFilter.filterType = -1;
                    trainingFilter.filterValue = filterIndex;
                    arrayList.add(trainingFilter);
                }
                TrainingFilterActivity.this.adapter.setFilters(arrayList);
                // Once the rows exist, the list scrolls to the stored filter by using its value as
                // the position.
                if (TrainingFilterActivity.this.selectedFilter != null) {
                    TrainingFilterActivity.this.filterList.setSelection(TrainingFilterActivity.this.selectedFilter.filterValue);
                }
            }
        });
    }
}
