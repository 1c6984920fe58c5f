/*
 * Shows one family member's profile (nickname, gender, birthday, height, weight) and member
 * switches, and lets the viewer edit them and act on the member through one bottom button.
 * onCreate reads the member bean and the viewer's role from the intent, wires the switch
 * listeners, then asynchronously replaces the account with the stored copy and fetches the
 * family's member count. onResume reloads the unit settings and calls refreshViews, which sets
 * visibility, labels and the button. Pickers and dialogs edit accountBean in place and raise
 * change flags. onPause and submit push those flags' data to FamilyManager's local store first and
 * the server second. Depending on role and account status, the button switches the session to the
 * member, restores a logged-off member, or leaves the family after a password check.
 */
package com.brirenia.elsadex.settings.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.bean.weight.WeightingItem;
import com.brirenia.common.bean.FamilyMemberAccountBean;
import com.brirenia.common.bean.SetListItem;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.request.AccountStatus;
import com.brirenia.common.net.request.BaseHttp;
import com.brirenia.common.net.request.FamilyHttp;
import com.brirenia.common.net.response.LoginResult;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.impl.BottomListPopupView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.CheckStrideActivity;
import com.brirenia.elsadex.settings.account.activity.SafeActivity;
import com.brirenia.elsadex.settings.account.activity.SubAccountActivity;
import com.brirenia.elsadex.settings.account.activity.TargetActivity;
import com.brirenia.elsadex.settings.account.activity.UserInfoEmailActivity;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.databinding.ActivityFamilyEditAccountBinding;
import com.brirenia.elsadex.settings.devices.DeviceUnitActivity;
import com.brirenia.elsadex.settings.viewmodel.UserInfoViewModel;

import app.account.AccountDaoUtil;
import base.app.data.AppConfig;
import lib.app.account.FamilyManager;
import app.account.callback.AccountCallback;
import app.account.callback.AccountQueryCallback;
import app.account.AccountManager;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DateUtils;
import app.bluetooth.prompt.CommonUtil;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.NumberFormatUtils;
import app.bluetooth.prompt.ToastUtils;
import lib.app.common.util.UnitConverter;
import lib.core.ui.popup.dialog.InputDialog;
import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;
import lib.platform.ui.widget.picker.builder.TimePickerBuilder;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.control.picker.listener.OnTimeSelectChangeListener;
import app.control.picker.listener.OnTimeSelectListener;
import app.picker.view.OptionsPickerView;
import app.control.picker.view.TimePickerView;
import app.control.ui.popup.config.PopupBuilder;
import app.popup.listener.BindCancelCallback;
import lib.app.ui.dialog.callback.input.OnInputConfirmListener;
import shared.core.feature.settings.family.event.FamilyRefreshEvent;
import base.core.module.main.login.helper.LoginHelper;
import lib.data.core.manager.AppSettings;
import app.scale.cache.ScaleDeviceCache;
import app.callback.ResultCallback;
import app.account2.AccountUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Relies on BaseFamilyActivity to build the data binding from getLayoutId because useDataBinding
 * returns true; onCreate then casts that binding to the generated type.
 */
public class FamilyAccountEditActivity extends BaseFamilyActivity {

    /**
     * Assigned in onCreate only after the intent checks pass, so every method below that touches
     * views assumes onCreate got that far.
     */
    private ActivityFamilyEditAccountBinding binding;
    /**
     * Null until the first onResume. A height of 0 means centimetres and a weight of 0 means
     * kilograms; any other value is handled as feet/inches and pounds.
     */
    private UnitBean unitBean;

    /**
     * Raised in onResume when the unit setting differs from the cached one, so the next
     * showHeightDialog or showWightDialog rebuilds its picker with the new ranges and labels.
     */
    private boolean heightChanged = false;
    private boolean weightChanged = false;
    /**
     * nameDialog is built once and reused; editDialog is rebuilt on every showEditDialog call.
     */
    private BasePopupView nameDialog, editDialog;

    /**
     * Each picker is built lazily on first open and cleared in onDestroy.
     */
    private OptionsPickerView optionPicker;
    private OptionsPickerView heightPicker;
    private OptionsPickerView weightPicker;
    private TimePickerView birthdayPicker;
    private List<SetListItem> sexItems;

    /**
     * The member's account that every editor mutates directly; saveChanges and submit send this
     * same object to the local store and the server.
     */
    public AccountBean accountBean;
    private String nickName = "";
    /**
     * Set to true in onCreate before any check reads it, so the block there that tests its
     * negation never runs.
     */
    private boolean hasFamilyMember = false;
    /**
     * Replaced by the intent's "member" extra. Its family_member part holds the switch statuses,
     * uid, familyId and member role used throughout.
     */
    private FamilyMemberAccountBean familyMemberAccount = new FamilyMemberAccountBean();
    private UserInfoViewModel userInfoViewModel;
    /**
     * The date last picked in the birthday picker; used to preselect that date the next time the
     * picker opens.
     */
    private Date birthdayDate;


    /**
     * activeChanged and healthChanged must both be true for saveHealthSwitch to send anything.
     * infoChanged gates the profile update in saveChanges and submit.
     */
    private boolean activeChanged = false;
    private boolean infoChanged = false;
    private boolean healthChanged = false;
    private Object accountHelper;

    private boolean dataLoaded = false;

