/*
 * Shows a vertical list of the complication options passed in the "detail" parcelable list and
 * reports which one is chosen. On back, finishWithResult puts the adapter's selected position
 * under "key" with RESULT_OK, and DiyDialActivity reads it for request code 100.
 */
package com.brirenia.elsadex.settings.devices;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.DiyDialWatchBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.adapter.DiyDialComplexDetailAdapter;
import com.brirenia.elsadex.settings.databinding.ActivityDiyDialComplexBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 复杂功能
 */
public class DiyDialComplexActivity extends BaseDeviceActivity {

    private ActivityDiyDialComplexBinding binding;
    private DiyDialComplexDetailAdapter detailAdapter;
    /**
     * Stays empty when the intent carries no "detail" extra.
     */
    private List<DiyDialWatchBean.Complex.Info.Detail> details = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityDiyDialComplexBinding) viewDataBinding;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("detail")) {
            details.addAll(bundle.getParcelableArrayList("detail"));
        }
        setTitle(getString(R.string.complex_function));
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(DiyDialComplexActivity.this, RecyclerView.VERTICAL, false);
        binding.viewPager.setLayoutManager(layoutManager);
        detailAdapter = new DiyDialComplexDetailAdapter(DiyDialComplexActivity.this, details);
        binding.viewPager.setAdapter(detailAdapter);
    }


    @Override
    public void onBackPressed() {
        // The result must be set before the screen closes, so the caller receives the selection
        // even on a plain back press.
        finishWithResult();
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diy_dial_complex;
    }


    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    private void finishWithResult() {
        // The returned position is whatever the adapter currently reports as selected.
        int position = detailAdapter.getSelectedPosition();
        Intent result = new Intent();
        result.putExtra("key", position);
        setResult(RESULT_OK, result);
        finish();
    }
}
