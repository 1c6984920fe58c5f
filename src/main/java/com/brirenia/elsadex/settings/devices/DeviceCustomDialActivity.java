/*
 * Lets the user pick and customize the clock face of the bound watch, then saves it or pushes it
 * to the device. ClockFaceController drives a horizontal list of faces, and updateViewVisibility
 * swaps in the settings panel for the current face's kind: colors and fonts, a photo with text
 * color and position, a grid of cloud faces, or a plain text note. Edits collect in the shared
 * clockDial bean; the face list's switches write to the current ClockFaceItem until submit copies
 * them over. Photo faces go through a chooser (request 2), a uCrop screen (request 69) and
 * buildWallpaper. Photo and cloud faces are uploaded through upgradeListener; other faces are
 * saved directly. Push failures and disconnects raise a dialog, which waits for onResume when the
 * activity is not on top.
 */
package com.brirenia.elsadex.settings.devices;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.BaseImageParamBean;
import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.clockdial.BuildWallpaperBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.clockdial.PhotoColorItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.CustomChooseBean;
import com.hb.devices.bo.set.ImageParamBean;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.file.FileUtil;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.OverlayView;

import app.callback.IntReporter;
import app.device.enums.DialStyle;
import app.device.enums.FunctionSwitch;
import app.wallpaper.WallpaperManager;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;
import app.device2.DeviceManager;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.dialog.DialogFactory;
import app.event.TimeHoursChangeEvent;
import app.log.Analytics;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ThrottledClickListener;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import app.settings.adapter.ClockDialAdapter;
import app.settings.adapter.ClockFaceAdapter;
import app.settings.adapter.DataBindingAdapter;
import app.settings.adapter.DeviceClockFaceAdapter;
import app.device.model.ClockFaceWrapper;
import app.settings.bean.PhotoColorWrapper;
import app.devices.databinding.DevicesCustomDialActivityBinding;
import app.device.callback3.ClockFaceSelectListener;
import app.device.callback3.CustomDialImageListener;
import app.device.callback3.DateWeekSwitchListener;
import app.device.callback3.DialSelectClickListener;
import app.device.callback3.ImageFileResultCallback;
import app.device.callback3.PhotoColorItemClickListener;
import app.device.callback3.TextPositionItemClickListener;
import app.device.clockface.ClockFaceController;
import app.device.clockface.ClockFaceItemListener;
import app.ui.clock.event.TimeUpdateEvent;
import ext.kit.log.print.LogPrinter;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IntReporter so that connection status changes reach report, once onCreate has
 * registered it with DeviceFacade.
 */
@Deprecated
public class DeviceCustomDialActivity extends BaseActivity implements IntReporter {

    /**
     * Adapter for the three text-position choices; refreshColorList reapplies
     * clockDial.textPosition to its items.
     */
    public DataBindingAdapter<CustomChooseBean> chooseAdapter;
    /**
     * Wrappers behind the cloud-face grid, rebuilt by buildFaceWrappers whenever the cloud list is
     * refreshed.
     */
    public ArrayList<ClockFaceWrapper> faceWrappers;
    public TextView rightText;
    public DevicesCustomDialActivityBinding viewBinding;
    public DeviceBaseInfo deviceInfo;
    /**
     * Working copy of the dial settings that every panel edits; initListeners reloads it from
     * DeviceSetCache, which drops unsaved edits.
     */
    public ClockDialBean clockDial;
    public Uri imageUri;
    public UpgradeListener upgradeListener;
    /**
     * Non-cancelable loading popup shown while a photo or cloud face uploads, and dismissed by
     * every upgradeListener callback except onProgress.
     */
    public LoadingPopupView loadingPopup;
    /**
     * Set when a dialog was requested while another activity was on top; onResume then calls
     * showPendingDialog, which clears it.
     */
    public boolean dialogPending;
    public DialogFactory dialog;
    /**
     * Message for the next dialog; showPendingDialog compares it with the BLE-off and disconnect
     * strings to choose which buttons to show.
     */
    public String dialogMessage;
    public ClockDialAdapter clockDialAdapter;
    public ClockFaceAdapter cloudAdapter;
    public ClockFaceController clockFaceController;
    /**
     * File path of the selected cloud face, kept in step with clockDial.subStyle by
     * buildFaceWrappers and sent as clockDial.filePath when a cloud face is submitted.
     */
    public String selectedFilePath;
    /**
     * Latest cropped wallpaper file; it is deleted with its _source and _thumb siblings when a
     * newer crop replaces it or the activity is destroyed, unless a successful upload cleared it
     * first.
     */
    public File tempFile;
    /**
     * Main-thread handler for delayed list scrolls and the config sync; onDestroy removes all of
     * its pending posts.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Becomes true after any user edit, so that onDeviceSettingChanged no longer reloads settings
     * over those edits.
     */
    public boolean userChanged = false;
    /**
     * Makes the delayed config sync in onResume run only on the first resume.
     */
    public boolean tipShown = false;


    /**
     * Fills in the fields the chosen dial type does not edit from the cached dial, and keeps the
     * on-screen values for the rest. Type 3 (other faces) takes the photo parameters, color, text
     * position, text color and date-week flag, plus subStyle. Type 2 (cloud) takes the
     * photo-related fields but keeps its own subStyle. Type 1 (photo) takes only subStyle.
     * Example: a cloud submit keeps subStyle 205 but restores the cached photo settings. Does
     * nothing when nothing is cached.
     */
    public static void copyDialSettings(DeviceCustomDialActivity activity, int dialType) {
        ClockDialBean bean = DeviceSetCache.getClockDial();
        if (bean == null) {
            return;
        }
        if (dialType == 3 || dialType == 2) {
            activity.clockDial.imageParamBean = bean.imageParamBean;
            activity.clockDial.colorRes = bean.colorRes;
            activity.clockDial.textPosition = bean.textPosition;
            activity.clockDial.textColorPosition = bean.textColorPosition;
            activity.clockDial.isDateWeekOpen = bean.isDateWeekOpen;
        }
        if (dialType == 3 || dialType == 1) {
            activity.clockDial.subStyle = bean.subStyle;
        }

    }

