/*
 * Shows the quick-reply texts kept by AppSettings, lets the user add one through an input dialog,
 * and deletes one through the adapter's click callback. quickReplies is the one list shared with
 * QuickReplyAdapter. reloadQuickReplies refills that list from AppSettings.getQuickReplies(),
 * refreshes the adapter, toggles the empty view and recolors the title's Add action against
 * maxQuickReplies. That reload runs on every onResume, after each add or delete callback, and on
 * each RefreshConfigEvent from EventBus. Opening the add dialog is gated by checkSmsPermission,
 * which shows a permission prompt instead while the SMS permissions are missing.
 */
package com.brirenia.elsadex.settings.devices;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.QuickReplyBean;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.control.customview.SpacesItemDecoration;
import com.brirenia.control.customview.swipelayout.SwipeItemLayout;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.adapter.QuickReplyAdapter;
import com.brirenia.elsadex.settings.databinding.ActivityQuickReplyBinding;

import app.device.sdk.callback.CodeResultCallback;
import lib.data.core.manager.AppSettings;
import app.dialog.DialogFactory;
import app.permission.PermissionUtils;
import lib.app.common.util.ErrorLogger;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.DateUtils;
import app.platform.common.utils.screen.ScreenUtils;
import lib.app.common.util.ListUtils;
import lib.app.common.util.DensityUtils;
import lib.core.ui.popup.dialog.InputDialog;
import app.popup.listener.BindCancelCallback;
import lib.app.ui.dialog.callback.input.OnInputConfirmListener;
import app.control.stack.ActivityStack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceQuickReplyActivity extends BaseDeviceActivity {
    /**
     * The adapter keeps a reference to this exact list, so it is only ever cleared and refilled in
     * place, never reassigned after onCreate.
     */
    private List<QuickReplyBean> quickReplies;
    private RecyclerView recyclerView;
    private View emptyView;
    private QuickReplyAdapter adapter;
    private ActivityQuickReplyBinding binding;
    /**
     * Holds the input dialog from the latest openAddDialog call so its confirm handler can dismiss
     * it; each call overwrites it.
     */
    private BasePopupView popupView;
    /**
     * Hour, minute and period choices: minuteOptions is filled in onCreate, and the other two are
     * filled by initTimeOptions.
     */
    private List<String> hourOptions = new ArrayList<>();
    private List<String> minuteOptions = new ArrayList<>();
    private List<String> periodOptions = new ArrayList<>();
    /**
     * Holds at most one permission prompt at a time. It is created only when null and set back to
     * null by either of its buttons.
     */
    private DialogFactory permissionDialog;
    /**
     * Zero-padded labels. The 24-hour set runs 00 to 23, the 12-hour set runs 01 to 12, and
     * minutes go in 5-minute steps, giving 12 entries.
     */
    private static final String[] HOURS_24 = {
            "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
            "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"
    };
    private static final String[] HOURS_12 = {
            "01", "02", "03", "04", "05", "06",
            "07", "08", "09", "10", "11", "12"
    };
    private static final String[] MINUTES = {
            "00", "05", "10", "15", "20", "25",
            "30", "35", "40", "45", "50", "55"
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_reply;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with DeviceInfoActivity.removeActivity in onDestroy.
        DeviceInfoActivity.addActivity(this);
        // The isRegistered guard avoids registering twice, which greenrobot EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle(getString(R.string.quick_reply));
        setTitleRightText(getString(R.string.add));
        // Starts grey; reloadQuickReplies, run from onResume, sets the real color once the count
        // is known.
        setTitleRightColor(R.color.color_8a8a8a);

        binding = (ActivityQuickReplyBinding) viewDataBinding;
        binding.txtContent.setText(getString(R.string.quick_content));

        // The cast assumes imgIcon's parent is a LinearLayout; any other parent type throws
        // ClassCastException here. The icon is resized to 50dp by 50dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)binding.imgIcon.getLayoutParams();
        layoutParams.width = DensityUtils.dpToPx(50.0F);
        layoutParams.height = DensityUtils.dpToPx(50.0F);
        binding.imgIcon.setLayoutParams(layoutParams);
        int resID = R.mipmap.btn_add;
        Drawable drawable = getDrawable(resID);
        binding.imgIcon.setImageDrawable(drawable);
        // The empty-state icon goes straight to openAddDialog without the maxQuickReplies count
        // check that the title action applies; the SMS permission check still runs.
        binding.imgIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                openAddDialog();
            }
        });
        // These views are looked up by id rather than through the binding.
        emptyView = findViewById(R.id.activity_devices_info_device_no_bg);
        recyclerView = findViewById(R.id.activity_devices_info_device_recyclerView);
        recyclerView.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dp2px(12.0F)));
        // Created before initAdapter so the adapter receives this same instance.
        quickReplies = new ArrayList<>();
        // 初始化分钟选项
        minuteOptions.clear();
        for (int i = 0; i < MINUTES.length; i++) {
            minuteOptions.add(MINUTES[i]);
        }
        setRightTextListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // At or above the limit the tap does nothing. For example, with a limit of 10 and
                // 10 replies stored, no dialog opens, which matches the grey title color set by
                // reloadQuickReplies.
                if (quickReplies.size() >= AppSettings.getDeviceLimits().maxQuickReplies) {
                    return;
                }
                openAddDialog();
            }
        });
        // Must run after recyclerView and quickReplies are assigned, and before onResume calls
        // reloadQuickReplies, which uses adapter.
        initAdapter();
    }

    /**
     * Opens a new input dialog on each call, but only when checkSmsPermission returns true;
     * otherwise the permission prompt is shown instead.
     */
    private void openAddDialog() {
        if(!checkSmsPermission()){
            return;
        }
        // Starts with empty content and hint, and caps input at 100 characters.
        popupView = new InputDialog.Builder(DeviceQuickReplyActivity.this).setContent("")
                .setTitle(getString(R.string.add))
                .setHint("")
                .setMaxLength(100).setOnConfirmListener(new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String content) {
                        // Null or empty input is dropped without saving, though the dialog is
                        // still dismissed below.
                        if (!TextUtils.isEmpty(content)) {
                            QuickReplyBean bean = new QuickReplyBean();
                            bean.content = content;
                            bean.isRemove = false;
                            // The reload runs whatever direct and errorCode are, so the list shows
                            // what AppSettings holds after the attempt.
                            AppSettings.addQuickReply(bean, new CodeResultCallback() {
                                @Override
                                public void onResult(int direct, String errorCode) {
                                    reloadQuickReplies();
                                }
                            });
                        }
                        // Dismisses right away instead of waiting for the save callback to finish.
                        popupView.dismiss();
                    }
                }).setOnCancelListener(new BindCancelCallback() {
                    // Cancel needs no extra handling, and the text watcher methods below are left
                    // empty.
                    @Override
                    public void onCancel() {

                    }
                }).addTextWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                }).build();
        popupView.show();
    }

    /**
     * Runs on the main thread because reloadQuickReplies updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent event) {
        reloadQuickReplies();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        DeviceInfoActivity.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Returns true when the SMS permissions are already held. When they are missing and no prompt
     * is open, it shows a prompt and returns false. With any deny state other than 2, the confirm
     * button requests the permissions in-app with request code 100; with state 2, it opens the
     * app's settings page instead.
     */
    private boolean checkSmsPermission(){
        // The permission check uses ActivityStack's context, while the deny-state check just below
        // uses this activity.
        if (PermissionUtils.lacksPermission(ActivityStack.getInstance().getContext(), PermissionUtils.SMS_PERMISSIONS)) {
            // 判断用户是否 已拒绝 某权限!
            if (PermissionUtils.getDenyState(this, PermissionUtils.SMS_PERMISSIONS)
                    != 2) {
                // The null check keeps repeated calls, such as one on every reload, from stacking
                // several prompts.
                if (permissionDialog == null) {
                    permissionDialog = DialogFactory.create(this, getString(R.string.sms_permission_content), getString(com.brirenia.elsadex.theme.R.string.go_set), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(DeviceQuickReplyActivity.this, PermissionUtils.SMS_PERMISSIONS, 100);
                            // The null checks make sure the dialog is dismissed and cleared only
                            // once.
                            if (permissionDialog != null) {
                                permissionDialog.dismiss();
                                permissionDialog = null;
                            }
                        }
                    }, getString(com.brirenia.elsadex.theme.R.string.cancel),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (permissionDialog != null) {
                                        permissionDialog.dismiss();
                                        permissionDialog = null;
                                    }
                                }
                            });
                    permissionDialog.show();
                }
                // This branch returns false even when a prompt was already open and no new one was
                // created.
                return false;

            } else {
                if (permissionDialog == null) {
                    permissionDialog = DialogFactory.create(this, getString(R.string.sms_permission_content), getString(com.brirenia.elsadex.theme.R.string.go_set), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PermissionUtils.openAppSettings(DeviceQuickReplyActivity.this);
                            if (permissionDialog != null) {
                                permissionDialog.dismiss();
                                permissionDialog = null;
                            }
                        }
                    }, getString(com.brirenia.elsadex.theme.R.string.cancel),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (permissionDialog != null) {
                                        permissionDialog.dismiss();
                                        permissionDialog = null;
                                    }
                                }
                            });
                    permissionDialog.show();
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up any changes made while the screen was away, for example after
        // the user returns from the settings or permission screen.
        reloadQuickReplies();
    }

    /**
     * Rebuilds the hour and period lists from the system clock format. In 24-hour mode it gives 24
     * hours and no periods. In 12-hour mode it gives 12 hours plus the morning and afternoon
     * labels.
     */
    private void initTimeOptions() {
        hourOptions.clear();
        periodOptions.clear();

        // 判断当前系统是 12小时 还是 24小时
        boolean is24Hour = DateUtils.is24HourFormat(this);
        if (is24Hour) {
            periodOptions.clear();
            // 24小时制
            for (int i = 0; i < HOURS_24.length; i++) {
                hourOptions.add(HOURS_24[i]);
            }
        } else {
            // 12小时制
            for (int i = 0; i < HOURS_12.length; i++) {
                hourOptions.add(HOURS_12[i]);
            }
            periodOptions.add(getString(R.string.morning));
            periodOptions.add(getString(R.string.afternoon));
        }
    }

    private void reloadQuickReplies(){
        // Clearing and refilling in place keeps the adapter's reference to the list valid.
        quickReplies.clear();
        quickReplies.addAll(AppSettings.getQuickReplies());
        adapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(quickReplies)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // For example, with a limit of 10, a size of 10 shows grey and a size of 9 shows green.
        if (quickReplies.size() >= AppSettings.getDeviceLimits().maxQuickReplies) {
            setTitleRightColor(R.color.color_8a8a8a);
        } else {
            setTitleRightColor(R.color.color_32D74B);
        }

        // Any non-empty list re-runs the permission check, so the prompt can appear on resume even
        // without tapping Add.
        if(quickReplies.size() > 0){
            checkSmsPermission();
        }
    }

    private void initAdapter() {
        adapter = new QuickReplyAdapter(this, quickReplies, new QuickReplyAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(QuickReplyBean quickReplyBean) {
                // The list reloads whatever the result, so a failed delete leaves the item
                // visible.
                AppSettings.deleteQuickReply(quickReplyBean, new CodeResultCallback() {
                    @Override
                    public void onResult(int direct, String errorCode) {
                        reloadQuickReplies();
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }
}
