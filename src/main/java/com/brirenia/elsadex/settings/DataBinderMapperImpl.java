package com.brirenia.elsadex.settings;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.databinding.ActivityFamilyBindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityFamilyEditAccountBindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityFamilyEditListBindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityFamilyHealthDataBindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityFamilyInvitationBindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityFamilyNoneBindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityFamilyNoticeBindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityFamilyPolicyBindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityFamilyUserinfoBindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityPasswordConfirmBindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityUpgradeAccountBindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityUserMailBindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityUsersettingBindingImpl;
import com.brirenia.elsadex.settings.databinding.FeedbackCopyEmailAddressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mapper of the settings module's bindings for the layouts that the app's layout mapper does not
 * serve (family group, account mail and upgrade, app settings, feedback mail). Each root view
 * carries the tag layout/NAME_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final Map<String, Integer> tagToLayoutId = new HashMap<>();

    static {
        tagToLayoutId.put("layout/activity_family_0", R.layout.activity_family);
        tagToLayoutId.put("layout/activity_family_edit_account_0", R.layout.activity_family_edit_account);
        tagToLayoutId.put("layout/activity_family_edit_list_0", R.layout.activity_family_edit_list);
        tagToLayoutId.put("layout/activity_family_health_data_0", R.layout.activity_family_health_data);
        tagToLayoutId.put("layout/activity_family_invitation_0", R.layout.activity_family_invitation);
        tagToLayoutId.put("layout/activity_family_none_0", R.layout.activity_family_none);
        tagToLayoutId.put("layout/activity_family_notice_0", R.layout.activity_family_notice);
        tagToLayoutId.put("layout/activity_family_policy_0", R.layout.activity_family_policy);
        tagToLayoutId.put("layout/activity_family_userinfo_0", R.layout.activity_family_userinfo);
        tagToLayoutId.put("layout/activity_password_confirm_0", R.layout.activity_password_confirm);
        tagToLayoutId.put("layout/activity_upgrade_account_0", R.layout.activity_upgrade_account);
        tagToLayoutId.put("layout/activity_user_mail_0", R.layout.activity_user_mail);
        tagToLayoutId.put("layout/activity_usersetting_0", R.layout.activity_usersetting);
        tagToLayoutId.put("layout/feedback_copy_email_address_0", R.layout.feedback_copy_email_address);
        tagToLayoutId.put("layout/item_family_account_0", R.layout.item_family_account);
        // the device settings screens
        tagToLayoutId.put("layout/activity_menstrual_period_0", R.layout.activity_menstrual_period);
        tagToLayoutId.put("layout/layout_item_recycle_0", R.layout.layout_item_recycle);
        tagToLayoutId.put("layout/activity_diy_dial_0", R.layout.activity_diy_dial);
        tagToLayoutId.put("layout/activity_diy_dial_complex_0", R.layout.activity_diy_dial_complex);
        tagToLayoutId.put("layout/item_label_0", R.layout.item_label);
        tagToLayoutId.put("layout/item_solution_title_0", R.layout.item_solution_title);
        tagToLayoutId.put("layout/activity_card_edit_0", R.layout.activity_card_edit);
        tagToLayoutId.put("layout/activity_contract_edit_0", R.layout.activity_contract_edit);
        tagToLayoutId.put("layout/activity_device_scan_new_0", R.layout.activity_device_scan_new);
        tagToLayoutId.put("layout/activity_devices_notify_solution_0", R.layout.activity_devices_notify_solution);
        tagToLayoutId.put("layout/activity_devices_reminder_add_0", R.layout.activity_devices_reminder_add);
        tagToLayoutId.put("layout/activity_drink_water_0", R.layout.activity_drink_water);
        tagToLayoutId.put("layout/activity_my_dial_custom_0", R.layout.activity_my_dial_custom);
        tagToLayoutId.put("layout/activity_quick_reply_0", R.layout.activity_quick_reply);
        tagToLayoutId.put("layout/activity_wash_hand_0", R.layout.activity_wash_hand);
        tagToLayoutId.put("layout/activity_weather_forecast_0", R.layout.activity_weather_forecast);
        tagToLayoutId.put("layout/activity_workout_all_0", R.layout.activity_workout_all);
        tagToLayoutId.put("layout/activity_workout_edit_0", R.layout.activity_workout_edit);
        tagToLayoutId.put("layout/item_contract_edit_0", R.layout.item_contract_edit);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (!tagToLayoutId.containsValue(layoutId)) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.activity_family) {
            if ("layout/activity_family_0".equals(tag)) {
                return new ActivityFamilyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_family is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_family_edit_account) {
            if ("layout/activity_family_edit_account_0".equals(tag)) {
                return new ActivityFamilyEditAccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_family_edit_account is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_family_edit_list) {
            if ("layout/activity_family_edit_list_0".equals(tag)) {
                return new ActivityFamilyEditListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_family_edit_list is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_family_health_data) {
            if ("layout/activity_family_health_data_0".equals(tag)) {
                return new ActivityFamilyHealthDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_family_health_data is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_family_invitation) {
            if ("layout/activity_family_invitation_0".equals(tag)) {
                return new ActivityFamilyInvitationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_family_invitation is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_family_none) {
            if ("layout/activity_family_none_0".equals(tag)) {
                return new ActivityFamilyNoneBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_family_none is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_family_notice) {
            if ("layout/activity_family_notice_0".equals(tag)) {
                return new ActivityFamilyNoticeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_family_notice is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_family_policy) {
            if ("layout/activity_family_policy_0".equals(tag)) {
                return new ActivityFamilyPolicyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_family_policy is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_family_userinfo) {
            if ("layout/activity_family_userinfo_0".equals(tag)) {
                return new ActivityFamilyUserinfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_family_userinfo is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_password_confirm) {
            if ("layout/activity_password_confirm_0".equals(tag)) {
                return new ActivityPasswordConfirmBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_password_confirm is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_upgrade_account) {
            if ("layout/activity_upgrade_account_0".equals(tag)) {
                return new ActivityUpgradeAccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_upgrade_account is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_user_mail) {
            if ("layout/activity_user_mail_0".equals(tag)) {
                return new ActivityUserMailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_mail is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_usersetting) {
            if ("layout/activity_usersetting_0".equals(tag)) {
                return new ActivityUsersettingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_usersetting is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.feedback_copy_email_address) {
            if ("layout/feedback_copy_email_address_0".equals(tag)) {
                return new FeedbackCopyEmailAddressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for feedback_copy_email_address is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_family_account) {
            if ("layout/item_family_account_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ItemFamilyAccountBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_family_account is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_menstrual_period) {
            if ("layout/activity_menstrual_period_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ActivityMenstrualPeriodBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_menstrual_period is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.layout_item_recycle) {
            if ("layout/layout_item_recycle_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.LayoutItemRecycleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_recycle is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_diy_dial) {
            if ("layout/activity_diy_dial_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ActivityDiyDialBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_diy_dial is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_diy_dial_complex) {
            if ("layout/activity_diy_dial_complex_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ActivityDiyDialComplexBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_diy_dial_complex is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_label) {
            if ("layout/item_label_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ItemLabelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_solution_title) {
            if ("layout/item_solution_title_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ItemSolutionTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_solution_title is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_card_edit) {
            if ("layout/activity_card_edit_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ActivityCardEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_card_edit is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_contract_edit) {
            if ("layout/activity_contract_edit_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ActivityContractEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_contract_edit is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_device_scan_new) {
            if ("layout/activity_device_scan_new_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ActivityDeviceScanNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_device_scan_new is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_devices_notify_solution) {
            if ("layout/activity_devices_notify_solution_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ActivityDevicesNotifySolutionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_devices_notify_solution is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_devices_reminder_add) {
            if ("layout/activity_devices_reminder_add_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ActivityDevicesReminderAddBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_devices_reminder_add is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_drink_water) {
            if ("layout/activity_drink_water_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ActivityDrinkWaterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_drink_water is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_my_dial_custom) {
            if ("layout/activity_my_dial_custom_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ActivityMyDialCustomBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_dial_custom is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_quick_reply) {
            if ("layout/activity_quick_reply_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ActivityQuickReplyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_quick_reply is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_wash_hand) {
            if ("layout/activity_wash_hand_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ActivityWashHandBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_wash_hand is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_weather_forecast) {
            if ("layout/activity_weather_forecast_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ActivityWeatherForecastBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_forecast is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_workout_all) {
            if ("layout/activity_workout_all_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ActivityWorkoutAllBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_workout_all is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_workout_edit) {
            if ("layout/activity_workout_edit_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ActivityWorkoutEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_workout_edit is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_contract_edit) {
            if ("layout/item_contract_edit_0".equals(tag)) {
                return new com.brirenia.elsadex.settings.databinding.ItemContractEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_contract_edit is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : tagToLayoutId.get(tag);
        return id == null ? 0 : id;
    }
}
