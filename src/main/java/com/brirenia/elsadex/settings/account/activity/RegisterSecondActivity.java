/*
 * Collects birthday, gender, height and weight for the AccountBean passed in the "account" extra,
 * then either registers it or submits it as an update. Four view-model flags record which fields
 * are set: changed for birthday, saving for height, dirty for weight and loaded for gender. The
 * submit button is enabled only when all four are set and age is at least 13. Each picker writes
 * its result into account in centimetres or kilograms and republishes account through
 * accountLiveData, whose observer rebinds and formats the height text. onResume must run before
 * any picker opens, because the pickers read unit, and onPause stores the draft locally.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brirenia.common.bean.SetListItem;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;
import com.brirenia.control.customview.xpopupview.impl.BottomListPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import app.clockdial.cloud.DeviceSettingsFacade;
import app.account.AccountDaoUtil;
import app.account.AccountManager;
import app.account.callback.AccountCallback;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.control.stack.ActivityStack;
import app.picker.builder.PickerBuilder;
import app.picker.listener.OnOptionsChangeListener;
import app.picker.listener.OnOptionsSelectListener;
import app.control.picker.listener.OnTimeSelectChangeListener;
import app.control.picker.listener.OnTimeSelectListener;
import app.picker.view.OptionsPickerView;
import app.control.picker.view.TimePickerView;
import app.control.ui.popup.config.PopupBuilder;
import app.popup.listener.BindResetCallback;
import core.app.control.widget.popup.enums.PopupPosition;
import app.account.listener.RegisterSecondCallback;
import app.account.listener.RegisterSecondSubmitCallback;
import com.brirenia.elsadex.settings.databinding.ActivityRegisterSecondBinding;
import user.profile.ProfileViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RegisterSecondActivity extends BaseActivity {
    /**
     * Draft being edited. The pickers mutate it in place, and each change is republished through
     * viewModel.accountLiveData.
     */
    public AccountBean account;
    /**
     * When true, onPause leaves the draft unsaved. No line in this class sets it.
     */
    public boolean skipSaveOnPause = false;
    /**
     * True for a new registration. False hides the title bar and makes Back end the app.
     */
    public boolean isRegister = true;
    public ProfileViewModel viewModel;
    public ActivityRegisterSecondBinding binding;
    /**
     * Set by onResume when the stored height unit differs from the cached one, which forces the
     * height picker to be rebuilt. It is never cleared here, so once it is set, every later show
     * rebuilds the picker.
     */
    public boolean heightChanged = false;
    public boolean weightChanged = false;
    /**
     * Age in whole years from the chosen birthday. It stays 0 until a birthday is known, which
     * keeps the submit button disabled.
     */
    public int age = 0;
    /**
     * Cached unit settings. For each field, 0 means metric (cm, kg) and any other value means
     * imperial (feet, pounds).
     */
    public UnitBean unit;
    public boolean isOffline = false;
    public List<SetListItem> genderItems;
    public OptionsPickerView weightPicker;
    public OptionsPickerView heightPicker;
    public TimePickerView birthdayPicker;
    /**
     * Unit column last seen by the weight picker (0 kg, 1 lb). It lets scroll events that keep the
     * same unit be ignored.
     */
    public int weightUnitIndex = 0;
    /**
     * Unit column last seen by the height picker (0 cm, 1 ft/in). It lets scroll events that keep
     * the same unit be ignored.
     */
    public int heightUnitIndex = 0;
    /**
     * Chosen birthday, used to reposition the picker when it is reopened.
     */
    public Date birthday;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_second;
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
    public void onBackPressed() {
        // When an existing account is being completed, Back does not return to the previous
        // screen: it finishes every stacked activity and ends the process.
        if (!isRegister) {
            ActivityStack.getInstance().finishAll();
            finish();
            System.exit(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityRegisterSecondBinding) super.binding;
        setTitle("");
        setTitleBackgroundColor(getResources().getColor(R.color.bg_main));
        // Each extra is read only when present, so absent keys keep the field defaults (register
        // mode, online).
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("account")) {
                account = getIntent().getParcelableExtra("account");
            }
            if (getIntent().getExtras().containsKey("is_register")) {
                isRegister = getIntent().getBooleanExtra("is_register", true);
            }
            if (getIntent().getExtras().containsKey("is_offline")) {
                isOffline = getIntent().getBooleanExtra("is_offline", false);
            }
        }
        // Without an account there is nothing to edit, so the screen closes before any view-model
        // setup.
        if (account == null) {
            finish();
            return;
        }

        if (!isRegister) {
            getTitleLayout().setVisibility(View.GONE);
        }

        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // The value is set before observing, so the observer receives it as soon as the activity
        // becomes active.
        viewModel.accountLiveData.setValue(account);
        // This reference to the activity is released in onDestroy.
        viewModel.appContext = this;
        viewModel.accountLiveData.observe(this, new Observer<AccountBean>() {
            @Override
            public void onChanged(AccountBean bean) {
                Logger.logInfo("bean changed:" + bean, false);
                binding.setViewModel(viewModel);
                String heightText = "";
                // Height text is produced only once a height has been chosen and the unit is
                // known. Until then the field is bound to an empty string, which is also the case
                // at the first delivery, before onResume has loaded unit.
                if (viewModel.saving && unit != null) {
                    if (unit.height == 0) {
                        heightText = StringUtils.formatFloat((float) CommonUtil.roundScale(account.height, 1)) + getString(R.string.devices_info_unit_item_hight_CM);
                    } else {
                        // Imperial display: the stored centimetres are converted to feet, split
                        // into whole feet and a fraction, and the fraction becomes rounded inches.
                        double feet = CommonUtil.cmToFeet(account.height);
                        float feetFloat = (float) CommonUtil.roundScale(feet, 5);
                        int feetInt = (int) feetFloat;
                        feetFloat = feetFloat - feetInt;
                        int inches = Math.round(feetFloat * 12);
                        // Rounding can reach 12 inches. For example, a fraction of 0.97 gives
                        // 11.64, which rounds to 12; that is carried into one more foot with 0
                        // inches.
                        if (inches == 12) {
                            feetInt++;
                            inches = 0;
                        }
                        // With zero inches only the feet are shown; otherwise feet and inches are
                        // shown with their unit labels.
                        heightText = inches > 0 ? feetInt + " " + getString(R.string.devices_info_unit_item_hight_FT_lower) + " "
                                + inches + " " + getString(R.string.devices_info_unit_item_hight_in) : feetInt + " " + getString(R.string.devices_info_unit_item_hight_FT_lower);
                    }
                }

                binding.setHeight(heightText);

            }
        });

        binding.setViewModel(viewModel);
        // Offline accounts always bind as non-register, whatever the is_register extra said.
        if (isOffline) {
            binding.setIsRegister(false);
        } else {
            binding.setIsRegister(isRegister);
        }
        Logger.logInfo(account.toString(), false);
        // In register mode a draft may already hold values from an earlier visit. Each value
        // present sets its flag, so the user need not pick it again. In update mode no flag is set
        // here.
        if (isRegister) {
            if (account.weight > 0) {
                viewModel.dirty = true;
            }
            if (account.height > 0) {
                viewModel.saving = true;
            }
            if (!TextUtils.isEmpty(account.birthday)) {
                viewModel.changed = true;
                birthday = CommonUtil.parseDateTimeString(account.birthday);
                age = CommonUtil.ageFromString(account.birthday);
            }
            // Any non-negative gender counts as chosen.
            if (account.gender >= 0) {
                viewModel.loaded = true;
            }
        }
        // Same submit rule that every picker reapplies: all four fields set and age at least 13.
        binding.btnLogin.setEnabled(viewModel.changed && viewModel.saving && viewModel.dirty && (viewModel.loaded && age >= 13));

        // Loads the locally stored record for this email and passes it to account.clone. The flags
        // and button state above are not recomputed afterwards.
        AccountDaoUtil.getAccount(account.email, new AccountCallback() {
            @Override
            public void onAccount(AccountBean accountBean) {
                account.clone(accountBean);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any picker still created so none outlives the activity, then drops the view
        // model's reference to the activity.
        if (weightPicker != null) {
            weightPicker.dismiss();
        }
        if (heightPicker != null) {
            heightPicker.dismiss();
        }
        if (birthdayPicker != null) {
            birthdayPicker.dismiss();
        }
        if (viewModel != null) {
            viewModel.appContext = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!skipSaveOnPause) {
            if (account == null) {
                account = new AccountBean();
            }
            // A draft without a uid is given status -1 before it is saved.
            if (TextUtils.isEmpty(account.uid)) {//退出时未注册
                account.status = -1;
            }
            // Only a well-formed email is saved, because onCreate loads the stored record by
            // email.
            if (StringUtils.isValidEmail(account.email)) {
                AccountDaoUtil.saveAccount(account, false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //可能在其它地方修改了单位，需要重新同步
        if (this.unit == null) {
            // First resume: the stored units are simply taken.
            this.unit = DeviceSettingsFacade.getUnit();
        } else {
            UnitBean temp = DeviceSettingsFacade.getUnit();
            // Later resumes compare the units and mark the changed fields, so the next height or
            // weight dialog rebuilds that picker with the new unit columns.
            if (temp != null) {
                //处理单位变化:
                if (temp.height != this.unit.height) {
                    heightChanged = true;
                }
                if (temp.weight != this.unit.weight) {
                    weightChanged = true;
                }
                this.unit = temp;
            }
        }
        // Tells the view model which units to display, on every resume.
        viewModel.setMetricHeight(unit.height == 0);
        viewModel.setMetricWeight(unit.weight == 0);
    }

    public void register(View view) {
        // Submits only when all four fields are set; age is enforced through the button's enabled
        // state. Clicks are blocked and a loading spinner with a waiting label is shown while the
        // request runs.
        if (account != null) {
            if (viewModel.changed && viewModel.saving && viewModel.dirty && viewModel.loaded) {
                binding.btnLogin.setClickable(false);
                Drawable drawable = getResources().getDrawable(R.drawable.anim_loading);
                // Compound drawables need explicit bounds; a 20 dp square places the spinner to
                // the left of the text.
                drawable.setBounds(0, 0, CommonUtil.dpToPx(20f), CommonUtil.dpToPx(20f));
                binding.btnLogin.setCompoundDrawables(drawable, null, null, null);
                // Starts the animation if it is idle; a running one is stopped instead.
                if (drawable instanceof Animatable) {
                    Animatable animatable = (Animatable) drawable;

                    if (!animatable.isRunning()) {
                        animatable.start();
                    } else {
                        animatable.stop();
                    }
                }
                binding.btnLogin.setText(getString(R.string.waiting));
                // Registration passes the offline flag through; update mode submits the edited
                // account instead.
                if (isRegister) {
                    AccountManager.getInstance().register(account, isOffline, new RegisterSecondCallback(this));
                } else {
                    binding.btnLogin.setText(getString(R.string.waiting));
                    AccountManager.getInstance().updateAccount(account, new RegisterSecondSubmitCallback(this));
                }
            }
        }
    }

    public void showBirthdayDialog(View view) {
        // The picker is built once and then reused. Each call only moves its selection, then shows
        // it.
        if (birthdayPicker == null) {
            // The selectable range runs from 1 January 1920 (Calendar months are zero-based) to
            // the current date.
            Calendar startDate = Calendar.getInstance();
            startDate.set(1920, 0, 1);
            Calendar end = Calendar.getInstance();

            OnTimeSelectListener optionsSelectListenerEnable = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (account != null) {
                        // Stores the date, the formatted birthday string and the derived age, then
                        // reapplies the submit rule. changed is left out of that rule because it
                        // was just set to true.
                        birthday = date;
                        account.birthday = CommonUtil.formatDateYmd(date);
                        age = CommonUtil.ageFromBirthday(date);
                        Logger.logInfo("current age:" + age, false);
                        viewModel.changed = true;
                        binding.btnLogin.setEnabled(viewModel.saving && viewModel.dirty
                                && viewModel.loaded && age >= 13);
                        // Under 13, a single-button notice appears. Confirming it reopens this
                        // picker so another date can be chosen, and the submit button stays
                        // disabled.
                        if (age < 13) {
                            //显示提示年龄不满13岁
                            PopupBuilder builder = new PopupBuilder();
                            builder.dismissOnTouchOutside = true;
                            String title = "";
                            String contents = getString(R.string.register_notice_young);
                            String btnText = getString(R.string.get_it);
                            BindResetCallback callback = new BindResetCallback() {
                                @Override
                                public void onReset() {
                                    showBirthdayDialog(null);
                                }
                            };
                            BottomConfirmPopupView confirmView = new BottomConfirmPopupView(RegisterSecondActivity.this);
                            confirmView.titleText = title;
                            confirmView.contentText = contents;
                            confirmView.cancelText = "";
                            confirmView.confirmText = btnText;
                            confirmView.cancelListener = null;
                            confirmView.confirmListener = callback;
                            confirmView.hideCancel = true;
                            confirmView.popupBuilder = builder;
                            confirmView.show();
                        }


                    }
                    // Republishing makes the observer rebind the view model.
                    viewModel.accountLiveData.setValue(account);
                    Logger.logInfo(account.birthday, false);
                }
            };
            PickerBuilder pickerBuilder = new PickerBuilder(2);
            pickerBuilder.context = this;
            pickerBuilder.timeSelectListener = optionsSelectListenerEnable;
            pickerBuilder.cancelable = true;
            pickerBuilder.textGravity = 0;
            pickerBuilder.timeSelectChangeListener = new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                }
            };
            // Only the year, month and day columns are shown.
            pickerBuilder.type = new boolean[]{true, true, true, false, false, false};
            pickerBuilder.cyclic = true;
            pickerBuilder.cancelListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            };
            pickerBuilder.itemsVisibleCount = 3;
            pickerBuilder.isCenterLabel = true;
            pickerBuilder.startDate = startDate;
            pickerBuilder.endDate = end;
            birthdayPicker = new TimePickerView(pickerBuilder);

        }
        // Date.getYear counts years since 1900, hence the offset. Both Date.getMonth and Calendar
        // months are zero-based, so the month passes through unchanged.
        if (viewModel.changed && birthday != null) {
            if (birthday != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(1900 + birthday.getYear(), birthday.getMonth(), birthday.getDate());
                birthdayPicker.builder.date = calendar;
                birthdayPicker.updateDate();
            }
        } else {
            // With no birthday chosen, the picker starts at 12 December 1990 (month 11 in
            // zero-based months).
            Calendar calendar = Calendar.getInstance();
            calendar.set(1990, 11, 12);
            birthdayPicker.builder.date = calendar;
            birthdayPicker.updateDate();

        }

        birthdayPicker.show();
    }

    public void showHeightDialog(View view) {
        // Aligns heightUnitIndex with the current unit before showing, so the first unit-column
        // event for the already selected unit is ignored.
        if (unit.height == 0) {//cm
            heightUnitIndex = 0;
        } else {
            heightUnitIndex = 1;
        }
        updateHeightPicker(false);
    }

    /**
     * Builds or reuses the height picker, then moves it to the current value. fromSetting is true
     * after a unit switch; it forces a rebuild and positions the picker from the stored height.
     */
    public final void updateHeightPicker(boolean fromSetting) {

        // currentOption3 is 1 for centimetres (unit.height 0) and 0 for feet. The unit column
        // index is its opposite: 0 for cm, 1 for ft/in.
        int currentOption3 = unit.height == 0 ? 1 : 0;
        boolean created = false;
        if (heightPicker == null || heightChanged || fromSetting) {
            created = true;
            heightPicker = null;
            OnOptionsSelectListener selectListenerEnable = new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    Logger.logInfo("onOptionsSelect options1:" + options1, false);
                    if (account != null) {
                        int currentUnit = unit.height == 0 ? 1 : 0;
                        // In cm mode the value is 50 + options1 plus tenths; for example, options1
                        // 125 and options2 5 give 175.5 cm. In feet mode it is the first whole
                        // foot above 50 cm plus options1, plus options2 twelfths. Feet are
                        // converted to cm rounded to one decimal, so the stored height is in
                        // centimetres for both units.
                        float finalValue = options1 + (currentUnit == 0 ? (int) Math.ceil(CommonUtil.cmToFeet(50)) : 50);
                        if (currentUnit == 0) {
                            finalValue += options2 / 12f;
                        } else {
                            finalValue += 0.1f * options2;
                        }
                        //如果是ft,则需要取整后，转换为厘米
                        if (currentUnit == 0) {
                            finalValue = (float) CommonUtil.roundScale(CommonUtil.feetToCentimeters(finalValue), 1);
                        }
                        if (finalValue != account.height) {
                            account.height = finalValue;
                            Logger.logInfo("onOptionsSelect accountBean.height:" + account.height, false);
                        }
                        // Marks height as chosen and reapplies the submit rule.
                        viewModel.saving = true;


                        binding.btnLogin.setEnabled(viewModel.changed && viewModel.saving
                                && viewModel.dirty && viewModel.loaded && age >= 13);
                    }
                    viewModel.setMetricHeight(unit.height == 0);
                    viewModel.accountLiveData.setValue(account);
                }
            };

            PickerBuilder p_builder = new PickerBuilder(1);
            p_builder.context = this;
            p_builder.optionsSelectListener = selectListenerEnable;
            p_builder.buildType = 1;
            p_builder.cyclic = true;
            p_builder.optionsChangeListener = new OnOptionsChangeListener() {
                @Override
                public void onOptionsChanged(int options1, int options2, int options3) {
                    Logger.logInfo("onOptionsSelectChanged options1=" + options1 + ";options2=" + options2 + ";options3=" + options3, false);
                    // Fires on every scroll; only a change of the unit column goes further.
                    if (heightUnitIndex == options3) {
                        return;
                    } else {
                        heightUnitIndex = options3;
                    }
                    // Switching to cm while the picker shows feet: the current feet and inches are
                    // converted to cm and the unit is flipped. The picker is then dismissed and
                    // rebuilt with cm columns, positioned from the new height.
                    if (options3 == 0 && currentOption3 == 0) {//cm
                        double cm = CommonUtil.feetToCentimeters(options1 + (int) Math.ceil(CommonUtil.cmToFeet(50)) + options2 / 12f);
                        account.height = (float) CommonUtil.roundScale(cm, 1);
                        unit.height = 0;
                        heightPicker.dismiss();
                        viewModel.setMetricHeight(unit.height == 0);
                        viewModel.accountLiveData.setValue(account);
                        updateHeightPicker(true);
                    } else if (options3 == 1 && currentOption3 != 0) {
                        account.height = 50 + options1 + 0.1f * options2;
                        unit.height = 1;
                        viewModel.setMetricHeight(false);
                        viewModel.accountLiveData.setValue(account);
                        heightPicker.dismiss();
                        updateHeightPicker(true);
                    }
                }
            };
            p_builder.cancelable = true;
            p_builder.itemsVisibleCount = 3;
            // Only feet mode labels the first column.
            p_builder.labelFirst = currentOption3 != 0 ? "" : getString(R.string.devices_info_unit_item_hight_FT_lower);
            p_builder.labelSecond = "";
            p_builder.labelThird = "";

            heightPicker = new OptionsPickerView<>(p_builder);

            // Whole-number column: 50 to 219 cm, or the whole feet lying between 50 and 219 cm.
            List<Integer> itemsOptions1 = CommonUtil.intRangeList(currentOption3 != 0 ? 50 : (int) Math.ceil(CommonUtil.cmToFeet(50)),
                    currentOption3 != 0 ? 219 : (int) Math.floor(CommonUtil.cmToFeet(219)));
            List<String> itemsOptions3 = new ArrayList<>();
            itemsOptions3.add(getString(R.string.devices_info_unit_item_hight_CM));
            itemsOptions3.add(getString(R.string.devices_info_unit_item_hight_in));
            // The second column is tenths 0 to 9 for cm, or inches 0 to 11 for feet. The third
            // column lists both units and is used for switching.
            if (currentOption3 != 0) {//cm
                List<String> itemsOptions2 = CommonUtil.dotPrefixedRange(0, 9);
                heightPicker.setPicker(itemsOptions1, itemsOptions2, itemsOptions3);
            } else {//ft
                List<Integer> itemsOptions2 = CommonUtil.intRangeList(0, 11);
                heightPicker.setPicker(itemsOptions1, itemsOptions2, itemsOptions3);
            }


        }
        // The default selection is 175 cm (or its feet value). It is replaced by the chosen or
        // stored height, or by 165 when the chosen gender is 2 (the women item) and no height has
        // been picked.
        float heightValue = currentOption3 != 0 ? 175.0f : (float) CommonUtil.roundScale(CommonUtil.cmToFeet(175), 5);
        if (viewModel.saving || fromSetting) {
            heightValue = viewModel.getHeightValue();
        } else if (viewModel.loaded && account.gender == 2) {
            heightValue = currentOption3 != 0 ? 165 : (float) CommonUtil.roundScale(CommonUtil.cmToFeet(165), 5);
        }

        // An existing picker keeps its position until height or gender has been chosen
        if (created || viewModel.saving || viewModel.loaded) {
            if (currentOption3 == 0) {
                // Feet are snapped to the nearest twelfth so the inch column lands on a whole
                // inch, e.g. 5.74 ft × 12 = 68.88, which rounds to 69, and 69 / 12 = 5.75.
                heightValue = Math.round(heightValue * 12) / 12f;
            }
            // Indices reverse the select formula. The first is the whole part minus the column
            // offset. The second is the tenths digit for cm (175.5 gives 1755 − 1750 = 5) or the
            // fraction times 12 for inches (5.75 gives 9). The unit column is currentOption3 ^ 1.
            heightPicker.setSelectOptions((int) Math.floor(heightValue) - (currentOption3 == 0 ? (int) Math.ceil(CommonUtil.cmToFeet(50)) : 50),
                    currentOption3 != 0 ? (int) (heightValue * 10 - (int) Math.floor(heightValue) * 10) : Math.round((heightValue - (int) heightValue) * 12), currentOption3 ^ 1);
        }


        heightPicker.show();

    }

    public void showSexDialog(View view) {

        // The list is built once: index 0 is women with value 2, index 1 is men with value 1.
        if (genderItems == null) {
            genderItems = new ArrayList<SetListItem>();
            genderItems.add(new SetListItem(getString(R.string.gender_women), 2));
            genderItems.add(new SetListItem(getString(R.string.gender_man), 1));


        }
        // Maps the stored gender to a list index: 1 selects men, and any other value selects the
        // women row. While no gender has been chosen, men is preselected.
        int currentSelectedGender = 1;//默认男
        if (viewModel.loaded && account != null) {
            switch (account.gender) {
                case 0: {
                    currentSelectedGender = 0;
                }
                break;
                case 1: {
                    currentSelectedGender = 1;
                }
                break;
                default: {
                    currentSelectedGender = 0;
                }
                break;
            }
        }

        DeviceDialogUtils.showSelectList(this, "", 0f, genderItems, currentSelectedGender, new DeviceDialogUtils.SelectionCallback() {
            @Override
            public void onSelected(BottomListPopupView selectList, SetListItem item) {
                if (account != null) {
                    if (item != null) {
                        // The value stored is the item's realValue (2 or 1), not its list index.
                        account.gender = item.realValue;
                        viewModel.loaded = true;
                    }
                }
                viewModel.accountLiveData.setValue(account);

                binding.btnLogin.setEnabled(viewModel.changed && viewModel.saving && viewModel.dirty && viewModel.loaded && age >= 13);

            }
        });
    }

    public void showWhy(View view) {
        // Shows the explanatory bottom popup. Its TipsPopupCallback wires the popup's button to
        // close it once the content exists.
        BottomPopupView popupView = new BottomPopupView(this) {
            @Override
            public int getImplLayoutId() {
                return R.layout.popup_show_why;
            }
        };
        PopupBuilder builder = new PopupBuilder();
        builder.popupCallback = new TipsPopupCallback(this, popupView);
        PopupPosition position = (Object) popupView instanceof CenterPopupView ? PopupPosition.Center : PopupPosition.Bottom;
        popupView.popupBuilder = builder;
        popupView.show();
    }

    public void showWightDialog(View view) {
        // Aligns weightUnitIndex with the current unit before showing, so a unit-column event for
        // the same unit is ignored.
        if (unit.weight == 0) {
            weightUnitIndex = 0;
        } else {
            weightUnitIndex = 1;
        }
        updateWeightPicker(false);
    }

    /**
     * Same scheme as the height picker, in kilograms and pounds. currentOption2 is 1 for kg and 0
     * for lb, and the unit column is its opposite (0 kg, 1 lb).
     */
    public void updateWeightPicker(boolean fromSetting) {
        int currentOption2 = unit.weight == 0 ? 1 : 0;
        boolean created = false;
        //重设单位
        if (weightPicker == null || weightChanged || fromSetting) {
            created = true;
            weightPicker = null;
            OnOptionsSelectListener selectListenerEnable = new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    Logger.logInfo("onOptionsSelect options1:" + options1, false);
                    if (account != null) {
                        int currentUnit = unit.weight == 0 ? 1 : 0;
                        // The whole-number offset is 5 kg, or the first whole pound above 5 kg.
                        // Tenths are added in both units; for example, options1 65 and options2 5
                        // give 70.5 kg. Pounds are converted to kg rounded to two decimals, so
                        // account.weight is always in kilograms.
                        float finalValue = options1 + (currentUnit == 0 ? (int) Math.ceil(CommonUtil.kgToPounds(5)) : 5);
                        //判断单位是否为KG，需要转换
                        finalValue += 0.1f * options2;
                        if (currentUnit == 0) {
                            finalValue = (float) CommonUtil.roundScale(CommonUtil.poundsToKg(finalValue), 2);
                        }
                        if (finalValue != account.weight) {
                            account.weight = finalValue;
                        }
                        // Marks weight as chosen and reapplies the submit rule.
                        viewModel.dirty = true;

                        binding.btnLogin.setEnabled(viewModel.changed && viewModel.saving && viewModel.dirty
                                && viewModel.loaded && age >= 13);
                    }

                    viewModel.setMetricWeight(unit.weight == 0);
                    viewModel.accountLiveData.setValue(account);
                }
            };
            PickerBuilder p_builder = new PickerBuilder(1);
            p_builder.context = this;
            p_builder.optionsSelectListener = selectListenerEnable;
            p_builder.buildType = 1;
            p_builder.cyclic = true;
            p_builder.optionsChangeListener = new OnOptionsChangeListener() {
                @Override
                public void onOptionsChanged(int options1, int options2, int options3) {
                    Logger.logInfo("onOptionsSelectChanged options1=" + options1 + ";options2=" + options2 + ";options3=" + options3, false);
                    if (weightUnitIndex == options3) {
                        return;
                    } else {
                        weightUnitIndex = options3;
                    }
                    //选中了千克，需要把磅换算成千克,四舍五入，保留两位小数
                    if (options3 == 0 && currentOption2 == 0) {
                        float p = (options1 + (int) Math.ceil(CommonUtil.kgToPounds(5))) + 0.1f * options2;
                        float kg = (float) CommonUtil.roundScale(CommonUtil.poundsToKg(p), 2);
                        account.weight = kg;
                        unit.weight = 0;
                        viewModel.setMetricWeight(true);
                        viewModel.accountLiveData.setValue(account);
                        weightPicker.dismiss();
                        updateWeightPicker(true);
                    } else if (options3 == 1 && currentOption2 != 0) {
                        unit.weight = 1;
                        account.weight = 5 + options1 + 0.1f * options2;
                        viewModel.setMetricWeight(false);
                        viewModel.accountLiveData.setValue(account);
                        weightPicker.dismiss();
                        updateWeightPicker(true);
                    }
                }
            };
            p_builder.cancelable = true;
            p_builder.labelFirst = "";
            p_builder.labelSecond = "";
            p_builder.labelThird = "";
            p_builder.itemsVisibleCount = 3;

            weightPicker = new OptionsPickerView<>(p_builder);

            // Whole-number column: 5 to 249 kg, or pounds from the first whole pound above 5 kg to
            // the first at or above 249 kg.
            List<Integer> itemsOptions1 = CommonUtil.intRangeList(currentOption2 != 0 ? 5 : (int) Math.ceil(CommonUtil.kgToPounds(5)),
                    currentOption2 != 0 ? 249 : (int) Math.ceil(CommonUtil.kgToPounds(249)));
            List<String> itemsOptions2 = CommonUtil.dotPrefixedRange(0, 9);
            List<String> itemsOptions3 = new ArrayList<>();

            itemsOptions3.add(getString(R.string.devices_info_unit_item_wight_KG));
            itemsOptions3.add(getString(R.string.devices_info_unit_item_wight_LB));
            weightPicker.setPicker(itemsOptions1, itemsOptions2, itemsOptions3);

        }
        // The default is 70 kg (or its pound value rounded up). A chosen or stored weight replaces
        // it; when only gender 2 has been chosen, 60 is used instead.
        float weightValue = currentOption2 != 0 ? 70 : (int) Math.ceil(CommonUtil.kgToPounds(70));
        if (viewModel.dirty || fromSetting) {
            weightValue = viewModel.getWeightValue();
        } else if (viewModel.loaded) {
            //根据设置的性别适配
            if (account.gender == 2) {
                weightValue = currentOption2 != 0 ? 60 : (int) Math.ceil(CommonUtil.kgToPounds(60));
            } else {
                weightValue = currentOption2 != 0 ? 70 : (int) Math.ceil(CommonUtil.kgToPounds(70));
            }

        }
        // An existing picker keeps its position until weight or gender has been chosen
        if (created || viewModel.dirty || viewModel.loaded) {
            // Indices reverse the select formula: the whole part minus the offset, then the tenths
            // digit (70.5 gives 705 − 700 = 5), then currentOption2 ^ 1 for the unit column.
            weightPicker.setSelectOptions((int) Math.floor(weightValue) - (currentOption2 == 0 ? (int) Math.ceil(CommonUtil.kgToPounds(5)) : 5), (int) (weightValue * 10 - (int) Math.floor(weightValue) * 10), currentOption2 ^ 1);
        }

        weightPicker.show();
    }
}
