/*
 * Lets the user add a sub-account or, when an "account" parcelable is passed in, edit or delete
 * one. The gender, height, weight and birthday pickers write straight into the shared account
 * bean. Each one sets one of the view model's four flags, refreshes the submit button and pushes
 * the bean into accountLiveData, whose observer redraws the height text. Submit keeps accounts
 * whose age is under 13 on the device under a negative uid taken from MMKV, while older ones go to
 * the server first. A successful local save of a new account reports through addCallback, which
 * posts an AddAccountEvent tagged with comeSource and finishes the screen.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.cache.StepTools;
import com.brirenia.common.bean.SetListItem;
import com.brirenia.common.bean.StrideCheckEntity;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.response.SubAccountAddResult;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.BottomListPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceUnitActivity;
import com.tencent.mmkv.MMKV;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.util.AppUtils;
import app.account.AccountDaoUtil;
import app.fit.account.AccountDeleteAction;
import app.account.AccountPasswordClearTask;
import app.account.callback.AccountCallback;
import app.callback2.ResultCallback;
import com.app.lib.event.AddAccountEvent;
import app.event.UnitChangedEvent;
import app.log.Logger;
import app.account.cache.AccountCache;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ThrottledClickListener;
import app.bluetooth.prompt.ToastUtils;
import app.picker.builder.PickerBuilder;
import app.control.picker.listener.OnTimeSelectChangeListener;
import app.control.picker.listener.OnTimeSelectListener;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.control.picker.view.TimePickerView;
import app.picker.view.OptionsPickerView;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import com.brirenia.elsadex.settings.databinding.ActivitySubAccountAddBinding;
import app.account.listener.SubAccountDeleteCallback;
import user.profile.ProfileViewModel;
import app.scale.sync.WeightDatabase;
import app.scale.sync.WeightDeleteAction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 添加子账户界面
 */

@Route(path = "/subAccount/add")
public class SubAccountAddActivity extends BaseActivity {
    /**
     * Tag suffix for the 【Scale】 log line written when a local sub-account is deleted.
     */
    private static final String TAG = "SubAccountAdd";
    /**
     * Passed as the request code when opening ModifyNameActivity, and compared with the result
     * code in onActivityResult.
     */
    private static final int REQ_CODE_NAME = 100;
    /**
     * Holds the flags that track which fields have been filled, plus the LiveData the height
     * observer listens to. In the shown code, loaded is set by a gender choice, saving by a height
     * choice, dirty by a weight choice and changed by a birthday choice.
     */
    public ProfileViewModel viewModel;
    public ActivitySubAccountAddBinding subAccountAddBinding;
    public LoadingPopupView loadingPopup;
    public boolean accountModified;
    /**
     * 单位数据
     */
    public UnitBean unit;
    /**
     * 生日
     */
    public Date birthday;
    /**
     * 性别选择项
     */
    public List<SetListItem> genderItems;
    /**
     * 子用户
     */
    public AccountBean account;
    /**
     * 身高选择器
     */
    public OptionsPickerView heightPicker;
    /**
     * 体重选择器
     */
    public OptionsPickerView weightPicker;
    /**
     * 生日选择器
     */
    public TimePickerView birthdayPicker;
    /**
     * 身高单位发生变化
     */
    public boolean heightChanged = false;
    /**
     * 体重单位发生变化
     */
    public boolean weightChanged = false;
    /**
     * Nickname recorded at creation, after a name result and on each resume.
     */
    public String lastNickName = "";

    /**
     * 是否是 编辑模式
     */
    public boolean isEditMode = false;

    /**
     * 添加子用户模块来源
     */
    @Autowired(name = "comeSoure")
    public String comeSource;

