/*
 * Turns a layout resource id, or a root view's tag, into the generated ViewDataBinding for one of
 * 67 layouts, as an androidx DataBinderMapper. Two static tables drive it: layoutIds turns
 * R.layout ids into small local indices that pick a switch case, and TagLayoutIdLookup turns tag
 * strings back into R.layout ids. getDataBinder checks the root view's tag against the one string
 * its layout expects and builds the matching binding class. collectDependencies returns the other
 * mappers to consult. The constants, both tables and the switch must list the same layouts for the
 * lookups to agree.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

import com.brirenia.elsadex.settings.databinding.ActivityAboutBindingImpl;
import app.devices.databinding.DevicesCustomDialActivityBinding;
import app.devices.databinding.FeedbackGoOnActivityBinding;
import app.devices.databinding.ModifyPasswordActivityBinding;
import com.brirenia.elsadex.settings.databinding.ActivityThirdAppAuthBindingImpl;
import app.devices.databinding.LanguageItemBinding;
import app.devices.databinding.DevicesHeartBreakActivityBinding;
import app.devices.databinding.FeedbackHelpBinding;
import app.devices.databinding.AppSettingsBinding;
import app.devices.databinding.NoticeSwitchBinding;
import app.devices.databinding.NotifyDevicesBinding;
import app.devices.databinding.DevicesInfoBinding;
import app.devices.databinding.FeedbackDevicesBinding;
import app.devices.databinding.MyDialBinding;
import app.devices.databinding.UserSettingsBinding;
import app.devices.databinding.ListViewBindingImpl;
import app.devices.databinding.FeedbackSubmitBindingImpl;
import app.devices.databinding.PolicyBindingImpl;
import app.devices.databinding.DevicesInfoBindingImpl;
import app.devices.databinding.BackgroundProcessBindingImpl;
import app.devices.databinding.NightModeBindingImpl;
import app.devices.databinding.ForgetPasswordBindingImpl;
import app.devices.databinding.QrScanResultBindingImpl;
import app.devices.databinding.DeviceInfoHeaderBindingImpl;
import app.devices.databinding.ChooseDeviceActivityBinding;
import app.devices.databinding.DevicesNotDisturbActivityBinding;
import app.devices.databinding.ActivityBindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityRegisterSecondBindingImpl;
import app.devices.databinding.DialMarketFragmentBinding;
import app.devices.databinding.CoverDialDetailActivityBinding;
import com.brirenia.elsadex.settings.databinding.ActivityDevicesNotifyBindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityLawBindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityRegisterSuccessBindingImpl;
import app.devices.databinding.DownloadedDialFragmentBinding;
import com.brirenia.elsadex.settings.databinding.ActivityDeviceBindingBindingImpl;
import app.devices.databinding.LoginActivityBindingImpl;
import app.devices.databinding.LocationPermissionBindingImpl;
import app.devices.databinding.FgInstallBindingImpl;
import app.devices.databinding.BannerBindingImpl;
import app.devices.databinding.DevicesNotifyListActivityBinding;
import app.devices.databinding.AccountBindingImpl;
import app.devices.databinding.UserCenterBindingImpl;
import app.devices.databinding.CaptureBindingImpl;
import app.devices.databinding.ShortcutBindingImpl;
import app.devices.databinding.SafeActivityBindingImpl;
import app.devices.databinding.DevicesUnitBindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityLogoffPasswordBindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityScaleDevicesInfoBindingImpl;
import com.brirenia.elsadex.settings.databinding.ItemAccount2BindingImpl;
import com.brirenia.elsadex.settings.databinding.ActivityDeviceScaleBindingBindingImpl;
import app.devices.databinding.DialIconShowListActivityBinding;
import app.devices.databinding.ManualInputStrideActivityBinding;
import app.devices.databinding.SedentaryReminderSettingsActivityBinding;
import app.devices.databinding.AccountItemBindingImpl;
import app.devices.databinding.DeviceScanActivityBinding;
import app.devices.databinding.DialMarketActivityBinding;
import app.devices.databinding.ModifyMailActivityBinding;
import com.brirenia.elsadex.settings.databinding.ActivitySubAccountAddBindingImpl;
import app.devices.databinding.CustomChooseItemBinding;
import app.devices.databinding.DevicesAlarmAddActivityBinding;
import com.brirenia.elsadex.settings.databinding.ActivityDevicesAlarmBindingImpl;
import app.devices.databinding.DialTypeListActivityBinding;
import app.devices.databinding.ModifyNameActivityBinding;
import com.brirenia.elsadex.settings.databinding.ActivityTargetBindingImpl;
import app.devices.databinding.DeviceItemBinding;
import app.devices.databinding.LanguageListBinding;
import app.devices.databinding.ItemSettingsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables or builds new objects, so any
 * instance behaves the same as any other and one instance can serve any number of calls.
 */
public class LayoutBindingMapper extends DataBinderMapper {

