/*
 * Shows and edits the signed-in account's profile (birthday, height, weight, gender, nickname,
 * subscription) and handles logout. The inherited account object is the shared state: each picker
 * writes the chosen value into it and pushes it to viewModel.accountLiveData, whose observer
 * rebuilds the height subtitle. Edits only set uploadInfo, and onPause sends the profile to the
 * bound devices and the account service when leaving the page, unless the nickname editor was
 * opened. onResume reloads the unit settings, and a unit change makes the height or weight picker
 * rebuild on its next opening.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.account.AccountManager;
import app.account.SessionResetCallback;
import app.event.UnitChangedEvent;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.picker.builder.PickerBuilder;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.control.picker.listener.OnTimeSelectChangeListener;
import app.control.picker.listener.OnTimeSelectListener;
import app.picker.view.OptionsPickerView;
import app.control.picker.view.TimePickerView;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import app.control.ui.popup.config.PopupBuilder;
import app.device2.DeviceManager;
import app.device2.JumpManager;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.account.listener.AccountListCallback;
import app.account.listener.SubscribeToggleListener;
import app.device.util.CommonUtils;
import app.devices.databinding.SettingsItemsBaseBinding;
import user.profile.ProfileViewModel;
import app.account2.AccountUtil;
import app.scale.cache.ScaleDeviceCache;

import com.hb.devices.bo.DeviceUseInfo;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.cache.StepTools;
import com.hb.devices.machine.cache.MachineCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.SetListItem;
import com.brirenia.common.bean.StrideCheckEntity;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.request.AccountStatus;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;
import com.brirenia.control.customview.xpopupview.impl.BottomListPopupView;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.settings.LogoActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceUnitActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Pickers are built once and cached in fields, then reused with a fresh preselection on each
 * opening; the height and weight pickers are rebuilt only when missing or when their unit flag is
 * set.
 */
public class UserInfoActivity extends AccountBaseActivity {

    public ProfileViewModel viewModel;

    public SettingsItemsBaseBinding userInfoBinding;

    public OptionsPickerView heightPicker;

    public OptionsPickerView weightPicker;

    public TimePickerView birthdayPicker;
    /**
     * Last date chosen in the birthday picker, or the account birthday parsed lazily; used to
     * preselect the picker on reopening.
     */
    public Date birthday;
    /**
     * Unit settings cached from DeviceSettingsFacade; a height or weight field of 0 means metric
     * (centimetres, kilograms), any other value the imperial picker layout.
     */
    public UnitBean unitBean;
    public List<SetListItem> genderItems;

    /**
     * Set by every profile edit and restored per account email on create; onPause uploads only
     * while it is true and then clears it.
     */
    public boolean uploadInfo = false;

    /**
     * Set in onResume when the height unit differs from the cached one; it is never cleared here,
     * so once set, each later opening rebuilds the height picker.
     */
    public boolean heightChanged = false;

    public boolean weightChanged = false;