    /**
     * Recomputes the two stored step lengths from the account's height, using a ratio that depends
     * on gender, and rounds each to a whole number. A stored entry is overwritten only if it
     * exists and its action is 3, so other entries are left alone. Example: gender 2 at 170 gives
     * round(170 × 0.413) = 70 for type 1 and round(170 × 0.51625) = 88 for type 2.
     */
    public static void updateStepLengths(SubAccountAddActivity activity) {
        // 【Scale】步长特殊处理
        double cycling_ratio = activity.account.gender == 2 ? 0.413 : 0.415;
        long cycling_steps_length_cm = Math.round(activity.account.height * cycling_ratio);
        StrideCheckEntity cyclingStrideEntity = StepTools.getStepLength(activity.account.uid, 1);
        if (cyclingStrideEntity != null) {
            if (cyclingStrideEntity.getAction() == 3) {
                StepTools.setStepLength(activity.account.uid, cycling_steps_length_cm, 1, 3);
            }
        }
        double running_ratio = activity.account.gender == 2 ? 0.51625 : 0.5187499999999999;
        long running_steps_length_cm = Math.round(activity.account.height * running_ratio);
        StrideCheckEntity runningStrideEntity = StepTools.getStepLength(activity.account.uid, 2);
        if (runningStrideEntity != null) {
            if (runningStrideEntity.getAction() == 3) {
                StepTools.setStepLength(activity.account.uid, running_steps_length_cm, 2, 3);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_account_add;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before comeSource is used, because the generated injector copies the
        // "comeSoure" intent extra into it.
        ARouter.getInstance().inject(this);
        setTitle(getString(R.string.sub_account_add));
        setTitleRightText(getString(R.string.submit));
        setTitleRightColor(R.color.color_32D74B);
        if (titleLayout != null) {
            // The title's right text acts as the submit button; submit's own submitting flag also
            // blocks a second run while one is in progress.
            titleLayout.setRightTextClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick() {
                    submit(getTitleRightView());
                }
            });
        }
        // 读取数据页面初始化
        subAccountAddBinding = (ActivitySubAccountAddBinding) super.binding;
        // Scoped to this activity, so the same view model instance survives configuration changes.
        viewModel = new ViewModelProvider(this)
                .get(ProfileViewModel.class);
        Bundle bundle = getIntent().getExtras();
        // An "account" parcelable in the extras switches the screen to edit mode, with a delete
        // button and the modify title.
        if (bundle != null && bundle.containsKey("account")) {
            account = bundle.getParcelable("account");
            if (account != null) {
                // 编辑模式
                isEditMode = true;
                // Setting all four flags marks every field as already filled. The submit button
                // can then enable at once, and the height, weight and birthday pickers open on the
                // stored values instead of defaults.
                viewModel.loaded = true;
                viewModel.changed = true;
                viewModel.saving = true;
                viewModel.dirty = true;
                setTitle(getString(R.string.modify_info));
                subAccountAddBinding.btnDelete.setVisibility(View.VISIBLE);
                subAccountAddBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards against stacking confirm dialogs on repeated taps; the cancel
                        // callback clears it.
                        if (!deleteDialogShowing) {
                            deleteDialogShowing = true;
                            DeviceDialogUtils.showConfirm(SubAccountAddActivity.this,
                                    getString(R.string.sub_account_delete_confirm),
                                    getString(R.string.cancel), new BindCancelCallback() {
                                        @Override
                                        public void onCancel() {
                                            deleteDialogShowing = false;
                                        }
                                    }, getString(R.string.submit), new BindResetCallback() {
                                        @Override
                                        public void onReset() {
                                            // submit gives local-only sub-accounts uids of -3 and
                                            // below, so those are deleted on the device alone; any
                                            // other uid is deleted on the server through
                                            // SubAccountDeleteCallback.
                                            int uidNumber = StringUtils.toInt(account.uid);
                                            if (uidNumber <= -3) {
                                                deleteLocalSubAccount();
                                            } else {
                                                // The popup is shown only if it is currently
                                                // dismissed. Its title is set back to the deleting
                                                // text because submit may have switched it to the
                                                // adding text.
                                                if (loadingPopup != null && loadingPopup.isDismiss()) {
                                                    loadingPopup.show();
                                                    loadingPopup.title = getString(R.string.deleting);
                                                    loadingPopup.setup();
                                                }
                                                AccountHttp.getInstance().deleteSubAccount(account,
                                                        new SubAccountDeleteCallback(SubAccountAddActivity.this));
                                            }
                                        }
                                    });
                        }
                    }
                });
            }
        }
        // New-account path: an empty bean with every flag false, so submit stays disabled until
        // gender, height and birthday have been picked and a nickname exists.
        if (account == null) {
            account = new AccountBean();
            viewModel.loaded = false;
            viewModel.changed = false;
            viewModel.saving = false;
            viewModel.dirty = false;
        }
        // Fires on each resume and after each picker choice. It rebinds the view model and builds
        // the height text from the account field in the current unit, leaving it empty while unit
        // has not been loaded yet.
        viewModel.accountLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                AccountBean accountBean = (AccountBean) o;
                subAccountAddBinding.setUserInfo(viewModel);
                String height = "";
                if (unit == null) {
                    height = "";
                } else if (unit.height == 0) {
                    height = StringUtils.format((float) CommonUtil.roundScale(account.height, 1))
                            + " " + getString(R.string.devices_info_unit_item_hight_CM);
                } else {
                    // Imperial values are snapped to whole inches before being split into feet and
                    // inches. Example: 5.577 ft × 12 = 66.92, rounded to 67, divided by 12 gives
                    // 5.5833, so the text is 5 ft and round(0.5833 × 12) = 7 in. A whole number of
                    // feet leaves out the inch part.
                    float feet = (float) CommonUtil.roundScale(CommonUtil.cmToFeet((double) account.height), 5);
                    feet = Math.round(feet * 12) / 12f;
                    int feetInt = (int) feet;
                    float inch = feet - feetInt;
                    if (inch > 0) {
                        height = AppUtils.newBuilderIntString(feetInt, " ")
                                .append(getString(R.string.devices_info_unit_item_hight_FT_lower))
                                .append(" ").append(Math.round(inch * 12))
                                .append(" ").append(getString(R.string.devices_info_unit_item_hight_in))
                                .toString();
                    } else {
                        height = StringUtils.format(feetInt)
                                + " " + getString(R.string.devices_info_unit_item_hight_FT_lower);
                    }
                }
                subAccountAddBinding.setHeight(height);
            }
        });
        // The view model keeps a reference back to this activity; onDestroy clears it.
        viewModel.appContext = this;
        lastNickName = account.nickName;
        // The loading popup is built once per activity, starts with the deleting title, and cannot
        // be closed by a back press or an outside touch; submit retitles it to the adding text.
        if (loadingPopup == null) {
            loadingPopup = new LoadingPopupView(this) {
                @Override
                public int getImplLayoutId() {
                    return R.layout._xpopup_impl_loading;
                }
            };
            loadingPopup.title = getString(R.string.deleting);
            loadingPopup.setup();
            PopupBuilder popupConfig = new PopupBuilder();
            popupConfig.dismissOnBackPressed = false;
            popupConfig.dismissOnTouchOutside = false;
            BasePopupView popupView = loadingPopup;
            PopupPosition popupPosition = null;
            if (popupView instanceof CenterPopupView) {
                popupPosition = PopupPosition.Center;
            } else if (popupView instanceof BottomPopupView) {
                popupPosition = PopupPosition.Bottom;
            } else if (popupView instanceof PositionPopupView) {
                popupPosition = PopupPosition.Position;
            }
            popupView.popupBuilder = popupConfig;
        }
    }

    public void dismissLoading() {
        // Posts to the UI thread so the HTTP callbacks can call it from any thread. Only a popup
        // that is still showing is dismissed, after a 300 ms delay.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingPopup != null && !loadingPopup.isDismiss()) {
                    loadingPopup.delayDismiss(300L);
                }
            }
        });
    }

    /**
     * 更新提交按钮的状态
     */
    public final void updateSubmitButton() {
        // A weight choice is not required. The button enables once a nickname exists and gender,
        // height and birthday have each been set, or at once in edit mode where all flags start
        // true. The same state drives both the bottom button and the title's right text, along
        // with its colour.
        boolean enabled = !TextUtils.isEmpty(account.nickName) && viewModel.changed
                && viewModel.loaded && viewModel.saving;
        subAccountAddBinding.btnLogout.setEnabled(enabled);
        getTitleRightView().setEnabled(enabled);
        setTitleRightColor(enabled ? R.color.color_32D74B : R.color.color_8a8a8a);
    }

    /**
     * Takes the edited nickname returned by ModifyNameActivity from the "name" extra. The new
     * value reaches the view when onResume pushes the account into LiveData and rebinds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQ_CODE_NAME) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("name")) {
                        account.nickName = bundle.getString("name");
                        lastNickName = account.nickName;
                    }
                }
            }
        }
    }

    /**
     * Removes a sub-account that lives only on the device. The account row is deleted on an RxJava
     * io thread when the database is open, and the weight records for its uid are deleted through
     * DeviceHelper. It then posts the same AddAccountEvent used after adding, with comeSource as
     * both source and target, and finishes.
     */
    public final void deleteLocalSubAccount() {
        Logger.logInfoWithTag("【Scale】" + TAG, "删除本地子账户数据和数据库", true);
        if (AccountDaoUtil.database != null) {
            AppUtils.runSubscribe(io.reactivex.Observable.create(new AccountDeleteAction(account)).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
        }
        String uid = account.uid;
        WeightDatabase weightDatabase = WeightDatabase.getInstance();
        DeviceHelper.execute(WeightDatabase.class, new WeightDeleteAction(weightDatabase, uid, null));
        // 发出通知
        AddAccountEvent addAccountEvent = new AddAccountEvent();
        addAccountEvent.account = account;
        addAccountEvent.source = comeSource;
        addAccountEvent.target = comeSource;
        org.greenrobot.eventbus.EventBus.getDefault().post(addAccountEvent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A ViewModel can outlive its activity across configuration changes, so its back reference
        // is cleared here.
        if (viewModel != null) {
            viewModel.appContext = null;
        }
        if (loadingPopup != null) {
            loadingPopup.destroy();
        }
        heightPicker = null;
        weightPicker = null;
    }

    /**
     * safe, unit and subAccount take a View so they can serve as click handlers; each one opens
     * another screen.
     */
    public void safe(View view) {
        DeviceHelper.startActivity(this, SafeActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only loads the unit settings. Later resumes, for example after
        // returning from DeviceUnitActivity, compare against the stored units and flag the height
        // or weight picker for rebuilding when that unit has changed.
        if (unit == null) {
            unit = DeviceSettingsFacade.getUnit();
        } else {
            UnitBean beanUnit = DeviceSettingsFacade.getUnit();
            if (beanUnit != null) {
                if (beanUnit.height != unit.height) {
                    heightChanged = true;
                }
                if (beanUnit.weight != unit.weight) {
                    weightChanged = true;
                }
                unit = beanUnit;
            }
        }
        // A unit value of 0 means metric everywhere in this class, for both height and weight.
        viewModel.setMetricHeight(unit.height == 0);
        viewModel.setMetricWeight(unit.weight == 0);
        // Pushing the account fires the height observer, so a new unit or a new nickname is
        // redrawn.
        viewModel.accountLiveData.setValue(account);
        subAccountAddBinding.setUserInfo(viewModel);
        boolean isSameAccount = lastNickName.equals(account.nickName);
        lastNickName = account.nickName;
        updateSubmitButton();
    }

    public void unit(View view) {
        DeviceHelper.startActivity(this, DeviceUnitActivity.class);
    }

    /**
     * Set when a submit starts and cleared only when a server call fails; the success paths finish
     * the activity instead.
     */
    public boolean submitting = false;

    public void submit(View view) {
        // Applies the same requirements as updateSubmitButton, so a tap while the button is
        // disabled does nothing.
        if (!viewModel.loaded || !viewModel.changed || !viewModel.saving || TextUtils.isEmpty(account.nickName) || submitting) {
            return;
        }
        submitting = true;
        if (loadingPopup != null) {
            loadingPopup.title = "" + getString(R.string.adding);
            loadingPopup.setup();
        }
        // The age taken from the stored birthday picks the path: under 13 the account is handled
        // only locally, while 13 and over goes through the server first.
        int age = CommonUtil.ageFromString(account.birthday);
        Logger.logInfoWithTag("【Scale】SubAccountAdd", AppUtils.newBuilderThree("添加本地子账户数据和数据库:age:", age,
                ":是否是新增加:").append(!isEditMode).toString(), true);
        // Edit mode: under 13 the local row is updated and the screen closes without waiting.
        // Otherwise the server update must succeed before the local row is updated and the screen
        // closes.
        if (isEditMode) {
            if (loadingPopup != null) {
                loadingPopup.show();
            }
            //更新！
            if (age < 13) {
                AccountDaoUtil.updateAccount(account);
                finish();
            } else {
                AccountHttp.getInstance().updateSubAccount(account, new ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        String s = (String) result;
                        dismissLoading();
                        AccountDaoUtil.updateAccount(account);
                        finish();
                    }

                    @Override
                    public void onFail(int errCode) {
                        dismissLoading();
                        // On failure the guard is released so the user can retry, and the error
                        // code is shown as a toast message.
                        submitting = false;
                        ToastUtils.show(SubAccountAddActivity.this, CommonUtil.errorCodeMessage(errCode));
                    }
                });
            }
        } else {
            //新增！
            if (age < 13) {
                if (AccountCache.accountInfo != null && account != null) {
                    // New local account: uids count down from -3 and the last one is kept in MMKV.
                    // Example: with no stored value, -2 - 1 = -3 is used and saved, and the next
                    // add gets -4. These are the uids that the delete button treats as local.
                    int subAccountId = MMKV.defaultMMKV().getInt("hb_last_sub_account_id", -2) - 1;
                    MMKV.defaultMMKV().putInt("hb_last_sub_account_id", subAccountId);
                    account.uid = "" + subAccountId;
                    AccountBean mainAccount = AccountCache.accountInfo;
                    // Inherits the main account's status with bit 0x100 set, plus its email;
                    // password and id are cleared before saving.
                    account.status = mainAccount.status | 0x100;
                    account.email = mainAccount.email;
                    account.password = "";
                    account.id = 0L;
                }
                if (AccountDaoUtil.database != null) {
                    // The save runs on the database executor and reports to addCallback; finish is
                    // called right away without waiting for it.
                    DeviceHelper.execute(AccountDaoUtil.class, new AccountPasswordClearTask(account, addCallback));
                }
                finish();
            } else {
                if (loadingPopup != null) {
                    loadingPopup.show();
                }
                // New account aged 13 or over: the server assigns the uid. The same main-account
                // fields are then copied, and the local save reports through addCallback, which
                // finishes the screen.
                AccountHttp.getInstance().addSubAccount(account, new ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        SubAccountAddResult s = (SubAccountAddResult) result;
                        dismissLoading();
                        // The uid from the server result is stored on the account as a string.
                        account.uid = AppUtils.newBuilderString("").append(s.uid).toString();
                        AccountBean mainAccount = AccountCache.accountInfo;
                        if (mainAccount != null && account != null) {
                            account.status = mainAccount.status | 0x100;
                            account.email = mainAccount.email;
                            account.password = "";
                            account.id = 0L;
                        }
                        if (AccountDaoUtil.database != null) {
                            DeviceHelper.execute(AccountDaoUtil.class, new AccountPasswordClearTask(account, addCallback));
                        }
                    }

                    @Override
                    public void onFail(int errCode) {
                        dismissLoading();
                        submitting = false;
                        ToastUtils.show(SubAccountAddActivity.this, CommonUtil.errorCodeMessage(errCode));
                    }
                });
            }
        }
    }

    /**
     * Shared by both add paths. On a successful local save it posts an AddAccountEvent carrying
     * the account, with comeSource as source and target, then finishes.
     */
    public AccountCallback<Boolean> addCallback = new AccountCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean aBoolean) {
            AddAccountEvent addAccountEvent = new AddAccountEvent();
            addAccountEvent.account = account;
            addAccountEvent.source = comeSource;
            addAccountEvent.target = comeSource;
            org.greenrobot.eventbus.EventBus.getDefault().post(addAccountEvent);
            finish();
        }

        @Override
        public void onError(int code, String message) {
        }
    };

    /**
     * 身高dialog
     *
     * @param view
     */
    public void showHeightDialog(View view) {
        // The picker is built on first use and then reused. It is rebuilt after a resume has
        // flagged a height unit change, because its ranges and labels depend on the unit.
        boolean isMetric = unit.height == 0;
        if (heightPicker == null || heightChanged) {
            //条件选择器
            PickerBuilder config = new PickerBuilder(1);
            config.context = this;
            config.optionsSelectListener = new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (account != null) {
                        boolean metric = unit.height == 0;
                        int min = 50;
                        if (!metric) {
                            min = (int) Math.ceil(CommonUtil.cmToFeet(50.0));
                        }
                        // The first column counts whole units above the minimum; the second holds
                        // tenths of a centimetre, or inches. Example, metric: options 120 and 5
                        // give 50 + 120 + 0.5 = 170.5. Imperial values are converted back to
                        // centimetres and rounded to one decimal, so account.height is always
                        // stored metric.
                        float height = min + options1;
                        if (metric) {
                            height += options2 * 0.1f;
                        } else {
                            height += options2 / 12f;
                        }
                        if (!metric) {
                            height = (float) CommonUtil.roundScale(CommonUtil.feetToCentimeters((double) height), 1);
                        }
                        // Step lengths are recomputed only when the height actually changes.
                        if (height != account.height) {
                            account.height = height;
                            Logger.logInfo(AppUtils.newBuilderString("【Scale】SubAccountAddonOptionsSelect accountBean.height:")
                                    .append(account.height).toString(), false);
                            updateStepLengths(SubAccountAddActivity.this);
                        }
                        // Marks height as set, both for the submit check and for preselecting the
                        // picker next time.
                        viewModel.saving = true;
                        updateSubmitButton();
                    }
                    viewModel.accountLiveData.setValue(account);
                }
            };
            config.option1 = 1;
            config.isCenterLabel = true;
            config.isRestoreItem = true;
            config.lineSpacingMultiplier = 3;
            config.optionsChangeListener = new OnOptionsChangeListener() {
                @Override
                public void onOptionsChanged(int options1, int options2, int options3) {

                }
            };
            config.cancelable = true;
            config.labelFirst = isMetric ? "" : getString(R.string.devices_info_unit_item_hight_FT_lower);
            config.labelSecond = getString(isMetric ? R.string.devices_info_unit_item_hight_CM
                    : R.string.devices_info_unit_item_hight_in);
            config.labelThird = "";
            config.titleText = getString(R.string.register_note);
            config.titleSize = 12;
            heightPicker = new OptionsPickerView<>(config);
            // Metric column one covers 50 to 219 with tenths 0 to 9. Imperial covers the whole
            // feet between the converted 50 and 219 bounds, with 0 to 11 inches.
            int min = 50;
            int max = 219;
            if (!isMetric) {
                min = (int) Math.ceil(CommonUtil.cmToFeet(50.0));
                max = (int) Math.floor(CommonUtil.cmToFeet(219.0));
            }
            List<Integer> options1Items = CommonUtil.intRangeList(min, max);
            if (isMetric) {
                List<String> options2Items = CommonUtil.dotPrefixedRange(0, 9);
                // 设置选择的三级单位
                heightPicker.setPicker(options1Items, options2Items, null);
            } else {
                List<Integer> options2Items = CommonUtil.intRangeList(0, 11);
                heightPicker.setPicker(options1Items, options2Items, null);
            }
        }
        // Once height is set, the current value is mapped back to picker indexes. Example, metric
        // 170.5: index 170 - 50 = 120 and tenths 1705 - 1700 = 5. Imperial values are snapped to
        // whole inches first, so 5.58 becomes 5.5833, which selects 5 less the minimum and
        // round(0.5833 × 12) = 7 in.
        if (viewModel.saving) {
            // 当前设置的
            float height = viewModel.getHeightValue();
            if (!isMetric) {
                height = Math.round(height * 12) / 12f;
            }
            heightPicker.setSelectOptions((int) Math.floor(height) - (isMetric ? 50 : (int) Math.ceil(CommonUtil.cmToFeet(50.0))),
                    isMetric ? (int) (height * 10.0F - (int) Math.floor(height) * 10) : Math.round((height - (int) height) * 12.0F));
        } else if (viewModel.loaded) {
            if (this.account.gender == 2) {
                heightPicker.setSelectOptions((isMetric ? 115 : (int) Math.ceil(CommonUtil.cmToFeet(135.0))), 0);
            } else {
                heightPicker.setSelectOptions((isMetric ? 125 : (int) Math.ceil(CommonUtil.cmToFeet(145.0))), 0);
            }
        }
        heightPicker.show();
    }

    /**
     * 体重dialog
     *
     * @param view
     */
    public void showWightDialog(View view) {
        // Follows the same build-once, rebuild-on-unit-change pattern as the height picker.
        boolean isMetric = unit.weight == 0;
        if (weightPicker == null || weightChanged) {
            // 体重选择器
            PickerBuilder config = new PickerBuilder(1);
            config.context = this;
            config.optionsSelectListener = new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    AppUtils.logWithInt("【Scale】SubAccountAddonOptionsSelect options1:", options1, false);
                    if (account != null) {
                        boolean metric = unit.weight == 0;
                        int min = 3;
                        if (!metric) {
                            min = (int) Math.ceil(CommonUtil.kgToPounds(3.0));
                        }
                        // 体重
                        float weight = options2 * 0.1f + (options1 + min);
                        if (!metric) {
                            weight = (float) CommonUtil.roundScale(CommonUtil.poundsToKg(weight), 2);
                        }
                        if (weight != account.weight) {
                            account.weight = weight;
                        }
                        // Marks weight as set; unlike height, this leaves step lengths alone.
                        viewModel.dirty = true;
                        updateSubmitButton();
                    }
                    viewModel.accountLiveData.setValue(account);
                }
            };
            config.option1 = 1;
            config.isCenterLabel = true;
            config.isRestoreItem = true;
            config.optionsChangeListener = new OnOptionsChangeListener() {
                @Override
                public void onOptionsChanged(int options1, int options2, int options3) {

                }
            };
            config.cancelable = true;
            config.lineSpacingMultiplier = 3;
            config.labelFirst = "";
            config.labelSecond = getString(isMetric ? R.string.devices_info_unit_item_wight_KG
                    : R.string.devices_info_unit_item_wight_LB);
            config.labelThird = "";
            config.titleText = getString(R.string.register_note);
            config.titleSize = 12;
            weightPicker = new OptionsPickerView<>(config);

            // Columns run from 3 to 639 in metric, or between the converted bounds in pounds, each
            // with tenths 0 to 9.
            int min = 3;
            int max = 639;
            if (!isMetric) {
                min = (int) Math.ceil(CommonUtil.kgToPounds(3.0));
                max = (int) Math.ceil(CommonUtil.kgToPounds(639.0));
            }
            List<Integer> options1Items = CommonUtil.intRangeList(min, max);
            // 三级
            List<String> options2Items = CommonUtil.dotPrefixedRange(0, 9);
            weightPicker.setPicker(options1Items, options2Items, null);
        }
        // With weight set, the value is mapped back to indexes; for example, 70.5 selects 70 - 3 =
        // 67 and tenth 5. Before that, once gender is chosen, metric index 62 (that is, 65) or 72
        // (that is, 75) is preselected.
        if (viewModel.dirty) {
            // 当前设置的
            float weight = viewModel.getWeightValue();
            weightPicker.setSelectOptions((int) Math.floor(weight) - (isMetric ? 3 : (int) Math.ceil(CommonUtil.kgToPounds(3.0))),
                    (int) (weight * 10.0F - (int) Math.floor(weight) * 10));
        } else if (viewModel.loaded) {
            if (this.account.gender == 2) {
                weightPicker.setSelectOptions((isMetric ? 62 : (int) Math.ceil(CommonUtil.kgToPounds(62.0))), 0);
            } else {
                weightPicker.setSelectOptions((isMetric ? 72 : (int) Math.ceil(CommonUtil.kgToPounds(72.0))), 0);
            }
        }
        weightPicker.show();
    }

    /**
     * True while the delete confirmation is on screen; set on tap and cleared on cancel.
     */
    public boolean deleteDialogShowing = false;

    /**
     * 性别dialog
     *
     * @param view
     */
    public void showSexDialog(View view) {
        // Gender rows are built once: women with value 2 at position 0, men with value 1 at
        // position 1.
        if (genderItems == null) {
            genderItems = new ArrayList<>();
            genderItems.add(new SetListItem(getString(R.string.gender_women), 2));
            genderItems.add(new SetListItem(getString(R.string.gender_man), 1));
        }
        // Converts the stored gender into a list position. Before a gender is chosen, the men row
        // at position 1 is highlighted. Afterwards, gender 1 selects position 1 and gender 2
        // selects position 0.
        int gender = 1;
        if (viewModel.loaded) {
            if (account != null) {
                if (account.gender == 0) {
                    gender = 2;
                } else {
                    gender = account.gender == 1 ? 1 : 0;
                }
            }
        }
        DeviceDialogUtils.showSelectList(this, getString(R.string.register_note), 12.0F,
                genderItems, gender, new DeviceDialogUtils.SelectionCallback() {
                    @Override
                    public void onSelected(BottomListPopupView listView, SetListItem info) {
                        // A choice stores the row's value, marks gender as set for the submit
                        // check and the picker defaults, and recomputes step lengths because the
                        // ratios depend on gender.
                        if (account != null && info != null) {
                            accountModified = true;
                            account.gender = info.realValue;
                            viewModel.loaded = true;
                            updateSubmitButton();
                            updateStepLengths(SubAccountAddActivity.this);
                        }
                        viewModel.accountLiveData.setValue(account);
                    }
                });
    }

    /**
     * 生日dialog
     *
     * @param view
     */
    public void showBirthdayDialog(View view) {
        // The birthday cannot be changed in edit mode; the toast reuses the text of the picker's
        // title.
        if (isEditMode) {
            ToastUtils.show(this, getString(R.string.weight_account_message));
            return;
        }
        if (birthdayPicker == null) {
            // Dates run from 1 January 1920 (Calendar months count from zero) to the moment the
            // picker is first built.
            Calendar startDate = Calendar.getInstance();
            startDate.set(1920, 0, 1);
            OnTimeSelectListener dateSelectedListener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View view) {
                    if (account != null) {
                        birthday = date;
                        String birthdayString = CommonUtil.formatDateYmd(date);
                        // The date is stored as a formatted string; an equal string leaves the
                        // account untouched but still marks the birthday as set.
                        if (!birthdayString.equals(account.birthday)) {
                            accountModified = true;
                            account.birthday = birthdayString;
                        }
                        viewModel.changed = true;
                        updateSubmitButton();
                    }
                    viewModel.accountLiveData.setValue(account);
                    Logger.logInfo(account.birthday, false);
                    UnitChangedEvent unitChangedEvent = new UnitChangedEvent();
                    unitChangedEvent.changed = true;
                    org.greenrobot.eventbus.EventBus.getDefault().post(unitChangedEvent);
                }
            };
            PickerBuilder config = new PickerBuilder(2);
            config.context = this;
            config.timeSelectListener = dateSelectedListener;
            config.cancelable = true;
            config.textGravity = 0;
            config.timeSelectChangeListener = new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                }
            };
            // Shows only the year, month and day columns.
            config.type = new boolean[]{true, true, true, false, false, false};
            config.isCenterLabel = true;
            config.cancelListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
            config.lineSpacingMultiplier = 3;
            config.isDialog = true;
            Calendar endDate = Calendar.getInstance();
            config.startDate = startDate;
            config.endDate = endDate;
            config.titleText = getString(R.string.weight_account_message);
            config.titleSize = 12;
            birthdayPicker = new TimePickerView(config);
        }
        // Before a birthday is set, the picker opens on 12 December 1990. Otherwise it opens on
        // the stored birthday, which is parsed once from the string and cached in birthday.
        if (!viewModel.changed) {
            Calendar defaultCalendar = Calendar.getInstance();
            defaultCalendar.set(1990, 11, 12);
            birthdayPicker.builder.date = defaultCalendar;
            birthdayPicker.updateDate();
        } else {
            if (birthday == null) {
                birthday = CommonUtil.parseDateTimeString(account.birthday);
            }
            if (birthday != null) {
                Calendar defaultCalendar = Calendar.getInstance();
                // Date's deprecated getters count years from 1900, hence the + 1900; getMonth
                // counts from zero, like Calendar.
                defaultCalendar.set(birthday.getYear() + 1900, birthday.getMonth(), birthday.getDate());
                birthdayPicker.builder.date = defaultCalendar;
                birthdayPicker.updateDate();
            }
        }
        birthdayPicker.show();
    }

    public void showDialog(View view) {
        // One handler serves two rows, told apart by view id. The name row opens
        // ModifyNameActivity for a result handled in onActivityResult; the step-length row opens
        // CheckStrideActivity with isStride set.
        if (view.getId() == R.id.user_name) {
            Intent intent = new Intent();
            intent.setClass(this, ModifyNameActivity.class);
            intent.putExtra("name", account.nickName);
            DeviceHelper.startActivityForResult(this, intent, REQ_CODE_NAME);
        } else if (view.getId() == R.id.user_step_length) {
            Intent intent = new Intent(this, CheckStrideActivity.class);
            intent.putExtra("isStride", true);
            DeviceHelper.startIntent(this, intent);
        }
    }

    public void subAccount(View view) {
        DeviceHelper.startActivity(this, SubAccountActivity.class);
    }
}