    /**
     * Marks only the item whose list index equals clockDial.textPosition as selected, so
     * textPosition 1 selects the second entry. The last item gets hasNext false. Also syncs the
     * date-week switch and redraws the preview; the whole method does nothing while clockDial is
     * null.
     */
    public final void updateChooseItems(List<CustomChooseBean> items) {
        if (clockDial != null) {
            for (int i = 0; i < items.size(); i++) {
                if (i == clockDial.textPosition) {
                    items.get(i).selected = true;
                } else {
                    items.get(i).selected = false;
                }
                if (i == items.size() - 1) {
                    items.get(i).hasNext = false;
                }
            }
            viewBinding.dateWeekSwitch.setSwitchStatus(clockDial.isDateWeekOpen);
            if (clockFaceController != null) {
                clockFaceController.setClockDial(clockDial);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_custom_dial;
    }

    /**
     * Handler for the eight color swatches. Clears every swatch, then selects the clicked one and
     * stores its index 0–7 in colorIndex; img_3, for example, gives colorIndex 2. Clicking the
     * swatch that is already selected does not count as a user change.
     */
    public void changeColor(View view) {
        if (!view.isSelected()) userChanged = true;
        viewBinding.colorImg1.setSelected(false);
        viewBinding.colorImg2.setSelected(false);
        viewBinding.colorImg3.setSelected(false);
        viewBinding.colorImg4.setSelected(false);
        viewBinding.colorImg5.setSelected(false);
        viewBinding.colorImg6.setSelected(false);
        viewBinding.colorImg7.setSelected(false);
        viewBinding.colorImg8.setSelected(false);

        if (view.getId() == R.id.img_1) {
            clockDial.colorIndex = 0;
            viewBinding.colorImg1.setSelected(true);
        } else if (view.getId() == R.id.img_2) {
            clockDial.colorIndex = 1;
            viewBinding.colorImg2.setSelected(true);
        } else if (view.getId() == R.id.img_3) {
            clockDial.colorIndex = 2;
            viewBinding.colorImg3.setSelected(true);
        } else if (view.getId() == R.id.img_4) {
            clockDial.colorIndex = 3;
            viewBinding.colorImg4.setSelected(true);
        } else if (view.getId() == R.id.img_5) {
            clockDial.colorIndex = 4;
            viewBinding.colorImg5.setSelected(true);
        } else if (view.getId() == R.id.img_6) {
            clockDial.colorIndex = 5;
            viewBinding.colorImg6.setSelected(true);
        } else if (view.getId() == R.id.img_7) {
            clockDial.colorIndex = 6;
            viewBinding.colorImg7.setSelected(true);
        } else if (view.getId() == R.id.img_8) {
            clockDial.colorIndex = 7;
            viewBinding.colorImg8.setSelected(true);
        }
        if (clockFaceController != null) {
            clockFaceController.setClockDial(clockDial);
        }
    }


    /**
     * Same pattern for the three font samples, storing textIndex 0–2 and redrawing the preview
     * through the controller.
     */
    public void changeFont(View view) {
        if (!view.isSelected()) userChanged = true;
        viewBinding.fontImg1.setSelected(false);
        viewBinding.fontImg2.setSelected(false);
        viewBinding.fontImg3.setSelected(false);

        if (view.getId() == R.id.img_text_1) {
            clockDial.textIndex = 0;
            viewBinding.fontImg1.setSelected(true);
        } else if (view.getId() == R.id.img_text_2) {
            clockDial.textIndex = 1;
            viewBinding.fontImg2.setSelected(true);
        } else if (view.getId() == R.id.img_text_3) {
            clockDial.textIndex = 2;
            viewBinding.fontImg3.setSelected(true);
        }
        if (clockFaceController != null) {
            clockFaceController.setClockDial(clockDial);
        }
    }

    /**
     * Wraps each cloud face and marks the one whose subStyle matches clockDial, updating
     * selectedFilePath to match. A subStyle of 0 or one not in the list falls back to the first
     * face, and clockDial.subStyle is rewritten. Example: a cached subStyle 205 that is missing
     * from the list selects item 0 and takes its subStyle and path. If several faces share the
     * subStyle, all are marked and the last sets the path. An empty list returns empty and changes
     * nothing.
     */
    public final ArrayList<ClockFaceWrapper> buildFaceWrappers() {
        List<ClockFaceItem> items = DeviceSettingsFacade.getClockFaces();
        ArrayList<ClockFaceWrapper> faceWrappers = new ArrayList<>();
        boolean hasSelect = false;
        // Defaults an unset subStyle to the first face before matching, so the first face is
        // marked selected in the loop below.
        if (clockDial != null && clockDial.subStyle == 0 && items.size() > 0) {
            clockDial.subStyle = items.get(0).subStyle;
            selectedFilePath = items.get(0).filePath;
        }
        for (int i = 0; i < items.size(); i++) {
            ClockFaceWrapper wrapper = new ClockFaceWrapper();
            ClockFaceItem face = items.get(i);
            wrapper.item = face;
            if (clockDial != null && clockDial.subStyle == face.subStyle) {
                wrapper.selected = true;
                selectedFilePath = face.filePath;
                hasSelect = true;
            }
            faceWrappers.add(wrapper);
        }
        if (clockDial != null && items.size() > 0 && !hasSelect) {
            clockDial.subStyle = items.get(0).subStyle;
            selectedFilePath = items.get(0).filePath;
            faceWrappers.get(0).selected = true;
        }
        return faceWrappers;
    }


    /**
     * Starts from the default panel, then shows the panel for the current face's kind, checked in
     * order color, photo, cloud, none. A face of none of these kinds keeps the default panel.
     * Requires clockFaceController, since every branch reads its current item.
     */
    public final void updateViewVisibility() {
        viewBinding.noneFaceText.setVisibility(View.GONE);
        viewBinding.defaultLayout.setVisibility(View.VISIBLE);
        viewBinding.colorLayout.setVisibility(View.GONE);
        viewBinding.noneLayout.setVisibility(View.GONE);
        viewBinding.photoLayout.setVisibility(View.GONE);
        viewBinding.cloudLayout.setVisibility(View.GONE);
        if (clockFaceController.getCurrentItem().isColorFace()) {
            viewBinding.defaultLayout.setVisibility(View.GONE);
            viewBinding.colorLayout.setVisibility(View.VISIBLE);
            viewBinding.noneLayout.setVisibility(View.GONE);
            viewBinding.photoLayout.setVisibility(View.GONE);
            // Only sets the saved color and font as selected; other swatches are not cleared here.
            if (clockDial.colorIndex == 0) {
                viewBinding.colorImg1.setSelected(true);
            } else if (clockDial.colorIndex == 1) {
                viewBinding.colorImg2.setSelected(true);
            } else if (clockDial.colorIndex == 2) {
                viewBinding.colorImg3.setSelected(true);
            } else if (clockDial.colorIndex == 3) {
                viewBinding.colorImg4.setSelected(true);
            } else if (clockDial.colorIndex == 4) {
                viewBinding.colorImg5.setSelected(true);
            } else if (clockDial.colorIndex == 5) {
                viewBinding.colorImg6.setSelected(true);
            } else if (clockDial.colorIndex == 6) {
                viewBinding.colorImg7.setSelected(true);
            } else if (clockDial.colorIndex == 7) {
                viewBinding.colorImg8.setSelected(true);
            }
            if (clockDial.textIndex == 0) {
                viewBinding.fontImg1.setSelected(true);
            } else if (clockDial.textIndex == 1) {
                viewBinding.fontImg2.setSelected(true);
            } else if (clockDial.textIndex == 2) {
                viewBinding.fontImg3.setSelected(true);
            }
        } else if (clockFaceController.getCurrentItem().isPhotoFace()) {
            viewBinding.defaultLayout.setVisibility(View.GONE);
            viewBinding.colorLayout.setVisibility(View.GONE);
            viewBinding.photoLayout.setVisibility(View.VISIBLE);
            // Without an existing source image, the image row is hidden and the settings row drops
            // its divider line.
            if (clockDial == null || clockDial.imageParamBean == null || clockDial.imageParamBean.sourceFile == null || !clockDial.imageParamBean.sourceFile.exists()) {
                viewBinding.photoImageItem.setVisibility(View.GONE);
                viewBinding.photoSettingItem.setItemShowLine(false);
            } else {
                viewBinding.photoImageItem.setVisibility(View.VISIBLE);
                viewBinding.photoSettingItem.setItemShowLine(true);
            }
        } else if (clockFaceController.getCurrentItem().isCloudFace()) {
            viewBinding.defaultLayout.setVisibility(View.GONE);
            viewBinding.colorLayout.setVisibility(View.GONE);
            viewBinding.noneLayout.setVisibility(View.GONE);
            viewBinding.photoLayout.setVisibility(View.GONE);
            viewBinding.cloudLayout.setVisibility(View.VISIBLE);
        } else if (clockFaceController.getCurrentItem().isNoneFace()) {
            viewBinding.defaultLayout.setVisibility(View.GONE);
            viewBinding.noneFaceText.setText(clockFaceController.getCurrentItem().titleText);
            viewBinding.noneFaceText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads clockDial from the cache, falling back to a new bean with DialPeace1, then wires the
     * switches and photo rows. Runs from onCreate and on every accepted RefreshConfigEvent,
     * replacing any edited clockDial each time. Needs deviceInfo and clockFaceController set
     * first, because the steps below read both.
     */
    public final void initListeners() {
        clockDial = DeviceSetCache.getClockDial();
        if (clockDial == null) {
            clockDial = new ClockDialBean();
        }
        if (clockDial.dialStyle == null) {
            clockDial.dialStyle = DialStyle.DialPeace1;
        }
        refreshSwitches();
        // These switches write to the current ClockFaceItem, not to clockDial; the submit handler
        // copies the flags into clockDial.
        viewBinding.dateTimeSwitch.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean isOpen) {
                userChanged = true;
                viewBinding.dateTimeSwitch.setSwitchStatus(isOpen);
                clockFaceController.getCurrentItem().isDateTimeOpen = isOpen;
                refreshController(DeviceCustomDialActivity.this);
            }

        });

        viewBinding.connectSwitch.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean isOpen) {
                userChanged = true;

                viewBinding.connectSwitch.setSwitchStatus(isOpen);
                clockFaceController.getCurrentItem().isConnectOpen = isOpen;
                refreshController(DeviceCustomDialActivity.this);
            }
        });

        viewBinding.stepSwitch.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean isOpen) {
                userChanged = true;
                viewBinding.stepSwitch.setSwitchStatus(isOpen);
                clockFaceController.getCurrentItem().isStepOpen = isOpen;
                refreshController(DeviceCustomDialActivity.this);
            }
        });

        viewBinding.showPhotoSettings(deviceInfo.deviceType);

        // Both photo rows first request storage permission; the request code, 3 or 4, is passed to
        // CustomDialImageListener to tell the rows apart.
        viewBinding.photoSettingItem.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                checkStoragePermission(DeviceCustomDialActivity.this, 3);
            }
        });

        viewBinding.photoImageItem.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                checkStoragePermission(DeviceCustomDialActivity.this, 4);
            }
        });
    }

    /**
     * Asks for storage permission with an explanation string and a refusal string, and hands the
     * outcome to CustomDialImageListener along with reqCode.
     */
    public static void checkStoragePermission(DeviceCustomDialActivity activity, int reqCode) {
        CommonUtil.showStoragePermission(activity, R.string.need_storage_permission_tips, R.string.storage_permission_refuse_tips, new CustomDialImageListener(activity, reqCode));
    }


    /**
     * Shows the current face's own date-time, connect and step flags, so the switches follow
     * whichever face is selected.
     */
    public void refreshSwitches() {
        viewBinding.dateTimeSwitch.setSwitchStatus(clockFaceController.getCurrentItem().isDateTimeOpen);
        viewBinding.connectSwitch.setSwitchStatus(clockFaceController.getCurrentItem().isConnectOpen);
        viewBinding.stepSwitch.setSwitchStatus(clockFaceController.getCurrentItem().isStepOpen);
    }

    /**
     * Redraws the preview from clockDial after a switch changes.
     */
    public static void refreshController(DeviceCustomDialActivity activity) {
        activity.clockFaceController.setClockDial(activity.clockDial);
    }


    /**
     * Shows the dialog for dialogMessage unless one is already showing. For the BLE-off and
     * disconnect messages, the single button closes the device screens and this activity.
     * Otherwise it is the push-failure dialog: submit retries the upload for a photo or cloud
     * face, and cancel finishes. The dialog is not shown once the activity is finishing.
     */
    public final void showPendingDialog() {
        dialogPending = false;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (getString(R.string.please_open_ble).equals(dialogMessage) || getString(R.string.device_disconnect_then_setup).equals(dialogMessage)) {
            dialog = DialogFactory.create(this, dialogMessage, getString(R.string.get_it), v -> {
                dialog = null;
                DeviceInfoActivity.finishAll();
                finish();
            });
        } else {
            dialog = DialogFactory.create(this, dialogMessage, getString(R.string.submit), v -> {
                // Retry repeats the submit path, clockType 4 for photo and 3 for cloud with the
                // selected file; for any other kind of face the button does nothing.
                if (clockFaceController.getCurrentItem().isPhotoFace()) {
                    clockDial.clockType = 4;
                    DeviceSettingsFacade.upgradeClockDial(clockDial, upgradeListener);
                } else if (clockFaceController.getCurrentItem().isCloudFace()) {
                    clockDial.clockType = 3;
                    clockDial.filePath = selectedFilePath;
                    DeviceSettingsFacade.upgradeClockDial(clockDial, upgradeListener);
                }
            }, getString(R.string.cancel), v -> {
                dialog = null;
                finish();
            });
        }
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Rebuilds the wrappers from the current subStyle and swaps them into the adapter. The scroll
     * to the selected cell is posted 200 ms later on the main handler, and onDestroy cancels it if
     * it has not run.
     */
    public final void refreshCloudList() {
        faceWrappers = buildFaceWrappers();
        if (cloudAdapter != null) {
            cloudAdapter.getData().clear();
            cloudAdapter.addData(faceWrappers);
            cloudAdapter.notifyDataSetChanged();
            handler.postDelayed(() -> ((LinearLayoutManager) viewBinding.cloudRecycler.getLayoutManager()).scrollToPositionWithOffset(cloudAdapter.getSelectedIndex(), 0), 200);
        }
    }

    /**
     * Refreshes the text-color list and scrolls to its selected entry after 200 ms, then reapplies
     * the text position to the choice items.
     */
    public final void refreshColorList() {
        if (clockDialAdapter != null) {
            clockDialAdapter.notifyDataSetChanged();
            handler.postDelayed(() -> ((LinearLayoutManager) viewBinding.colorRecycler.getLayoutManager()).scrollToPositionWithOffset(clockDialAdapter.getSelectedPosition(), 0), 200);
        }
        if (chooseAdapter != null) {
            updateChooseItems(chooseAdapter.items);
            chooseAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Request 2 returns the picked image, which goes to cropping. Request 69 returns the crop
     * output. A result code of 96 carries a crop error, which is only logged. Results that are
     * neither OK nor 96 are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                Uri resultUri = data.getData();
                if (resultUri != null) {
                    imageUri = resultUri;
                    startCrop(imageUri);
                }
            } else if (requestCode == 69) {
                // Reads the crop output path and width from the extras startCrop's crop screen
                // returns; a width of -1 means the width extra is absent.
                Uri uri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                int imageSize = data.getIntExtra("com.yalantis.ucrop.ImageWidth", -1);
                if (uri != null) {
                    try {
                        File newFile = new File(new URI(uri.toString()));
                        // Without a width the crop is discarded with its siblings. Otherwise the
                        // older temp crop is deleted, unless it is this same file, and the new one
                        // becomes tempFile before the wallpaper is built from it.
                        if (imageSize == -1) {
                            deleteTempFiles(newFile);
                        } else {
                            if (tempFile != null && !newFile.equals(tempFile)) {
                                deleteTempFiles(tempFile);
                            }
                            tempFile = newFile;
                            DeviceSettingsFacade.buildWallpaper(new BuildWallpaperBean(uri, clockDial), new ImageFileResultCallback(this, newFile));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        if (resultCode == 96) {
            Throwable throwable = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            if (throwable != null) {
                Logger.logErrorWithTag(TAG + " handleCropError: ", throwable.toString(), false);
            }
        }
    }

    /**
     * Order matters: the binding and deviceInfo come first, then the popup and upgradeListener,
     * then the face controller. initListeners and updateViewVisibility both read the controller's
     * current item. The color, text-position and cloud lists are built next, then the submit
     * button, and last a wallpaper rebuild from any cached image.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.screenSize(this);
        DeviceFacade.addConnectListener(this);
        deviceInfo = DeviceSettingsFacade.getBaseInfo();
        viewBinding = (DevicesCustomDialActivityBinding) binding;
        setTitle(getString(R.string.device_custom_dial));
        setTitleTextColor(R.color.color_e4e4e4);
        setTitleLeftText(getString(R.string.cancel));
        setTitleRightVisible(View.GONE);
        setTitleLeftVisible(View.VISIBLE);
        titleLayout.setRightTextColor(getResources().getColor(R.color.color_e4e4e4));
        getTitleRightView().setVisibility(View.VISIBLE);
        getTitleRightView().setText(R.string.submit);
        getTitleLayout().requestLayout();
        getTitleRightView().setTextColor(getResources().getColorStateList(R.color.selector_confirm_text));

        // Guarded so that a second registration of the same subscriber is never attempted.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (loadingPopup == null) {
            loadingPopup = new LoadingPopupView(this) {
                @Override
                public int getImplLayoutId() {
                    return R.layout._xpopup_impl_loading;
                }
            };
            // Back presses and outside touches cannot dismiss the popup, so it stays up until an
            // upload callback dismisses it.
            loadingPopup.title = getString(R.string.wallpaper_uploading);
            loadingPopup.setup();
            PopupBuilder popupBuilder = new PopupBuilder();
            popupBuilder.dismissOnBackPressed = false;
            popupBuilder.dismissOnTouchOutside = false;
            BasePopupView pop = loadingPopup;
            if (pop instanceof CenterPopupView) {
                PopupPosition position = PopupPosition.Center;
            } else if (pop instanceof BottomPopupView) {
                PopupPosition position = PopupPosition.Bottom;
            } else if (pop instanceof PositionPopupView) {
                PopupPosition position = PopupPosition.Position;
            }
            pop.popupBuilder = popupBuilder;
        }
        dialogPending = false;
        // Upload callbacks for photo and cloud faces. Each callback except onProgress dismisses
        // the loading popup. Every outcome except success re-enables the submit button, which the
        // submit handler disabled; success finishes the activity instead.
        upgradeListener = new UpgradeListener() {

            @Override
            public void onStart() {
                // Shows the popup unless it is already showing. Upload progress is not
                // displayed.
                if (loadingPopup != null && !loadingPopup.isShow()) {
                    loadingPopup.show();
                }
            }

            @Override
            public void onProgress(int progress) {

            }


            @Override
            public void onSuccess() {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                // After a photo upload, an image under the cached dial's file path is cleaned up
                // and tempFile is cleared so onDestroy keeps it. Example: a cached file
                // A_source.png leads to deleting A.png, A_source.png and A_thumb.png, unless A.png
                // is the current tempFile.
                if (clockFaceController.getCurrentItem().isPhotoFace()) {
                    ImageParamBean bean = DeviceSetCache.getClockDial().imageParamBean;
                    if (bean == null || bean.file == null || !bean.file.exists() || !bean.file.isFile()) {
                        tempFile = null;
                    } else {
                        String path = bean.file.getAbsolutePath();
                        if (StringUtils.isImagePath(path)) {
                            File deleteF = new File(path.replace("_source", ""));
                            if (tempFile != null && !deleteF.equals(tempFile)) {
                                deleteTempFiles(deleteF);
                            }
                            tempFile = null;
                        }
                    }
                    // The dial settings are saved only after the upload succeeds; the result
                    // callback ignores the response.
                    clockDial.clockType = 4;
                    DeviceSettingsFacade.setClockDial(clockDial, (code, msg) -> {

                    });
                } else if (clockFaceController.getCurrentItem().isCloudFace()) {
                    clockDial.clockType = 3;
                    DeviceSettingsFacade.setClockDial(clockDial, (code, msg) -> {

                    });
                }
                rightText.setEnabled(true);
                finish();
            }

            @Override
            public void onFailed(int code) {
                // Both failure paths show the push-failed dialog, which offers a retry through
                // showPendingDialog.
                Logger.logInfo("推送壁纸失败...", false);
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                rightText.setEnabled(true);
                showPushFailedDialog(DeviceCustomDialActivity.this);
            }

            @Override
            public void onCanceled() {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                rightText.setEnabled(true);
            }

            @Override
            public void onFileError() {
                Logger.log("本地没有文件，无法推送壁纸!", true);
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                rightText.setEnabled(true);
                showPushFailedDialog(DeviceCustomDialActivity.this);
            }
        };

        if (clockFaceController == null) {
            clockFaceController = new ClockFaceController(this, viewBinding.faceRecycler, new ClockFaceSelectListener(this));
        }
        // set up the horizontal clock face list and select the cached dial
        ClockFaceController controller = clockFaceController;
        (controller.layoutManager = new LinearLayoutManager(controller.activity)).setOrientation(RecyclerView.HORIZONTAL);
        controller.layoutManager.setSmoothScrollbarEnabled(true);
        controller.layoutManager.setAutoMeasureEnabled(true);
        controller.recyclerView.setLayoutManager(controller.layoutManager);
        // Adds the spacing decoration only when none is present, so running this setup again does
        // not double the gaps.
        if (controller.recyclerView.getItemDecorationCount() == 0) {
            controller.recyclerView.addItemDecoration(new ClockFaceController.ItemSpacingDecoration(CommonUtil.dpToPx(10.0F)));
        }
        DeviceClockFaceAdapter faceAdapter = controller.clockFacePresenter = new DeviceClockFaceAdapter(controller.activity, R.layout.adapter_device_clock_face_item,
                DeviceSettingsFacade.getClockFaceList(), new ClockFaceItemListener(controller), -1, true);
        controller.recyclerView.setAdapter(faceAdapter);
        // Selects the cached dial in the face adapter and scrolls to its index value, or to 0 when
        // no face matched.
        controller.clockFacePresenter.selectDial(DeviceSetCache.getClockDial());
        ClockFaceItem selectedItem = controller.clockFacePresenter.selectedFace;
        controller.scrollToValue(selectedItem == null ? 0 : selectedItem.index.getValue());
        initListeners();
        updateViewVisibility();
        clockFaceController.setClockDial(clockDial);
        if (clockFaceController != null) {
            clockFaceController.setClockDial(clockDial);
        }

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        viewBinding.colorRecycler.setLayoutManager(layoutManager1);
        // The device's palette supplies the text colors. The entry whose index equals
        // textColorPosition is marked and its colorBg copied into colorRes, which startCrop later
        // parses as the overlay text color.
        List<PhotoColorItem> items = DeviceManager.getInstance().getDeviceView().getPhotoColors();
        ArrayList<PhotoColorWrapper> colorWrappers = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            PhotoColorWrapper wrapper = new PhotoColorWrapper();
            wrapper.item = items.get(i);
            colorWrappers.add(wrapper);
            if (clockDial != null && clockDial.textColorPosition == wrapper.item.index) {
                wrapper.selected = true;
                clockDial.colorRes = wrapper.item.colorBg;
            }
        }
        clockDialAdapter = new ClockDialAdapter(this, R.layout.dial_time_color_item, 0, colorWrappers, clockDial);
        viewBinding.colorRecycler.setAdapter(clockDialAdapter);
        clockDialAdapter.setOnItemClickListener(new PhotoColorItemClickListener(this));

        // Titles are added in this order so that textPosition indexes them by list position:
        // top-left, middle, bottom-left.
        ArrayList<CustomChooseBean> items2 = new ArrayList<>();
        CustomChooseBean bean1 = new CustomChooseBean();
        bean1.title = getString(R.string.left_top);
        bean1 = AppUtils.addChooseBean(items2, bean1);
        bean1.title = getString(R.string.middle);
        bean1 = AppUtils.addChooseBean(items2, bean1);
        bean1.title = getString(R.string.left_down);
        items2.add(bean1);
        updateChooseItems(items2);
        chooseAdapter = new DataBindingAdapter<>(this, R.layout.item_custom_choose, items2, 4, true);
        viewBinding.customChooseRecycler.setAdapter(chooseAdapter);
        viewBinding.customChooseRecycler.setOnItemClickListener(new TextPositionItemClickListener(this, items2));
        viewBinding.dateWeekSwitch.setSwitchListener(new DateWeekSwitchListener(this));
        refreshColorList();

        // Cloud faces use a three-column grid, filled from buildFaceWrappers and then refreshed to
        // scroll to the selection.
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3);
        viewBinding.cloudRecycler.setLayoutManager(layoutManager2);
        faceWrappers = buildFaceWrappers();
        cloudAdapter = new ClockFaceAdapter(this, R.layout.cloud_dial_item, 0, faceWrappers);
        viewBinding.cloudRecycler.setAdapter(cloudAdapter);
        cloudAdapter.setOnItemClickListener(new DialSelectClickListener(this));
        refreshCloudList();


        rightText = getTitleLayout().getTvRight();
        rightText.setEnabled(true);
        rightText.setTextColor(getResources().getColorStateList(R.color.selector_confirm_text));

        // Submit, throttled to one click per 1000 ms. It returns without doing anything when the
        // ScaleDeviceCache check reports true. Otherwise it disables the button, copies the
        // current face's index and flags into clockDial, and branches on the dial type.
        ThrottledClickListener listener = new ThrottledClickListener(1000) {
            @Override
            public void onThrottledClick() {

                if (ScaleDeviceCache.checkDataLoaded(true)) {
                    return;
                }
                rightText.setEnabled(false);
                ClockFaceItem item = clockFaceController.getCurrentItem();
                clockDial.dialStyle = item.index;
                clockDial.setDateAndWeek(item.isDateTimeOpen);
                clockDial.setBleAndEnergy(item.isConnectOpen);
                clockDial.isStepOpen = item.isStepOpen;

                // 1: photo face, 2: cloud face, 3: other faces
                int dialType;
                if (item.isPhotoFace()) {
                    dialType = 1;
                } else if (item.isCloudFace()) {
                    dialType = 2;
                } else {
                    dialType = 3;
                }

                // Other faces need no upload: the button is re-enabled, the settings are saved
                // with the response ignored, and the activity finishes at once.
                if (dialType == 3) {
                    rightText.setEnabled(true);
                    copyDialSettings(DeviceCustomDialActivity.this, dialType);
                    DeviceSettingsFacade.setClockDial(clockDial, (code, msg) -> {

                    });
                    finish();
                } else if (dialType == 1) {
                    copyDialSettings(DeviceCustomDialActivity.this, dialType);
                    clockDial.clockType = 4;
                    DeviceSettingsFacade.upgradeClockDial(clockDial, upgradeListener);

                } else {
                    copyDialSettings(DeviceCustomDialActivity.this, dialType);
                    clockDial.clockType = 3;
                    clockDial.filePath = selectedFilePath;
                    DeviceSettingsFacade.upgradeClockDial(clockDial, upgradeListener);
                }

                // The analytics label depends on clockType. For cloud faces it appends subStyle %
                // 100, so subStyle 205 is logged with 5. For other faces this handler does not set
                // clockType, so the label follows whatever value clockDial already held.
                if (clockDial != null) {
                    String label = "其他";
                    if (clockDial.clockType == 3) {
                        label = "云表盘" + clockDial.subStyle % 100;
                    } else if (clockDial.clockType == 4) {
                        label = "相册表盘";
                    } else if (clockDial.clockType == 2) {
                        label = "撞色表盘";
                    } else if (clockDial.clockType == 1) {
                        label = "内置表盘" + clockDial.dialStyle.getValue();
                    }
                    Analytics.logEvent("APP设备" + DeviceCache.getBindDevice().getDeviceType(),
                            "设置表盘", label);
                }
            }
        };

        if (titleLayout != null) {
            titleLayout.setRightTextClickListener(listener);
        }
        // Rebuilds the wallpaper from the cached image file when one exists, passing no result
        // callback.
        if (clockDial != null && clockDial.imageParamBean != null && clockDial.imageParamBean.file != null) {
            DeviceSettingsFacade.buildWallpaper(new BuildWallpaperBean(Uri.fromFile(clockDial.imageParamBean.file), clockDial), null);
        }
    }

    /**
     * Deletes the current temp crop and its siblings, releases both listeners, closes any popup or
     * dialog, and drops pending handler posts so delayed scrolls and syncs cannot run after
     * destruction.
     */
    @Override
    public void onDestroy() {
        deleteTempFiles(tempFile);
        DeviceFacade.removeConnectListener(this);
        EventBus.getDefault().unregister(this);

        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }

        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Reloads the settings and all lists when device settings change. It is skipped while an
     * upload popup is showing, and also once the user has edited anything, provided clockDial
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent event) {
        if (loadingPopup == null || !loadingPopup.isShow()) {
            if (clockDial != null) {
                DeviceSetCache.getClockDial();
                if (userChanged) {
                    return;
                }
            }
            Logger.logInfoWithTag(TAG, "onDeviceSettingChanged", false);
            initListeners();
            if (clockFaceController != null) {
                clockFaceController.clockFacePresenter.selectDial(clockDial);
                updateViewVisibility();
                clockFaceController.scrollToValue(clockDial.dialStyle.getValue());
            }
            refreshColorList();
            refreshCloudList();
        }
    }

    /**
     * Leaves the screen at once if the device is no longer connected. Otherwise it shows any
     * dialog deferred while the activity was hidden, and for one device family schedules a single
     * dial-plate config sync one second after the first resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!ConnectCache.isConnected()) {
            finish();
            return;
        }
        if (dialogPending) {
            showPendingDialog();
        }
        if (SelroVikType.isIW2Device(DeviceCache.getBindDeviceType())) {
            if (!tipShown) handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScaleDeviceCache.syncConfig(FunctionSwitch.DialPlate);
                }
            }, 1000);
            tipShown = true;
        }
    }

    /**
     * Redraws the preview for the new hour format and broadcasts the current time, formatted for
     * the locale, as a TimeUpdateEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        if (clockFaceController != null) {
            clockFaceController.setClockDial(clockDial);
        }
        TimeUpdateEvent timeEvent = new TimeUpdateEvent();
        timeEvent.time = CommonUtil.formatTimeLocalized(new Date(), this, false, false, false);
        EventBus.getDefault().post(timeEvent);
    }

    /**
     * Sets the push-failure message and shows the dialog now if this activity is on top; otherwise
     * it defers it to onResume. Does nothing while another dialog is showing.
     */
    public static void showPushFailedDialog(DeviceCustomDialActivity activity) {
        if (activity.dialog != null && activity.dialog.isShowing()) {
            return;
        }
        activity.dialogMessage = activity.getString(R.string.push_wallpaper_fail);
        if (CommonUtil.isAppTopActivity(DeviceCustomDialActivity.class)) {
            activity.showPendingDialog();
        } else {
            activity.dialogPending = true;
        }
    }

    /**
     * Opens a chooser limited to JPEG and PNG images; the result arrives in onActivityResult under
     * request code 2.
     */
    public static void openImagePicker(DeviceCustomDialActivity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = {"image/jpeg", "image/png"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        activity.startActivityForResult(Intent.createChooser(intent, ""), 2);
    }

    /**
     * Starts the crop screen for the picked image with the device's image parameters and a live
     * preview overlay. The output goes to the device's wallpaper folder as
     * <prefix>CropImage_<millis> with .jpg for JPEG and .png for anything else. The result comes
     * back under request code 69. Does nothing while clockDial is null.
     */
    public final void startCrop(Uri uri) {
        LogPrinter.print("选择图片----> ", uri.getPath(), false);
        if (clockDial == null) return;
        BaseImageParamBean imageParamBean = DeviceManager.getInstance().getDeviceView().getImageParam();
        String fileName = DeviceCache.getCommByDeviceType() + "CropImage_" + System.currentTimeMillis();
        if (imageParamBean.compressFormat == Bitmap.CompressFormat.JPEG) {
            fileName = AppUtils.concatStrings(fileName, ".jpg");
        } else {
            fileName = AppUtils.concatStrings(fileName, ".png");
        }
        File destination = FileUtil.getFile(WallpaperManager.getWallpaperDir(deviceInfo.deviceType), fileName);
        Uri destinationUri = Uri.fromFile(destination);
        Intent intent = new Intent();
        Bundle options = new Bundle();
        options.putParcelable("com.yalantis.ucrop.InputUri", uri);
        options.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        Bundle optionsMore = new Bundle();
        // A missing compress format falls back to PNG, and a quality of 0 falls back to 70.
        optionsMore.putString("com.yalantis.ucrop.CompressionFormatName", (imageParamBean.compressFormat == null ? Bitmap.CompressFormat.PNG : imageParamBean.compressFormat).name());
        optionsMore.putInt("com.yalantis.ucrop.CompressionQuality", imageParamBean.compressionQuality == 0 ? 70 : imageParamBean.compressionQuality);
        optionsMore.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
        optionsMore.putString("com.yalantis.ucrop.UcropLeftText", getString(R.string.cancel));
        optionsMore.putString("com.yalantis.ucrop.UcropRightText", getString(R.string.submit));
        optionsMore.putString("com.yalantis.ucrop.UcropToolbarTitleText", getString(R.string.move_and_scale));
        //构建OverlayView
        Date date = new Date();
        // The overlay previews the face text over the crop: weekday and day of month, the local
        // time, the dial's text color and position, and the date-week flag.
        OverlayView.OverlayViewConfigBean overlayViewBean = new OverlayView.OverlayViewConfigBean();
        overlayViewBean.dateText = CommonUtil.weekdayName(date, false) + " " + CommonUtil.dayOfMonth(date);
        overlayViewBean.textColor = Color.parseColor(clockDial.colorRes);
        overlayViewBean.timeText = CommonUtil.formatTimeLocalized(date, this, false, false, false);
        overlayViewBean.textPosition = clockDial.textPosition;
        overlayViewBean.isShowDateText = clockDial.isDateWeekOpen;
        overlayViewBean.dateTextSize = imageParamBean.photoDateTextSize;
        overlayViewBean.timeTextSize = imageParamBean.photoTimeTextSize;
        overlayViewBean.textVerticalPosition = imageParamBean.textVerticalPosition;

        optionsMore.putString("com.yalantis.ucrop.UcropDateText", overlayViewBean.dateText);
        optionsMore.putInt("com.yalantis.ucrop.UcropTextColor", overlayViewBean.textColor);
        optionsMore.putString("com.yalantis.ucrop.UcropTimeText", overlayViewBean.timeText);
        optionsMore.putInt("com.yalantis.ucrop.UcropTextPosition", overlayViewBean.textPosition);
        optionsMore.putBoolean("com.yalantis.ucrop.UcropIsDrawDateText", overlayViewBean.isShowDateText);
        optionsMore.putInt("com.yalantis.ucrop.UcropDateTextSize", overlayViewBean.dateTextSize);
        optionsMore.putInt("com.yalantis.ucrop.UcropTimeTextSize", overlayViewBean.timeTextSize);
        optionsMore.putSerializable("com.yalantis.ucrop.OverlayViewConfigBean", overlayViewBean);
        float ratioX, ratioY;
        int[] ratio = imageParamBean.aspectRatio;
        // Uses the device's aspect ratio when given, otherwise 8:9.
        if (ratio != null && ratio.length > 0) {
            ratioX = ratio[0];
            ratioY = ratio[1];
            options.putFloat("com.yalantis.ucrop.AspectRatioX", ratioX);
            options.putFloat("com.yalantis.ucrop.AspectRatioY", ratioY);
        } else {
            options.putFloat("com.yalantis.ucrop.AspectRatioX", 8);
            options.putFloat("com.yalantis.ucrop.AspectRatioY", 9);
        }
        // Both limits must be nonzero to be used, and each is raised to at least 10; maxWidth 4
        // becomes 10. If either is 0, both fall back to 320 by 360.
        if (imageParamBean.maxWidth != 0 && imageParamBean.maxHeight != 0) {
            int maxWidth = imageParamBean.maxWidth < 10 ? 10 : imageParamBean.maxWidth;
            int maxHeight = imageParamBean.maxHeight < 10 ? 10 : imageParamBean.maxHeight;
            options.putInt("com.yalantis.ucrop.MaxSizeX", maxWidth);
            options.putInt("com.yalantis.ucrop.MaxSizeY", maxHeight);
        } else {
            options.putInt("com.yalantis.ucrop.MaxSizeX", 320);
            options.putInt("com.yalantis.ucrop.MaxSizeY", 360);
        }
        // Thumbnail size is passed only for one device family and only when both thumb dimensions
        // are positive.
        if (SelroVikType.isBindIW2(deviceInfo.deviceType)) {
            if (imageParamBean.thumbHeight > 0 && imageParamBean.thumbWidth > 0) {
                int width = imageParamBean.thumbWidth;
                int height = imageParamBean.thumbHeight;
                options.putInt("com.yalantis.ucrop.thumbWidth", width);
                options.putInt("com.yalantis.ucrop.thumbHeight", height);
            }
        }
        if (imageParamBean.config != null) {
            options.putString("com.yalantis.ucrop.bitmapConfig", imageParamBean.config.name());
        }
        // Round screens get a circular dimmed layer and no grid or frame.
        if (imageParamBean.isRound) {
            optionsMore.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true);
            optionsMore.putBoolean("com.yalantis.ucrop.ShowCropGrid", false);
            optionsMore.putBoolean("com.yalantis.ucrop.ShowCropFrame", false);
        }
        // Both bundles are merged into one set of extras for the crop activity.
        options.putAll(optionsMore);
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(options);
        startActivityForResult(intent, 69);
    }

    @Override
    public void report(int status) {
        // 7000: device still connected
        if (status != 7000) {
            // Any status other than 7000 is treated as a disconnect. The popup is closed and the
            // disconnect dialog, whose button closes the device screens, is shown now or deferred
            // to onResume.
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }
            Logger.logInfo("表盘详情页，设备断开连接了", false);
            dialogMessage = getString(R.string.device_disconnect_then_setup);
            if (CommonUtil.isAppTopActivity(DeviceCustomDialActivity.class)) {
                showPendingDialog();
            } else {
                dialogPending = true;
            }
        }
    }

    /**
     * 删除临时文件*
     */
    public final void deleteTempFiles(File delete) {
        AppUtils.setBoolKey("收到删除临时文件的通知---DeviceCustomDialActivity--> tempFile ", delete != null ? delete.getAbsolutePath() : null, false);
        // Deletes only existing files with an image path, together with their _source and _thumb
        // siblings. Example: /w/A.png also removes /w/A_source.png and /w/A_thumb.png. Null,
        // missing and non-image paths are ignored.
        if (delete != null && delete.exists() && delete.isFile()) {
            String imagePath = delete.getAbsolutePath();
            if (StringUtils.isImagePath(imagePath)) {
                String imagePathSource = imagePath.substring(0, imagePath.lastIndexOf(".")) + "_source" + imagePath.substring(imagePath.lastIndexOf("."));
                String imagePathThumb = imagePath.substring(0, imagePath.lastIndexOf(".")) + "_thumb" + imagePath.substring(imagePath.lastIndexOf("."));
                FileUtil.deleteFile(imagePathSource);
                FileUtil.deleteFile(imagePathThumb);
                FileUtil.deleteFile(imagePath);
            }
        }
    }
}
