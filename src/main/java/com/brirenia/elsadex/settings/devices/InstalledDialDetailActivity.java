/*
 * Edits a watch face already installed on the bound device. It loads the face settings from
 * DeviceSetCache into clockDial, builds the lists (sub-style faces, photo text colors, text
 * positions, cloud sub-styles, digital colors) and shows only the option panel that fits the
 * selected face kind. Each user choice changes clockDial and calls presenter.updateClockFaces to
 * redraw the previews. Submitting, or retrying from the dialog, pushes clockDial through
 * DeviceSettingsFacade.upgradeClockDial. Photo faces go through a system picker (request 2) and
 * uCrop (request 69), and the cropped file is kept as tempFile until it is replaced or the page is
 * destroyed. EventBus events and the connection reporter refresh or close the page when the device
 * changes state.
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

import app.device2.DeviceManager;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.dialog.DialogFactory;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.settings.adapter.ClockDialAdapter;
import app.settings.adapter.ClockDialColorAdapter;
import app.settings.adapter.ClockFaceAdapter;
import app.settings.adapter.CustomClockFaceAdapter;
import app.settings.adapter.DataBindingAdapter;
import app.settings.model.BuildColorWrapper;
import app.device.model.ClockFaceWrapper;
import app.settings.bean.PhotoColorWrapper;
import app.devices.databinding.ActivityBinding;
import app.device.callback3.CloudDialItemClickListener;
import app.device.callback3.DialColorItemClickListener;
import app.device.callback3.DigitalColorItemClickListener;
import app.device.callback3.DialConnectListener;
import app.device.callback3.DialDateWeekToggleListener;
import app.device.callback3.DialDetailChoosePhotoAction;
import app.device.callback3.DialDetailEditPhotoAction;
import app.device.callback3.DialIconShowBottomAction;
import app.device.callback3.DialIconShowTopAction;
import app.device.callback3.DialImageCallback;
import app.device.callback3.DialPushListener;
import app.device.callback3.DialStepSwitchListener;
import app.device.callback3.DialTextPositionItemClickListener;
import app.device.callback3.InstalledFaceCallback;
import app.device.callback3.InstalledDialDateTimeListener;
import app.device.callback3.SaveDialTask;
import app.device.callback3.ScrollToSelectedTask;
import app.core.feature.settings.devices.StoragePermissionCallback;
import app.device.clockface.ClockFaceListHelper;
import app.control.stack.ActivityStack;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import app.callback.IntReporter;
import app.device.enums.DialStyle;
import app.device.observer.UpgradeProgressObserver;
import app.wallpaper.WallpaperManager;
import app.util.AppUtils;
import app.ui.clock.event.TimeUpdateEvent;
import lib.kit.trace.util.TraceLog;

import com.hb.devices.bo.BaseImageParamBean;
import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.clockdial.BuildColorBean;
import com.hb.devices.bo.clockdial.BuildWallpaperBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.clockdial.ClockFunctionTypeBean;
import com.hb.devices.bo.clockdial.PhotoColorItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.bo.set.CustomChooseBean;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.file.FileUtil;
import com.brirenia.control.customview.HbTitleLayout;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.OverlayView;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义表盘页面
 */
public class InstalledDialDetailActivity extends BaseActivity implements IntReporter {

    /**
     * Cast from the base class's dataBinding in onCreate. Every view access in this class goes
     * through it, so it must be set before initViews or any list is built.
     */
    public ActivityBinding dialDetailBinding;
    /**
     * 表盘名称
     * 传参
     */
    public String dialName;

    /**
     * 表盘设置
     */
    public ClockDialBean clockDial;
    /**
     * 裁剪生成的临时文件
     */
    public File tempFile;