  /**
   * Local indices begin at 1, not 0, because SparseIntArray.get returns 0 for a key it doesn't
   * hold. getDataBinder reads 0 as "not one of these layouts", so a layout given index 0 could
   * never reach its case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYAPPLANGUAGE = 2;

  private static final int LAYOUT_ACTIVITYBACKDOOR = 3;

  private static final int LAYOUT_ACTIVITYBACKGROUNDPROCESS = 4;

  private static final int LAYOUT_ACTIVITYCHOOSEDEVICE = 5;

  private static final int LAYOUT_ACTIVITYCOVERDIALDETAIL = 6;

  /**
   * Index 7 and index 10 below belong to different layouts whose names differ only by "scale_";
   * each keeps its own index and its own case.
   */
  private static final int LAYOUT_ACTIVITYDEVICEBINDING = 7;

  private static final int LAYOUT_ACTIVITYDEVICEOPERATINGINTRO = 8;

  private static final int LAYOUT_ACTIVITYDEVICEPAIRING = 9;

  private static final int LAYOUT_ACTIVITYDEVICESCALEBINDING = 10;

  private static final int LAYOUT_ACTIVITYDEVICESCAN = 11;

  private static final int LAYOUT_ACTIVITYDEVICESALARM = 12;

  private static final int LAYOUT_ACTIVITYDEVICESALARMADD = 13;

  private static final int LAYOUT_ACTIVITYDEVICESCUSTOMDIAL = 14;

  private static final int LAYOUT_ACTIVITYDEVICESHEARTBREAK = 15;

  private static final int LAYOUT_ACTIVITYDEVICESINFO = 16;

  private static final int LAYOUT_ACTIVITYDEVICESLIGHT = 17;

  private static final int LAYOUT_ACTIVITYDEVICESNIGHT = 18;

  private static final int LAYOUT_ACTIVITYDEVICESNOTDISTURB = 19;

  /**
   * The three notify layouts take indices 20, 21 and 67, and each has its own case, so their views
   * never share a binding class.
   */
  private static final int LAYOUT_ACTIVITYDEVICESNOTIFY = 20;

  private static final int LAYOUT_ACTIVITYDEVICESNOTIFYLIST = 21;

  private static final int LAYOUT_ACTIVITYDEVICESSHORTCUT = 22;

  private static final int LAYOUT_ACTIVITYDEVICESUNIT = 23;

  private static final int LAYOUT_ACTIVITYDIALICONSHOWLIST = 24;

  private static final int LAYOUT_ACTIVITYDIALMARKET = 25;

  private static final int LAYOUT_ACTIVITYDIALTYPELIST = 26;

  private static final int LAYOUT_ACTIVITYFEEDBACKGOON = 27;

  private static final int LAYOUT_ACTIVITYFEEDBACKHELP = 28;

  /**
   * Index 29 is a separate layout from index 28, although its name starts the same way; the tag
   * match in its case is exact, so the two stay apart.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACKHELPONAPP = 29;

  private static final int LAYOUT_ACTIVITYFEEDBACKSUBMIT = 30;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 31;

  private static final int LAYOUT_ACTIVITYINSTALLEDDIALDETAIL = 32;

  private static final int LAYOUT_ACTIVITYLAW = 33;

  private static final int LAYOUT_ACTIVITYLOGIN = 34;

  private static final int LAYOUT_ACTIVITYLOGOFF = 35;

  private static final int LAYOUT_ACTIVITYLOGOFFPASSWORD = 36;

  private static final int LAYOUT_ACTIVITYMANUALINPUTSTRIDE = 37;

  private static final int LAYOUT_ACTIVITYMODIFYMAIL = 38;

  private static final int LAYOUT_ACTIVITYMODIFYNAME = 39;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 40;

  private static final int LAYOUT_ACTIVITYMORE = 41;

  private static final int LAYOUT_ACTIVITYMYDIAL = 42;

  private static final int LAYOUT_ACTIVITYPOLICY = 43;

  private static final int LAYOUT_ACTIVITYQRSCANRESULT = 44;

  private static final int LAYOUT_ACTIVITYREGISTERSECOND = 45;

  private static final int LAYOUT_ACTIVITYREGISTERSUCCESS = 46;

  /**
   * The tag string compared in this index's case and the key in TagLayoutIdLookup are spelled the
   * same way as the layout name, so the two lookups agree.
   */
  private static final int LAYOUT_ACTIVITYREQUESTBACKGROUDLOCATION = 47;

  private static final int LAYOUT_ACTIVITYSAFE = 48;

  private static final int LAYOUT_ACTIVITYSCALEDEVICESINFO = 49;

  private static final int LAYOUT_ACTIVITYSEDENTARYREMINDERSETTINGS = 50;

  private static final int LAYOUT_ACTIVITYSUBACCOUNTADD = 51;

  private static final int LAYOUT_ACTIVITYTARGET = 52;

  private static final int LAYOUT_ACTIVITYTHIRDAPPAUTH = 53;

  private static final int LAYOUT_ACTIVITYTHIRDAPPAUTHCONFIRM = 54;

  private static final int LAYOUT_ACTIVITYUSERINFO = 55;

  /**
   * Fragment layouts take indices 56 to 61 and keep separate cases from activity layouts with
   * similar names, such as index 16 against 56 and index 55 against 61.
   */
  private static final int LAYOUT_FRAGMENTDEVICESINFO = 56;

