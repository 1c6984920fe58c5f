/*
 * Opens the option menu tied to runStepLength on the stride calibration screen. Each click first
 * registers the activity's shared connection listener with the device facade, creating it once. It
 * then rebuilds an option list from the device measure mode and shows it in a confirm dialog whose
 * cancel button and item callback both dismiss that dialog. Items are routed by comparing their
 * text with localized strings, so list order does not decide which action runs.
 */
package app.account.listener;

import android.view.View;

import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.measure.MeasureMode;
import app.popup.ConfirmDialogBuilder;
import lib.app.control.widget.popup.callback.ItemSelectCallback;
import app.util.AppUtils;
import com.brirenia.common.bean.XpopViewDataBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.CheckStrideActivity;

import java.util.List;

public class CheckStrideFirstMenuTask extends ThrottledClickListener {
    public final CheckStrideActivity activity;

    public CheckStrideFirstMenuTask(final CheckStrideActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // The listener is created lazily and kept on the activity, so repeated clicks reuse one
        // instance; the second menu task reads and fills the same field.
        if (activity.connectListener == null) {
            activity.connectListener = new CheckStrideConnectListener(activity);
        }
        DeviceFacade.addConnectListener(activity.connectListener);
        // A zero runStepLength opens the first menu; any other value opens the second one. Both
        // handle the system default and auto check items.
        if (activity.runStepLength == 0) {
            // The list is cleared before refilling; otherwise each click would append another copy
            // of every option to the shared list.
            activity.runActions.clear();
            // Test mode offers test check, manual input and system default; auto mode puts auto
            // check in place of test check; any other mode offers only manual input and system
            // default. For example, in AUTO_MEASURE the menu reads auto check, manual input,
            // system default.
            MeasureMode deviceMode = DeviceSettingsFacade.getDeviceMode();
            if (deviceMode == MeasureMode.TEST_MEASURE) {
                AppUtils.addStringItem(activity, R.string.test_check, new XpopViewDataBean(), activity.runActions);
                AppUtils.addStringItem(activity, R.string.manual_input, new XpopViewDataBean(), activity.runActions);
                AppUtils.addStringItem(activity, R.string.system_default, new XpopViewDataBean(), activity.runActions);
            } else if (deviceMode == MeasureMode.AUTO_MEASURE) {
                AppUtils.addStringItem(activity, R.string.auto_check, new XpopViewDataBean(), activity.runActions);
                AppUtils.addStringItem(activity, R.string.manual_input, new XpopViewDataBean(), activity.runActions);
                AppUtils.addStringItem(activity, R.string.system_default, new XpopViewDataBean(), activity.runActions);
            } else {
                AppUtils.addStringItem(activity, R.string.manual_input, new XpopViewDataBean(), activity.runActions);
                AppUtils.addStringItem(activity, R.string.system_default, new XpopViewDataBean(), activity.runActions);
            }
            // Both callbacks dismiss through walkPopup, so the field must hold the dialog returned
            // by show before the user can tap.
            activity.walkPopup = new ConfirmDialogBuilder(activity)
                    .show(
                            activity.runActions,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.walkPopup.dismiss();
                                }
                            },
                            new ItemSelectCallback() {
                                @Override
                                public void onItemSelected(final int position, final Object item) {
                                    // The item's value is compared with the localized labels, so
                                    // the action depends on the text, not the position.
                                    XpopViewDataBean xpopViewDataBean = (XpopViewDataBean) item;
                                    // The menu is dismissed before any action runs, so a started
                                    // measurement or picker opens over a closed menu.
                                    activity.walkPopup.dismiss();
                                    if (activity.getString(R.string.test_check).equals(xpopViewDataBean.getValue())) {
                                        // Test check starts the measurement with type 2, while the
                                        // second menu task passes 1 for the same option.
                                        CheckStrideActivity.startMeasure(activity, 2);
                                        return;
                                    }
                                    if (activity.getString(R.string.manual_input).equals(xpopViewDataBean.getValue())) {
                                        // Manual input hands the activity's walkPicker to
                                        // showPickerValue.
                                        CheckStrideActivity.showPickerValue(activity, activity.walkPicker);
                                        return;
                                    }
                                    if (activity.getString(R.string.system_default).equals(xpopViewDataBean.getValue())) {
                                        // System default applies the default run stride through
                                        // the activity.
                                        activity.applyDefaultRunStride();
                                        return;
                                    }
                                    if (activity.getString(R.string.auto_check).equals(xpopViewDataBean.getValue())) {
                                        // Auto check calls applyAutoCheck with 1; a label matching
                                        // none of the four ends the callback with no action.
                                        CheckStrideActivity.applyAutoCheck(activity, 1);
                                        return;
                                    }
                                }

                                // Option change events are left unhandled; only a final selection
                                // acts.
                                @Override
                                public void onItemsChanged(
                                        final List options1Items, final List options2Items) {

                                }
                            }
                    );
            activity.walkPopup.show();
        } else {
            // A nonzero runStepLength builds the same options into walkActions and shows them in
            // runPopup, so each branch keeps its own list and popup field.
            activity.walkActions.clear();
            MeasureMode deviceMode = DeviceSettingsFacade.getDeviceMode();
            if (deviceMode == MeasureMode.TEST_MEASURE) {
                AppUtils.addStringItem(activity, R.string.test_check, new XpopViewDataBean(), activity.walkActions);
                AppUtils.addStringItem(activity, R.string.manual_input, new XpopViewDataBean(), activity.walkActions);
                AppUtils.addStringItem(activity, R.string.system_default, new XpopViewDataBean(), activity.walkActions);
            } else if (deviceMode == MeasureMode.AUTO_MEASURE) {
                AppUtils.addStringItem(activity, R.string.auto_check, new XpopViewDataBean(), activity.walkActions);
                AppUtils.addStringItem(activity, R.string.manual_input, new XpopViewDataBean(), activity.walkActions);
                AppUtils.addStringItem(activity, R.string.system_default, new XpopViewDataBean(), activity.walkActions);
            } else {
                AppUtils.addStringItem(activity, R.string.manual_input, new XpopViewDataBean(), activity.walkActions);
                AppUtils.addStringItem(activity, R.string.system_default, new XpopViewDataBean(), activity.walkActions);
            }
            activity.runPopup = new ConfirmDialogBuilder(activity)
                    .show(
                            activity.walkActions,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.runPopup.dismiss();
                                }
                            },
                            new ItemSelectCallback() {
                                @Override
                                public void onItemSelected(final int position, final Object item) {
                                    XpopViewDataBean xpopViewDataBean = (XpopViewDataBean) item;
                                    activity.runPopup.dismiss();
                                    if (activity.getString(R.string.test_check).equals(xpopViewDataBean.getValue())) {
                                        CheckStrideActivity.startMeasure(activity, 2);
                                        return;
                                    }
                                    if (activity.getString(R.string.manual_input).equals(xpopViewDataBean.getValue())) {
                                        CheckStrideActivity.showPickerValue(activity, activity.walkPicker);
                                        return;
                                    }
                                    if (activity.getString(R.string.system_default).equals(xpopViewDataBean.getValue())) {
                                        activity.applyDefaultRunStride();
                                        return;
                                    }
                                    // Any label not matched above falls through to auto check,
                                    // which is the only option left in these lists; this branch
                                    // has no explicit label test for it.
                                    CheckStrideActivity.applyAutoCheck(activity, 1);
                                }

                                @Override
                                public void onItemsChanged(
                                        final List options1Items, final List options2Items) {
                                }
                            }
                    );
            activity.runPopup.show();
        }
    }
}
