/*
 * Drives a feedback form: it reads a source device item and a scan-or-bind-failed flag from the
 * launching Intent, restores any draft saved in MMKV under "feedback_temp_save", and picks a
 * template type that selects which feedback types are loaded. The screenshot grid keeps up to five
 * entries, with an add placeholder (item type 1, null data) kept after the images (item type 2,
 * File data) until the grid is full. Camera and gallery results are compressed with Luban before
 * they are inserted. The submit button is enabled only when a type is selected and the trimmed
 * description has at least 10 characters. Leaving the page offers to save or clear the draft only
 * when hasUnsavedImages is true.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.machine.cache.MachineCache;
import com.brirenia.common.bean.XpopViewDataBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.RequestFeedBackBean;
import com.brirenia.common.net.response.FeedbackTypeBean;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.HbTitleLayout;
import com.brirenia.control.customview.xpopupview.impl.BottomListPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.beans.FeedbackTempEntity;
import com.tencent.mmkv.MMKV;

import app.log.Logger;
import com.brirenia.common.bean.SelroVikType;
import app.account.AccountManager;
import app.event.FeedbackStateHolder;
import app.account.cache.AccountCache;
import app.permission.PermissionUtils;
import feedback.service.FeedbackTypeLoader;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import app.device.util.CommonUtils;
import lib.app.module.settings.account.listener.FeedbackContactWatcher;
import app.account.listener.FeedbackExitTask;
import app.account.listener.FeedbackImageSelectCallback;
import app.account.listener.FeedbackItemClickListener;
import app.account.listener.FeedbackItemSelectListener;
import app.account.listener.FeedbackSubmitRetryAction;
import app.account.listener.FeedbackSubmitTask;
import app.account.listener.FeedbackSwitchListener;
import app.account.listener.FeedbackTextWatcher;
import app.account.listener.FeedbackTypeCallback;
import app.account.listener.StoragePermissionAction;
import app.settings.adapter.FeedbackScreenshotAdapter;
import app.settings.adapter.FeedbackTypeAdapter;
import app.devices.databinding.FeedbackSubmitBinding;
import app.device.ui.model.DeviceItem;
import app.device.ui.model.ListItem;
import app.device.ui.model.SectionItem;
import app.util.AppUtils;
import app.clockdial.cloud.DeviceSettingsFacade;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 反馈提交Activity
 */