  private static final int LAYOUT_FRAGMENTDEVICESINFOHEAD = 57;

  private static final int LAYOUT_FRAGMENTDIALMARKET = 58;

  private static final int LAYOUT_FRAGMENTDOWNLOADEDDIAL = 59;

  private static final int LAYOUT_FRAGMENTINSTALL = 60;

  private static final int LAYOUT_FRAGMENTUSERINFO = 61;

  private static final int LAYOUT_ITEMACCOUNT = 62;

  /**
   * A separate index from LAYOUT_ITEMACCOUNT at 62; the two item layouts build different classes.
   */
  private static final int LAYOUT_ITEMACCOUNT2 = 63;

  private static final int LAYOUT_ITEMCUSTOMCHOOSE = 64;

  private static final int LAYOUT_ITEMDEVICE = 65;

  private static final int LAYOUT_ITEMLANGUAGE = 66;

  /**
   * 67 is both the largest index and the number of layouts, and it matches the initial capacity
   * given to layoutIds and tagLayoutIds. Each value must be unique, because two constants with the
   * same value would give duplicate case labels, which the compiler rejects.
   */
  private static final int LAYOUT_LAYOUTDEVICESNOTIFYLISTHEAD = 67;

  // Maps layout resource ids to the local indices handled below.
  public static final SparseIntArray layoutIds = new SparseIntArray(67);

