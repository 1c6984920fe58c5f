/*
 * Opens the option menu tied to walkStepLength on the stride calibration screen. A click registers
 * the activity's shared connection listener, creating it on first use, then chooses between two
 * option lists and popup fields by whether walkStepLength is zero. The list contents depend on the
 * device measure mode, and a selected item is matched by its text against localized strings.
 * Selections here start measurement type 1, use the run picker, apply the default walk stride or
 * run auto check with 0.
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

public class CheckStrideSecondMenuTask extends ThrottledClickListener {

    public final CheckStrideActivity activity;

    public CheckStrideSecondMenuTask(CheckStrideActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // Only one CheckStrideConnectListener is kept on the activity; whichever menu task runs
        // first creates it and the other reuses it.
        if (activity.connectListener == null) {
            activity.connectListener = new CheckStrideConnectListener(activity);
        }
        // Registration happens on each click before any option is chosen, so connection reports
        // that arrive while the menu or a measurement is pending reach the activity.
        DeviceFacade.addConnectListener(activity.connectListener);
        // A zero walkStepLength opens the first menu; any other value opens the second one. Both
        // handle system default and auto check.
        if (activity.walkStepLength == 0) {
            // The zero branch fills runActions, clearing it first so options from a previous click
            // are not kept alongside the new ones.
            activity.runActions.clear();
            // For TEST_MEASURE the menu is test check, manual input, system default; for
            // AUTO_MEASURE it is auto check, manual input, system default; any other mode gives
            // just manual input and system default.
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
            // walkOptionPopup must hold the returned dialog because both the cancel listener and
            // the item callback dismiss through that field.
            activity.walkOptionPopup = new ConfirmDialogBuilder(activity)
                    .show(
                            activity.runActions,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.walkOptionPopup.dismiss();
                                }
                            },
                            new ItemSelectCallback() {
                                @Override
                                public void onItemSelected(final int position, final Object item) {
                                    // Matching is by label text rather than position, so the test,
                                    // auto and two-item layouts all route correctly through one
                                    // callback.
                                    XpopViewDataBean xpopViewDataBean = (XpopViewDataBean) item;
                                    activity.walkOptionPopup.dismiss();
                                    if (activity.getString(R.string.test_check).equals(xpopViewDataBean.getValue())) {
                                        // Test check here starts the measurement with type 1.
                                        CheckStrideActivity.startMeasure(activity, 1);
                                        return;
                                    }
                                    if (activity.getString(R.string.manual_input).equals(xpopViewDataBean.getValue())) {
                                        // Manual input passes the run picker to showPickerValue.
                                        CheckStrideActivity.showPickerValue(activity, activity.runPicker);
                                        return;
                                    }
                                    if (activity.getString(R.string.system_default).equals(xpopViewDataBean.getValue())) {
                                        // System default applies the default walk stride.
                                        activity.applyDefaultWalkStride();
                                        return;
                                    }
                                    // Auto check runs applyAutoCheck with 0; an unmatched label
                                    // leaves the dismissed menu with no action.
                                    if (activity.getString(R.string.auto_check).equals(xpopViewDataBean.getValue())) {
                                        CheckStrideActivity.applyAutoCheck(activity, 0);
                                    }
                                }

                                // Option change events are not used; only a final selection
                                // triggers an action.
                                @Override
                                public void onItemsChanged(
                                        final List options1Items, final List options2Items) {

                                }
                            }
                    );
            activity.walkOptionPopup.show();
        } else {
            // A nonzero walkStepLength fills walkActions and shows it in runOptionPopup, clearing
            // the list first for the same reason as the zero branch.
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
            activity.runOptionPopup = new ConfirmDialogBuilder(activity)
                    .show(
                            activity.walkActions,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.runOptionPopup.dismiss();
                                }
                            },
                            new ItemSelectCallback() {
                                @Override
                                public void onItemSelected(final int position, final Object item) {
                                    XpopViewDataBean xpopViewDataBean = (XpopViewDataBean) item;
                                    // The popup closes before the chosen action runs.
                                    activity.runOptionPopup.dismiss();
                                    if (activity.getString(R.string.test_check).equals(xpopViewDataBean.getValue())) {
                                        CheckStrideActivity.startMeasure(activity, 1);
                                        return;
                                    }
                                    if (activity.getString(R.string.manual_input).equals(xpopViewDataBean.getValue())) {
                                        CheckStrideActivity.showPickerValue(activity, activity.runPicker);
                                        return;
                                    }
                                    if (activity.getString(R.string.system_default).equals(xpopViewDataBean.getValue())) {
                                        activity.applyDefaultWalkStride();
                                        return;
                                    }
                                    // Every label not matched above ends here with applyAutoCheck
                                    // using 0; only auto check can reach this point, since it is
                                    // the one option left in these lists.
                                    CheckStrideActivity.applyAutoCheck(activity, 0);
                                }

                                @Override
                                public void onItemsChanged(
                                        final List options1Items, final List options2Items) {
                                
                                }
                            }
                    );
            // The popup is shown only after the field assignment, so the callbacks find it through
            // runOptionPopup.
            activity.runOptionPopup.show();
        }
    }
}