    private boolean isSelf = false;//是否是自己的账号
    /**
     * Read from the intent's "role" extra. Only 1 and 3 get special handling in
     * updateSubmitButton, updateVisibility and submit.
     */
    private int role = 3;
    // 3个成员以上不允许陪护中开启
    private int memberCount = 1;

    /**
     * 加载账号属性
     */
    public void loadSubAccounts() {
        // When the flag is already set, weight editing is enabled at once. Otherwise it is
        // disabled now and the callback later enables it only if at least one sub-account comes
        // back, so an empty or null list keeps it off.
        if (AccountUtil.dataLoaded) {
            binding.setWeightEnable(true);
        } else {
            AppConfig.getInstance().loadSubAccounts(false, new AccountQueryCallback() {
                @Override
                public void onAccountsLoaded(List<AccountBean> subAccounts) {
                    if (subAccounts != null && subAccounts.size() > 0) {
                        binding.setWeightEnable(true);
                    } else {
                        binding.setWeightEnable(false);
                    }
                }
            });
            // Runs right after the request is issued, so the weight row stays disabled while the
            // query is pending.
            binding.setWeightEnable(false);
        }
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
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_edit_account;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null && data.getExtras() != null) {
                // This local shadows the nickName field; the field is resynced from accountBean
                // the next time refreshViews runs.
                String nickName = data.getExtras().getString("name");
                if (!TextUtils.isEmpty(nickName) && !nickName.equals(accountBean.nickName)) {
                    accountBean.nickName = nickName;
                    infoChanged = true;
                    updateSubmitButton();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.account));
        hasFamilyMember = true;
        Intent intent = getIntent();
        // The member bean is read with a plain get and cast. accountBean points into it, so edits
        // to one show up in the other.
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().containsKey("member")) {
                familyMemberAccount = (FamilyMemberAccountBean) intent.getExtras().get("member");
                accountBean = familyMemberAccount.user_info;
            }
            if (intent.getExtras().containsKey("role")) {
                role = intent.getExtras().getInt("role");
            }
        }

        // Later code dereferences accountBean without checks, so the screen closes at once when no
        // member was passed.
        if (accountBean == null) {
            finish();
            return;
        }
        // Reached when the "member" extra was present but null, because the cast above then
        // replaces the default bean with null.
        if (hasFamilyMember && familyMemberAccount == null) {
            finish();
            return;
        }

        // Needs a non-null uid on the member. Comparing with the logged-in account decides whether
        // the title shows the family_17 text or the member's nickname.
        isSelf = accountBean.uid.equals(UserDataManager.getAccount().uid);
        setTitle(getString(R.string.account) + "(" + (isSelf ? getString(R.string.family_17) : accountBean.nickName) + ")");

        binding = (ActivityFamilyEditAccountBinding) super.binding;

        userInfoViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        // Each live-data change rebinds the view model and recomputes the height label, which
        // needs unitBean and shows an empty string until onResume has loaded it.
        userInfoViewModel.getAccountLiveData().observe(this, new Observer<AccountBean>() {

            @Override
            public void onChanged(AccountBean t) {
                binding.setUserInfo(userInfoViewModel);
                binding.setHeight(getHeightText());
            }
        });
        userInfoViewModel.setContext(this);
        // All four flags start true and nothing in this class sets them false. For role 1, the
        // submit button's enabled state therefore depends only on the nickname being non-empty.
        userInfoViewModel.hasBirthday = true;
        userInfoViewModel.hasHeight = true;
        userInfoViewModel.hasWeight = true;
        userInfoViewModel.hasNickName = true;
        nickName = accountBean.nickName;
        if (!hasFamilyMember) {

            Date date = new Date();
            // Child defaults: a birthday ten years before the current year, 35 kg, 140 cm and
            // gender 1.
            accountBean.birthday = (date.getYear() + 1900 - 10) + "-" + 6 + "-" + 15;
            accountBean.weight = 35f;
            accountBean.height = 140f;
            accountBean.gender = 1;
        }
        // The button is set up here before the stored account arrives; refreshViews sets it up
        // again once the account or the units load.
        loadSubAccounts();
        initView();
        binding.userWeight.setBackground(null);
        updateSubmitButton();
        // A switch is on only when its status field is exactly 1.
        binding.activityStatus.setSwitchStatus(familyMemberAccount.family_member.active_status == 1);
        binding.activityStatus.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean isChecked) {
                // Only the in-memory bean changes here. The value is sent by saveHealthSwitch on
                // pause or on submit, and both flags are raised so that method actually runs.
                familyMemberAccount.family_member.active_status = isChecked ? 1 : 0;
                activeChanged = true;
                healthChanged = true;
            }
        });
        binding.healthStatus.setSwitchStatus(familyMemberAccount.family_member.health_status == 1);
        binding.healthStatus.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean isChecked) {

                familyMemberAccount.family_member.health_status = isChecked ? 1 : 0;
                activeChanged = true;
                healthChanged = true;
            }
        });

        // Unlike the other two switches, the chaperone switch is written to the local store and
        // the server right away.
        binding.chaperoneStatus.setSwitchStatus(familyMemberAccount.family_member.chaperone == 1);
        binding.chaperoneStatus.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(final boolean isChecked) {
                //更新开关状态
                final int oldValue = familyMemberAccount.family_member.chaperone;
                if (isChecked) {
                    // Turning the switch on is refused when the family has more than three members
                    // and it was off. For example, with memberCount 4 and oldValue 0 the switch is
                    // reset to off; with memberCount 3 it goes through. memberCount stays 1 until
                    // getMemberCount answers, so the check passes until then.
                    if (memberCount > 3 && oldValue == 0) {
                        ToastUtils.show(FamilyAccountEditActivity.this, getString(R.string.family_51));
                        binding.chaperoneStatus.setSwitchStatus(false);
                        return;
                    }
                }
                familyMemberAccount.family_member.chaperone = (isChecked ? 1 : 0);
                activeChanged = true;

                // The new value is written locally before the request, written again on success,
                // and the local store is set back to oldValue on failure.
                FamilyManager.saveChaperone(familyMemberAccount.family_member.uid + "", familyMemberAccount.family_member.chaperone, null);

                FamilyHttp.getInstance().updateChaperone("" + familyMemberAccount.family_member.uid, familyMemberAccount.family_member.chaperone, new app.callback2.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.log("更新监护人状态：" + data);

                        FamilyManager.saveChaperone(familyMemberAccount.family_member.uid + "", familyMemberAccount.family_member.chaperone, null);
                    }

                    @Override
                    public void onFail(int code) {
                        FamilyManager.saveChaperone("" + familyMemberAccount.family_member.uid, oldValue, null);
                        // With code 1718 a failed switch-off ends silently, while a failed
                        // switch-on falls through to the generic error toast.
                        if (code == 1718) {
                            if (!isChecked) {
                                return;
                            }
                        } else if (code == 1721) {
                            ToastUtils.show(FamilyAccountEditActivity.this, getString(R.string.family_46, familyMemberAccount.user_info.nickName));
                            FamilyManager.removeMember("" + familyMemberAccount.family_member.familyId, "" + familyMemberAccount.family_member.uid, new app.callback2.ResultCallback() {
                                @Override
                                public void onSuccess(Object data) {
                                    finish();
                                }

                                @Override
                                public void onFail(int code, String errorMsg) {
                                    finish();
                                }
                            });
                            return;
                        }
                        ToastUtils.show(FamilyAccountEditActivity.this, CommonUtil.errorCodeMessage(code));
                    }
                });
            }
        });
        // The fetched account replaces accountBean completely and the views are redrawn. If the
        // query fails (the store hands null), the account passed in the intent is kept.
        AccountDaoUtil.getAccount(accountBean.email, new AccountCallback() {
            @Override
            public void onAccount(AccountBean bean) {
                accountBean = bean == null ? accountBean : bean;

                refreshViews();
            }

            @Override
            public void onFail(int code) {

            }

        });
        // memberCount is filled in asynchronously for the chaperone check above.
        FamilyManager.getMemberCount(familyMemberAccount.family_member.familyId + "", new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer data) {
                memberCount = data;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity reference the view model was given in onCreate.
        if (userInfoViewModel != null) {
            userInfoViewModel.setContext(null);
        }
        optionPicker = null;
        heightPicker = null;
        weightPicker = null;
    }

    private void initView() {

    }


    @Override
    public void onPause() {
        super.onPause();
        saveHealthSwitch();
        saveChanges();
    }

    /**
     * 保存开关
     */
    private void saveHealthSwitch() {
        // A chaperone toggle raises only activeChanged, so that alone does not send anything here;
        // only the active or health switches raise both flags.
        if (activeChanged) {
            if (familyMemberAccount != null) {
                if (healthChanged) {

                    // Written locally first, then sent; on success the local copy is written
                    // again. A failed request is ignored and the local value stays.
                    FamilyManager.saveHealthSwitch(familyMemberAccount.family_member.uid + "", familyMemberAccount.family_member.active_status, familyMemberAccount.family_member.health_status, null);
                    FamilyHttp.getInstance().updateHealthSwitch("" + familyMemberAccount.family_member.uid, familyMemberAccount.family_member.active_status, familyMemberAccount.family_member.health_status, new app.callback2.ResultCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            Logger.log("更新活动数据开关状态：" + data);
                            FamilyManager.saveHealthSwitch(familyMemberAccount.family_member.uid + "", familyMemberAccount.family_member.active_status, familyMemberAccount.family_member.health_status, null);
                        }

                        @Override
                        public void onFail(int code) {

                        }
                    });

                }

            }

        }
    }

    /**
     * 保存账号信息
     */
    private void saveChanges() {
        // The local store is updated before the request in both branches and again when the
        // request succeeds.
        if (infoChanged) {
            FamilyManager.saveAccount(accountBean, null);
            // For one's own account, the in-memory logged-in account gets the new nickname
            // immediately and the update goes through AccountManager instead of the family
            // endpoint.
            if (isSelf) {
                UserDataManager.getAccount().nickName = accountBean.nickName;
                AccountManager.getInstance().updateAccount(accountBean, new app.callback2.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        FamilyManager.saveAccount(accountBean, null);
                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
            } else {
                FamilyHttp.getInstance().updateAccount(accountBean, new app.callback2.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.log("更新子账号信息：" + data);
                        FamilyManager.saveAccount(accountBean, null);
                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume only caches the units. Later resumes, for example after returning from
        // DeviceUnitActivity, compare against the cache so a changed unit forces the matching
        // picker to be rebuilt.
        if (unitBean == null) {
            unitBean = AppSettings.getUnit();
        } else {
            UnitBean temp = AppSettings.getUnit();
            if (temp != null) {
                if (temp.height != unitBean.height) {
                    heightChanged = true;
                }
                if (temp.weight != unitBean.weight) {
                    weightChanged = true;
                }
                unitBean = temp;
            }
        }
        refreshViews();
    }

    /**
     * 刷新视图
     */
    private void refreshViews() {
        // updateVisibility runs first because updateSubmitButton, called at the end, overrides its
        // button text and visibility in the role 3 case for one's own account.
        updateVisibility();
        // The view model is told the unit choice before it receives the account, so its weight and
        // height text use the current units.
        userInfoViewModel.setHeightCm(unitBean.height == 0);
        userInfoViewModel.setWeightKg(unitBean.weight == 0);
        userInfoViewModel.setAccount(accountBean);
        binding.setUserInfo(userInfoViewModel);
        // Keeps the nickName field in step with the account after a name edit or a reload.
        nickName = accountBean.nickName;
        binding.setSupportStride(false);

        boolean isKg = unitBean.weight == 0;
        // The unit suffix follows the same rule as the picker: weight 0 appends the kilogram
        // label, anything else the pound label.
        binding.userWeight.setItemDesc(userInfoViewModel.getWeightText() + getString(isKg ? R.string.devices_info_unit_item_wight_KG : R.string.devices_info_unit_item_wight_LB));
        binding.userHeight.setItemDesc(getHeightText());

        binding.userBirthday.setItemDesc(userInfoViewModel.getBirthday());
        binding.userSex.setItemDesc(userInfoViewModel.getGenderText());
        updateSubmitButton();
    }

    private void updateSubmitButton() {
        // Role 1 only changes the enabled state and keeps the visibility set by updateVisibility.
        if (role == 1) {
            binding.nextButton.setEnabled(userInfoViewModel.hasNickName && userInfoViewModel.hasWeight && userInfoViewModel.hasHeight && userInfoViewModel.hasBirthday && !TextUtils.isEmpty(accountBean.nickName));
        } else if (role == 3 && isSelf) {
            // For role 3 on one's own account, the button becomes the family_33 action that submit
            // handles with a password dialog, replacing the family_15 text set in
            // updateVisibility.
            binding.nextButton.setVisibility(View.VISIBLE);
            binding.nextButton.setEnabled(true);
            binding.nextButton.setText(getString(R.string.family_33));
            binding.nextButton.setTextColor(getColor(R.color.color_FF3E0D));
            binding.nextButton.setBackground(getDrawable(R.drawable.shape_button_pressed_24));
        } else {
            binding.nextButton.setVisibility(View.GONE);
        }
    }

    private void updateVisibility() {
        if (familyMemberAccount != null) {
            // A member whose role is 2 gets the profile and the activity/health switches but not
            // the chaperone section. The button shows only when the viewer's role is 1.
            if (familyMemberAccount.family_member.role == 2) {
                binding.layoutContent.setVisibility(View.VISIBLE);
                binding.normalActivityTitle.setVisibility(View.VISIBLE);
                binding.layoutSwitch.setVisibility(View.VISIBLE);
                binding.chaperoneLabel.setVisibility(View.GONE);
                binding.layoutChaperone.setVisibility(View.GONE);

                if (role == 1) {
                    binding.nextButton.setVisibility(View.VISIBLE);
                } else {
                    binding.nextButton.setVisibility(View.GONE);
                }
            } else if (isSelf) {
                // On one's own account only the name row of the profile is shown, together with
                // the switches.
                binding.layoutContent.setVisibility(View.VISIBLE);
                binding.userName.setVisibility(View.VISIBLE);
                binding.userSex.setVisibility(View.GONE);
                binding.userWeight.setVisibility(View.GONE);
                binding.userHeight.setVisibility(View.GONE);
                binding.userBirthday.setVisibility(View.GONE);
                binding.normalActivityTitle.setVisibility(View.VISIBLE);
                binding.layoutSwitch.setVisibility(View.VISIBLE);
                binding.nextButton.setVisibility(View.GONE);
            } else {
                // Any other member shows only the chaperone section.
                binding.layoutContent.setVisibility(View.GONE);
                binding.normalActivityTitle.setVisibility(View.GONE);
                binding.layoutSwitch.setVisibility(View.GONE);
                binding.chaperoneLabel.setVisibility(View.VISIBLE);//监护人
                binding.layoutChaperone.setVisibility(View.VISIBLE);
                binding.nextButton.setVisibility(View.GONE);
            }
        }

        // For a logged-off member every profile row is disabled and loses its arrow, the switches
        // are hidden, and the button turns into the family_12 action, which submit treats as a
        // restore.
        boolean isLogoff = AccountStatus.isLogoff(accountBean.status);
        binding.userName.setEnabled(!isLogoff);
        binding.userWeight.setEnabled(!isLogoff);
        binding.userHeight.setEnabled(!isLogoff);
        binding.userSex.setEnabled(!isLogoff);
        binding.userBirthday.setEnabled(!isLogoff);
        binding.userName.setItemHasNext(!isLogoff);
        binding.userWeight.setItemHasNext(!isLogoff);
        binding.userHeight.setItemHasNext(!isLogoff);
        binding.userSex.setItemHasNext(!isLogoff);
        binding.userBirthday.setItemHasNext(!isLogoff);
        if (isLogoff) {
            binding.nextButton.setEnabled(true);
            binding.nextButton.setText(getString(R.string.family_12));
            binding.normalActivityTitle.setVisibility(View.GONE);
            binding.layoutSwitch.setVisibility(View.GONE);
        } else {
            binding.nextButton.setText(getString(R.string.family_15));
        }

    }

    /**
     * Each of these view-taking handlers only opens the named settings screen.
     */
    public void unit(View view) {
        HelpDialogHelper.startActivity(this, DeviceUnitActivity.class);
    }

    public void subAccount(View view) {
        HelpDialogHelper.startActivity(this, SubAccountActivity.class);
    }

    public void subEmail(View view) {
        HelpDialogHelper.startActivity(this, UserInfoEmailActivity.class);
    }

    public void user_target(View view) {
        HelpDialogHelper.startActivity(this, TargetActivity.class);
    }

    public void safe(View view) {
        HelpDialogHelper.startActivity(this, SafeActivity.class);
    }


    public void showBirthdayDialog(View view) {
        // Built once. Selectable dates run from January 1 of the year 100 years ago up to today,
        // and only year, month and day columns are shown.
        if (birthdayPicker == null) {
            Calendar selectedDate = Calendar.getInstance();
            // Date.getYear counts from 1900, hence the addition; month 0 is January in Calendar.
            selectedDate.set(DateUtils.getYearsAgo(100).getYear() + 1900, 0, 1);
            birthdayPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (accountBean != null) {
                        birthdayDate = date;
                        String birthday = DateUtils.format(date);
                        if (!birthday.equals(accountBean.birthday)) {
                            accountBean.birthday = birthday;
                        }
                        userInfoViewModel.hasNickName = true;
                        infoChanged = true;
                    }
                    // The age comes from the stored birthday string. It only matters for the
                    // defaults below, which apply when weight or height has not been set: age 13
                    // or more gives 75 kg and 175 cm, and age 12 gives 35 kg and 140 cm.
                    int age = DateUtils.getAge(DateUtils.parse(accountBean.birthday));
                    userInfoViewModel.setAccount(accountBean);
                    binding.userBirthday.setItemDesc(userInfoViewModel.getBirthday());
                    updateSubmitButton();
                    // These defaults are written after the row texts were refreshed, so they
                    // appear only on the next refreshViews.
                    if (!userInfoViewModel.hasWeight) {
                        if (age >= 13) {
                            accountBean.weight = 75f;
                        } else {
                            accountBean.weight = 35f;
                        }
                    }
                    if (!userInfoViewModel.hasHeight) {
                        if (age >= 13) {
                            accountBean.height = 175f;
                        } else {
                            accountBean.height = 140f;
                        }
                    }
                }
            })
                    .setOutSideCancelable(true)
                    .setDividerColor(0)
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {

                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isCenterLabel(true)
                    .addOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setItemVisibleCount(3)
                    .isDialog(true)
                    .setRangeDate(selectedDate, Calendar.getInstance())
                    .setTitleText(getString(R.string.register_note))
                    .setTitleSize(12)
                    .build();
        }
        // The first open preselects the stored birthday; later opens preselect the last picked
        // date.
        if (birthdayDate == null) {
            birthdayDate = DateUtils.parse(accountBean.birthday);
        }
        if (birthdayDate != null) {
            Calendar selectedDate = Calendar.getInstance();
            // Date's year is offset by 1900 and its month is zero-based, which matches
            // Calendar.set.
            selectedDate.set(birthdayDate.getYear() + 1900, birthdayDate.getMonth(), birthdayDate.getDate());
            birthdayPicker.setDate(selectedDate);
        }
        birthdayPicker.show();
    }

    public void showDialog(View view) {
        if (view.getId() == R.id.user_name) {
            // The dialog is built once, so its prefilled text is the nickname at first open. An
            // empty confirm is ignored and leaves the dialog open; names are capped at 18
            // characters.
            if (nameDialog == null) {
                nameDialog = new InputDialog.Builder(this)
                        .setHint("")
                        .setTitle(getString(R.string.user_name))
                        .setHint(getString(R.string.add_text_max_length))
                        .setContent(accountBean.nickName)
                        .setMaxLength(18)
                        .setOnConfirmListener(new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String s) {
                                if (!TextUtils.isEmpty(s)) {
                                    accountBean.nickName = s;
                                    infoChanged = true;
                                    updateSubmitButton();
                                    refreshViews();
                                    nameDialog.dismiss();
                                }
                            }
                        })
                        .setOnCancelListener(new BindCancelCallback() {
                            @Override
                            public void onCancel() {

                            }
                        })
                        .build();
                nameDialog.show();
            } else {
                nameDialog.show();
            }
        } else if (view.getId() == R.id.user_step_length) {
            // Opens the stride screen with the "isStride" extra set to true.
            Intent intent = new Intent(this, CheckStrideActivity.class);
            intent.putExtra("isStride", true);
            startActivity(intent);
        }
    }

    public void submit(View view) {
        if (view.getId() == R.id.btn_next) {
            // The network is checked before any branch; without it the message for code 10000 is
            // shown and nothing is sent.
            if (!CommonUtil.isNetworkAvailable(ChartDataUtils.getContext())) {
                ToastUtils.show(this, CommonUtil.errorCodeMessage(10000));
                return;
            }
            // Role 3 asks for the password before leaving the family.
            if (role == 3) {
                showEditDialog(new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String input) {
                        String password = input.toString();
                        // When the local check fails, the typed password is tried in a real login
                        // instead. On success the family is left; on failure the old password is
                        // put back and code 1307 shows the password_wrong text.
                        if (!AppConfig.getInstance().checkPassword(password.trim())) {
                            // This local is the logged-in user's account, not the member being
                            // edited, and it shadows the field.
                            AccountBean accountBean = UserDataManager.getAccount();
                            final String previousPassword = accountBean.password;
                            accountBean.password = password;
                            AppConfig.getInstance().login(0, accountBean, false, true, new app.callback2.ResultCallback<LoginResult>() {
                                @Override
                                public void onSuccess(LoginResult data) {
                                    exitFamily();
                                }

                                @Override
                                public void onFail(int code, String errorMsg) {
                                    accountBean.password = previousPassword;
                                    if (code == 1307) {
                                        errorMsg = getString(R.string.password_wrong);
                                    }
                                    ToastUtils.show(FamilyAccountEditActivity.this, errorMsg);
                                }
                            });
                            return;
                        }

                        FamilyAccountEditActivity.this.password = password;
                        exitFamily();
                    }
                });

                return;
            }
            if (!AccountStatus.isLogoff(accountBean.status)) {

                // When this check returns true, the submit stops before anything is saved.
                if (ScaleDeviceCache.checkDataLoaded(true)) {
                    return;
                }
                // Pending switch and profile changes are sent before switching accounts.
                // loginFamily runs whether the profile update succeeds or fails.
                showLoading();
                saveHealthSwitch();
                if (infoChanged) {//如果成员信息有修改
                    FamilyManager.saveAccount(accountBean, null);
                    if (isSelf) {
                        AccountManager.getInstance().updateAccount(accountBean, new app.callback2.ResultCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                FamilyManager.saveAccount(accountBean, null);
                                loginFamily();
                            }

                            @Override
                            public void onFail(int code) {
                                loginFamily();
                            }
                        });
                    } else {
                        FamilyHttp.getInstance().updateAccount(accountBean, new app.callback2.ResultCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                Logger.log("更新子账号信息：" + data);
                                FamilyManager.saveAccount(accountBean, null);
                                loginFamily();
                            }

                            @Override
                            public void onFail(int code) {
                                loginFamily();
                            }
                        });
                    }
                } else {
                    loginFamily();
                }
            } else {

                // The restore path sets status 1 locally and calls refreshViews, which re-enables
                // the rows and turns the button back into the family_15 action.
                showLoading();
                FamilyHttp.getInstance().restoreFamilyMember(familyMemberAccount.user_info.uid, new app.callback2.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (loadingPopup != null) {
                            loadingPopup.dismiss();
                        }
                        Logger.log("恢复子账号：" + data);
                        accountBean.status = 1;

                        FamilyManager.saveStatus(familyMemberAccount.user_info.uid + "", accountBean.status);
                        refreshViews();

                    }

                    @Override
                    public void onFail(int code) {
                        if (loadingPopup != null) {
                            loadingPopup.dismiss();
                        }
                        ToastUtils.show(FamilyAccountEditActivity.this, CommonUtil.errorCodeMessage(code));
                    }
                });
            }
        }
    }

    private LoadingPopupView loadingPopup;

    private void showLoading() {
        // The popup is built once and cannot be closed by back or an outside touch. That is why
        // every success and failure callback below dismisses it itself.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        if (loadingPopup == null) {
            loadingPopup = new LoadingPopupView(this) {
                @Override
                public int getImplLayoutId() {
                    return R.layout._xpopup_impl_loading_net;
                }
            };
            new PopupBuilder.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(loadingPopup);
        }
        loadingPopup.show();
    }

    private void loginFamily() {
        // Checked again because this runs after an asynchronous profile update, when the
        // connection may have dropped.
        if (!CommonUtil.isNetworkAvailable(ChartDataUtils.getContext())) {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }
            ToastUtils.show(this, CommonUtil.errorCodeMessage(10000));
            return;
        }
        // The current user's password is read before the request and handed to the login handler
        // together with the member's login result.
        String password = UserDataManager.getAccount().password;
        FamilyHttp.getInstance().loginFamilyAccount(accountBean.uid, new app.callback2.ResultCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult data) {
                Logger.log("登录子账号：" + data);
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                LoginHelper.onLoginSuccess(data, password, false);
                finish();
            }

            @Override
            public void onFail(int code) {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                ToastUtils.show(FamilyAccountEditActivity.this, CommonUtil.errorCodeMessage(code));
            }
        });
    }

    /**
     * 退出家庭
     */
    private void exitFamily() {
        // The password dialog is dismissed first so the loading popup replaces it.
        if (editDialog != null) {
            editDialog.dismiss();
        }
        showLoading();
        FamilyHttp.getInstance().exitFamily(new app.callback2.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                Logger.log("退出家庭：" + data);
                if (familyMemberAccount != null && familyMemberAccount.family_member != null) {
                    // Local family data is deleted only when the member's family info is known.
                    // The deletion is not awaited before the screen moves on.
                    FamilyManager.deleteFamilyData(familyMemberAccount.family_member.familyId + "", new app.callback2.ResultCallback() {
                        @Override
                        public void onSuccess(Object data) {

                        }

                        @Override
                        public void onFail(int code, String errorMsg) {
                            ToastUtils.show(FamilyAccountEditActivity.this, errorMsg);
                        }
                    });
                }

                // Other screens are told to refresh, then FamilyNoneActivity opens and this screen
                // closes.
                org.greenrobot.eventbus.EventBus.getDefault().post(new FamilyRefreshEvent());
                HelpDialogHelper.startActivity(FamilyAccountEditActivity.this, FamilyNoneActivity.class);
                finish();
            }

            @Override
            public void onFail(int code) {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                ToastUtils.show(FamilyAccountEditActivity.this, CommonUtil.errorCodeMessage(code));
                // For code 1721 the screen also refreshes and closes; any other failure leaves the
                // user here after the toast.
                if (code == 1721) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new FamilyRefreshEvent());
                    finish();
                    return;
                }

            }
        });
    }

    public void showSexDialog(View view) {
        // Position 0 holds the women entry with value 2 and position 1 the man entry with value 1.
        if (sexItems == null) {
            sexItems = new ArrayList<>();
            sexItems.add(new SetListItem(getString(R.string.gender_women), 2));
            sexItems.add(new SetListItem(getString(R.string.gender_man), 1));
        }
        // selected is a list position. Gender 1 selects position 1, any gender other than 0 and 1
        // selects position 0, gender 0 keeps the initial 2, and a null account gives 1.
        int selected = 2;
        if (accountBean != null) {
            switch (accountBean.gender) {
                case 0:
                    break;
                case 1:
                    selected = 1;
                    break;
                default:
                    selected = 0;
                    break;
            }
        } else {
            selected = 1;
        }
        DeviceDialogUtils.showSelectList(this, getString(R.string.register_note), 12.0f, sexItems, selected, new DeviceDialogUtils.SelectionCallback() {
            @Override
            public void onSelected(BottomListPopupView dialog, SetListItem item) {
                if (accountBean != null && item != null) {
                    // The stored gender is the item's value, not its position; for example,
                    // picking women writes 2.
                    accountBean.gender = item.realValue;
                    userInfoViewModel.hasBirthday = true;
                    infoChanged = true;
                }
                userInfoViewModel.setAccount(accountBean);
                binding.userSex.setItemDesc(userInfoViewModel.getGenderText());
                updateSubmitButton();

            }
        });

    }

    public void showHeightDialog(View view) {
        boolean isCm = unitBean.height == 0;
        // The picker is rebuilt when the height unit changed since it was last built.
        if (heightPicker == null || heightChanged) {
            heightPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (accountBean != null) {
                        boolean isCm = unitBean.height == 0;
                        // In centimetres the first column starts at 50 and the second adds tenths;
                        // for example, columns 120 and 5 give 170.5 cm. In imperial mode the first
                        // column starts at ceil(cmToFeet(50)) feet and the second adds inches as
                        // twelfths of a foot. That value is converted back to centimetres and
                        // rounded to one decimal, so the account always stores centimetres.
                        float height = options1 + (isCm ? 50 : (int) Math.ceil(UnitConverter.cmToFeet(50.0))) + (isCm ? options2 * 0.1f : options2 / 12.0f);
                        if (!isCm) {
                            height = (float) AxisUtils.round(UnitConverter.feetToCm(height), 1);
                        }
                        if (height != accountBean.height) {
                            accountBean.height = height;
                            Logger.log("onOptionsSelect accountBean.height:" + accountBean.height);
                        }
                        userInfoViewModel.hasHeight = true;
                        infoChanged = true;
                    }
                    userInfoViewModel.setAccount(accountBean);
                    binding.userHeight.setItemDesc(getHeightText());
                    updateSubmitButton();
                }
            })
                    .setSelectOptions(1)
                    .setOutSideCancelable(true)
                    .isCenterLabel(true)
                    .setItemVisibleCount(3)
                    .setOptionsSelectChangeListener(new OnOptionsChangeListener() {
                        @Override
                        public void onOptionsChanged(int options1, int options2, int options3) {
                        }
                    })
                    .isDialog(true)
                    .setLabels(isCm ? "" : getString(R.string.devices_info_unit_item_hight_FT_lower), getString(isCm ? R.string.devices_info_unit_item_hight_CM : R.string.devices_info_unit_item_hight_in), "")
                    .setTitleText(getString(R.string.register_note))
                    .setTitleSize(12)
                    .build();
            // The centimetre range is 50 to 219. The feet range is ceil(cmToFeet(50)) to
            // floor(cmToFeet(219)), and inches run 0 to 11.
            List<Integer> wholeValues = CommonUtil.intRangeList(isCm ? 50 : (int) Math.ceil(UnitConverter.cmToFeet(50.0)), isCm ? 219 : (int) Math.floor(UnitConverter.cmToFeet(219.0)));
            if (isCm) {
                List<String> tenths = CommonUtil.dotPrefixedRange(0, 9);
                heightPicker.setPicker(wholeValues, tenths, null);
            } else {
                List<Integer> inches = CommonUtil.intRangeList(0, 11);
                heightPicker.setPicker(wholeValues, inches, null);
            }
        }
        // In imperial mode the code treats n as feet and snaps it to the nearest twelfth before
        // splitting it into columns.
        float n = userInfoViewModel.getHeight();
        if (!isCm) {
            n = Math.round(n * 12) / 12f;
        }
        // For 170.5 cm this selects column 120 (170 minus 50) and tenths column 5.
        heightPicker.setSelectOptions((int) Math.floor(n) - (isCm ? 50 : (int) Math.ceil(UnitConverter.cmToFeet(50.0))), isCm ? (int) (n * 10 - (int) Math.floor(n) * 10) : Math.round((n - (int) n) * 12));
        heightPicker.show();
    }

    public void showWightDialog(View view) {
        boolean isKg = unitBean.weight == 0;
        // Rebuilt when the weight unit changed since it was last built.
        if (weightPicker == null || weightChanged) {
            weightPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    Logger.log("onOptionsSelect options1:" + options1);
                    if (accountBean != null) {
                        boolean isKg = unitBean.weight == 0;
                        // In kilograms the columns give whole kilograms from 5 plus tenths; for
                        // example, 65 and 3 give 70.3 kg. In pounds the base is ceil(kgToLb(5)),
                        // and the value is converted back to kilograms and rounded to two
                        // decimals.
                        float w = options1 + (isKg ? 5 : (int) Math.ceil(UnitConverter.kgToLb(5.0))) + options2 * 0.1f;
                        if (!isKg) {
                            w = (float) AxisUtils.round(UnitConverter.lbToKg(w), 2);
                        }
                        Logger.log("onOptionsSelect weight:" + w);
                        if (w != accountBean.weight) {
                            accountBean.weight = w;
                            WeightingItem item = new WeightingItem();
                            item.uid = "-1";
                            item.wId = NumberFormatUtils.generateId();
                            item.date = "" + new Date().getTime();
                            item.weight = w;

                        }
                        userInfoViewModel.hasWeight = true;
                        infoChanged = true;
                    }
                    userInfoViewModel.setAccount(accountBean);
                    binding.userWeight.setItemDesc(userInfoViewModel.getWeightText() + getString(isKg ? R.string.devices_info_unit_item_wight_KG : R.string.devices_info_unit_item_wight_LB));
                    updateSubmitButton();
                }
            })
                    .setOutSideCancelable(true)
                    .isCenterLabel(true)
                    .setSelectOptions(1)
                    .setOptionsSelectChangeListener(new OnOptionsChangeListener() {
                        @Override
                        public void onOptionsChanged(int options1, int options2, int options3) {
                        }
                    })
                    .isDialog(true)
                    .setItemVisibleCount(3)
                    .setLabels("", getString(isKg ? R.string.devices_info_unit_item_wight_KG : R.string.devices_info_unit_item_wight_LB), "")
                    .setTitleText(getString(R.string.register_note))
                    .setTitleSize(12)
                    .build();
            // Whole values run from 5 to 249 kg, or from ceil(kgToLb(5)) to ceil(kgToLb(249)) in
            // pounds; the second column is always tenths 0 to 9.
            List<Integer> wholeValues = CommonUtil.intRangeList(isKg ? 5 : (int) Math.ceil(UnitConverter.kgToLb(5.0)), isKg ? 249 : (int) Math.ceil(UnitConverter.kgToLb(249.0)));
            List<String> tenths = CommonUtil.dotPrefixedRange(0, 9);
            weightPicker.setPicker(wholeValues, tenths, null);
        }
        float n = userInfoViewModel.getWeight();
        // For 70.3 kg this selects column 65 (70 minus 5) and tenths column 3.
        weightPicker.setSelectOptions((int) Math.floor(n) - (isKg ? 5 : (int) Math.ceil(UnitConverter.kgToLb(5.0))), (int) (n * 10 - (int) Math.floor(n) * 10));
        weightPicker.show();
    }

    /**
     * Set from the role 3 submit flow just before exitFamily runs.
     */
    private String password = "";

    /**
     * 显示密码输入框
     */
    private void showEditDialog(OnInputConfirmListener listener) {
        // Any previous password dialog is closed and a fresh one is built, so each call uses the
        // listener it is given.
        if (editDialog != null) {
            editDialog.dismiss();
        }
        editDialog = new InputDialog.Builder(this)
                .setHint("")
                .setTitle(getString(R.string.family_33))
                .setHint(getString(R.string.hint_mail_password))
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setOnConfirmListener(listener)
                .setOnCancelListener(new BindCancelCallback() {
                    @Override
                    public void onCancel() {

                    }
                })
                .addTextWatcher(new TextWatcher() {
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
        editDialog.show();
    }

    private String getHeightText() {
        // Returns empty text until onResume has loaded the units.
        if (unitBean == null) {
            return "";
        }
        boolean isCm = unitBean.height == 0;

        if (isCm) {
            // Centimetres are rounded to one decimal; for example, 170.46 becomes 170.5 followed
            // by the cm label.
            return NumberFormatUtils.formatFloat((float) AxisUtils.round(accountBean.height, 1)) + " " + getString(R.string.devices_info_unit_item_hight_CM);
        } else {
            // Feet are rounded to five decimals and then snapped to the nearest twelfth so the
            // inch count is a whole number. For example, 5.5 ft gives 5 ft and round(0.5 × 12) = 6
            // in, while a value that snaps to exactly 6.0 shows only "6" with the feet label.
            float feet = (float) AxisUtils.round(UnitConverter.cmToFeet(accountBean.height), 5);
            feet = Math.round(feet * 12) / 12f;
            int mainFeet = (int) feet;
            float fractionalFoot = feet - mainFeet;
            if (fractionalFoot > 0f) {
                int inches = Math.round(fractionalFoot * 12);
                return mainFeet + " " + getString(R.string.devices_info_unit_item_hight_FT_lower) + " " + inches + " " + getString(R.string.devices_info_unit_item_hight_in);
            } else {
                return NumberFormatUtils.formatInt(mainFeet) + " " + getString(R.string.devices_info_unit_item_hight_FT_lower);
            }
        }
    }
}
