/*
 * Collects a new family member's profile (nickname, gender, birthday, height and weight) through
 * pickers and dialogs and then creates that member on the server. Every picker writes into the one
 * shared accountBean, sets a matching flag on the UserInfoViewModel and re-checks the submit
 * button, which stays disabled until all four flags are set and a nickname exists. onCreate seeds
 * the bean with child defaults, and onResume loads the display unit and pushes the bean into the
 * view model, so the pickers read the right unit. Choosing a birthday or gender refills any height
 * or weight the user has not yet picked with defaults chosen by age and gender. submit builds a
 * synthetic email, posts the bean, and on success finishes and posts a FamilyLoginEvent carrying
 * the uid of the member whose email matches.
 */
package com.brirenia.elsadex.settings.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.bean.weight.WeightingItem;
import com.brirenia.common.bean.SetListItem;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.FamilyHttp;
import com.brirenia.common.net.response.FamilyMemberAccountResult;
import com.brirenia.common.net.response.FamilyMembersResult;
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
import com.brirenia.elsadex.settings.databinding.ActivityFamilyUserinfoBinding;
import com.brirenia.elsadex.settings.devices.DeviceUnitActivity;
import com.brirenia.elsadex.settings.viewmodel.UserInfoViewModel;

import org.greenrobot.eventbus.EventBus;
import app.account.AccountManager;
import lib.app.account.FamilyManager;
import app.account.callback.AccountQueryCallback;
import app.clockdial.cloud.DeviceHelper;
import lib.common.base.log.EventTracker;
import lib.wear.ble.sdk.core.log.LogUtil;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.ChartDataUtils;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ToastUtils;
import lib.app.common.util.UnitConverter;
import lib.core.ui.popup.dialog.InputDialog;
import lib.platform.ui.widget.picker.builder.TimePickerBuilder;
import lib.platform.ui.widget.picker.builder.OptionsPickerBuilder;
import app.control.picker.listener.OnTimeSelectChangeListener;
import app.control.picker.listener.OnTimeSelectListener;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.control.picker.view.TimePickerView;
import app.picker.view.OptionsPickerView;
import app.control.ui.popup.config.PopupBuilder;
import app.popup.listener.BindCancelCallback;
import lib.app.ui.dialog.callback.input.OnInputConfirmListener;
import shared.core.feature.settings.family.event.FamilyLoginEvent;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.account2.AccountUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The layout binds its click handlers to the public methods below, which take a View argument:
 * showHeightDialog, showWightDialog, showBirthdayDialog, showSexDialog, showDialog, submit and the
 * navigation methods.
 */
public class FamilyUserInfoActivity extends BaseFamilyActivity {
    private UserInfoViewModel viewModel;
    private ActivityFamilyUserinfoBinding binding;
    /**
     * Built lazily on the first gender dialog, with women carrying value 2 and man carrying value
     * 1; these values become accountBean.gender.
     */
    private List<SetListItem> sexItems;
    private TimePickerView birthdayPicker;
    private OptionsPickerView optionsPicker;
    private OptionsPickerView heightPicker;
    private OptionsPickerView weightPicker;
    /**
     * A height of 0 means centimetres and anything else means feet and inches; a weight of 0 means
     * kilograms and anything else means pounds.
     */
    private UnitBean unitBean;
    /**
     * Set in onResume when the stored unit differs from the one in use, so the next dialog
     * rebuilds its picker with the new ranges and labels.
     */
    private boolean heightChanged = false;
    private boolean weightChanged = false;
    private Object dataHolder;
    private LoadingPopupView loadingPopup;
    private BasePopupView nameDialog;
    /**
     * The date last picked or parsed from accountBean.birthday; it presets the birthday picker so
     * reopening it shows the current value.
     */
    private Date birthdayDate;

    private String lastNickName = "";

    /**
     * The single bean that every dialog edits and that submit sends to createFamilyMember.
     */
    public AccountBean accountBean = new AccountBean();

    /**
     * These static accessors let the anonymous listeners below reach the activity's private state
     * through an explicit instance.
     */
    public static UserInfoViewModel getViewModel(FamilyUserInfoActivity activity) {
        return activity.viewModel;
    }