    /**
     * Nickname seen at the last resume, compared in onResume to detect a change made in the
     * nickname editor.
     */
    public String lastNickName = "";
    /**
     * True while the nickname editor is open so that onPause skips the upload; onResume clears it
     * again.
     */
    public boolean gotoUpdateNickName = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public String getPageName() {
        return null;
    }


    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Asks for confirmation, then signs out. Nothing happens when checkDataLoaded(true) reports
     * true, the same guard used by the unit, birthday, height and weight handlers.
     */
    public void logout(View view) {
        if (ScaleDeviceCache.checkDataLoaded(true)) {
            return;
        }

        DeviceDialogUtils.showBottomConfirmSimple(this, "",
                getString(R.string.logout_confirm),
                getString(R.string.cancel), new BindCancelCallback() {
                    @Override
                    public void onCancel() {

                    }
                }, getString(R.string.submit)
                , new BindResetCallback() {

                    @Override
                    public void onReset() {
                        // Cleared first so that the onPause triggered by finish() does not push
                        // this account's profile to devices after logout.
                        uploadInfo = false;
                        final AccountManager accountManager = AccountManager.getInstance();

                        AccountHttp accountHttp = accountManager.accountHttp;
                        if (null != accountHttp) {
                            // The server-side logout runs only when an HTTP client exists; the
                            // local logout below always runs.
                            accountHttp.logout(new SessionResetCallback(accountManager));
                        }
                        accountManager.logout();

                        CommonUtils.clearAuthData(account.uid);

                        // Marks startup initialisation as pending before returning to
                        // LogoActivity; a fresh uuid is generated after finish().
                        ElsadexInfo.pendingInit = true;
                        DeviceHelper.launch(UserInfoActivity.this, LogoActivity.class, true, null);
                        finish();

                        AccountManager.getInstance().generateUuid();
                    }
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Offline accounts get the profile title, other accounts the account title.
        setTitle(getString(AccountStatus.isOfflineAccount(account.status) ?
                R.string.profile : R.string.account));

        userInfoBinding = (SettingsItemsBaseBinding) binding;
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

        // Each new account value rebuilds the height subtitle. Metric shows centimetres to one
        // decimal. Imperial rounds feet to whole inches: 5.58 ft gives round(66.96)=67,
        // 67/12=5.5833, so whole feet 5 and 0.5833*12 rounds to 7, shown as feet plus inches. An
        // exact number of feet shows only the feet part, and an empty subtitle is used before
        // unitBean is loaded.
        viewModel.accountLiveData.observe(this, new Observer<AccountBean>() {
            @Override
            public void onChanged(AccountBean accountBean) {
                userInfoBinding.setViewModel(viewModel);
                String subtitle;
                if (unitBean == null) {
                    subtitle = "";
                } else if (unitBean.height == 0) {
                    subtitle = StringUtils.formatFloat((float) CommonUtil.roundScale(account.height, 1)) + " "
                            + getString(R.string.devices_info_unit_item_hight_CM);
                } else {
                    float feet = (float) CommonUtil.roundScale(CommonUtil.cmToFeet((double) account.height), 5);
                    // Rounding to the nearest twelfth keeps the inch part a whole number from 0 to
                    // 11.
                    feet = Math.round(feet * 12) / 12f;
                    int wholeFeet = (int) feet;
                    float restFeet = feet - wholeFeet;
                    subtitle = restFeet > 0.0F
                            ? new StringBuilder().append(wholeFeet).append(" ")
                            .append(getString(R.string.devices_info_unit_item_hight_FT_lower)).append(" ")
                            .append(Math.round(restFeet * 12.0F)).append(" ")
                            .append(getString(R.string.devices_info_unit_item_hight_in)).toString()
                            : StringUtils.formatInt(wholeFeet) + " " + getString(R.string.devices_info_unit_item_hight_FT_lower);
                }
                userInfoBinding.setSubtitle(subtitle);
            }
        });

        // With loaded, changed, dirty and saving all true, the birthday, height and weight pickers
        // preselect the account's stored values instead of the gender-based or 1990 defaults.
        viewModel.appContext       = this;
        viewModel.loaded           = true;
        viewModel.changed          = true;
        viewModel.dirty = viewModel.saving = true;

        lastNickName = account.nickName;
        // The pending-upload flag is kept per email, so an unfinished upload is retried on the
        // next visit.
        uploadInfo = MMKV.defaultMMKV().getBoolean(account.email + "_hb_update", false);

        boolean isUser = false;
        // The third item is checked only when the account data is already loaded; otherwise a
        // local load is started and the item stays unchecked.
        if (AccountUtil.dataLoaded) {
            isUser = true;
        } else {
            AccountManager.getInstance().loadLocalData(false, new AccountListCallback(this));
        }

        userInfoBinding.setThirdChecked(isUser);

        // A subscribe value of 1 turns the switch on; any other value leaves it off.
        userInfoBinding.fifthItem.setSwitchStatus(account.subscribe == 1);

        userInfoBinding.setFirstChecked(AccountStatus.isOfflineAccount(account.status));

        userInfoBinding.fifthItem.setSwitchListener(new SubscribeToggleListener(this));

        userInfoBinding.secondItem.setBackground(null);
        userInfoBinding.thirdItem.setBackground(null);
        userInfoBinding.twelfthItem.setBackground(null);
        userInfoBinding.sixthItem.setBackground(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view model's reference to this activity, since the view model can outlive it.
        if (null != viewModel) viewModel.appContext = null;
        heightPicker = null;
        weightPicker = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Upload steps: user info to the main device, to the bound jump device, the current unit
        // when a device is connected and checkDataLoaded(false) is false, then the account itself.
        Logger.logInfo("isGotoUpdateNickName:" + gotoUpdateNickName + ",uploadInfo:" + uploadInfo, false);
        if (!gotoUpdateNickName) {
            if (uploadInfo) {
                DeviceUseInfo userInfo = DeviceSetCache.getUserInfo();
                DeviceManager.getInstance().setDeviceUseInfo(userInfo, null);
                JumpManager jumpManager = JumpManager.getInstance();
                HbBleDevice bindJumpDevice = MachineCache.getBindJumpDevice();
                DeviceUseInfo jumpUserInfo = DeviceSetCache.getUserInfo();
                jumpManager.getJumpManager(bindJumpDevice)
                        .setUserInfo(bindJumpDevice, jumpUserInfo, null);


                if (ConnectCache.isConnected() && !ScaleDeviceCache.checkDataLoaded(false)) {
                    DeviceSettingsFacade.setUnit(DeviceSettingsFacade.getUnit(), null);
                }
                // Cleared before the account update so that a second pause does not send
                // everything again.
                uploadInfo = false;//避免重复更新

                AccountManager.getInstance().updateAccount(account, null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        gotoUpdateNickName = false;
        // The first resume only caches the units; later resumes compare them to flag a picker
        // rebuild after the unit page has changed them.
        if (null == unitBean) {
            unitBean = DeviceSettingsFacade.getUnit();
        } else {
            UnitBean ub = DeviceSettingsFacade.getUnit();
            // A null result keeps the previous units and change flags.
            if (ub != null) {
                if (ub.height != unitBean.height) heightChanged = true;
                if (ub.weight != unitBean.weight) weightChanged = true;
                unitBean = ub;
            }
        }

        // This relies on unitBean being non-null here; a null from the first getUnit() call would
        // throw.
        viewModel.setMetricHeight(unitBean.height == 0);
        viewModel.setMetricWeight(unitBean.weight == 0);

        // The ninth item is shown only when CommonUtils reports a watch machine.
        if (!CommonUtils.hasWatchMachine()) {
            userInfoBinding.ninthItem.setVisibility(View.GONE);
        } else {
            userInfoBinding.ninthItem.setVisibility(View.VISIBLE);
        }

        // Republishing the account refreshes the subtitle with the current units and any changes
        // made on other screens.
        viewModel.accountLiveData.setValue(account);
        userInfoBinding.setViewModel(viewModel);

        //判断昵称是否被修改，来判断是否需要更新
        if (null != lastNickName && !lastNickName.equals(account.nickName))
            uploadInfo = true;

        lastNickName = account.nickName;

        //如果已经绑定，且绑定的设备是205
        userInfoBinding.setSecondChecked(ConnectCache.isBinded() && (SelroVikType.isBind205L(DeviceCache.getBindDeviceType()) || SelroVikType.isBind205S(DeviceCache.getBindDeviceType())));
    }


    public void user_target(View view) {
        DeviceHelper.startActivity(this, TargetActivity.class);
    }

    public void unit(View view) {
        if (ScaleDeviceCache.checkDataLoaded(true)) {
            return;
        }

        DeviceHelper.startActivity(this, DeviceUnitActivity.class);
    }

    public void subAccount(View view) {
        DeviceHelper.startActivity(this, SubAccountActivity.class);
    }

    public void safe(View view) {
        DeviceHelper.startActivity(this, SafeActivity.class);
    }

    /**
     * Opens the year-month-day picker, building it on first use. The selectable range runs from 1
     * January 1920 to today.
     */
    public void showBirthdayDialog(View v) {
        if (ScaleDeviceCache.checkDataLoaded(true)) {
            return;
        }

        if (null == birthdayPicker) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1920, 0, 1);

            OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    int year = CommonUtil.ageFromBirthday(date);
                    // An age under 13 is rejected: a one-button notice is shown, and confirming it
                    // reopens the picker. The account is left unchanged.
                    if (year < 13) {
                        PopupBuilder builder = new PopupBuilder();
                        builder.isDarkTheme = true;
                        String contentStr = getString(R.string.register_notice_young);
                        String confirmStr = getString(R.string.get_it);
                        BindResetCallback confirmCallback = new BindResetCallback() {
                            @Override
                            public void onReset() {
                                showBirthdayDialog(null);
                            }
                        };
                        BottomConfirmPopupView popupView = new BottomConfirmPopupView(UserInfoActivity.this);
                        popupView.titleText = "";
                        popupView.contentText = contentStr;
                        popupView.cancelText = "";
                        popupView.confirmText = confirmStr;
                        popupView.cancelListener = null;
                        popupView.confirmListener = confirmCallback;
                        popupView.hideCancel = true;
                        popupView.popupBuilder = builder;
                        popupView.show();
                    } else {
                        if (null != account) {
                            birthday = date;

                            // Only a formatted date different from the stored one marks the
                            // profile for upload, so picking the same day again does not upload.
                            String formatDate = CommonUtil.formatDateYmd(birthday);
                            if (!formatDate.equals(account.birthday)) {
                                uploadInfo = true;
                                account.birthday = formatDate;
                            }

                            viewModel.changed = true;
                        }

                        viewModel.accountLiveData.setValue(account);

                        Logger.logInfo(account.birthday, false);
                        // Posts an updated UnitChangedEvent on the default EventBus after every
                        // accepted birthday.
                        UnitChangedEvent event = new UnitChangedEvent();
                        event.updated = true;
                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    }
                }
            };

            PickerBuilder timerBuilder = new PickerBuilder(2);
            timerBuilder.context = this;
            timerBuilder.timeSelectListener = timeSelectListener;
            timerBuilder.cyclic = true;
            timerBuilder.textGravity = 0;
            timerBuilder.timeSelectChangeListener = new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {

                }
            };
            //ignore time
            timerBuilder.type = new boolean[]{true, true, true, false, false, false};
            timerBuilder.isDialog = true;
            timerBuilder.cancelListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
            timerBuilder.itemsVisibleCount = 3;
            timerBuilder.isAlphaGradient = true;

            Calendar endDate = Calendar.getInstance();
            timerBuilder.startDate = startDate;
            timerBuilder.endDate = endDate;
            timerBuilder.titleText = getString(R.string.register_note);
            timerBuilder.titleSize = 12;

            birthdayPicker = new TimePickerView(timerBuilder);
        }

        // With changed false the picker starts at 1 January 1990; otherwise it starts at the
        // chosen or stored birthday, and an unparsable stored birthday leaves the previous
        // selection.
        if (!viewModel.changed) {
            Calendar day = Calendar.getInstance();
            day.set(1990, 0, 1);// 月份基于0开始
            birthdayPicker.builder.date = day;
            birthdayPicker.updateDate();
        } else {
            if (birthday == null) {
                birthday = CommonUtil.parseDateTimeString(account.birthday);
            }
            if (birthday != null) {
                Calendar day = Calendar.getInstance();
                // The deprecated Date getters return years since 1900 and zero-based months, which
                // is why 1900 is added and the month is passed unchanged to Calendar.
                day.set(
                        birthday.getYear() + 1900,// 年份基于1900开始
                        birthday.getMonth(),// 月份基于0开始
                        birthday.getDate());
                birthdayPicker.builder.date = day;
                birthdayPicker.updateDate();
            }
        }

        birthdayPicker.show();
    }


    /**
     * Builds or reuses a two-column height picker, preselects the current height, and shows it.
     * The chosen value is stored in centimetres.
     */
    public void showHeightDialog(View view) {
        if (ScaleDeviceCache.checkDataLoaded(true)) {
            return;
        }

        boolean isMetric = unitBean.height == 0;

        if (null == heightPicker || heightChanged) {
            // Metric runs from 50 to 219 whole centimetres. Imperial uses the same bounds
            // converted to feet, with the lower bound rounded up and the upper rounded down to
            // whole feet.
            int maxInInch = isMetric ? 219 : (int) Math.floor(CommonUtil.cmToFeet(219));
            int minInInch = isMetric ? 50 : (int) Math.ceil(CommonUtil.cmToFeet(50));
            OnOptionsSelectListener optionsSelectListener = new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int op1, int op2, int options3, View v) {
                    if (null != account) {
                        uploadInfo = true;
                        boolean metric = unitBean.height == 0;
                        // Column one is an offset from the lowest entry. In metric, op1=120 and
                        // op2=5 give 50+120+0.5=170.5 cm. In imperial the second column adds
                        // op2/12 feet, and the total is converted to centimetres with one decimal.
                        float height =
                                op1 + (metric ? 50 :
                                        (int) Math.ceil(CommonUtil.cmToFeet(50)));
                        height += (metric ? op2 * 0.1f : ((float) op2) / 12);
                        if (!metric) {
                            height = (float) CommonUtil.roundScale(CommonUtil.feetToCentimeters((double) height), 1);
                        }
                        // Stride lengths are recalculated only when the stored height really
                        // changes.
                        if (height != account.height) {
                            uploadInfo = true;
                            account.height = height;
                            Logger.logInfo("onOptionsSelect accountBean.height:" + account.height, false);

                            //当修改身高的时候，同时计算并保存对应的步长
                            updateStepLength(UserInfoActivity.this);
                        }

                        viewModel.saving = true;
                    }

                    viewModel.accountLiveData.setValue(account);
                }
            };


            PickerBuilder optionBuilder = new PickerBuilder(1);
            optionBuilder.context = this;
            optionBuilder.optionsSelectListener = optionsSelectListener;
            optionBuilder.buildType = 1;
            optionBuilder.isDialog = true;
            optionBuilder.isCenterLabel = true;
            optionBuilder.itemsVisibleCount = 3;
            optionBuilder.optionsChangeListener = new OnOptionsChangeListener() {
                @Override
                public void onOptionsChanged(int options1, int option2, int options3) {
                }
            };

            optionBuilder.cyclic = true;

            String line1 = isMetric ? "" : getString(R.string.devices_info_unit_item_hight_FT_lower);
            String line2 = getString(isMetric ? R.string.devices_info_unit_item_hight_CM : R.string.devices_info_unit_item_hight_in);
            optionBuilder.labelFirst = line1;
            optionBuilder.labelSecond = line2;
            optionBuilder.labelThird = "";

            optionBuilder.titleText = getString(R.string.register_note);
            optionBuilder.titleSize = 12;

            heightPicker = new OptionsPickerView<>(optionBuilder);
            // The first column lists whole units. The second lists ten decimal entries in metric,
            // or inches 0 to 11 in imperial.
            List<Integer> integers = CommonUtil.intRangeList(minInInch, maxInInch);

            if (isMetric) {
                List<String> dots = CommonUtil.dotPrefixedRange(0, 9);
                heightPicker.setPicker(integers, dots, null);
            } else {
                List<Integer> ins = CommonUtil.intRangeList(0, 11);
                heightPicker.setPicker(integers, ins, null);
            }
        }