public class FeedbackSubmitActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     * TYPE_GET_STORAGE_PERMISSION picks the storage branch of requestPermission.
     */
    private static final int REQUEST_CODE_IMAGE = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int TYPE_GET_STORAGE_PERMISSION = 3;
    /**
     * Debounce window in milliseconds for the image-selection stream. onBackPressed uses its own
     * literal 500.
     */
    private static final long TASK_BACK = 500L;

    // UI Components
    public FeedbackTypeAdapter feedbackTypeAdapter;
    /**
     * Holds the placeholder and screenshot items. buildTempEntity and compressAndAddImage both
     * rely on data being null only for the placeholder.
     */
    public FeedbackScreenshotAdapter imageAdapter;
    public BottomListPopupView popupView;
    public TextView rightTextView;
    public FeedbackSubmitBinding feedbackSubmitBinding;

    // Data
    public DeviceItem sourceBean;
    public ArrayList<XpopViewDataBean> popupItems;
    public AccountBean account;
    public String imagePath;
    public Uri cameraUri;
    /**
     * exitWithDraftCheck shows the save or clear prompt only when this is true. Within this class
     * it is set only after an image is added.
     */
    public boolean hasUnsavedImages = false;
    public boolean scanOrBindFailed;
    public FeedbackTempEntity tempEntity;
    /**
     * Zero means no earlier back press, so the first press is never blocked.
     */
    public long lastBackPressTime;
    /**
     * Source for Observable.create in setupDebounceMechanism. Its disposable is released in
     * onDestroy.
     */
    public FeedbackStateHolder<Integer> debounceSubject;
    public Disposable debounceDisposable;


    /**
     * Static entry point for listener classes that hold the activity, so they can trigger the
     * draft-aware exit.
     */
    public static void onExitRequested(FeedbackSubmitActivity activity) {
        activity.exitWithDraftCheck();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The steps below run in a required order: initViews fills the binding and rightTextView,
        // and initData fills sourceBean and tempEntity. initAdaptersAndListeners needs all of
        // them.
        super.onCreate(savedInstanceState);

        // 初始化View
        initViews();

        // 初始化数据
        initData();

        // 初始化Adapter和监听器
        initAdaptersAndListeners();

    }

    /**
     * 初始化UI组件
     */
    private void initViews() {
        // 初始化DataBinding
        if (super.binding != null) {
            feedbackSubmitBinding = (FeedbackSubmitBinding) super.binding;
        }

        // 获取账户信息
        AccountManager.getInstance();
        // account may be null. restoreDraftData checks for that before it reads the email.
        account = AccountCache.accountInfo;

        // 设置标题和按钮
        setTitle(getString(R.string.app));
        setTitleRightText(getString(R.string.submit_feedback));

        // 配置右上角按钮
        HbTitleLayout layout = getTitleLayout();
        rightTextView = layout.getTvRight();
        ColorStateList textColorStateList = getResources().getColorStateList(R.color.selector_confirm_text);
        rightTextView.setTextColor(textColorStateList);
        // The submit task is attached only when titleLayout is non-null. The back handler is
        // attached through the layout returned by getTitleLayout.
        FeedbackSubmitTask submitTask = new FeedbackSubmitTask(this);
        if (titleLayout != null) {
            titleLayout.setRightTextClickListener(submitTask);
        }

        // 配置标题栏左键返回
        layout.setLeftClickListener(new FeedbackExitTask(this));

        // 初始化RecyclerView布局
        feedbackSubmitBinding.pointList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Four screenshots per row, so five items fit in two rows.
        feedbackSubmitBinding.screenshotList.setLayoutManager(new GridLayoutManager(this, 4));

        // 配置输入框
        feedbackSubmitBinding.descEdit.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        feedbackSubmitBinding.descEdit.setSingleLine(false);
        feedbackSubmitBinding.descEdit.setHorizontallyScrolling(false);

        // 配置日志开关默认值
        feedbackSubmitBinding.logCheckIcon.setSelected(true);

        // 初始化popupItems
        popupItems = new ArrayList<>();
        // Entries for the add-screenshot chooser: take photo, then album.
        popupItems.add(new XpopViewDataBean().setValue(getString(R.string.take_photo)));
        popupItems.add(new XpopViewDataBean().setValue(getString(R.string.album)));

        // 设置截图数量文本
        feedbackSubmitBinding.picNumText.setText(getString(R.string.upload_screenshot) + "(0/5)");
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 获取传递的参数
        Intent intent = getIntent();
        // A missing extra gives a null sourceBean and a false flag. Both feed the template-type
        // choice.
        sourceBean = (DeviceItem) intent.getSerializableExtra("source_bean");
        scanOrBindFailed = intent.getBooleanExtra("device_scan_or_bind_fail", false);

        // 获取草稿数据
        tempEntity = MMKV.defaultMMKV().decodeParcelable("feedback_temp_save", FeedbackTempEntity.class, null);
    }

    /**
     * 初始化Adapter和监听器
     */
    private void initAdaptersAndListeners() {
        // 初始化反馈类型Adapter
        feedbackTypeAdapter = new FeedbackTypeAdapter(R.layout.item_feedback_points, 0, new ArrayList<>(0));
        feedbackSubmitBinding.pointList.setAdapter(feedbackTypeAdapter);

        // 加载反馈类型
        int templateType = 4;
        if (sourceBean != null && StringUtils.isNotEmpty(this.sourceBean.deviceType)) {
            if (!scanOrBindFailed) {
                String deviceType = sourceBean.deviceType;
                if (SelroVikType.isSupport(deviceType)) {
                    templateType = 2;
                } else {
                    templateType = 1;
                }
            }
        } else if (sourceBean != null) {
            templateType = 3;
        } else {
            templateType = 0;
        }
        
        FeedbackTypeLoader.loadFeedbackTypes(templateType, new FeedbackTypeCallback(this, templateType));

        // 初始化图片Adapter
        imageAdapter = new FeedbackScreenshotAdapter(this, new ArrayList<ListItem>(0));
        feedbackSubmitBinding.screenshotList.setAdapter(imageAdapter);

        // 恢复草稿数据
        restoreDraftData();

        // 更新提交按钮的启用状态
        rightTextView.setEnabled(isFeedbackValid());

        // 设置图片相关监听器
        setupImageListeners();

        // 设置防抖机制
        setupDebounceMechanism();

        // 设置其他监听器
        setupOtherListeners();
    }

    /**
     * 恢复草稿数据
     */
    private void restoreDraftData() {
        // Contact precedence: a non-null draft email overrides the account email, even when it is
        // empty. For example, a draft email of "" clears the field and skips setSelection.
        String mail = null;
        
        if (account != null) {
            mail = account.email;
        }
        
        if (tempEntity != null) {
            // 恢复输入内容
            String content = tempEntity.getContent();
            if (content != null) {
                feedbackSubmitBinding.descEdit.setText(content);
                // Counter shows characters used out of 500, and the cursor moves to the end of the
                // restored text.
                feedbackSubmitBinding.contentNumText.setText(content.length() + "/500");
                feedbackSubmitBinding.descEdit.setSelection(tempEntity.getContent().length());
            }

            // 恢复日志开关状态
            boolean logChecked = tempEntity.isNeedUploadLog();
            feedbackSubmitBinding.logCheckIcon.setSelected(logChecked);

            // 恢复图片
            ArrayList<String> imagePaths = tempEntity.getImagePaths();

            // Draft paths use "" for the placeholder, which mirrors how buildTempEntity saves
            // them. For example, ["a.jpg","b.jpg",""] restores two images and an add button, with
            // a count of 2.
            if (CommonUtil.isNotEmptyList(imagePaths)) {
                int imageCount = 0;
                for (int i = 0; i < imagePaths.size(); i++) {
                    String imagePath = imagePaths.get(i);
                    if (StringUtils.isEmpty(imagePath)) {
                        // 如果是占位图，添加按钮占位符
                        imageAdapter.addData(new ListItem(1));
                    } else {
                        // 如果是真实图片，添加图片
                        ListItem listItem = new ListItem(2);

                        // The saved path is wrapped as-is. Whether the file still exists is not
                        // checked.
                        File file = new File(imagePath);
                        listItem.data = file;
                        imageAdapter.addData(listItem);
                        imageCount++;
                    }
                }
                updateImageCount(imageCount);
            } else {
                // 如果没有图片，添加一个占位图标用于添加按钮
                imageAdapter.addData(new ListItem(1));
            }

            // 恢复联系方式
            String contact = tempEntity.getEmail();

            if (contact != null) {
                mail = contact;
            }
        } else {
            // 如果没有缓存，添加一个占位图标用于添加按钮
            imageAdapter.addData(new ListItem(1));
        }

        // 设置邮箱
        if (mail != null) {
            feedbackSubmitBinding.contactEdit.setText(mail);
            if (mail.length() != 0) {
                feedbackSubmitBinding.contactEdit.setSelection(mail.length());
            }
        }

        // One refresh after the bulk addData calls above.
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 设置图片相关监听器
     */
    private void setupImageListeners() {
        // 图片适配器的子控件点击监听
        imageAdapter.setOnItemChildClickListener(new FeedbackItemClickListener(this));
    }

    /**
     * 设置防抖机制
     */
    private void setupDebounceMechanism() {
        // 弹出点击和动作做debounce的优化，做500ms防抖处理
        Disposable disposable = debounceDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        debounceSubject = null;
        debounceDisposable = null;

        debounceSubject = new FeedbackStateHolder<>();
        // Only the last value in a burst that stays quiet for 500 ms reaches
        // FeedbackImageSelectCallback. The result is observed on the main thread so the callback
        // can touch views.
        debounceDisposable = io.reactivex.Observable.create(debounceSubject)
                .debounce(TASK_BACK, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FeedbackImageSelectCallback(this));
    }

    /**
     * 设置其他监听器
     */
    private void setupOtherListeners() {
        // 日志开关点击监听
        feedbackSubmitBinding.logCheckIcon.setOnClickListener(new FeedbackSwitchListener(this));

        // 反馈点选择监听
        feedbackTypeAdapter.setOnItemClickListener(new FeedbackItemSelectListener(this));

        // 问题描述输入监听
        feedbackSubmitBinding.descEdit.addTextChangedListener(new FeedbackTextWatcher(this));

        // 联系方式输入监听
        feedbackSubmitBinding.contactEdit.addTextChangedListener(new FeedbackContactWatcher(this));
    }

    /**
     * 检查反馈内容是否有效
     * @return 是否有效
     */
    public final boolean isFeedbackValid() {
        // 首先检查是否选择了反馈类型
        int selectedPos = feedbackTypeAdapter.getSelectedPosition();
        if (selectedPos == -1) {
            return false;
        }

        // 然后检查问题描述
        String desc = feedbackSubmitBinding.descEdit.getText().toString();
        // Requires at least 10 characters after trimming. For example, "  hello   " trims to 5
        // characters and fails.
        if (StringUtils.isEmpty(desc) || feedbackSubmitBinding.descEdit.getText().toString().trim().length() < 10) {
            return false;
        }

        return true;
    }

    /**
     * 构建草稿实体
     */
    public static FeedbackTempEntity buildTempEntity(FeedbackSubmitActivity activity) {
        FeedbackTempEntity tempEntity = new FeedbackTempEntity();

        // 反馈类型
        FeedbackTypeAdapter typeAdapter = activity.feedbackTypeAdapter;
        int selectedPos = typeAdapter.getSelectedPosition();
        // The selected row's data is expected to be a FeedbackTypeBean. Its id becomes the draft's
        // feedback id.
        SectionItem selectedItem = (selectedPos == -1) ? null :
                (SectionItem) typeAdapter.getItem(selectedPos);
        if (selectedItem != null) {
            tempEntity.setFeedbackId(((FeedbackTypeBean) selectedItem.data).id);
        }
        
        // 问题描述
        tempEntity.setContent(activity.feedbackSubmitBinding.descEdit.getText().toString());
        
        // 图片
        List<ListItem> images = activity.imageAdapter.getData();
        ArrayList<String> imagePaths = new ArrayList<>();
        
        // Placeholder items, which have null data, are written as "" so that restoreDraftData
        // rebuilds the same order.
        for (int i = 0; i < images.size(); i++) {
            ListItem item = images.get(i);
            
            if (item.data != null) {
                File file = (File) item.data;
                imagePaths.add(file.getAbsolutePath());
            } else {
                imagePaths.add("");
            }
        }
        
        tempEntity.setImagePaths(imagePaths);
        
        // 日志开关
        tempEntity.setNeedUploadLog(activity.feedbackSubmitBinding.logCheckIcon.isSelected());
        
        // 设备名称
        if (activity.sourceBean != null && StringUtils.isNotEmpty(activity.sourceBean.deviceName)) {
            tempEntity.setDeviceType(activity.sourceBean.deviceName);
        } else if (activity.sourceBean != null && StringUtils.isNotEmpty(activity.sourceBean.deviceType)) {
            tempEntity.setDeviceType(activity.sourceBean.deviceType);
        }
        
        // 联系方式
        tempEntity.setEmail(activity.feedbackSubmitBinding.contactEdit.getText().toString());
        
        // 设备信息
        ArrayList<RequestFeedBackBean.FeedBackDeviceInfo> deviceInfos = new ArrayList<>();
        
        // 已绑定设备信息
        if (ConnectCache.isBinded()) {
            RequestFeedBackBean.FeedBackDeviceInfo deviceInfo = new RequestFeedBackBean.FeedBackDeviceInfo();
            DeviceBaseInfo baseInfo = DeviceSettingsFacade.getBaseInfo();
            HbBleDevice bindDevice = DeviceCache.getBindDevice();
            
            deviceInfo.fwId = String.valueOf(bindDevice.getDeviceIdForInt());
            deviceInfo.deviceType = bindDevice.deviceName;
            deviceInfo.fwVer = baseInfo.firmwareVersion;
            deviceInfos.add(deviceInfo);
        }
        
        // 当前设备信息
        DeviceBaseInfo currentBaseInfo = CommonUtils.getDeviceInfo();
        // currentBaseInfo is null-checked here, unlike the bound-device values above.
        if (Logger.isLoggedIn() && currentBaseInfo != null) {
            RequestFeedBackBean.FeedBackDeviceInfo deviceInfo = new RequestFeedBackBean.FeedBackDeviceInfo();
            deviceInfo.deviceType = currentBaseInfo.deviceType;
            deviceInfo.fwId = currentBaseInfo.deviceId;
            deviceInfo.fwVer = currentBaseInfo.firmwareVersion;
            deviceInfos.add(deviceInfo);
        }
        
        // 跳绳设备信息
        if (MachineCache.getIsJumpBind()) {
            HbBleDevice jumpDevice = MachineCache.getBindJumpDevice();
            RequestFeedBackBean.FeedBackDeviceInfo deviceInfo = new RequestFeedBackBean.FeedBackDeviceInfo();
            deviceInfo.fwId = String.valueOf(jumpDevice.getDeviceIdForInt());
            deviceInfo.deviceType = jumpDevice.deviceName;
            deviceInfo.fwVer = jumpDevice.version;
            deviceInfos.add(deviceInfo);
        }
        
        tempEntity.setDeviceInfos(deviceInfos);
        
        return tempEntity;
    }

    /**
     * 处理退出操作，检查是否有草稿需要保存
     */
    public final void exitWithDraftCheck() {
        // 检查是否有未保存的内容
        boolean hasUnsavedContent = hasUnsavedImages;

        if (hasUnsavedContent) {
            // "Clear" removes the stored draft. "Save" writes a fresh snapshot under the same key
            // that initData reads. Both choices then close the page.
            DeviceDialogUtils.showConfirm(this, getString(R.string.ask_save_content_tips), getString(R.string.clear), new BindCancelCallback() {
                @Override
                public void onCancel() {
                    MMKV.defaultMMKV().removeValueForKey("feedback_temp_save");
                    finish();
                }
            }, getString(R.string.save), new BindResetCallback() {
                @Override
                public void onReset() {
                    // 保存草稿
                    FeedbackTempEntity tempEntity = buildTempEntity(FeedbackSubmitActivity.this);
                    MMKV.defaultMMKV().encode("feedback_temp_save", tempEntity);

                    finish();
                }
            });


        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Cancelled or failed results are ignored. For the camera, the target was stored earlier
        // by openCamera.
        if (resultCode == Activity.RESULT_OK) {
            Context context = this;

            // On API 29 and later the camera writes to the MediaStore Uri in cameraUri. Older
            // versions write to the file at imagePath.
            boolean isSdk29 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

            if (requestCode == REQUEST_CODE_IMAGE) {
                // 处理图库选择
                Uri uri = data.getData();

                if (uri != null) {
                    compressAndAddImage(context, uri);
                }
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                // 处理相机拍照
                if (isSdk29) {
                    if (cameraUri != null) {
                        compressAndAddImage(context, cameraUri);
                    }
                } else if (StringUtils.isNotEmpty(imagePath)) {
                    File file = new File(imagePath);

                    if (file.exists()) {
                        compressAndAddImage(context, file);
                    }
                }
            }
        }
    }

    /**
     * 创建图片文件
     * @return 图片文件
     * @throws IOException 文件创建异常
     */
    public final File createImageFile() throws IOException {
        // The file name is the prefix from getCommByDeviceType, then "feedback_", then a
        // yyyyMMdd_HHmmss timestamp. It has no extension.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File res = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdir creates only the last directory level.
        if (!res.exists()) {
            res.mkdir();
        }
        File tempFile = new File(res, DeviceCache.getCommByDeviceType() + "feedback_" + timeStamp);
        String state = Environment.getExternalStorageState(tempFile);
        // Returns null when that storage is not mounted, and openCamera then skips launching the
        // camera.
        return Environment.MEDIA_MOUNTED.equals(state) ? tempFile : null;
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // A press within 500 ms of the previous one is ignored. The timestamp is updated on every
        // press, so presses at 0, 400 and 800 ms exit once, and the later two are each within 500
        // ms of the one before.
        boolean block = this.lastBackPressTime != 0L && currentTime - this.lastBackPressTime <= 500L;
        if (!block) {
            exitWithDraftCheck();
        }

        this.lastBackPressTime = System.currentTimeMillis();
    }

    /**
     * 请求相应权限
     * @param activity 当前Activity
     * @param requestCode 需求码
     */
    public static void requestPermission(FeedbackSubmitActivity activity, int requestCode) {
        // The storage code opens the storage prompt with a retry action. Any other code runs the
        // camera permission check, tracked under "camera_requested".
        if (requestCode == TYPE_GET_STORAGE_PERMISSION) {
            CommonUtil.showStoragePermission(activity, R.string.need_storage_permission_tips, 
                                          R.string.storage_permission_refuse_tips, new FeedbackSubmitRetryAction(activity));

        } else {
            int requestDesc = R.string.need_camera_permission_upload_feedback_tips;
            int denyDesc = R.string.camera_permission_refuse_tips;
            StoragePermissionAction permissionAction = new StoragePermissionAction(activity);
            CommonUtil.checkPermissionAndPrompt(activity, requestDesc, denyDesc, 
                                             PermissionUtils.cameraPermissions, "camera_requested", 
                                             permissionAction);
        }
    }

    /**
     * 打开相册
     * @param activity 当前Activity
     */
    public static void openGallery(FeedbackSubmitActivity activity) {
        // 准备选取图片
        Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE);
        
        // Limits the picker to JPEG and PNG. The next line replaces the GET_CONTENT action with
        // OPEN_DOCUMENT.
        String[] imageMime = new String[]{"image/jpeg", "image/png"};

        imageIntent.putExtra(Intent.EXTRA_MIME_TYPES, imageMime);
        imageIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);

        activity.startActivityForResult(imageIntent, REQUEST_CODE_IMAGE);
    }

    /**
     * 打开相机
     * @param activity 当前Activity
     */
    public static void openCamera(FeedbackSubmitActivity activity) {
        Uri imageUri = null;

        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // When no app can handle image capture, nothing is launched and cameraUri is left
        // unchanged.
        if (photoIntent.resolveActivity(activity.getPackageManager()) != null) {
            boolean isSdk29 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

            if (isSdk29) {
                // Android 10上，保存图片到MediaStore
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    imageUri = activity.getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new ContentValues());
                } else {
                    imageUri = activity.getContentResolver().insert(
                            MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                            new ContentValues());
                }
                
            } else {
                File file = null;

                // Android 9及以下，保存图片到私有目录
                try {
                    file = activity.createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (file != null) {
                    activity.imagePath = file.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                                                file);
                    } else {
                        imageUri = Uri.fromFile(file);
                    }
                }
            }
            
            // 设置拍摄照片输出到Intent
            activity.cameraUri = imageUri;
            if (imageUri != null) {
                photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                photoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                activity.startActivityForResult(photoIntent, REQUEST_CODE_CAMERA);
            }
        }
    }

    /**
     * 压缩并添加图片
     * @param context 上下文
     * @param source 图片源（Uri或File）
     */
    public final void compressAndAddImage(Context context, Object source) {
        // 创建压缩构建器
        Luban.Builder compressor;
        
        if (source instanceof File) {
            compressor = Luban.with(context);
            File file = (File) source;
            compressor.load(file);
        } else {
            compressor = Luban.with(context);
            Uri uri = (Uri) source;
            compressor.load(uri);
        }
        
        List<File> compressedFiles = null;

        try {
            // Luban leaves images under 100 KB uncompressed.
            compressor.ignoreBy(100);
            // 排除GIF图片
            compressor.filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                }
            });
            // get() compresses synchronously on the calling thread, here the main thread.
            compressedFiles = compressor.get();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (compressedFiles != null && !compressedFiles.isEmpty()) {
            // Only the first result is used, since a single source was loaded.
            File compressedFile = compressedFiles.get(0);
            
            // 添加压缩后的图片到适配器
            List<ListItem> images = imageAdapter.getData();
            
            // The size includes the trailing placeholder. For example, [img, img, add] has size 3,
            // so the new image goes in at index 2, giving [img, img, new, add] and a count of 3.
            if (images.size() < 5) {
                // 最多只能添加5张图片，如果少于5张
                ListItem listItem = new ListItem(2);

                listItem.data = compressedFile;
                images.add(images.size() - 1, listItem);

                // 更新最后一个添加按钮的状态
                ListItem addButton = images.get(images.size() - 1);

                // The item at the end is the placeholder. Resetting it keeps it an add button.
                addButton.data = null;
                addButton.itemType = 1;

                // Subtracts one to leave out the placeholder.
                updateImageCount(images.size() - 1);

                // 标记有未保存的图片
                hasUnsavedImages = true;
            } else if (images.size() == 5) {
                // 替换第5个位置的图片
                ListItem lastItem = images.get(4);
                lastItem.data = compressedFile;
                lastItem.itemType = 2;

                // 更新图片数量显示
                updateImageCount(5);

                // 标记有未保存的图片
                hasUnsavedImages = true;
            }

            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新图片数量显示
     * @param count 图片数量
     */
    public final void updateImageCount(int count) {
        TextView picNumText = feedbackSubmitBinding.picNumText;
        // Produces the upload_screenshot text followed by "(count/5)". For example, a count of 3
        // gives "(3/5)".
        StringBuilder text = new StringBuilder().append(getString(R.string.upload_screenshot)).append("(").append(count);

        AppUtils.appendAndShow(text, "/5)", picNumText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_submit;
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
    public void onDestroy() {
        super.onDestroy();
        
        // 清理防抖资源
        if (debounceDisposable != null) {
            // Stops delivering debounced selections to a destroyed activity.
            debounceDisposable.dispose();
        }

        debounceSubject = null;
        debounceDisposable = null;
    }
}