    public static ActivityFamilyUserinfoBinding getBinding(FamilyUserInfoActivity activity) {
        return activity.binding;
    }

    public static String getHeightText(FamilyUserInfoActivity activity) {
        return activity.formatHeight();
    }

    public static void refreshSubmitButton(FamilyUserInfoActivity activity) {
        activity.updateSubmitButton();
    }

    public static BasePopupView getNameDialog(FamilyUserInfoActivity activity) {
        return activity.nameDialog;
    }

    public static UnitBean getUnitBean(FamilyUserInfoActivity activity) {
        return activity.unitBean;
    }

    /**
     * Returns the date it assigns, so a caller can use the assignment as an expression.
     */
    public static Date setBirthdayDate(FamilyUserInfoActivity activity, Date date) {
        return activity.birthdayDate = date;
    }

    public static LoadingPopupView getLoadingPopup(FamilyUserInfoActivity activity) {
        return activity.loadingPopup;
    }

    /**
     * Returns an empty string until onResume has loaded unitBean. In metric the stored centimetres
     * are rounded to one decimal. In imperial the value is converted to feet and snapped to the
     * nearest inch: 175 cm is about 5.74 ft, times 12 is about 68.9, which rounds to 69, and 69/12
     * is 5.75, so the text shows 5 ft and 9 in.
     */
    private String formatHeight() {
        if (unitBean == null) return "";
        String heightText;
        if (unitBean.height == 0) {
            heightText = StringUtils.formatFloat((float) CommonUtil.round(accountBean.height, 1)) + " " + getString(R.string.devices_info_unit_item_hight_CM);
        } else {
            float hightFeet = (float) CommonUtil.round(UnitConverter.cmToFeet(accountBean.height), 5);
            // Snapping to twelfths here ensures the inch count computed below is a whole number
            // from 0 to 11.
            hightFeet = Math.round(hightFeet * 12) / 12f;
            int feet = (int) hightFeet;
            float inchs = hightFeet - feet;
            // When the height is an exact number of feet, only the feet part is shown.
            if (inchs > 0) {
                heightText = feet + " " + getString(R.string.devices_info_unit_item_hight_FT_lower) + " " + Math.round(inchs * 12) + " "
                        + getString(R.string.devices_info_unit_item_hight_in);
            } else {
                heightText = StringUtils.formatInteger(feet) + " " + getString(R.string.devices_info_unit_item_hight_FT_lower);
            }
        }
        return heightText;
    }

    /**
     * The seeded defaults from onCreate do not enable the button by themselves, because each flag
     * is set only by the matching picker callback.
     */
    private void updateSubmitButton() {
        binding.btnNext.setEnabled(
                viewModel.hasBirthday &&
                        viewModel.hasWeight &&
                        viewModel.hasHeight &&
                        viewModel.genderSelected &&
                        !TextUtils.isEmpty(accountBean.nickName)
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_userinfo;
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
    public String getPageName() {
        return null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null) {
                data.getExtras();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.family_23));
        // Narrows the base class's generic binding to this layout's binding type so the typed
        // setters can be used.
        binding = (ActivityFamilyUserinfoBinding) super.binding;
        viewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        // On each account change the observer re-binds the view model and recomputes the height
        // text in the current unit.
        viewModel.getAccountLiveData().observe(this, new Observer<AccountBean>() {
            @Override
            public void onChanged(AccountBean bean) {
                FamilyUserInfoActivity.getBinding(FamilyUserInfoActivity.this).setViewModel(FamilyUserInfoActivity.getViewModel(FamilyUserInfoActivity.this));
                FamilyUserInfoActivity.getBinding(FamilyUserInfoActivity.this).setHeight(FamilyUserInfoActivity.getHeightText(FamilyUserInfoActivity.this));
            }
        });

        viewModel.setContext(this);

        // Seeds a default profile: the current year minus 10 gives a birthday of June 15 ten years
        // ago, with 35 kg, 140 cm and gender 1. These match the under-13 defaults that the
        // birthday and gender callbacks apply.
        lastNickName = accountBean.nickName;
        Date date = new Date();
        // Date.getYear counts from 1900, so adding 1900 gives the calendar year.
        accountBean.birthday = (date.getYear() + 1900 - 10) + "-6-15";
        accountBean.weight = 35.0f;
        accountBean.height = 140;
        accountBean.gender = 1;
        // Must run after the binding is assigned, because it sets the weight-enable flag on the
        // binding.
        loadSubAccountState();
        init();
        binding.userWeight.setBackground(null);
        binding.btnNext.setText(getString(R.string.family_23));
        // Evaluated once here so the button starts disabled, since no picker flag has been set
        // yet.
        updateSubmitButton();
    }

