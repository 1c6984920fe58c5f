/*
 * Shows the adapter's rows in a vertical RecyclerView inside a data-bound layout. The activity
 * registers itself with DeviceInfoActivity in onCreate and removes itself in onDestroy, so the two
 * calls stay paired for every instance.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.settings.adapter.AppListAdapter;
import app.devices.databinding.NotifyListBinding;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

public class AppListActivity extends BaseActivity {

    public AppListAdapter adapter;
    public NotifyListBinding mbinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_notify_list;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast depends on useDataBinding returning true and on the layout producing a
        // NotifyListBinding.
        mbinding = (NotifyListBinding) binding;
        DeviceInfoActivity.addActivity(this);
        setTitle(getString(R.string.devices_info_item_notity));
        adapter = new AppListAdapter(this);
        mbinding.rvNotifyList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mbinding.rvNotifyList.setLayoutManager(layoutManager);
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceInfoActivity.removeActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
