/*
 * Lets the user choose which device the feedback is about. When any device is bound, it shows a
 * vertical list and requests the band list and the scale list separately. The two callbacks hand
 * their results to updateDeviceLists, which fills deviceItems or scaleItems. refreshDeviceList
 * then rebuilds allItems from scale rows first, then band rows, with a beanType 0 header at the
 * top. When no device is bound, it shows a two-column grid with a header and four fixed device
 * types. Tapping a type opens FeedbackSubmitActivity with a DeviceItem that carries only that
 * type, plus the bind-failure flag.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.DeviceInfoEntry;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.customview.HbTitleLayout;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.bean.DeviceInfo;
import app.util.AppUtils;
import app.bluetooth.prompt.CommonUtil;
import app.account.listener.FeedbackGoOnAction;
import app.account.listener.FeedbackHelpListCallback;
import app.account.listener.FeedbackHelpSecondListCallback;
import app.account.listener.FeedbackHelpShowAction;
import app.device.util.CommonUtils;
import app.settings.adapter.DeviceListAdapter;
import app.settings.adapter.DeviceNameAdapter;
import app.settings.adapter.SectionItemDecoration;
import app.devices.databinding.RecyclerPairBaseBinding;
import app.device.ui.model.DeviceItem;
import app.device.ui.model.SectionItem;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.scale2.BleManager;

import java.util.ArrayList;
import java.util.List;

public class FeedbackHelpOnAPPActivity extends BaseActivity {

    public RecyclerPairBaseBinding onAppBinding;
    public boolean deviceScanOrBindFail;

    public DeviceNameAdapter adapter;
    public DeviceListAdapter multiItemAdapter;
    /**
     * Backing list given to DeviceListAdapter; refreshDeviceList clears and refills it in place
     * instead of replacing it, so notifyDataSetChanged shows the new rows.
     */
    public List<DeviceItem> allItems;
    /**
     * Band rows and scale rows are kept apart so each fetch result can replace its own part only.
     * All three lists are created only in the bound-device branch of onCreate and stay null
     * otherwise.
     */
    public List<DeviceItem> deviceItems;
    public List<DeviceItem> scaleItems;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_help_on_app;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (binding != null) {
            onAppBinding = (RecyclerPairBaseBinding) binding;
        }

        setTitle(getString(R.string.app));
        setTitleRightText(getString(R.string.all_devices));
        setTitleRightColor(R.color.color_32D74B);
        // Tapping the right title text runs FeedbackHelpShowAction. The listener is attached only
        // when titleLayout exists.
        FeedbackHelpShowAction rightAction = new FeedbackHelpShowAction(this);
        HbTitleLayout titleLayout = this.titleLayout;
        if (titleLayout != null) {
            titleLayout.setRightTextClickListener(rightAction);
        }

        // secondList is set up in both branches but given an adapter only by setupDeviceTypeList.
        onAppBinding.secondList.setLayoutManager(new GridLayoutManager(this, 2));
        onAppBinding.secondList.addItemDecoration(new SectionItemDecoration(8.0F, 8.0F, 16.0F, 0.0F));
        deviceScanOrBindFail = getIntent().getBooleanExtra("device_scan_or_bind_fail", false);

        // With a bound device, the header is hidden and the device list and the right title text
        // are shown; without one, the reverse, plus the fixed type grid.
        if (CommonUtils.isAnyDeviceBound()) {
            onAppBinding.headerLayout.setVisibility(View.GONE);
            onAppBinding.firstList.setVisibility(View.VISIBLE);
            getTitleRightView().setVisibility(View.VISIBLE);

            // The lists and adapter are created before the fetches are started, so a callback
            // never finds them null.
            allItems = new ArrayList<>();
            deviceItems = new ArrayList<>();
            scaleItems = new ArrayList<>();
            multiItemAdapter = new DeviceListAdapter(this, allItems, deviceScanOrBindFail);
            onAppBinding.firstList.setAdapter(multiItemAdapter);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            onAppBinding.firstList.setLayoutManager(layoutManager);
            // Both requests use the cached user id and report back through callbacks that hold
            // this activity.
            DeviceFacade.fetchDeviceList(DeviceCache.getUserId(),new FeedbackHelpListCallback(this));
            BleManager.fetchScaleDeviceList(DeviceCache.getUserId(), new FeedbackHelpSecondListCallback(this));
        } else {
            onAppBinding.headerLayout.setVisibility(View.VISIBLE);
            onAppBinding.firstList.setVisibility(View.GONE);
            getTitleRightView().setVisibility(View.GONE);
            setupDeviceTypeList();
        }

        // A tap on the empty-state text is handled by FeedbackGoOnAction.
        onAppBinding.emptyText.setOnClickListener(new FeedbackGoOnAction(this));
    }

    /**
     * Builds one header entry (first argument true) and four type entries whose data is a display
     * name, then makes their clicks open the submit screen.
     */
    public final void setupDeviceTypeList() {

        List<SectionItem> deviceTypes = new ArrayList<>();
        deviceTypes.add(new SectionItem(true, getString(R.string.choose_device_type)));
        deviceTypes.add(new SectionItem(false, SelroVikType.getDeviceDisplayNameByType("IW1")));
        deviceTypes.add(new SectionItem(false, SelroVikType.getDeviceDisplayNameByType("IW2")));
        deviceTypes.add(new SectionItem(false, SelroVikType.getDeviceDisplayNameByType("IW1 Lite")));
        deviceTypes.add(new SectionItem(false, SelroVikType.getDeviceDisplayNameByType("JR02")));

        adapter = new DeviceNameAdapter(R.layout.item_choose_device, R.layout.item_choose_device_header, deviceTypes);
        onAppBinding.secondList.setAdapter(adapter);

        if (null != adapter) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
                    SectionItem item = (SectionItem) adapter1.getData().get(position);
                    // Taps on the header entry are ignored, so only type rows open the submit
                    // screen.
                    if (item.header) return;
                    // item.data holds the display name from getDeviceDisplayNameByType, so that
                    // name, not the raw type key, becomes deviceType.
                    String deviceType = (String) item.data;

                    DeviceItem deviceItem = new DeviceItem();
                    deviceItem.deviceType = deviceType;

                    Intent activityIntent = new Intent(FeedbackHelpOnAPPActivity.this, FeedbackSubmitActivity.class);
                    activityIntent.putExtra("device_scan_or_bind_fail", deviceScanOrBindFail);
                    activityIntent.putExtra("source_bean", deviceItem);
                    DeviceHelper.launch(FeedbackHelpOnAPPActivity.this, activityIntent);
                }
            });
        }
    }

    /**
     * 设备列表更新
     */
    public final void refreshDeviceList() {
        // Scale rows go in first, then band rows. For example, scaleItems [s1] and deviceItems
        // [d1, header1, d2] become [top0, s1, d1, header1, d2]. When both are empty, allItems
        // stays empty and gets no header.
        allItems.clear();
        allItems.addAll(scaleItems);
        allItems.addAll(deviceItems);

        if (allItems.size() != 0) {
            DeviceItem topItem = new DeviceItem();
            topItem.beanType = 0;
            allItems.add(0,topItem);
        }

        multiItemAdapter.notifyDataSetChanged();
    }


    /**
     * 更新手环或体脂秤的设备列表
     */
    public static void updateDeviceLists(FeedbackHelpOnAPPActivity activity, List<DeviceInfoEntry> devices, List<DeviceInfo> scaleDevices) {
        // Only one branch runs per call: a non-empty devices list is handled, and scaleDevices is
        // looked at only when devices is null or empty. Neither list present means nothing
        // changes.
        if (devices != null && devices.size() > 0) {
            // Clearing first keeps a repeated callback from adding the band rows twice.
            activity.deviceItems.clear();

            if (devices.size() > 0) {
                List<DeviceItem> tempListBind = new ArrayList<>();
                List<DeviceItem> tempListUnBind = new ArrayList<>();
                for (DeviceInfoEntry deviceInfoEntry : devices) {
                    DeviceItem deviceItem = new DeviceItem();
                    deviceItem.status = deviceInfoEntry.status;
                    deviceItem.deviceType = deviceInfoEntry.d_type;
                    deviceItem.deviceName = deviceInfoEntry.d_name;
                    deviceItem.mac = deviceInfoEntry.d_mac;
                    // beanType 2 marks an actual device row, 0 the top header and 1 the
                    // unbound-group header.
                    deviceItem.beanType = 2;
                    deviceItem.isCurrentBind = deviceInfoEntry.isCurrentBind;
                    // Only isCurrentBind equal to 1 counts as bound; any other value goes to the
                    // unbound group.
                    if (deviceItem.isCurrentBind == 1) tempListBind.add(deviceItem);
                    else tempListUnBind.add(deviceItem);
                }
                // Bound rows come first, then a beanType 1 header and the unbound rows. For
                // example, A(1), B(0), C(1) give deviceItems [A, C, header1, B].
                activity.deviceItems.addAll(tempListBind);
                if (CommonUtil.isNotEmptyList(tempListBind)) {
                    DeviceItem bindTopItem = new DeviceItem();
                    bindTopItem.beanType = 0;
                    activity.allItems.add(bindTopItem);
                    activity.allItems.addAll(tempListBind);
                }

                if (tempListUnBind.size() > 0) {
                    DeviceItem topItem = new DeviceItem();
                    topItem.beanType = 1;
                    activity.deviceItems.add(topItem);
                    activity.deviceItems.addAll(tempListUnBind);
                }
            }
            // Merges the updated band rows with the current scale rows into allItems and redraws
            // the list.
            activity.refreshDeviceList();
        }else if (scaleDevices!=null && scaleDevices.size()>0){
            // Mirrors the band branch for scales, replacing only scaleItems so the band rows
            // already loaded stay in place.
            activity.scaleItems.clear();

            List<DeviceItem> tempListBind = new ArrayList<>();
            List<DeviceItem> tempListUnBind = new ArrayList<>();
            for (DeviceInfo scaleInfo : scaleDevices) {
                DeviceItem deviceItem = new DeviceItem();
                deviceItem.status = scaleInfo.status;
                deviceItem.deviceType = scaleInfo.d_type;
                deviceItem.deviceName = scaleInfo.d_name;
                deviceItem.mac = scaleInfo.d_mac;
                deviceItem.beanType = 2;
                deviceItem.isCurrentBind = scaleInfo.isCurrentBind;
                AppUtils.appendAndSetFlag(AppUtils.newBuilderString(" getDataFromScaleDeviceInfo："), scaleInfo.isCurrentBind, false);
                if (scaleInfo.isCurrentBind == 1) tempListBind.add(deviceItem);
                else tempListUnBind.add(deviceItem);
            }
            // Bound scales come first; unbound scales follow a beanType 1 header added below.
            activity.scaleItems.addAll(tempListBind);
            if (CommonUtil.isNotEmptyList(tempListBind)){
                DeviceItem bindTopItem = new DeviceItem();
                bindTopItem.beanType = 0;
                activity.allItems.add(bindTopItem);
                activity.allItems.addAll(tempListBind);
            }

            if (tempListUnBind.size() > 0) {
                DeviceItem topItem = new DeviceItem();
                topItem.beanType = 1;
                activity.scaleItems.add(topItem);
                activity.scaleItems.addAll(tempListUnBind);
            }
            // Rebuilds allItems with the new scale rows ahead of the existing band rows.
            activity.refreshDeviceList();
        }
    }

    @Override
    public String getPageName() {
        return null;
    }
}
