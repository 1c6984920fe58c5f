/*
 * Shows the no-device page: a link to the full device list that appears only when the signed-in
 * user has at least one device record, and a second control that opens device selection for
 * binding. The view is built in onCreateView, which wires the clicks and then queries the device
 * list. The parent page calls loadDeviceList again on each refresh, so the link follows the stored
 * list.
 */
package com.brirenia.elsadex.settings.devices.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hb.devices.po.DeviceInfoEntry;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.AllDeviceActivity;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;

import app.callback.ResultCallback;
import lib.device.core.bind.ActivityRecordManager;
import lib.data.core.manager.AppSettings;
import core.manager.base.data.ClickFilter;
import lib.app.common.util.HelpDialogHelper;

import java.util.List;

/**
 * <pre>
 * 模块：设备
 * 功能：没有设备首页
 * </pre>
 */
public class DeviceEmptyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Link to the full device list. It stays null until onCreateView runs, which is why the query
     * callback checks it.
     */
    private View allDevicesView;
    private View emptyView;

    @Override
    public String getScreenName() {
        return "DeviceEmptyFragment";
    }

    private void initViews(View rootView) {
        rootView.findViewById(R.id.mine).setOnClickListener(this);
        emptyView = rootView.findViewById(R.id.cl_empty_view);
        allDevicesView = rootView.findViewById(R.id.tv_all_devices);
        allDevicesView.setOnClickListener(this);
        loadDeviceList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_all_devices) {
            // Only the all-devices link is throttled; the other registered control skips the
            // fast-click filter.
            if (ClickFilter.isFastClick(true)) {
                return;
            }
            HelpDialogHelper.startActivity(getContext(), AllDeviceActivity.class);
        }else {
            HelpDialogHelper.startActivity(getContext(), ChooseDeviceActivity.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_device_empty, container, false);
        initViews(rootView);
        return rootView;
    }

    public void loadDeviceList() {
        ActivityRecordManager.queryDeviceList(AppSettings.getUserId(), new ResultCallback<List<DeviceInfoEntry>>() {
            @Override
            public void onResult(List<DeviceInfoEntry> code) {
               // An empty list hides the link with GONE, so it takes no space. One or more entries
               // show it.
               if (allDevicesView!=null){
                  allDevicesView.setVisibility(code.size()>0? View.VISIBLE:View.GONE );
               }
            }
        });
    }
}