        // Preselection mirrors the select listener: 170.5 cm gives floor 170 minus 50, so column
        // 120, and (1705-1700), so decimal 5. Imperial rounds to whole inches first.
        if (viewModel.saving) {
            float heightValue = viewModel.getHeightValue(); //这里应该是当前的高度值
            if (isMetric) {
                heightPicker.setSelectOptions((int) Math.floor(heightValue) - (isMetric ? 50 : ((int) Math.ceil(CommonUtil.cmToFeet(50)))), (int) ((heightValue * 10) - ((int) Math.floor(heightValue) * 10))); //设置当前的预选项
            } else {
                heightValue = Math.round(heightValue * 12) / 12f;
                int ins = Math.round((heightValue - ((int) heightValue)) * 12);
                heightPicker.setSelectOptions((int) Math.floor(heightValue) - ((int) Math.ceil(CommonUtil.cmToFeet(50))), ins);
            }

        } else if (viewModel.loaded) {
            // Without a saved height the preselection is gender-based (135 for gender 2, otherwise
            // 145, in centimetres or converted feet) and is used directly as the column index, not
            // as an offset from the lowest entry.
            heightPicker.setSelectOptions(account.gender == 2 ? (isMetric ? 135 : ((int) Math.ceil(CommonUtil.cmToFeet(135)))) : (isMetric ? 145 : ((int) Math.ceil(CommonUtil.cmToFeet(145)))), 0); //设置当前的预选项
        }
        heightPicker.show();
    }

    /**
     * Derives two stride lengths from height and gender and saves each only where the stored
     * stride for that kind has action 3, so other actions are never overwritten. For gender 2 and
     * 170 cm: kind 1 is round(0.413*170)=70 and kind 2 is round(0.51625*170)=88.
     */
    public static void updateStepLength(UserInfoActivity activity) {
        double ps = activity.account.gender == 2 ? 0.413 : 0.415;
        long length = Math.round(ps * activity.account.height);
        StrideCheckEntity strideCheckEntity;
        strideCheckEntity = StepTools.getStepLength(activity.account.uid, 1);
        if (strideCheckEntity != null && strideCheckEntity.getAction() == 3) { //仅当 action 为 3 时更新
            StepTools.setStepLength(activity.account.uid, length, 1, 3);
        }

        ps = activity.account.gender == 2 ? 0.51625 : 0.5187499999999999;
        length = Math.round(ps * activity.account.height);
        strideCheckEntity = StepTools.getStepLength(activity.account.uid, 2);
        if (strideCheckEntity != null && strideCheckEntity.getAction() == 3) { //仅当 action 为 3 时更新
            StepTools.setStepLength(activity.account.uid, length, 2, 3);
        }
    }

    /**
     * Lists women (value 2) then men (value 1) and preselects by index. Men, or no loaded account,
     * gives index 1, and any other non-zero gender gives 0. Gender 0 keeps index 2, one past the
     * two entries.
     */
    public void showSexDialog(View view) {
        if (null == genderItems) {
            genderItems = new ArrayList<>();
            genderItems.add(new SetListItem(getString(R.string.gender_women), 2));
            genderItems.add(new SetListItem(getString(R.string.gender_man), 1));
        }

        int checked = 2;
        if (!viewModel.loaded || null == account) {
            checked = 1;
        } else if (account.gender == 1) {
            checked = 1;
        } else if (account.gender != 0) {
            checked = 0;
        }

        DeviceDialogUtils.showSelectList(this, getString(R.string.register_note), 12.0F, genderItems, checked, new DeviceDialogUtils.SelectionCallback() {
            @Override
            public void onSelected(BottomListPopupView popupView, SetListItem item) {
                // A new gender changes the stride factors, so the stride lengths are recalculated
                // straight away.
                if (null != account && null != item) {
                    uploadInfo = true;
                    account.gender = item.realValue;
                    viewModel.loaded = true;
                    updateStepLength(UserInfoActivity.this);
                }

                viewModel.accountLiveData.setValue(account);
            }
        });
    }

    /**
     * Builds or reuses the weight picker, preselects the current weight, and shows it. The stored
     * weight is always in kilograms.
     */
    public void showWightDialog(View view) {
        if (ScaleDeviceCache.checkDataLoaded(true)) {
            return;
        }

        boolean isMetric = unitBean.weight == 0;

        if (null == weightPicker || weightChanged) {
            // Metric spans 5 to 249 kg. Imperial spans the same range converted to pounds, both
            // bounds rounded up.
            int maxInPounds = isMetric ? 249 : ((int) Math.ceil(CommonUtil.kgToPounds(249)));
            int minInPounds = isMetric ? 5 : ((int) Math.ceil(CommonUtil.kgToPounds(5)));
            OnOptionsSelectListener optionsSelectListener = new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    Logger.logInfo("onOptionsSelect options1:" + options1, false);
                    if (null != account) {
                        boolean metric = unitBean.weight == 0;
                        // In metric, options1=65 and options2=3 give 5+65+0.3=70.3 kg. In imperial
                        // the tenths are tenths of a pound, and the total is converted to
                        // kilograms with two decimals.
                        float weight = options1 + (metric ? 5 : ((int)
                                Math.ceil(CommonUtil.kgToPounds(5))));

                        weight += options2 * 0.1f;

                        if (!metric) {
                            weight = (float) CommonUtil.roundScale(CommonUtil.poundsToKg(weight), 2);
                        }

                        Logger.logInfo("onOptionsSelect weight:" + weight, false);

                        // The profile is marked for upload only when the stored weight changes.
                        if (weight != account.weight) {
                            uploadInfo = true;
                            account.weight = weight;
                        }

                        viewModel.dirty = true;
                    }

                    viewModel.accountLiveData.setValue(account);
                }
            };


            PickerBuilder optionBuilder = new PickerBuilder(1);
            optionBuilder.context = this;
            optionBuilder.optionsSelectListener = optionsSelectListener;
            optionBuilder.buildType = 1;
            optionBuilder.isDialog = true;
            optionBuilder.isCenterLabel = true;
            optionBuilder.optionsChangeListener = new OnOptionsChangeListener() {
                @Override
                public void onOptionsChanged(int options1, int option2, int options3) {
                }
            };


            optionBuilder.cyclic = true;
            optionBuilder.itemsVisibleCount = 3;

            String line2 = getString(isMetric ? R.string.devices_info_unit_item_wight_KG : R.string.devices_info_unit_item_wight_LB);
            optionBuilder.labelFirst = "";
            optionBuilder.labelSecond = line2;
            optionBuilder.labelThird = "";

            optionBuilder.titleText = getString(R.string.register_note);
            optionBuilder.titleSize = 12;

            weightPicker = new OptionsPickerView<>(optionBuilder);
            List<Integer> integers = CommonUtil.intRangeList(minInPounds, maxInPounds);

            List<String> dots = CommonUtil.dotPrefixedRange(0, 9);
            weightPicker.setPicker(integers, dots, null);
        }

        if (viewModel.dirty) {
            float weightValue = viewModel.getWeightValue();
            // Uses the same offset as the select listener: 70.3 kg selects column 65 and decimal
            // 3.
            weightPicker.setSelectOptions((int) Math.floor(weightValue) - (isMetric ? 5 : ((int) Math.ceil(CommonUtil.kgToPounds(5)))), (int) ((weightValue * 10) - ((int) Math.floor(weightValue) * 10))); //设置当前的预选项
        } else if (viewModel.loaded) {
            // Without a saved weight the gender-based default (62 for gender 2, otherwise 72, or
            // their pound values) is passed directly as the column index.
            weightPicker.setSelectOptions(account.gender == 2 ? (isMetric ? 62 : ((int) Math.ceil(CommonUtil.kgToPounds(62)))) : (isMetric ? 72 : ((int) Math.ceil(CommonUtil.kgToPounds(72)))), 0); //设置当前的预选项
        }

        weightPicker.show();
    }

    public void showDialog(View view) {
        // The name row opens the nickname editor and flags it so that onPause skips the upload.
        // The stride row opens the stride check with isStride set to true.
        if (view.getId() == R.id.user_name) {
            gotoUpdateNickName = true;

            DeviceHelper.startActivity(this, ModifyNameActivity.class);
        } else if (view.getId() == R.id.user_step_length) {
            Intent intent = new Intent(this, CheckStrideActivity.class);
            intent.putExtra("isStride", true);
            DeviceHelper.startIntent(this, intent);
        }
    }
}