    /**
     * Owns the face RecyclerView, its layout manager and the CustomClockFaceAdapter. Its
     * getSelectedItem() decides which panel updateFaceVisibility shows and which retry path
     * showConnectDialog takes.
     */
    public ClockFaceListHelper presenter;
    /**
     * Read once in onCreate. startCrop uses its deviceType for the wallpaper directory and the IW2
     * thumbnail check.
     */
    public DeviceBaseInfo deviceInfo;
    /**
     * Photo-face time text colors. The item whose index equals clockDial.textColorPosition is
     * marked selected, and refreshAdapters scrolls to it.
     */
    public ClockDialAdapter timeColorAdapter;
    /**
     * Three time-text positions. A list index is compared directly with clockDial.textPosition in
     * setupChooseList.
     */
    public DataBindingAdapter<CustomChooseBean> chooseAdapter;
    /**
     * Cloud sub-style grid. refreshDialList clears it and refills it with a fresh buildDialItems
     * result.
     */
    public ClockFaceAdapter cloudDialAdapter;
    /**
     * Last list built by buildDialItems. Building it can also rewrite clockDial.subStyle and
     * selectedFilePath.
     */
    public ArrayList<ClockFaceWrapper> dialItems;
    /**
     * Digital face colors. The item whose index equals clockDial.colorIndex starts selected.
     */
    public ClockDialColorAdapter digitalColorAdapter;
    /**
     * DialPushListener, created in onCreate and passed to every upgradeClockDial call, whether
     * from the submit path or from the retry dialog.
     */
    public UpgradeListener upgradeListener;
    /**
     * Upload progress popup. While it is showing, onDeviceSettingChanged ignores refreshes so that
     * cached settings do not overwrite the dial being pushed.
     */
    public LoadingPopupView loadingPopup;
    /**
     * 选中的云表盘文件路径
     */
    public String selectedFilePath;
    /**
     * Last image URI picked in the system chooser, stored just before cropping starts.
     */
    public Uri wallpaperUri;
    /**
     * Main-thread handler for the 200 ms delayed scroll tasks. onDestroy clears it so no queued
     * task touches views afterwards.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set when a dialog is needed while another page is on top. onResume then shows it, and
     * showConnectDialog clears it.
     */
    public boolean showDialogOnResume;
    /**
     * The dialog currently built by showConnectDialog. Its button handlers reset it to null before
     * finishing the page.
     */
    public DialogFactory dialog;
    /**
     * Text for the next dialog. Its value also chooses the dialog form: the bluetooth-off and
     * disconnect strings give a single close button, and anything else gives submit and cancel.
     */
    public String dialogMessage;
    /**
     * Right title text view, enabled and given the confirm selector colors in onCreate.
     */
    public TextView rightTextView;
    /**
     * 表盘样式id
     */
    public int dialStyleIndex;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_installed_dial_detail;
    }

    @Override
    public String getPageName() {
        return null;
    }


    /**
     * Builds the whole page in a fixed order. The face adapter is created and given a selection
     * first, because initViews and updateFaceVisibility read presenter.getSelectedItem().
     * initViews then loads clockDial, which every later list reads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when it has not already been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialDetailBinding = (ActivityBinding) dataBinding;
        // Missing or empty dial_name falls back to the generic custom dial title.
        dialName = getIntent().getStringExtra("dial_name");
        String title = StringUtils.isNotEmpty(dialName) ? dialName : getString(R.string.device_custom_dial);
        setTitle(title);
        setTitleTextColor(R.color.color_e4e4e4);
        setTitleLeftText(getString(R.string.cancel));
        titleLayout.setIsHaveLine(false);

        setTitleLeftVisible(View.VISIBLE);
        setTitleBackgroundColor(getResources().getColor(R.color.color_e4e4e4));
        getTitleRightView().setVisibility(View.VISIBLE);
        getTitleRightView().setText(R.string.submit);
        getTitleLayout().requestLayout();
        rightTextView = getTitleLayout().getTvRight();
        rightTextView.setEnabled(true);
        rightTextView.setTextColor(getResources().getColorStateList(R.color.selector_confirm_text));
        SaveDialTask currentTask = new SaveDialTask(this, 1000L);
        HbTitleLayout layout = titleLayout;
        // The submit handler is attached only if the base class has created the title layout.
        if (layout != null) {
            layout.setRightTextClickListener(currentTask);
        }
        // 更新壁纸对话框
        if (loadingPopup == null) {
            loadingPopup = new LoadingPopupView(this) {
                public void onMaskClick() {
                    //防止点击弹窗外收起弹窗
                }
            };
            loadingPopup.title = getString(R.string.wallpaper_uploading);
            loadingPopup.setup();
            // Both dismiss flags are off, so the upload popup stays until code dismisses it, in
            // report or onDestroy.
            PopupBuilder setting = new PopupBuilder();
            setting.dismissOnBackPressed = false;
            setting.dismissOnTouchOutside = false;
            BasePopupView popupView = loadingPopup;
            boolean isCenter = popupView instanceof CenterPopupView;
            if (isCenter) {
                PopupPosition popupPosition = PopupPosition.Center;
            } else {
                if (popupView instanceof BottomPopupView) {
                    PopupPosition popupPosition = PopupPosition.Bottom;
                } else if (popupView instanceof PositionPopupView) {
                    PopupPosition popupPosition = PopupPosition.Position;
                }
            }
            popupView.popupBuilder = setting;
        }
        showDialogOnResume = false;
        // Created before any push can start, because both saveAndPushClockDial and the retry
        // dialog hand it to upgradeClockDial.
        upgradeListener = new DialPushListener(this);
        // 获取点击的表盘，用于设置默认表盘表盘 :手表过来的传参
        dialStyleIndex = getIntent().getIntExtra("DialStyle", -1);
        // addActivity pairs with DeviceInfoActivity.finishAll, which the disconnect dialog calls.
        // The connect listener sends state changes to report and is removed in onDestroy.
        DeviceInfoActivity.addActivity(this);
        DeviceFacade.addConnectListener(this);
        deviceInfo = DeviceSettingsFacade.getBaseInfo();
        // The helper is created once. Later code only reconfigures its layout manager and adapter.
        if (presenter == null) {
            presenter = new ClockFaceListHelper(this, dialDetailBinding.rvClockFace,
                    new InstalledFaceCallback(this));
        }
        // 初始化表盘列表
        presenter.layoutManager = new LinearLayoutManager(presenter.activity);
        presenter.layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        presenter.layoutManager.setSmoothScrollbarEnabled(true);
        presenter.layoutManager.setAutoMeasureEnabled(true);
        presenter.recyclerView.setLayoutManager(presenter.layoutManager);
        // Added only when no decoration is present, so the 10 dp gap is not doubled if this setup
        // runs again on the same view.
        if (presenter.recyclerView.getItemDecorationCount() == 0) {
            presenter.recyclerView.addItemDecoration(new ClockFaceListHelper.ClockFaceSpacingDecoration(CommonUtil.dpToPx(10.0F)));
        }
        // 获取表盘样式与dialStyleIndex相同的表盘
        List<ClockFaceItem> allFaces = DeviceSettingsFacade.getClockFaceList();
        ArrayList<ClockFaceItem> styleFaces = new ArrayList<>();
        // Keeps only faces whose index value equals dialStyleIndex. For example, style 3 keeps
        // just the faces with index value 3, and these become the face adapter's items.
        for (int i = 0; i < allFaces.size(); i++) {
            ClockFaceItem element = allFaces.get(i);
            if (element.index.getValue() == dialStyleIndex) {
                styleFaces.add(element);
            }
        }
        presenter.clockFacePresenter = new CustomClockFaceAdapter(presenter.activity,
                R.layout.adapter_custom_device_clock_face_item, styleFaces, new InstalledFaceCallback(this));
        presenter.recyclerView.setAdapter(presenter.clockFacePresenter);
        // 设置表盘列表默认选中表盘
        ClockFaceItem insertFace = DeviceSetCache.getClockDial().getSaveInsertClockListByIndex(dialStyleIndex);
        ClockDialBean defaultDial = new ClockDialBean();
        defaultDial.dialStyle = insertFace.index;
        defaultDial.isDateOpen = insertFace.isDateTimeOpen;
        defaultDial.isBleStatusOpen = insertFace.isConnectOpen;
        defaultDial.isStepOpen = insertFace.isStepOpen;
        presenter.clockFacePresenter.selectDial(defaultDial);
        // initViews replaces clockDial with the cached dial, so it must run before the color,
        // position and cloud lists below, which all read clockDial.
        initViews();
        updateFaceVisibility();
        // 更新表盘副样式列表
        presenter.updateClockFaces(clockDial);
        if (presenter != null) {
            presenter.updateClockFaces(clockDial);
        }
        //time color adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        dialDetailBinding.rvTimeColor.setLayoutManager(linearLayoutManager);
        List<PhotoColorItem> mData = DeviceManager.getInstance().getDeviceView().getPhotoColors();
        ArrayList<PhotoColorWrapper> list = new ArrayList<>();
        // Wraps each photo color. The wrapper whose index equals clockDial.textColorPosition is
        // marked selected, and its colorBg is copied to clockDial.colorRes. For example,
        // textColorPosition 2 selects the color with index 2, and startCrop later parses that
        // color.
        for (int i = 0; i < mData.size(); i++) {
            PhotoColorWrapper _temp = new PhotoColorWrapper();
            _temp.item = mData.get(i);
            list.add(_temp);
            if (clockDial != null) {
                int textColorPosition = clockDial.textColorPosition;
                if (textColorPosition == _temp.item.index) {
                    _temp.selected = true;
                    clockDial.colorRes = _temp.item.colorBg;
                }
            }
        }
        timeColorAdapter = new ClockDialAdapter(this,
                R.layout.dial_time_color_item, 0, list,
                clockDial);
        dialDetailBinding.rvTimeColor.setAdapter(timeColorAdapter);
        timeColorAdapter.setOnItemClickListener(new DialColorItemClickListener(this));

        //设置时间文字显示位置列表
        ArrayList<CustomChooseBean> chooseNeList = new ArrayList<>();
        CustomChooseBean leftTop = new CustomChooseBean();
        leftTop.title = getString(R.string.left_top);//左上
        CustomChooseBean center = AppUtils.addChooseBean(chooseNeList, leftTop);
        center.title = getString(R.string.middle);//居中
        CustomChooseBean leftBottom = AppUtils.addChooseBean(chooseNeList, center);
        leftBottom.title = getString(R.string.left_down);//左下
        chooseNeList.add(leftBottom);
        //根据配置文件，刷新时间显示的位置
        setupChooseList(chooseNeList);

        chooseAdapter = new DataBindingAdapter<>(this,
                R.layout.item_custom_choose, chooseNeList, 4, true);
        dialDetailBinding.listTextPosition.setAdapter(chooseAdapter);
        dialDetailBinding.listTextPosition.setOnItemClickListener(new DialTextPositionItemClickListener(this, chooseNeList));

        //添加日期开关
        dialDetailBinding.switchDateWeek.setSwitchListener(new DialDateWeekToggleListener(this));

        //刷新时间颜色和文字位置列表
        refreshAdapters();
        // Three-column grid for cloud faces. GridLayoutManager extends LinearLayoutManager, so the
        // cast in refreshDialList's delayed task still holds.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

        dialDetailBinding.rvCloudDial.setLayoutManager(gridLayoutManager);

        //云表盘列表
        dialItems = buildDialItems();
        cloudDialAdapter = new ClockFaceAdapter(this, R.layout.cloud_dial_item, 0, dialItems);
        dialDetailBinding.rvCloudDial.setAdapter(cloudDialAdapter);
        cloudDialAdapter.setOnItemClickListener(new CloudDialItemClickListener(this));
        //云表盘列表刷新
        refreshDialList();

        // 恢复创建壁纸
        if (clockDial != null && clockDial.imageParamBean != null && clockDial.imageParamBean.file != null) {
            DeviceSettingsFacade.buildWallpaper(new BuildWallpaperBean(Uri.fromFile(clockDial.imageParamBean.file), clockDial), null);
        }


        //digital dial color adapter init
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

        dialDetailBinding.rvDigitalColor.setLayoutManager(linearLayoutManager2);
        List<BuildColorBean> mData2 = DeviceSettingsFacade.getDataManager().getBuildColors();
        ArrayList<BuildColorWrapper> colorItems = new ArrayList<>();
        // Marks the digital color whose index equals clockDial.colorIndex. For example, colorIndex
        // 4 selects the color with index 4.
        for (int i = 0; i < mData2.size(); i++) {
            BuildColorWrapper _temp = new BuildColorWrapper();
            _temp.color = mData2.get(i);
            colorItems.add(_temp);
            if (clockDial != null && clockDial.colorIndex == _temp.color.index) {
                _temp.selected = true;
            }
        }
        digitalColorAdapter = new ClockDialColorAdapter(this,
                R.layout.digital_dial_color_picker_item, 0, colorItems,
                clockDial);
        dialDetailBinding.rvDigitalColor.setAdapter(digitalColorAdapter);
        digitalColorAdapter.setOnItemClickListener(new DigitalColorItemClickListener(this));
        //滚动到选中项
        if (digitalColorAdapter != null) {
            digitalColorAdapter.notifyDataSetChanged();
            // notifyDataSetChanged only schedules a relayout, so the scroll runs 200 ms later on
            // the main handler.
            handler.postDelayed(new ScrollToSelectedTask(this), 200);
        }

    }

    /**
     * 从缓存同步表盘配置
     * type 为 2 或 3 时同步照片表盘参数，为 1 或 3 时同步子样式
     */
    public static void syncClockDialFromCache(InstalledDialDetailActivity activity, int type) {
        // Type 3 copies both groups, and types 2 and 1 copy one group each; any other type copies
        // nothing. activity.clockDial must be non-null, and the copied fields overwrite any
        // unsaved edits to them.
        ClockDialBean cachedDial = DeviceSetCache.getClockDial();
        if (type == 3 || type == 2) {
            ClockDialBean clockDial = activity.clockDial;
            clockDial.imageParamBean = cachedDial.imageParamBean;
            clockDial.colorRes = cachedDial.colorRes;
            clockDial.textPosition = cachedDial.textPosition;
            clockDial.textColorPosition = cachedDial.textColorPosition;
            clockDial.isDateWeekOpen = cachedDial.isDateWeekOpen;
        }
        if (type == 3 || type == 1) {
            activity.clockDial.subStyle = cachedDial.subStyle;
        }
    }

    /**
     * 保存表盘修改
     */
    public static void saveAndPushClockDial(InstalledDialDetailActivity activity) {
        // The photo push path marks the dial with clockType 4; the cloud retry path in
        // showConnectDialog uses 3 instead. The face item carrying device type, style and clock
        // type is stored in the static UpgradeProgressObserver.dialItem before the push starts.
        activity.clockDial.clockType = 4;
        ClockFaceItem clockFaceItem = new ClockFaceItem();
        clockFaceItem.deviceType = DeviceCache.getBindDeviceType();
        ClockDialBean clockDial = activity.clockDial;
        clockFaceItem.index = clockDial.dialStyle;
        clockFaceItem.clockType = clockDial.clockType;
        UpgradeProgressObserver.dialItem = clockFaceItem;
        DeviceSettingsFacade.upgradeClockDial(clockDial, activity.upgradeListener);
    }

    /**
     * 壁纸推送失败提示
     */
    public static void onPushWallpaperFailed(InstalledDialDetailActivity activity) {
        // Does nothing while a dialog is already showing. When another page is on top, showing is
        // deferred to onResume through showDialogOnResume.
        if (activity.dialog == null || !activity.dialog.isShowing()) {
            activity.dialogMessage = activity.getString(R.string.push_wallpaper_fail);
            if (CommonUtil.isAppTopActivity(InstalledDialDetailActivity.class)) {
                activity.showConnectDialog();
            } else {
                activity.showDialogOnResume = true;
            }
        }
    }

    /**
     * 打开系统图片选择
     */
    public static void openImagePicker(InstalledDialDetailActivity activity) {
        // GET_CONTENT for openable images, narrowed to JPEG and PNG by the MIME types extra.
        // Request code 2 comes back to onActivityResult, which starts cropping.
        Intent intent = new Intent("android.intent.action.GET_CONTENT").setType("image/*")
                .addCategory("android.intent.category.OPENABLE");
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png"});
        activity.startActivityForResult(Intent.createChooser(intent, ""), 2);
    }

    /**
     * 申请存储权限
     */
    public static void checkStoragePermission(InstalledDialDetailActivity activity, int type) {
        // The type is handed to StoragePermissionCallback together with the rationale and refusal
        // messages.
        CommonUtil.showStoragePermission(activity, R.string.need_storage_permission_tips, R.string.storage_permission_refuse_tips,
                new StoragePermissionCallback(activity, type));
    }

    public static void refreshClockFaces(InstalledDialDetailActivity activity) {
        // Static entry for callbacks: redraws the face previews from the current clockDial.
        activity.presenter.updateClockFaces(activity.clockDial);
    }

    /**
     * 更新时间显示位置
     *
     * @param chooseNeList
     */
    public final void setupChooseList(List<CustomChooseBean> chooseNeList) {
        // Does nothing while clockDial is null. Exactly one item is selected when textPosition is
        // within 0..size-1, and all are cleared otherwise; for example, textPosition 1 with three
        // items selects only the middle one. Only the last item's hasNext is touched.
        if (clockDial != null) {
            for (int i = 0; i < chooseNeList.size(); i++) {
                if (i == clockDial.textPosition) {
                    chooseNeList.get(i).selected = true;
                } else {
                    chooseNeList.get(i).selected = false;
                }
                if (i == chooseNeList.size() - 1) {
                    chooseNeList.get(i).hasNext = false;
                }
            }

            //设置开关的变更状态
            dialDetailBinding.switchDateWeek.setSwitchStatus(clockDial.isDateWeekOpen);

            if (presenter != null) {
                presenter.updateClockFaces(clockDial);

            }
        }
    }


    /**
     * 切换表盘颜色
     * @param view
     */
    public void changeColor(View view) {
        // All eight swatches are cleared first so that only the tapped one ends up selected.
        // clockDial must already be set by initViews.
        dialDetailBinding.img1.setSelected(false);
        dialDetailBinding.img2.setSelected(false);
        dialDetailBinding.img3.setSelected(false);
        dialDetailBinding.img4.setSelected(false);
        dialDetailBinding.img5.setSelected(false);
        dialDetailBinding.img6.setSelected(false);
        dialDetailBinding.img7.setSelected(false);
        dialDetailBinding.img8.setSelected(false);
        // Maps view ids img_1..img_8 to colorIndex 0..7. An unknown id leaves colorIndex unchanged
        // and all swatches cleared.
        if (view.getId() == R.id.img_1) {
            clockDial.colorIndex = 0;
            dialDetailBinding.img1.setSelected(true);
        } else if (view.getId() == R.id.img_2) {
            clockDial.colorIndex = 1;
            dialDetailBinding.img2.setSelected(true);
        } else if (view.getId() == R.id.img_3) {
            clockDial.colorIndex = 2;
            dialDetailBinding.img3.setSelected(true);
        } else if (view.getId() == R.id.img_4) {
            clockDial.colorIndex = 3;
            dialDetailBinding.img4.setSelected(true);
        } else if (view.getId() == R.id.img_5) {
            clockDial.colorIndex = 4;
            dialDetailBinding.img5.setSelected(true);
        } else if (view.getId() == R.id.img_6) {
            clockDial.colorIndex = 5;
            dialDetailBinding.img6.setSelected(true);
        } else if (view.getId() == R.id.img_7) {
            clockDial.colorIndex = 6;
            dialDetailBinding.img7.setSelected(true);
        } else if (view.getId() == R.id.img_8) {
            clockDial.colorIndex = 7;
            dialDetailBinding.img8.setSelected(true);
        }

        if (presenter != null) {
            presenter.updateClockFaces(clockDial);
        }
    }

    public void changeFont(View view) {
        // Same pattern for the three fonts: clear all, then map img_text_1..3 to textIndex 0..2.
        dialDetailBinding.imgText1.setSelected(false);
        dialDetailBinding.imgText2.setSelected(false);
        dialDetailBinding.imgText3.setSelected(false);

        if (view.getId() == R.id.img_text_1) {
            clockDial.textIndex = 0;
            dialDetailBinding.imgText1.setSelected(true);
        } else if (view.getId() == R.id.img_text_2) {
            clockDial.textIndex = 1;
            dialDetailBinding.imgText2.setSelected(true);
        } else if (view.getId() == R.id.img_text_3) {
            clockDial.textIndex = 2;
            dialDetailBinding.imgText3.setSelected(true);
        }

        if (presenter != null) {
            presenter.updateClockFaces(clockDial);
        }
    }

    /**
     * Returns one wrapper per cloud face, with at most the matching sub-style marked selected. For
     * example, subStyle 5 with faces [2,5,7] selects item 1 and sets selectedFilePath to its path.
     * An empty face list returns an empty list and leaves clockDial untouched.
     */
    public final ArrayList<ClockFaceWrapper> buildDialItems() {
        List<ClockFaceItem> clockFaces = DeviceSettingsFacade.getClockFaces();
        ArrayList<ClockFaceWrapper> faceItems = new ArrayList<>();
        //未设置子样式时默认选中第一个子样式
        if (clockDial != null && clockDial.subStyle == 0 && clockFaces.size() > 0) {
            clockDial.subStyle = clockFaces.get(0).subStyle;
            selectedFilePath = clockFaces.get(0).filePath;
        }
        boolean hasSelected = false;//是否有可选中的项
        for (int i = 0; i < clockFaces.size(); i++) {
            ClockFaceWrapper item = new ClockFaceWrapper();
            item.item = clockFaces.get(i);
            //设置选中的
            if (clockDial != null && clockDial.subStyle == item.item.subStyle) {
                item.selected = true;
                selectedFilePath = item.item.filePath;
                hasSelected = true;
            }
            faceItems.add(item);
        }
        //如果默认没有选中，默认选中第一个子样式
        if (clockDial != null && clockFaces.size() > 0 && !hasSelected) {
            clockDial.subStyle = clockFaces.get(0).subStyle;
            selectedFilePath = clockFaces.get(0).filePath;
            faceItems.get(0).selected = true;
        }
        return faceItems;
    }

    /**
     * 显示或隐藏各种布局
     */
    public final void updateFaceVisibility() {
        // Resets to the default layout with all option panels hidden, so each branch only reveals
        // its own panel. If no branch matches, the default layout stays visible.
        dialDetailBinding.tvFaceTitle.setVisibility(View.GONE);
        dialDetailBinding.layoutDefault.setVisibility(View.VISIBLE);
        dialDetailBinding.layoutColorFace.setVisibility(View.GONE);
        dialDetailBinding.layoutOptions.setVisibility(View.GONE);
        dialDetailBinding.layoutPhotoFace.setVisibility(View.GONE);
        dialDetailBinding.layoutCloudFace.setVisibility(View.GONE);
        // Branches are checked in order: color, photo, cloud, none, multi-function. An item
        // matching several kinds takes the first branch.
        if (presenter.getSelectedItem().isColorFace()) {
            dialDetailBinding.layoutDefault.setVisibility(View.GONE);
            dialDetailBinding.layoutColorFace.setVisibility(View.VISIBLE);
            //各种背景样式切换
            if (SelroVikType.isIW2Device(DeviceCache.getBindDeviceType())) {
                dialDetailBinding.layoutIw2Color.setVisibility(View.VISIBLE);
                dialDetailBinding.layoutDefaultColor.setVisibility(View.GONE);
            } else {
                dialDetailBinding.layoutIw2Color.setVisibility(View.GONE);
                dialDetailBinding.layoutDefaultColor.setVisibility(View.VISIBLE);
            }

            dialDetailBinding.layoutOptions.setVisibility(View.GONE);

            dialDetailBinding.layoutPhotoFace.setVisibility(View.GONE);


            //根据下发表盘颜色配置，显示选中颜色
            dialDetailBinding.img1.setSelected(false);
            dialDetailBinding.img2.setSelected(false);
            dialDetailBinding.img3.setSelected(false);
            dialDetailBinding.img4.setSelected(false);
            dialDetailBinding.img5.setSelected(false);
            dialDetailBinding.img6.setSelected(false);
            dialDetailBinding.img7.setSelected(false);
            dialDetailBinding.img8.setSelected(false);
            dialDetailBinding.imgText1.setSelected(false);
            dialDetailBinding.imgText2.setSelected(false);
            dialDetailBinding.imgText3.setSelected(false);
            // colorIndex 0..7 selects img1..img8. Any other value leaves every swatch unselected,
            // and textIndex works the same way with three items.
            int index = clockDial.colorIndex;
            if (index == 0) {
                dialDetailBinding.img1.setSelected(true);
            } else if (index == 1) {
                dialDetailBinding.img2.setSelected(true);
            } else if (index == 2) {
                dialDetailBinding.img3.setSelected(true);
            } else if (index == 3) {
                dialDetailBinding.img4.setSelected(true);
            } else if (index == 4) {
                dialDetailBinding.img5.setSelected(true);
            } else if (index == 5) {
                dialDetailBinding.img6.setSelected(true);
            } else if (index == 6) {
                dialDetailBinding.img7.setSelected(true);
            } else if (index == 7) {
                dialDetailBinding.img8.setSelected(true);
            }
            //根据下发表盘文字配置，显示选中文字
            int textIndex = clockDial.textIndex;
            if (textIndex == 0) {
                dialDetailBinding.imgText1.setSelected(true);
            } else if (textIndex == 1) {
                dialDetailBinding.imgText2.setSelected(true);
            } else if (textIndex == 2) {
                dialDetailBinding.imgText3.setSelected(true);
            }
        } else if (presenter.getSelectedItem().isPhotoFace()) {
            //照片表盘
            dialDetailBinding.layoutDefault.setVisibility(View.GONE);
            dialDetailBinding.layoutColorFace.setVisibility(View.GONE);

            dialDetailBinding.layoutPhotoFace.setVisibility(View.VISIBLE);
            // IW1 Lite devices hide the text position list and the date-week switch on photo
            // faces.
            boolean isIw1LiteDevice = SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType());
            dialDetailBinding.layoutTextPosition.setVisibility(isIw1LiteDevice ? View.GONE : View.VISIBLE);
            dialDetailBinding.switchDateWeek.setVisibility(isIw1LiteDevice ? View.GONE : View.VISIBLE);
            // Editing is offered only when the original source image still exists on disk. The
            // choose item's divider follows, so it never sits above a hidden row.
            if (clockDial != null && clockDial.imageParamBean != null && clockDial.imageParamBean.sourceFile != null && clockDial.imageParamBean.sourceFile.exists()) {
                dialDetailBinding.itemEditPhoto.setVisibility(View.VISIBLE);
                dialDetailBinding.itemChoosePhoto.setItemShowLine(true);
            } else {
                dialDetailBinding.itemEditPhoto.setVisibility(View.GONE);
                dialDetailBinding.itemChoosePhoto.setItemShowLine(false);
            }
        } else if (presenter.getSelectedItem().isCloudFaceOrInsertCloudFace()) {
            dialDetailBinding.layoutDefault.setVisibility(View.GONE);
            dialDetailBinding.layoutColorFace.setVisibility(View.GONE);

            dialDetailBinding.layoutOptions.setVisibility(View.GONE);

            dialDetailBinding.layoutPhotoFace.setVisibility(View.GONE);

            dialDetailBinding.layoutCloudFace.setVisibility(View.VISIBLE);

        } else if (presenter.getSelectedItem().isNoneFace()) {
            dialDetailBinding.layoutDefault.setVisibility(View.GONE);
            dialDetailBinding.tvFaceTitle.setText(presenter.getSelectedItem().titleText);
            dialDetailBinding.tvFaceTitle.setVisibility(View.VISIBLE);
        } else if (presenter.getSelectedItem().isMultiFunctionFace()) {
            dialDetailBinding.layoutDefault.setVisibility(View.GONE);
            dialDetailBinding.layoutMultiFunctionFace.setVisibility(View.VISIBLE);
            dialDetailBinding.tvFaceTitle.setText(presenter.getSelectedItem().titleText);
            dialDetailBinding.tvFaceTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 表盘详情数据初始化
     */
    public final void initViews() {
        // Replaces clockDial with the cached instance each call, so a refresh discards unsaved
        // edits. A missing cache or style falls back to a new bean with DialPeace1.
        clockDial = DeviceSetCache.getClockDial();
        if (clockDial == null) {
            clockDial = new ClockDialBean();
        }
        if (clockDial.dialStyle == null) {
            clockDial.dialStyle = DialStyle.DialPeace1;
        }

        //设置开关的变更状态
        dialDetailBinding.switchDateTime.setSwitchStatus(presenter.getSelectedItem().isDateTimeOpen);
        dialDetailBinding.switchConnect.setSwitchStatus(presenter.getSelectedItem().isConnectOpen);
        dialDetailBinding.switchStep.setSwitchStatus(presenter.getSelectedItem().isStepOpen);

        //日期开关变更
        dialDetailBinding.switchDateTime.setSwitchListener(new InstalledDialDateTimeListener(this));
        dialDetailBinding.switchConnect.setSwitchListener(new DialConnectListener(this));
        dialDetailBinding.switchStep.setSwitchListener(new DialStepSwitchListener(this));
        dialDetailBinding.itemChoosePhoto.setOnClickListener(new DialDetailChoosePhotoAction(this));
        dialDetailBinding.itemEditPhoto.setOnClickListener(new DialDetailEditPhotoAction(this));
        dialDetailBinding.itemTopFunction.setOnClickListener(new DialIconShowTopAction(this));
        dialDetailBinding.itemBottomFunction.setOnClickListener(new DialIconShowBottomAction(this));
        // 获取clockFacesList中表盘样式与dialStyle相同的
        List<ClockFaceItem> clockFaces = DeviceSettingsFacade.getClockFaceList();
        ClockFaceItem clockFaceItem = null;
        // The last face whose index value equals dialStyleIndex supplies clockType. With no match,
        // clockType keeps the cached value.
        for (int i = 0; i < clockFaces.size(); i++) {
            ClockFaceItem element = clockFaces.get(i);
            if (element.index.getValue() == dialStyleIndex) {
                clockFaceItem = element;
            }
        }
        if (clockFaceItem != null) {
            clockDial.clockType = clockFaceItem.clockType;
        }
    }

    /**
     * Clears the deferred flag first, so onResume does not show the dialog twice. If a dialog is
     * already showing, nothing new is built.
     */
    public final void showConnectDialog() {
        showDialogOnResume = false;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Bluetooth-off and disconnect messages give a single button that closes the device pages,
        // NewDialActivity and this page. Any other message, such as a failed push, gives retry and
        // cancel.
        if (getString(R.string.please_open_ble).equals(dialogMessage)
                || getString(R.string.device_disconnect_then_setup).equals(dialogMessage)) {
            dialog = DialogFactory.create(this,
                    dialogMessage,
                    getString(R.string.get_it), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog = null;
                            DeviceInfoActivity.finishAll();
                            ActivityStack.getInstance().finishActivity(
                                    NewDialActivity.class);
                            finish();
                        }
                    });
        } else {
            dialog = DialogFactory.create(this,
                    dialogMessage,
                    getString(R.string.submit),

                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry repeats the push for the selected kind: photo faces go through
                            // saveAndPushClockDial, and cloud faces send clockType 3 with
                            // selectedFilePath. Other kinds do nothing on submit.
                            if (presenter.getSelectedItem().isPhotoFace()) {
                                saveAndPushClockDial(InstalledDialDetailActivity.this);
                            } else if (presenter.getSelectedItem().isCloudFaceOrInsertCloudFace()) {
                                clockDial.clockType = 3;
                                clockDial.filePath = selectedFilePath;
                                DeviceSettingsFacade.upgradeClockDial(clockDial, upgradeListener);
                            }
                        }
                    },
                    getString(R.string.cancel),

                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog = null;
                                    finish();
                                }
                            });
        }

        // Showing a dialog on a finishing activity would fail to attach its window, so it is
        // skipped then.
        if (!isFinishing()) {
        dialog.show();
        }
    }

    /**
     * Rebuilds the items, which can also change clockDial.subStyle, then replaces the adapter data
     * in place rather than swapping adapters.
     */
    public final void refreshDialList() {
        dialItems = buildDialItems();
        if (cloudDialAdapter != null) {
            cloudDialAdapter.getData().clear();
            cloudDialAdapter.addData(dialItems);
            cloudDialAdapter.notifyDataSetChanged();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Offset 0 puts the selected cloud face at the start of the grid once layout
                    // has run.
                    LinearLayoutManager manager = (LinearLayoutManager) dialDetailBinding.rvCloudDial.getLayoutManager();
                    manager.scrollToPositionWithOffset(cloudDialAdapter.getSelectedIndex(), 0);
                }
            }, 200);
        }
    }

    /**
     * Each adapter is refreshed only if onCreate has already created it, so this is safe to call
     * before either list exists.
     */
    public final void refreshAdapters() {
        if (timeColorAdapter != null) {
            timeColorAdapter.notifyDataSetChanged();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager manager = (LinearLayoutManager) dialDetailBinding.rvTimeColor.getLayoutManager();
                    manager.scrollToPositionWithOffset(timeColorAdapter.getSelectedPosition(), 0);
                }
            }, 200);
        }
        if (chooseAdapter != null) {
            setupChooseList(chooseAdapter.items);
            chooseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With RESULT_OK, data is expected to be present for both the picker (2) and the crop (69)
        // results.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                final Uri selectedUri = data.getData();
                if (selectedUri != null) {
                    wallpaperUri = selectedUri;
                    startCrop(selectedUri);
                }
            } else if (requestCode == 69) {
                //裁剪界面的回调，获取处理过的图片路径
                final Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                // A width of -1 means uCrop reported no image width. In that case the output file
                // and its siblings are deleted instead of used.
                int wallPaperWidth = data.getIntExtra("com.yalantis.ucrop.ImageWidth", -1);
                if (resultUri != null) {
                    try {

                        File file = new File(new URI(resultUri.toString()));
                        if (wallPaperWidth == -1) {//没有图片宽度，删除临时文件
                            deleteTempFiles(file);
                        } else {
                            // 创建或使用壁纸 当重新编辑壁纸，需要先删除之前编辑的壁纸文件
                            if (tempFile != null && !file.equals(tempFile)) {
                                deleteTempFiles(tempFile);
                            }
                            tempFile = file;
                            // DialImageCallback receives the new file, while tempFile is already
                            // updated so that onDestroy can clean it up.
                            DeviceSettingsFacade.buildWallpaper(new BuildWallpaperBean(resultUri, clockDial), new DialImageCallback(this, file));
                        }
                    } catch (Exception e) {
                        // A URI that cannot become a File is logged and dropped, and tempFile
                        // keeps its previous value.
                        e.printStackTrace();
                    }
                }
            }
        }
        //裁剪异常
        if (resultCode == 96) {
            final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            if (cropError != null) {
                Logger.print(activityTag + " handleCropError: ", cropError.toString(), true);
            }
        }
        //顶部功能
        if (requestCode == 5 && data != null) {
            ClockFunctionTypeBean topFunction = (ClockFunctionTypeBean) data.getSerializableExtra("clock_function_type");
            if (clockDial != null) {
                clockDial.topFunction = topFunction;
            }
            if (presenter != null) {
                presenter.updateClockFaces(clockDial);
            }
        } else if (requestCode == 6 && data != null) {
            ClockFunctionTypeBean bottomFunction = (ClockFunctionTypeBean) data.getSerializableExtra("clock_function_type");
            if (clockDial != null) {
                clockDial.bottomFunction = bottomFunction;
            }
            if (presenter != null) {
                presenter.updateClockFaces(clockDial);
            }
        }
    }

    @Override
    public void onDestroy() {
        // 删除裁剪产生的临时文件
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent event) {
        // 上传弹窗显示中时不刷新
        if (loadingPopup != null && loadingPopup.isShow()) {
            return;
        }
        if (clockDial != null) {
            ClockDialBean clockDialBean = DeviceSetCache.getClockDial();
            //当前页面表盘样式和设备上传过来的样式不同，不执行刷新
            if (clockDialBean.dialStyle != clockDial.dialStyle) {
                return;
            } else {
                //如果选中的表盘是云表盘，需比较子类型
                if (clockDialBean.isCloudOrLocalCloudFace() && clockDial.isCloudOrLocalCloudFace()
                        && clockDialBean.subStyle != clockDial.subStyle) {
                    return;
                }
            }
        }
        Logger.info("onDeviceSettingChanged", false);
        // Reloads clockDial from the cache, reselects it in the face list, then reapplies panels,
        // lists and the color scroll in the same order as onCreate.
        initViews();
        if (presenter != null) {
            ClockDialBean selectedClockFace = clockDial;
            presenter.clockFacePresenter.selectDial(selectedClockFace);
            updateFaceVisibility();
        }
        refreshAdapters();
        refreshDialList();

        //滚动到选中项
        if (digitalColorAdapter != null) {
            digitalColorAdapter.notifyDataSetChanged();
            handler.postDelayed(new ScrollToSelectedTask(this), 200);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page left while disconnected closes on return. Otherwise a dialog deferred by report
        // or onPushWallpaperFailed is shown now.
        if (!ConnectCache.isConnected()) {
            finish();
        } else if (showDialogOnResume) {
            showConnectDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        // Redraws the previews for the new hour format and broadcasts the current localized time
        // as a TimeUpdateEvent.
        if (presenter != null) {
            presenter.updateClockFaces(clockDial);
        }
        TimeUpdateEvent timeUpdateEvent = new TimeUpdateEvent();
        timeUpdateEvent.timeText = CommonUtil.formatTimeLocalized(new Date(), this, false, false, false);
        EventBus.getDefault().post(timeUpdateEvent);
    }


    /**
     * 启动裁剪界面
     *
     * @param sourceUri 原始地址
     */
    public final void startCrop(Uri sourceUri) {
        // Does nothing without clockDial, because the overlay text color and position come from
        // it.
        TraceLog.print("选择图片----> ", sourceUri.getPath(), false);
        if (clockDial == null) {
            return;
        }
        //获取设备的裁剪配置参数
        BaseImageParamBean imageParamBean = DeviceManager.getInstance().getDeviceView().getImageParam();
        int maxWidth = imageParamBean.maxWidth;
        int maxHeight = imageParamBean.maxHeight;
        Bitmap.CompressFormat compressFormat = imageParamBean.compressFormat;
        int compressQuality = imageParamBean.compressionQuality;
        // The aspect ratio defaults to 8:9 when the device gives none. Otherwise elements 0 and 1
        // of aspectRatio are used.
        String alaX = "8";
        String alaY = "9";
        if (imageParamBean.aspectRatio != null && imageParamBean.aspectRatio.length > 0) {
            alaX = imageParamBean.aspectRatio[0] + "";
            alaY = imageParamBean.aspectRatio[1] + "";
        }
        // Name is device prefix, CropImage_ and the current millis, with .jpg for JPEG and .png
        // for every other format, including null.
        String fileName = DeviceCache.getCommByDeviceType() + "CropImage_" + System.currentTimeMillis();
        if (compressFormat == Bitmap.CompressFormat.JPEG) {
            fileName = AppUtils.concatStrings(fileName, ".jpg");
        } else {
            fileName = AppUtils.concatStrings(fileName, ".png");
        }
        Uri destinationUri = Uri.fromFile(FileUtil.getFile(WallpaperManager.getWallpaperDir(deviceInfo.deviceType), fileName));
        // UCrop 的配置信息
        Intent intent = new Intent();
        final Bundle args = new Bundle();
        args.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
        args.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        final Bundle options = new Bundle();
        // A null format falls back to PNG, and quality 0 falls back to 70.
        options.putString("com.yalantis.ucrop.CompressionFormatName", compressFormat == null ? Bitmap.CompressFormat.PNG.name() : compressFormat.name());
        options.putInt("com.yalantis.ucrop.CompressionQuality", compressQuality == 0 ? 70 : compressQuality);
        options.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
        // 修改uCrop的标题栏文字
        options.putString("com.yalantis.ucrop.UcropLeftText", this.getString(R.string.cancel));
        options.putString("com.yalantis.ucrop.UcropRightText", this.getString(R.string.submit));
        options.putString("com.yalantis.ucrop.UcropToolbarTitleText", this.getString(R.string.move_and_scale));
        options.putString("com.yalantis.ucrop.UcropToolbarTitleText", this.getString(R.string.move_and_scale));

        Date nowDate = new Date();
        OverlayView.OverlayViewConfigBean config = new OverlayView.OverlayViewConfigBean();
        String dateText = CommonUtil.weekdayName(nowDate, false) + " " + CommonUtil.dayOfMonth(nowDate);
        config.dateText = dateText;
        // Color.parseColor throws on a string it cannot parse. colorRes was set from the selected
        // photo color's colorBg in onCreate.
        config.textColor = Color.parseColor(clockDial.colorRes);
        config.timeText = CommonUtil.formatTimeLocalized(nowDate, this, false, false, false);
        config.textPosition = clockDial.textPosition;
        config.isShowDateText = clockDial.isDateWeekOpen;
        config.dateTextSize = imageParamBean.photoDateTextSize;
        config.timeTextSize = imageParamBean.photoTimeTextSize;
        config.textVerticalPosition = imageParamBean.textVerticalPosition;
        options.putString("com.yalantis.ucrop.UcropDateText", config.dateText);
        options.putInt("com.yalantis.ucrop.UcropTextColor", config.textColor);
        options.putString("com.yalantis.ucrop.UcropTimeText", config.timeText);
        options.putInt("com.yalantis.ucrop.UcropTextPosition", config.textPosition);
        options.putBoolean("com.yalantis.ucrop.UcropIsDrawDateText", config.isShowDateText);
        options.putInt("com.yalantis.ucrop.UcropDateTextSize", config.dateTextSize);
        options.putInt("com.yalantis.ucrop.UcropTimeTextSize", config.timeTextSize);
        //传递表盘覆盖信息
        options.putSerializable("com.yalantis.ucrop.OverlayViewConfigBean", config);

        args.putFloat("com.yalantis.ucrop.AspectRatioX", Float.parseFloat(alaX));
        args.putFloat("com.yalantis.ucrop.AspectRatioY", Float.parseFloat(alaY));


        // If either limit is 0, the crop defaults to 320x360. Otherwise each side is raised to at
        // least 10, so a 5x400 limit becomes 10x400.
        if (maxWidth == 0 || maxHeight == 0) {
            args.putInt("com.yalantis.ucrop.MaxSizeX", 320);
            args.putInt("com.yalantis.ucrop.MaxSizeY", 360);
        } else {
            if (maxWidth < 10) {
                maxWidth = 10;
            }
            if (maxHeight < 10) {
                maxHeight = 10;
            }
            args.putInt("com.yalantis.ucrop.MaxSizeX", maxWidth);
            args.putInt("com.yalantis.ucrop.MaxSizeY", maxHeight);
        }
        //设置了小图尺寸
        if (SelroVikType.isBindIW2(deviceInfo.deviceType) && imageParamBean.thumbHeight > 0 && imageParamBean.thumbWidth > 0) {
            args.putInt("com.yalantis.ucrop.thumbWidth", imageParamBean.thumbWidth);
            args.putInt("com.yalantis.ucrop.thumbHeight", imageParamBean.thumbHeight);
        }
        if (imageParamBean.config != null) {
            args.putString("com.yalantis.ucrop.bitmapConfig", imageParamBean.config.name());
        }
        // Round faces get a circular dimmed layer with no grid or frame.
        if (imageParamBean.isRound) {
            options.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true);
            options.putBoolean("com.yalantis.ucrop.ShowCropGrid", false);
            options.putBoolean("com.yalantis.ucrop.ShowCropFrame", false);
        }
        // Options are merged into args, so uCrop reads both from one extras bundle. The result
        // comes back as request 69.
        args.putAll(options);
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(args);

        startActivityForResult(intent, 69);
    }

    @Override
    public void report(int state) {
        // Any state other than 7000 is handled as a disconnect: the upload popup is dismissed and
        // the disconnect dialog is shown now or on resume.
        if (state != 7000) {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }
            Logger.info("表盘详情页，设备断开连接了", false);
            dialogMessage = getString(R.string.device_disconnect_then_setup);
            if (CommonUtil.isAppTopActivity(InstalledDialDetailActivity.class)) {
                showConnectDialog();
            } else {
                showDialogOnResume = true;
            }
        }
    }

    /**
     * 删除临时文件
     *
     * @param tempFile
     */
    public final void deleteTempFiles(File tempFile) {
        AppUtils.setBoolKey("收到删除临时文件的通知---DeviceCustomDialActivity--> tempFile ", tempFile != null ? tempFile.getAbsolutePath() : null, false);
        // Acts only on an existing regular file, so null, missing paths and directories are
        // ignored.
        if (tempFile != null && tempFile.exists() && tempFile.isFile()) {
            String tempPath = tempFile.getAbsolutePath();
            if (StringUtils.isNotEmpty(tempPath)) {
                // Siblings are derived around the last dot. For example, /w/a.png gives
                // /w/a_source.png and /w/a_thumb.png, and both are deleted before the file itself.
                String sourceTempPath = tempPath.substring(0, tempPath.lastIndexOf(".")) + "_source" + tempPath.substring(tempPath.lastIndexOf("."));
                String thumbTempPath = tempPath.substring(0, tempPath.lastIndexOf(".")) + "_thumb" + tempPath.substring(tempPath.lastIndexOf("."));
                FileUtil.deleteFile(sourceTempPath);
                FileUtil.deleteFile(thumbTempPath);
                FileUtil.deleteFile(tempPath);
            }
        }
    }
}