    private void init() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Clears the context reference so the view model, which can outlive this activity,
            // does not keep the destroyed activity.
            viewModel.setContext(null);
        }
        optionsPicker = null;
        heightPicker = null;
        weightPicker = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        subAccountsChecked = false;
        // On the first resume the unit is read from the device settings, with a default UnitBean
        // as a fallback. On later resumes the stored unit may have been changed in the unit screen
        // opened by unit(), so any difference marks the matching picker as stale.
        if (unitBean == null) {
            unitBean = DeviceSettingsFacade.getUnit();
            if (unitBean == null) {
                unitBean = new UnitBean();
            }
        } else {
            UnitBean localUnit = DeviceSettingsFacade.getUnit();
            if (localUnit != null) {
                if (localUnit.height != unitBean.height) {
                    heightChanged = true;
                }
                if (localUnit.weight != unitBean.weight) {
                    weightChanged = true;
                }
                unitBean = localUnit;
            }
        }
        // Tells the view model which units to use before the account is pushed, so its height and
        // weight values come out in the displayed unit.
        viewModel.setHeightCm(unitBean.height == 0);
        viewModel.setWeightKg(unitBean.weight == 0);
        viewModel.setAccount(accountBean);
        binding.setViewModel(viewModel);
        lastNickName = accountBean.nickName;
        binding.setSupportStride(false);
    }

    public void showHeightDialog(View view) {
        boolean isCM = unitBean.height == 0;
        // The picker is built once and reused, and is rebuilt only after a unit change because its
        // rows and labels depend on the unit.
        if (heightPicker == null || heightChanged) {
            heightPicker = new OptionsPickerBuilder(FamilyUserInfoActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Picker indices are turned back into a value as base plus the first index
                    // plus the fraction. In metric the base is 50, so index 120 with tenth 5 gives
                    // 170.5 cm. In imperial the base is ceil(cmToFeet(50)), which is about 2 ft,
                    // so index 3 with inch 9 gives 5.75 ft, and this is converted to centimetres
                    // rounded to one decimal.
                    if (accountBean == null) return;
                    //返回的分别是三个级别的选中位置
                    boolean metricHeight = unitBean.height == 0;
                    float height = options1 + (metricHeight ? 50 : (int) Math.ceil(UnitConverter.cmToFeet(50.0)))
                            + (metricHeight ? options2 * 0.1f : options2 / 12f);
                    if (!metricHeight) {
                        height = (float) CommonUtil.round(UnitConverter.feetToCm(height), 1);
                    }
                    if (height != accountBean.height) {
                        accountBean.height = height;
                        LogUtil.log("onOptionsSelect accountBean.height:" + accountBean.height);
                    }
                    // Marks the height as chosen even when the value is unchanged, so confirming
                    // the preset value still counts toward enabling submit.
                    viewModel.hasHeight = true;
                    viewModel.setAccount(accountBean);
                    binding.userHeight.setItemDesc(formatHeight());
                    refreshSubmitButton(FamilyUserInfoActivity.this);
                }
            }).setSelectOptions(1)
                    .setOutSideCancelable(true)
                    .isRestoreItem(true)
                    .setOptionsSelectChangeListener(new OnOptionsChangeListener() {
                        @Override
                        public void onOptionsChanged(int options1, int options2, int options3) {
                        }
                    })
                    .isCenterLabel(true)
                    // 单位
                    .setLabels((isCM ? "" : getString(R.string.devices_info_unit_item_hight_FT_lower)),
                            isCM ? getString(R.string.devices_info_unit_item_hight_CM) : getString(R.string.devices_info_unit_item_hight_in), "")
                    .setTitleText(getString(R.string.register_note))
                    .setTitleSize(12)
                    .build();
            // The first column runs from 50 to 219 cm, or from the feet covering 50 cm up to the
            // whole feet within 219 cm. Its base must match the offset used in the select callback
            // and in setSelectOptions below.
            List<Integer> options1Items = CommonUtil.intRangeList(isCM ? 50 : (int) Math.ceil(UnitConverter.cmToFeet(50.0)), isCM ? 219 : (int) Math.floor(UnitConverter.cmToFeet(219.0)));
            if (isCM) {
                // In metric the second column holds tenths of a centimetre; in imperial it holds
                // inches 0 to 11, which the callback divides by 12.
                List<String> options2Items = CommonUtil.dotPrefixedRange(0, 9);
                heightPicker.setPicker(options1Items, options2Items, null);
            } else {
                List<Integer> options2Items = CommonUtil.intRangeList(0, 11);
                heightPicker.setPicker(options1Items, options2Items, null);
            }
        }
        // 设置当前数值
        float height = viewModel.getHeight();
        if (!isCM) {
            // Rounds to the nearest inch so the inch index computed below falls between 0 and 11.
            height = Math.round(height * 12) / 12f;
        }
        // Converts the current value back to indices using the same base. For example, 170.5 cm
        // gives row 170 - 50 = 120 and tenths 1705 - 1700 = 5, and 5.75 ft gives row 5 - 2 = 3 and
        // inch round(0.75 * 12) = 9.
        heightPicker.setSelectOptions((int) Math.floor(height) - (isCM ? 50 : (int) Math.ceil(UnitConverter.cmToFeet(50.0))), isCM ? (int) ((height * 10) - (int) Math.floor(height) * 10) : Math.round((height - (int) height) * 12));

        heightPicker.show();
    }


    public void showWightDialog(View view) {
        boolean isKG = unitBean.weight == 0;
        // The picker is reused and rebuilt after a unit change, because the row range and the unit
        // label depend on the unit.
        if (weightPicker == null || weightChanged) {
            weightPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (accountBean != null) {
                        boolean metricWeight = unitBean.weight == 0;
                        // The base is 5 kg, or ceil(kgToLb(5)), which is about 12 lb, and the
                        // second column always adds tenths. So kg index 30 with tenth 5 gives 35.5
                        // kg, and lb index 150 with tenth 0 gives 162 lb. Pounds are converted to
                        // kilograms rounded to two decimals before storing.
                        float weight = options1 + (metricWeight ? 5 : (int) Math.ceil(UnitConverter.kgToLb(5.0)))
                                + (options2 * 0.1f);
                        if (!metricWeight) {
                            weight = (float) CommonUtil.round(UnitConverter.lbToKg(weight), 2);
                        }
                        LogUtil.log("onOptionsSelect weight:" + weight);
                        if (weight != accountBean.weight) {
                            accountBean.weight = weight;
                            WeightingItem item = new WeightingItem();
                            item.uid = "-1";
                            item.wId = StringUtils.newUuid();
                            item.date = "" + new Date().getTime();
                            item.weight = weight;
                        }
                        // The flag is set even when the chosen weight equals the current one, so
                        // confirming the preset still counts toward enabling submit.
                        viewModel.hasWeight = true;
                    }
                    viewModel.setAccount(accountBean);
                    binding.userWeight.setItemDesc(viewModel.getWeightText() + (isKG ? getString(R.string.devices_info_unit_item_wight_KG) : getString(R.string.devices_info_unit_item_wight_LB)));
                    refreshSubmitButton(FamilyUserInfoActivity.this);
                }
            }).setSelectOptions(1)
                    .setOutSideCancelable(true)
                    .isRestoreItem(true)
                    .setOptionsSelectChangeListener(new OnOptionsChangeListener() {
                        @Override
                        public void onOptionsChanged(int options1, int options2, int options3) {
                        }
                    })
                    .isCenterLabel(true)

                    .setLabels("",
                            isKG ? getString(R.string.devices_info_unit_item_wight_KG) : getString(R.string.devices_info_unit_item_wight_LB), "")
                    .setTitleText(getString(R.string.register_note))
                    .setTitleSize(12)
                    .build();
            // Rows run from 5 to 249 kg, or from the pound equivalents of those bounds rounded up;
            // the lower bound must match the base used in the callback and below.
            List<Integer> lList = CommonUtil.intRangeList(isKG ? 5 : (int) Math.ceil(UnitConverter.kgToLb(5.0)),
                    isKG ? 249 : (int) Math.ceil(UnitConverter.kgToLb(249.0)));
            List<String> rList = CommonUtil.dotPrefixedRange(0, 9);
            weightPicker.setPicker(lList, rList, null);
        }
        // 设置当前数值
        float weight = viewModel.getWeight();
        // Same index mapping as the callback: 35.5 kg gives row 35 - 5 = 30 and tenths 355 - 350 =
        // 5.
        weightPicker.setSelectOptions((int) Math.floor(weight) - (isKG ? 5 : (int) Math.ceil(UnitConverter.kgToLb(5.0))), (int) (weight * 10 - (int) Math.floor(weight) * 10));
        weightPicker.show();

    }

    public void showBirthdayDialog(View view) {
        // Built once. Months in Calendar.set are zero-based, so the range runs from January 1,
        // 1920 up to the moment the picker is built.
        if (birthdayPicker == null) {
            // 时间选择器
            // 控制时间范围
            Calendar startDate = Calendar.getInstance();
            startDate.set(1920, 0, 1);
            birthdayPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (accountBean != null) {
                        birthdayDate = date;
                        String birthdayText = CommonUtil.formatDateYmd(date);
                        if (!birthdayText.equals(accountBean.birthday)) {
                            accountBean.birthday = birthdayText;
                        }
                        viewModel.hasBirthday = true;
                    }
                    // The age comes from the stored birthday string after the update above, so it
                    // reflects the date just picked.
                    int age = CommonUtil.ageFromBirthday(CommonUtil.parseDateTimeString(accountBean.birthday));
                    viewModel.setAccount(accountBean);
                    binding.userBirthday.setItemDesc(viewModel.getBirthday());

                    refreshSubmitButton(FamilyUserInfoActivity.this);
                    // Only values the user has not picked yet are replaced. At age 13 or older
                    // they become 75 kg and 175 cm, or 65 kg and 165 cm for gender 2; a child
                    // under 13 gets 35 kg and 140 cm. For example, a birthday ten years back gives
                    // 35 kg and 140 cm.
                    if (!viewModel.hasWeight) {
                        if (age >= 13) {
                            accountBean.weight = 75.0f;
                            if (accountBean.gender == 2) {
                                accountBean.weight = 65.0f;
                            }
                        } else {
                            accountBean.weight = 35.0f;
                        }
                    }
                    if (!viewModel.hasHeight) {
                        if (age >= 13) {
                            accountBean.height = 175.0f;
                            if (accountBean.gender == 2) {
                                accountBean.height = 165.0f;
                            }
                        } else {
                            accountBean.height = 140.0f;
                        }
                    }

                }
            }).isDialog(true).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {

                }
            }).setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(true).addOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).setOutSideCancelable(true).setRangeDate(startDate, Calendar.getInstance()).setTitleText(getString(R.string.register_note)).setTitleSize(12).build();
        }
        // Falls back to parsing the bean's birthday string, which is the seeded default until a
        // date is picked.
        if (birthdayDate == null) {
            birthdayDate = CommonUtil.parseDateTimeString(accountBean.birthday);
        }
        if (birthdayDate != null) {
            Calendar date = Calendar.getInstance();
            // The deprecated Date getters return years since 1900 and a zero-based month, so 1900
            // is added back to get a Calendar date.
            date.set(birthdayDate.getYear() + 1900, birthdayDate.getMonth(), birthdayDate.getDate());
            birthdayPicker.setDate(date);
        }
        birthdayPicker.show();
    }

    public void showSexDialog(View view) {
        if (sexItems == null) {
            sexItems = new ArrayList<>();
            sexItems.add(new SetListItem(getString(R.string.gender_women), 2));
            sexItems.add(new SetListItem(getString(R.string.gender_man), 1));
        }
        // Derives the selection value passed to the list: gender 0 keeps 2, gender 1 gives 1, any
        // other gender gives 0, and a null bean gives 1. It becomes -1 while no gender has been
        // chosen, so the seeded gender 1 is not shown as a choice.
        int sex = 2;
        if (accountBean != null) {
            switch (accountBean.gender) {
                case 0:
                    break;
                case 1:
                    sex = 1;
                    break;
                default:
                    sex = 0;
                    break;
            }
        } else {
            sex = 1;
        }
        if (!viewModel.genderSelected) {
            sex = -1;
        }
        DeviceDialogUtils.showSelectList(this, getString(R.string.register_note), 12f,
                sexItems, sex, new DeviceDialogUtils.SelectionCallback() {
                    @Override
                    public void onSelected(BottomListPopupView dialog, SetListItem item) {
                        if (item == null) return;
                        if (accountBean != null) {
                            // realValue is 2 or 1 from sexItems and becomes the stored gender.
                            accountBean.gender = item.realValue;
                            viewModel.genderSelected = true;
                        }
                        viewModel.setAccount(accountBean);
                        binding.userSex.setItemDesc(viewModel.getGenderText());
                        // Defaults are recomputed only once a birthday exists, because the age
                        // decides between the adult and child values. Choosing gender 2 for an
                        // adult with no picks yet gives 65 kg and 165 cm.
                        if (viewModel.hasBirthday) {
                            int age = CommonUtil.ageFromBirthday(CommonUtil.parseDateTimeString(accountBean.birthday));
                            if (!viewModel.hasWeight) {
                                if (age >= 13) {
                                    accountBean.weight = 75.0f;
                                    if (accountBean.gender == 2) {
                                        accountBean.weight = 65.0f;
                                    }
                                } else {
                                    accountBean.weight = 35.0f;
                                }
                            }
                            if (!viewModel.hasHeight) {
                                if (age >= 13) {
                                    accountBean.height = 175.0f;
                                    if (accountBean.gender == 2) {
                                        accountBean.height = 165.0f;
                                    }
                                } else {
                                    accountBean.height = 140.0f;
                                }
                            }
                        }
                        refreshSubmitButton(FamilyUserInfoActivity.this);
                    }
                });
    }

    public void showDialog(View v) {
        if (v.getId() == R.id.user_name) {
            // The dialog is built once with the nickname current at that time and is then reused,
            // keeping its own text between openings. Input is capped at 18 characters.
            if (nameDialog == null) {
                nameDialog = new InputDialog.Builder(this)
                        .setHint("").setTitle(getString(R.string.user_name))
                        .setHint(getString(R.string.add_text_max_length))
                        .setContent(accountBean.nickName)
                        .setMaxLength(18)
                        .setOnConfirmListener(new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // Empty input is ignored and leaves the dialog open, so the
                                // nickname can never be cleared to empty here.
                                if (!TextUtils.isEmpty(text)) {
                                    accountBean.nickName = text;
                                    viewModel.setNickName(text);
                                    refreshSubmitButton(FamilyUserInfoActivity.this);
                                    nameDialog.dismiss();
                                }
                            }
                        })
                        .setOnCancelListener(new BindCancelCallback() {
                            @Override
                            public void onCancel() {

                            }
                        })
                        .build().show();
            } else {
                nameDialog.show();
            }
        } else if (v.getId() == R.id.user_step_length) {
            // The isStride extra opens the stride screen in its stride mode.
            Intent intent = new Intent(FamilyUserInfoActivity.this, CheckStrideActivity.class);
            intent.putExtra("isStride", true);
            startActivity(intent);
        }

    }

    /**
     * The unit screen can change the stored unit, which onResume picks up to mark the height and
     * weight pickers for a rebuild.
     */
    public void unit(View view) {
        HelpDialogHelper.startActivity(FamilyUserInfoActivity.this, DeviceUnitActivity.class);
    }

    public void subAccount(View view) {
        HelpDialogHelper.startActivity(FamilyUserInfoActivity.this, SubAccountActivity.class);
    }

    public void subEmail(View view) {
        HelpDialogHelper.startActivity(FamilyUserInfoActivity.this, UserInfoEmailActivity.class);
    }

    public void user_target(View view) {
        HelpDialogHelper.startActivity(FamilyUserInfoActivity.this, TargetActivity.class);
    }

    public void safe(View view) {
        HelpDialogHelper.startActivity(FamilyUserInfoActivity.this, SafeActivity.class);
    }

    public void submit(View view) {
        if (view.getId() == R.id.btn_next) {
            // Without a network the request is not sent and the message for code 10000 is shown
            // instead.
            if (!CommonUtil.isNetworkAvailable(ChartDataUtils.getContext())) {
                ToastUtils.show(FamilyUserInfoActivity.this, CommonUtil.errorCodeMessage(10000));
                return;
            }
            // An existing loading popup is dismissed and then reused, so repeated taps do not
            // stack popups.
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
                // Configures the new popup so that neither Back nor an outside tap can dismiss it
                // while the request runs.
                new PopupBuilder.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(loadingPopup);
            }
            loadingPopup.show();
            // Generates a unique-looking email: a digest of the current time and the profile
            // fields, cut to characters 8 to 23 (16 characters), plus the family domain. The
            // timestamp makes two submits with identical profiles differ, and this email is the
            // key used below to find the created member.
            accountBean.email = DeviceHelper.digest((System.currentTimeMillis() + accountBean.nickName + accountBean.gender + accountBean.birthday
                    + accountBean.height + accountBean.weight)).substring(8, 24) + "@family.acc";
            FamilyHttp.getInstance().createFamilyMember(accountBean, "", new app.callback2.ResultCallback<FamilyMembersResult>() {
                @Override
                public void onSuccess(FamilyMembersResult result) {
                    // Refreshes the family list first, then closes the popup and saves the
                    // returned family through FamilyManager.
                    FamilyManager.getInstance().refreshMembers();
                    if (loadingPopup != null) {
                        loadingPopup.dismiss();
                    }
                    LogUtil.log("创建账号：" + result);
                    if (result != null) {
                        FamilyManager.saveFamily(result, new ResultCallback<String>() {
                            @Override
                            public void onResult(String value) {
                            }
                        });
                    }
                    // The activity finishes before the event is posted; the event only carries
                    // values copied from the bean and the result.
                    finish();
                    FamilyLoginEvent event = new FamilyLoginEvent();
                    event.nickName = accountBean.nickName;
                    if (result != null) {
                        // Finds the new member by matching the generated email and takes its uid.
                        // If no entry matches, accountId keeps its default value.
                        for (FamilyMemberAccountResult member : result.family_member) {
                            if (member != null) {
                                if (member.user_info.email.equals(accountBean.email)) {
                                    event.accountId = member.user_info.uid;
                                    break;
                                }
                            }
                        }
                    }
                    EventBus.getDefault().post(event);

                }

                @Override
                public void onFail(int errorCode) {
                    if (loadingPopup != null) {
                        loadingPopup.dismiss();
                    }
                    // On failure the popup is closed, the error code is logged and tracked, and
                    // its message is shown; the activity stays open so the user can retry.
                    LogUtil.log("创建账号失败：" + errorCode);
                    EventTracker.track("APP创建成员账户", "errorCode", errorCode);
                    ToastUtils.show(FamilyUserInfoActivity.this, CommonUtil.errorCodeMessage(errorCode));
                }
            });
        }
    }

    /**
     * Reset to false on every onResume.
     */
    private boolean subAccountsChecked = false;

    public void loadSubAccountState() {
        // When account data is already loaded, weight input is enabled at once. Otherwise the
        // local accounts are queried, and the callback enables weight input only if at least one
        // account exists.
        boolean hasSub = AccountUtil.dataLoaded;
        boolean showSubAccount = false;
        if (hasSub) {
            showSubAccount = true;
        } else {
            AccountManager.getInstance().loadLocalData(false, new AccountQueryCallback() {
                @Override
                public void onAccountsLoaded(List<AccountBean> list) {
                    if (list == null || list.size() <= 0) {
                        binding.setWeightEnable(false);
                    } else {
                        binding.setWeightEnable(true);
                    }
                }
            });
        }
        // Applies the immediate result, which is false when the data is not loaded yet; in that
        // case the callback sets the value when the query returns.
        binding.setWeightEnable(showSubAccount);
    }
}