  static {
    // Keys are R.layout ids, whose values come from resource compilation; only the index side is
    // fixed here. A second put with the same key would replace the first and leave one index with
    // no way in. layoutIds is public and static, so every instance and caller sees the same table.
    layoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutIds.put(R.layout.activity_app_language, LAYOUT_ACTIVITYAPPLANGUAGE);
    layoutIds.put(R.layout.activity_back_door, LAYOUT_ACTIVITYBACKDOOR);
    layoutIds.put(R.layout.activity_background_process, LAYOUT_ACTIVITYBACKGROUNDPROCESS);
    layoutIds.put(R.layout.activity_choose_device, LAYOUT_ACTIVITYCHOOSEDEVICE);
    layoutIds.put(R.layout.activity_cover_dial_detail, LAYOUT_ACTIVITYCOVERDIALDETAIL);
    // activity_device_binding goes to index 7 and activity_device_scale_binding to index 10; each
    // resource id has its own entry.
    layoutIds.put(R.layout.activity_device_binding, LAYOUT_ACTIVITYDEVICEBINDING);
    layoutIds.put(R.layout.activity_device_operating_intro, LAYOUT_ACTIVITYDEVICEOPERATINGINTRO);
    layoutIds.put(R.layout.activity_device_pairing, LAYOUT_ACTIVITYDEVICEPAIRING);
    layoutIds.put(R.layout.activity_device_scale_binding, LAYOUT_ACTIVITYDEVICESCALEBINDING);
    layoutIds.put(R.layout.activity_device_scan, LAYOUT_ACTIVITYDEVICESCAN);
    layoutIds.put(R.layout.activity_devices_alarm, LAYOUT_ACTIVITYDEVICESALARM);
    layoutIds.put(R.layout.activity_devices_alarm_add, LAYOUT_ACTIVITYDEVICESALARMADD);
    layoutIds.put(R.layout.activity_devices_custom_dial, LAYOUT_ACTIVITYDEVICESCUSTOMDIAL);
    layoutIds.put(R.layout.activity_devices_heart_break, LAYOUT_ACTIVITYDEVICESHEARTBREAK);
    layoutIds.put(R.layout.activity_devices_info, LAYOUT_ACTIVITYDEVICESINFO);
    layoutIds.put(R.layout.activity_devices_light, LAYOUT_ACTIVITYDEVICESLIGHT);
    layoutIds.put(R.layout.activity_devices_night, LAYOUT_ACTIVITYDEVICESNIGHT);
    layoutIds.put(R.layout.activity_devices_not_disturb, LAYOUT_ACTIVITYDEVICESNOTDISTURB);
    layoutIds.put(R.layout.activity_devices_notify, LAYOUT_ACTIVITYDEVICESNOTIFY);
    layoutIds.put(R.layout.activity_devices_notify_list, LAYOUT_ACTIVITYDEVICESNOTIFYLIST);
    layoutIds.put(R.layout.activity_devices_shortcut, LAYOUT_ACTIVITYDEVICESSHORTCUT);
    layoutIds.put(R.layout.activity_devices_unit, LAYOUT_ACTIVITYDEVICESUNIT);
    layoutIds.put(R.layout.activity_dial_icon_show_list, LAYOUT_ACTIVITYDIALICONSHOWLIST);
    layoutIds.put(R.layout.activity_dial_market, LAYOUT_ACTIVITYDIALMARKET);
    layoutIds.put(R.layout.activity_dial_type_list, LAYOUT_ACTIVITYDIALTYPELIST);
    layoutIds.put(R.layout.activity_feedback_go_on, LAYOUT_ACTIVITYFEEDBACKGOON);
    layoutIds.put(R.layout.activity_feedback_help, LAYOUT_ACTIVITYFEEDBACKHELP);
    layoutIds.put(R.layout.activity_feedback_help_on_app, LAYOUT_ACTIVITYFEEDBACKHELPONAPP);
    layoutIds.put(R.layout.activity_feedback_submit, LAYOUT_ACTIVITYFEEDBACKSUBMIT);
    layoutIds.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    layoutIds.put(R.layout.activity_installed_dial_detail, LAYOUT_ACTIVITYINSTALLEDDIALDETAIL);
    // Example: R.layout.activity_law stores 33 here; getDataBinder later reads 33 back for that id
    // and lands in case LAYOUT_ACTIVITYLAW.
    layoutIds.put(R.layout.activity_law, LAYOUT_ACTIVITYLAW);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_logoff, LAYOUT_ACTIVITYLOGOFF);
    layoutIds.put(R.layout.activity_logoff_password, LAYOUT_ACTIVITYLOGOFFPASSWORD);
    layoutIds.put(R.layout.activity_manual_input_stride, LAYOUT_ACTIVITYMANUALINPUTSTRIDE);
    layoutIds.put(R.layout.activity_modify_mail, LAYOUT_ACTIVITYMODIFYMAIL);
    layoutIds.put(R.layout.activity_modify_name, LAYOUT_ACTIVITYMODIFYNAME);
    layoutIds.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    layoutIds.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    layoutIds.put(R.layout.activity_my_dial, LAYOUT_ACTIVITYMYDIAL);
    layoutIds.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    layoutIds.put(R.layout.activity_qr_scan_result, LAYOUT_ACTIVITYQRSCANRESULT);
    layoutIds.put(R.layout.activity_register_second, LAYOUT_ACTIVITYREGISTERSECOND);
    layoutIds.put(R.layout.activity_register_success, LAYOUT_ACTIVITYREGISTERSUCCESS);
    layoutIds.put(R.layout.activity_request_backgroud_location, LAYOUT_ACTIVITYREQUESTBACKGROUDLOCATION);
    layoutIds.put(R.layout.activity_safe, LAYOUT_ACTIVITYSAFE);
    layoutIds.put(R.layout.activity_scale_devices_info, LAYOUT_ACTIVITYSCALEDEVICESINFO);
    layoutIds.put(R.layout.activity_sedentary_reminder_settings, LAYOUT_ACTIVITYSEDENTARYREMINDERSETTINGS);
    layoutIds.put(R.layout.activity_sub_account_add, LAYOUT_ACTIVITYSUBACCOUNTADD);
    layoutIds.put(R.layout.activity_target, LAYOUT_ACTIVITYTARGET);
    layoutIds.put(R.layout.activity_third_app_auth, LAYOUT_ACTIVITYTHIRDAPPAUTH);
    layoutIds.put(R.layout.activity_third_app_auth_confirm, LAYOUT_ACTIVITYTHIRDAPPAUTHCONFIRM);
    layoutIds.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    // fragment_devices_info maps to 56, apart from activity_devices_info at 16, so a fragment view
    // and an activity view reach different cases.
    layoutIds.put(R.layout.fragment_devices_info, LAYOUT_FRAGMENTDEVICESINFO);
    layoutIds.put(R.layout.fragment_devices_info_head, LAYOUT_FRAGMENTDEVICESINFOHEAD);
    layoutIds.put(R.layout.fragment_dial_market, LAYOUT_FRAGMENTDIALMARKET);
    layoutIds.put(R.layout.fragment_downloaded_dial, LAYOUT_FRAGMENTDOWNLOADEDDIAL);
    layoutIds.put(R.layout.fragment_install, LAYOUT_FRAGMENTINSTALL);
    layoutIds.put(R.layout.fragment_userinfo, LAYOUT_FRAGMENTUSERINFO);
    layoutIds.put(R.layout.item_account, LAYOUT_ITEMACCOUNT);
    layoutIds.put(R.layout.item_account2, LAYOUT_ITEMACCOUNT2);
    layoutIds.put(R.layout.item_custom_choose, LAYOUT_ITEMCUSTOMCHOOSE);
    layoutIds.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    layoutIds.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    // Last of 67 puts. The static block runs when the class is initialized, so the table is
    // complete before any getDataBinder call can read it.
    layoutIds.put(R.layout.layout_devices_notify_list_head, LAYOUT_LAYOUTDEVICESNOTIFYLISTHEAD);
  }

  /**
   * Builds the binding for a layout with a single root view. It looks up the local index, requires
   * a tag on the root view and then runs the one case for that index. In that case the tag must
   * equal the expected string exactly, or an IllegalArgumentException is thrown. A layout id
   * missing from layoutIds gives null without the view ever being touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any id not put above, for example a layout handled by
    // another mapper, and that skips straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an unknown layout with an untagged view returns
      // null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected once here, before the switch, and reported as a missing tag
        // rather than falling into a case and being reported as an invalid one.
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 67 has a case, and each case either returns or throws, so control
      // reaches the final return only when the index is 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // With the literal on the left of equals, a tag that isn't a String, or a String for
          // some other layout, is simply unequal and reaches the throw below. The expected tag is
          // the layout name with "layout/" in front and "_0" after, the same key TagLayoutIdLookup
          // uses.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows whatever object
          // was actually found on the view.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLANGUAGE: {
          if ("layout/activity_app_language_0".equals(tag)) {
            // The binding class needn't share the layout's name. This case is the only place that
            // pairs them, so renaming either the layout or the class means editing it here.
            return new LanguageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKDOOR: {
          if ("layout/activity_back_door_0".equals(tag)) {
            // activity_back_door likewise builds a class named after something else; follow the
            // names as written when tracing a layout to its binding.
            return new ItemSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_back_door is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKGROUNDPROCESS: {
          if ("layout/activity_background_process_0".equals(tag)) {
            return new BackgroundProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_background_process is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEDEVICE: {
          if ("layout/activity_choose_device_0".equals(tag)) {
            return new ChooseDeviceActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOVERDIALDETAIL: {
          if ("layout/activity_cover_dial_detail_0".equals(tag)) {
            return new CoverDialDetailActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cover_dial_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEBINDING: {
          if ("layout/activity_device_binding_0".equals(tag)) {
            // The binding classes come from two databinding packages imported at the top, but
            // every case builds its class the same way, from the component and the root view.
            return new ActivityDeviceBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEOPERATINGINTRO: {
          if ("layout/activity_device_operating_intro_0".equals(tag)) {
            return new BannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_operating_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEPAIRING: {
          if ("layout/activity_device_pairing_0".equals(tag)) {
            return new CaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_pairing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESCALEBINDING: {
          if ("layout/activity_device_scale_binding_0".equals(tag)) {
            // The tags activity_device_binding_0 and activity_device_scale_binding_0 differ in the
            // middle, and equals compares the whole string, so neither case accepts the other's
            // view.
            return new ActivityDeviceScaleBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_scale_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESCAN: {
          if ("layout/activity_device_scan_0".equals(tag)) {
            return new DeviceScanActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESALARM: {
          if ("layout/activity_devices_alarm_0".equals(tag)) {
            return new ActivityDevicesAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESALARMADD: {
          if ("layout/activity_devices_alarm_add_0".equals(tag)) {
            // activity_devices_alarm and activity_devices_alarm_add keep separate classes; a
            // shared prefix doesn't matter, because the comparison is on the full tag.
            return new DevicesAlarmAddActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices_alarm_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESCUSTOMDIAL: {
          if ("layout/activity_devices_custom_dial_0".equals(tag)) {
            return new DevicesCustomDialActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices_custom_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESHEARTBREAK: {
          if ("layout/activity_devices_heart_break_0".equals(tag)) {
            return new DevicesHeartBreakActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices_heart_break is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESINFO: {
          if ("layout/activity_devices_info_0".equals(tag)) {
            return new DevicesInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESLIGHT: {
          if ("layout/activity_devices_light_0".equals(tag)) {
            // activity_devices_light builds ListViewBindingImpl; a view with this layout's tag
            // always gets that class, whatever else the screen holds.
            return new ListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices_light is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESNIGHT: {
          if ("layout/activity_devices_night_0".equals(tag)) {
            return new NightModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices_night is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESNOTDISTURB: {
          if ("layout/activity_devices_not_disturb_0".equals(tag)) {
            return new DevicesNotDisturbActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices_not_disturb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESNOTIFY: {
          if ("layout/activity_devices_notify_0".equals(tag)) {
            // The notify screen, the notify list and the list header at index 67 build three
            // different classes; pass each view through its own layout id.
            return new ActivityDevicesNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESNOTIFYLIST: {
          if ("layout/activity_devices_notify_list_0".equals(tag)) {
            return new DevicesNotifyListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices_notify_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESSHORTCUT: {
          if ("layout/activity_devices_shortcut_0".equals(tag)) {
            return new ShortcutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices_shortcut is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESUNIT: {
          if ("layout/activity_devices_unit_0".equals(tag)) {
            // activity_devices_unit pairs with DevicesUnitBindingImpl. activity_devices_info
            // (DevicesInfoBinding) and fragment_devices_info (DevicesInfoBindingImpl) each have
            // their own class, so these three are not interchangeable.
            return new DevicesUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALICONSHOWLIST: {
          if ("layout/activity_dial_icon_show_list_0".equals(tag)) {
            return new DialIconShowListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dial_icon_show_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALMARKET: {
          if ("layout/activity_dial_market_0".equals(tag)) {
            // The activity and the fragment with dial market layouts build
            // DialMarketActivityBinding and DialMarketFragmentBinding, one per case, under indices
            // 25 and 58.
            return new DialMarketActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dial_market is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALTYPELIST: {
          if ("layout/activity_dial_type_list_0".equals(tag)) {
            return new DialTypeListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dial_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKGOON: {
          if ("layout/activity_feedback_go_on_0".equals(tag)) {
            return new FeedbackGoOnActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_go_on is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKHELP: {
          if ("layout/activity_feedback_help_0".equals(tag)) {
            return new FeedbackHelpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKHELPONAPP: {
          if ("layout/activity_feedback_help_on_app_0".equals(tag)) {
            // activity_feedback_help_on_app builds FeedbackDevicesBinding, not the
            // FeedbackHelpBinding of the case above; the tags differ only by "_on_app".
            return new FeedbackDevicesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_help_on_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKSUBMIT: {
          if ("layout/activity_feedback_submit_0".equals(tag)) {
            return new FeedbackSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            // activity_forget_password, activity_login and activity_policy build three different
            // classes: ForgetPasswordBindingImpl, LoginActivityBindingImpl and PolicyBindingImpl. A new
            // login-related layout needs its own case, not a reused one.
            return new ForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTALLEDDIALDETAIL: {
          if ("layout/activity_installed_dial_detail_0".equals(tag)) {
            // activity_installed_dial_detail builds ActivityBindingImpl, while
            // activity_cover_dial_detail at index 6 builds CoverDialDetailActivityBinding.
            return new ActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_installed_dial_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAW: {
          if ("layout/activity_law_0".equals(tag)) {
            return new ActivityLawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_law is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOFF: {
          if ("layout/activity_logoff_0".equals(tag)) {
            // activity_logoff builds AccountBindingImpl, a separate class from
            // AccountItemBindingImpl and ItemAccount2BindingImpl, which serve the two item
            // layouts.
            return new AccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logoff is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOFFPASSWORD: {
          if ("layout/activity_logoff_password_0".equals(tag)) {
            return new ActivityLogoffPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logoff_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANUALINPUTSTRIDE: {
          if ("layout/activity_manual_input_stride_0".equals(tag)) {
            return new ManualInputStrideActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manual_input_stride is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYMAIL: {
          if ("layout/activity_modify_mail_0".equals(tag)) {
            return new ModifyMailActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_mail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYNAME: {
          if ("layout/activity_modify_name_0".equals(tag)) {
            return new ModifyNameActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
          if ("layout/activity_modify_password_0".equals(tag)) {
            return new ModifyPasswordActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            // activity_more builds AppSettingsBinding; the binding's name gives no hint of the
            // layout it belongs to.
            return new AppSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDIAL: {
          if ("layout/activity_my_dial_0".equals(tag)) {
            return new MyDialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if ("layout/activity_policy_0".equals(tag)) {
            return new PolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRSCANRESULT: {
          if ("layout/activity_qr_scan_result_0".equals(tag)) {
            return new QrScanResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_scan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERSECOND: {
          if ("layout/activity_register_second_0".equals(tag)) {
            return new ActivityRegisterSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_second is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERSUCCESS: {
          if ("layout/activity_register_success_0".equals(tag)) {
            return new ActivityRegisterSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTBACKGROUDLOCATION: {
          if ("layout/activity_request_backgroud_location_0".equals(tag)) {
            return new LocationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_backgroud_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFE: {
          if ("layout/activity_safe_0".equals(tag)) {
            return new SafeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCALEDEVICESINFO: {
          if ("layout/activity_scale_devices_info_0".equals(tag)) {
            // The class is written with its full name because no import brings it in; this case
            // builds the app.devices.databinding class, not any imported class with a similar
            // name.
            return new app.devices.databinding.ScaleDevicesInfoActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scale_devices_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEDENTARYREMINDERSETTINGS: {
          if ("layout/activity_sedentary_reminder_settings_0".equals(tag)) {
            return new SedentaryReminderSettingsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sedentary_reminder_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBACCOUNTADD: {
          if ("layout/activity_sub_account_add_0".equals(tag)) {
            return new ActivitySubAccountAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_account_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTARGET: {
          if ("layout/activity_target_0".equals(tag)) {
            return new ActivityTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_target is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDAPPAUTH: {
          if ("layout/activity_third_app_auth_0".equals(tag)) {
            return new ActivityThirdAppAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_app_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDAPPAUTHCONFIRM: {
          if ("layout/activity_third_app_auth_confirm_0".equals(tag)) {
            // The confirm screen builds NoticeSwitchBinding, apart from
            // ActivityThirdAppAuthBindingImpl under index 53.
            return new NoticeSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_app_auth_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            // activity_userinfo builds UserSettingsBinding, and fragment_userinfo at index 61
            // builds UserCenterBindingImpl.
            return new UserSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESINFO: {
          if ("layout/fragment_devices_info_0".equals(tag)) {
            return new DevicesInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_devices_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESINFOHEAD: {
          if ("layout/fragment_devices_info_head_0".equals(tag)) {
            return new DeviceInfoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_devices_info_head is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALMARKET: {
          if ("layout/fragment_dial_market_0".equals(tag)) {
            return new DialMarketFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dial_market is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADEDDIAL: {
          if ("layout/fragment_downloaded_dial_0".equals(tag)) {
            return new DownloadedDialFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_downloaded_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTALL: {
          if ("layout/fragment_install_0".equals(tag)) {
            return new FgInstallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_install is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if ("layout/fragment_userinfo_0".equals(tag)) {
            return new UserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNT: {
          if ("layout/item_account_0".equals(tag)) {
            // item_account and item_account2 build different classes; a list mixing both must pass
            // each row's own layout id.
            return new AccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNT2: {
          if ("layout/item_account2_0".equals(tag)) {
            return new ItemAccount2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMCHOOSE: {
          if ("layout/item_custom_choose_0".equals(tag)) {
            return new CustomChooseItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new DeviceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new LanguageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEVICESNOTIFYLISTHEAD: {
          if ("layout/layout_devices_notify_list_head_0".equals(tag)) {
            // The header layout of the notify list builds NotifyDevicesBinding and is reached only
            // through index 67.
            return new NotifyDevicesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_devices_notify_list_head is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIds; every known index has returned or thrown
    // inside the switch.
    return null;
  }

  /**
   * Handles layouts inflated as several root views. It looks up the local index and, for a known
   * layout, requires a tag on the first view, but it has no per-layout cases, so any call that
   * doesn't throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null or empty array gives a null tag without touching view[0], so neither a
      // NullPointerException nor an index error can come from this read.
      final Object tag = (view == null || view.length == 0) ? null : view[0].getTag();
      // Repeating the array checks makes the throw fire only for a non-empty array whose first
      // view has no tag; a null or empty array falls through to return null.
      if(tag == null && view != null && view.length > 0) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag format used in getDataBinder. Example: "layout/activity_law_0" gives
   * R.layout.activity_law, which layoutIds turns into 33, and that selects ActivityLawBindingImpl.
   * A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // TagLayoutIdLookup is a nested class, so its table is built the first time this line runs,
    // not when the outer class loads.
    Integer tmpVal = TagLayoutIdLookup.tagLayoutIds.get(tag);
    // The value is unboxed only after the null check, so a tag missing from the table, such as
    // "layout/activity_law_1", gives 0 rather than a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one. Each call builds a new list holding new
   * mapper instances, so changing the returned list affects no later call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 equals the number of add calls below, so the list never grows while it's filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The androidx base-adapters mapper comes first, and ten mappers of other modules follow in a
    // fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brirenia.common.ui.DataBinderMapperImpl());
    result.add(new com.hb.devices.DataBinderMapperImpl());
    result.add(new app.scale.registry.ScaleBinderMapper());
    result.add(new app.device.bridge.BridgeBinderMapper());
    result.add(new iw2.config.LayoutBinderMapper());
    result.add(new app.databinding.AppBindingMapper());
    result.add(new app.device.config.DeviceBindingMapper());
    result.add(new app.bracelet.BindingMapper());
    result.add(new app.device.bridge.DeviceDataBinderMapper());
    // The eleventh and last entry; one more mapper here also means raising the capacity above to
    // keep it equal to the count.
    result.add(new app.extra.ExtraDataBinderMapper());
    return result;
  }

  // Maps view tags to layout resource ids.
  public static class TagLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 67 up to a table of 128 slots, with a resize threshold of 96 at
     * the default load factor, so the 67 puts below never cause a resize.
     */
    public final static HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(67);
    static {
      // Keys are exactly the strings getDataBinder compares, and values are the same R.layout ids
      // put into layoutIds. Example: "layout/activity_about_0" gives R.layout.activity_about,
      // which becomes index 1, which builds ActivityAboutBindingImpl.
      tagLayoutIds.put("layout/activity_about_0", R.layout.activity_about);
      tagLayoutIds.put("layout/activity_app_language_0", R.layout.activity_app_language);
      tagLayoutIds.put("layout/activity_back_door_0", R.layout.activity_back_door);
      tagLayoutIds.put("layout/activity_background_process_0", R.layout.activity_background_process);
      tagLayoutIds.put("layout/activity_choose_device_0", R.layout.activity_choose_device);
      tagLayoutIds.put("layout/activity_cover_dial_detail_0", R.layout.activity_cover_dial_detail);
      tagLayoutIds.put("layout/activity_device_binding_0", R.layout.activity_device_binding);
      tagLayoutIds.put("layout/activity_device_operating_intro_0", R.layout.activity_device_operating_intro);
      tagLayoutIds.put("layout/activity_device_pairing_0", R.layout.activity_device_pairing);
      tagLayoutIds.put("layout/activity_device_scale_binding_0", R.layout.activity_device_scale_binding);
      tagLayoutIds.put("layout/activity_device_scan_0", R.layout.activity_device_scan);
      tagLayoutIds.put("layout/activity_devices_alarm_0", R.layout.activity_devices_alarm);
      tagLayoutIds.put("layout/activity_devices_alarm_add_0", R.layout.activity_devices_alarm_add);
      tagLayoutIds.put("layout/activity_devices_custom_dial_0", R.layout.activity_devices_custom_dial);
      tagLayoutIds.put("layout/activity_devices_heart_break_0", R.layout.activity_devices_heart_break);
      tagLayoutIds.put("layout/activity_devices_info_0", R.layout.activity_devices_info);
      tagLayoutIds.put("layout/activity_devices_light_0", R.layout.activity_devices_light);
      tagLayoutIds.put("layout/activity_devices_night_0", R.layout.activity_devices_night);
      tagLayoutIds.put("layout/activity_devices_not_disturb_0", R.layout.activity_devices_not_disturb);
      tagLayoutIds.put("layout/activity_devices_notify_0", R.layout.activity_devices_notify);
      tagLayoutIds.put("layout/activity_devices_notify_list_0", R.layout.activity_devices_notify_list);
      tagLayoutIds.put("layout/activity_devices_shortcut_0", R.layout.activity_devices_shortcut);
      tagLayoutIds.put("layout/activity_devices_unit_0", R.layout.activity_devices_unit);
      tagLayoutIds.put("layout/activity_dial_icon_show_list_0", R.layout.activity_dial_icon_show_list);
      tagLayoutIds.put("layout/activity_dial_market_0", R.layout.activity_dial_market);
      tagLayoutIds.put("layout/activity_dial_type_list_0", R.layout.activity_dial_type_list);
      tagLayoutIds.put("layout/activity_feedback_go_on_0", R.layout.activity_feedback_go_on);
      tagLayoutIds.put("layout/activity_feedback_help_0", R.layout.activity_feedback_help);
      tagLayoutIds.put("layout/activity_feedback_help_on_app_0", R.layout.activity_feedback_help_on_app);
      tagLayoutIds.put("layout/activity_feedback_submit_0", R.layout.activity_feedback_submit);
      tagLayoutIds.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      tagLayoutIds.put("layout/activity_installed_dial_detail_0", R.layout.activity_installed_dial_detail);
      tagLayoutIds.put("layout/activity_law_0", R.layout.activity_law);
      tagLayoutIds.put("layout/activity_login_0", R.layout.activity_login);
      tagLayoutIds.put("layout/activity_logoff_0", R.layout.activity_logoff);
      tagLayoutIds.put("layout/activity_logoff_password_0", R.layout.activity_logoff_password);
      tagLayoutIds.put("layout/activity_manual_input_stride_0", R.layout.activity_manual_input_stride);
      tagLayoutIds.put("layout/activity_modify_mail_0", R.layout.activity_modify_mail);
      tagLayoutIds.put("layout/activity_modify_name_0", R.layout.activity_modify_name);
      tagLayoutIds.put("layout/activity_modify_password_0", R.layout.activity_modify_password);
      tagLayoutIds.put("layout/activity_more_0", R.layout.activity_more);
      tagLayoutIds.put("layout/activity_my_dial_0", R.layout.activity_my_dial);
      tagLayoutIds.put("layout/activity_policy_0", R.layout.activity_policy);
      tagLayoutIds.put("layout/activity_qr_scan_result_0", R.layout.activity_qr_scan_result);
      tagLayoutIds.put("layout/activity_register_second_0", R.layout.activity_register_second);
      tagLayoutIds.put("layout/activity_register_success_0", R.layout.activity_register_success);
      tagLayoutIds.put("layout/activity_request_backgroud_location_0", R.layout.activity_request_backgroud_location);
      tagLayoutIds.put("layout/activity_safe_0", R.layout.activity_safe);
      tagLayoutIds.put("layout/activity_scale_devices_info_0", R.layout.activity_scale_devices_info);
      tagLayoutIds.put("layout/activity_sedentary_reminder_settings_0", R.layout.activity_sedentary_reminder_settings);
      tagLayoutIds.put("layout/activity_sub_account_add_0", R.layout.activity_sub_account_add);
      tagLayoutIds.put("layout/activity_target_0", R.layout.activity_target);
      tagLayoutIds.put("layout/activity_third_app_auth_0", R.layout.activity_third_app_auth);
      tagLayoutIds.put("layout/activity_third_app_auth_confirm_0", R.layout.activity_third_app_auth_confirm);
      tagLayoutIds.put("layout/activity_userinfo_0", R.layout.activity_userinfo);
      // The fragment and activity device info tags differ by their prefix, and HashMap matches
      // whole keys, so each resolves to its own layout id.
      tagLayoutIds.put("layout/fragment_devices_info_0", R.layout.fragment_devices_info);
      tagLayoutIds.put("layout/fragment_devices_info_head_0", R.layout.fragment_devices_info_head);
      tagLayoutIds.put("layout/fragment_dial_market_0", R.layout.fragment_dial_market);
      tagLayoutIds.put("layout/fragment_downloaded_dial_0", R.layout.fragment_downloaded_dial);
      tagLayoutIds.put("layout/fragment_install_0", R.layout.fragment_install);
      tagLayoutIds.put("layout/fragment_userinfo_0", R.layout.fragment_userinfo);
      tagLayoutIds.put("layout/item_account_0", R.layout.item_account);
      tagLayoutIds.put("layout/item_account2_0", R.layout.item_account2);
      tagLayoutIds.put("layout/item_custom_choose_0", R.layout.item_custom_choose);
      tagLayoutIds.put("layout/item_device_0", R.layout.item_device);
      tagLayoutIds.put("layout/item_language_0", R.layout.item_language);
      // Last of 67 entries, matching the header case at index 67. A new layout needs a constant, a
      // layoutIds put, a switch case and an entry here, or the two lookup paths stop agreeing.
      tagLayoutIds.put("layout/layout_devices_notify_list_head_0", R.layout.layout_devices_notify_list_head);
    }
  }
}
