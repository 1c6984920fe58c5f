/*
 * Lets the user edit a custom watch dial by picking a preset colour or a cropped photo as
 * background, a pointer or time style and complications, and then submit the result. Every change
 * is written into the shared DiyDialBean and passed to DeviceManager.updateDiyDial. Selection
 * changes set isSave false before that call and the submit button sets it true. Photos go from the
 * action popup through chooseImageSource to the gallery or camera, then from onActivityResult
 * through startCrop, and the crop result (request 69) becomes the background bitmap. Adapter
 * selections arrive as DiyDialPhotoEvent over EventBus, and the EditCallback set in initView
 * reports the preview, success or failure.
 */
package com.brirenia.elsadex.settings.devices;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.BaseImageParamBean;
import com.hb.devices.bo.DiyDialBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.XpopViewDataBean;
import com.brirenia.common.file.FileUtil;
import com.brirenia.control.customview.xpopupview.impl.BottomListPopupView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.adapter.DiyDialComplexAdapter;
import com.brirenia.elsadex.settings.adapter.DiyDialPhotoAdapter;
import com.brirenia.elsadex.settings.adapter.DiyDialPhotoColorAdapter;
import com.brirenia.elsadex.settings.databinding.ActivityDiyDialBinding;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.view.OverlayView;

import lib.wear.ble.sdk.core.log.LogUtil;
import app.common.base.storage.StorageUtils;
import com.app.base.util.BitmapUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.OnSingleClickListener;
import app.permission.PermissionUtils;
import app.bluetooth.prompt.ToastUtils;
import app.control.stack.ActivityStack;
import app.control.ui.popup.config.PopupBuilder;
import app.common.control.widget.popup.listener.ItemSelectListener;
import app.common.module.settings.dial.event.ClockFaceEvent;
import com.app.module.settings.bean.DiyDialPhotoEvent;
import app.device2.DeviceManager;
import app.dial.core.manager.DialManager;
import app.sdk.dial.callback.EditCallback;
import app.common.base.text.TextHelper;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义表盘
 */
public class DiyDialActivity extends BaseDeviceActivity {
    /**
     * Request codes matched in onActivityResult. They must stay different from 100 and 69, which
     * that method also handles.
     */
    public static final int PICK_IMAGE_REQUEST = 1;
    public static final int CAPTURE_IMAGE_REQUEST = 2;
    /**
     * Only passed to chooseImageSource, where any value other than ALBUM_SOURCE opens the camera.
     */
    public static final int ALBUM_SOURCE = 3;
    public static final int CAMERA_SOURCE = 4;
    /**
     * Subfolder given to FileUtil.getFile for the crop output temp.png. Each crop overwrites the
     * same file.
     */
    public static final String DIY_DIAL_DIR = "diyDial";
    /**
     * Set on every camera attempt, and null when no output location could be created. Under scoped
     * storage it is a MediaStore row that is deleted if the capture is cancelled.
     */
    public Uri cameraUri;
    /**
     * Set only when createImageFile succeeds, so after a failed attempt it may still hold an
     * earlier capture's path.
     */
    public String photoPath;
    /**
     * Stays "" unless the intent carries "dialId". It keys both the DeviceManager lookup and the
     * cached-selection lookup in initView.
     */
    private String dialId = "";
    /**
     * Working copy of the dial. Every edit mutates it and then hands it to updateDiyDial.
     */
    private DiyDialBean dial;
    private DiyDialPhotoColorAdapter colorAdapter;
    private DiyDialPhotoAdapter photoAdapter;
    private DiyDialComplexAdapter complexAdapter;
    private ActivityDiyDialBinding binding;
    private LoadingPopupView loadingPopup;
    /**
     * Taken from the optional "dial" extra. When it is null, a successful edit only closes the
     * screen and skips the applied-dial bookkeeping.
     */
    private ClockFaceItem clockFace = null;
    public ArrayList<XpopViewDataBean> actionItems;
    public BottomListPopupView actionPopup;
    /**
     * Read once when the activity is constructed. When non-null, its maxWidth and maxHeight size
     * both photo and colour backgrounds.
     */
    private BaseImageParamBean imageParam = DeviceManager.getInstance().getDialConfig().getImageParam();

    @Override
    public int getLayoutId() {
        return R.layout.activity_diy_dial;
    }


    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName(){
        return null;
    }

    /**
     * desc: 创建拍照用的图片文件
     */
    private File createImageFile() throws IOException {
        // Names have one-second resolution and no extension, so two captures in the same second
        // map to the same file.
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdir creates only the last folder level, and its result is not checked.
        if(!storageDir.exists()){
            storageDir.mkdir();
        }
        File imageFile = new File(storageDir, "diyDial_" + timeStamp);
        // Returns null unless the storage holding the file is mounted. startCameraCapture then has
        // no output URI and does not launch the camera.
        String state= EnvironmentCompat.getStorageState(imageFile);
        if(!"mounted".equals(state)){
            return null;
        }

        return imageFile;
    }

    /**
     * Inserts an empty MediaStore image row, external when that storage is mounted and internal
     * otherwise, and returns its content URI as the camera's output target. The insert may yield
     * null.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        ContentValues value = new ContentValues();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, value);
        }
    }

    /**
     * initActionPopup runs first because onRefresh shows actionPopup for custom events. The dial
     * is loaded by dialId, or created empty, before any adapter is built over its lists.
     */
    private void initView() {
        initActionPopup();
        dial = DeviceManager.getInstance().getDiyDial(dialId);
        if (dial == null) {
            dial = new DiyDialBean();
        }
        // A cached selection for the same dialId overrides fields of the loaded dial.
        DiyDialBean dialCache = DeviceCache.getDiyDialSelected(dialId);
        if (dialCache != null) {
            dial.recover(dialCache);
        }
        if (clockFace != null && !TextUtils.isEmpty(clockFace.name)) {
            setTitle(clockFace.name);
        } else {
            setTitle(R.string.photos);
        }
        setTitleLeftText(getString(R.string.cancel));
        setTitleLeftBackVisible(View.GONE);
        setTitleLeftVisible(View.VISIBLE);
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleLeftTextColor(getResources().getColor(R.color.color_e4e4e4));
        setRightTextListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Created on the first submit and reused afterwards. Back and outside touches
                // cannot dismiss it, so it stays up until onSuccess or onFail.
                if (loadingPopup == null) {
                    loadingPopup = new LoadingPopupView(DiyDialActivity.this) {
                        @Override
                        public int getImplLayoutId() {
                            return R.layout._xpopup_impl_loading;
                        }
                    };
                    loadingPopup.setTitle(getString(R.string.wallpaper_uploading));
                    new PopupBuilder.Builder(DiyDialActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(loadingPopup);
                }
                loadingPopup.show();
                // Marks this update as the submit, unlike the selection updates in onRefresh and
                // onActivityResult, which set false.
                dial.isSave = true;
                dial.backgroundList = colorAdapter.getPhotoList();
                // Applies the same rule as setup: a non-empty pointerList means photoAdapter was
                // built over pointers, otherwise over times. When both lists were empty
                // photoAdapter is null and nothing is copied.
                if (photoAdapter != null) {
                    if (dial.pointerList != null && dial.pointerList.size() > 0) {
                        dial.pointerList = photoAdapter.getPhotoList();
                    } else {
                        dial.timeList = photoAdapter.getPhotoList();
                    }
                }
                if (complexAdapter != null) {
                    dial.complex = complexAdapter.getComplex();
                }
                DeviceManager.getInstance().updateDiyDial(dial);
            }
        });
        getTitleRightView().setVisibility(View.VISIBLE);
        this.getTitleRightView().setText(R.string.submit);

        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(DiyDialActivity.this, RecyclerView.HORIZONTAL, false);
        binding.backgroundRecycler.setLayoutManager(layoutManager);
        // The type codes 0, 1 and 2 passed to the adapters here match the event.type branches in
        // onRefresh: background, pointer and time.
        colorAdapter = new DiyDialPhotoColorAdapter(DiyDialActivity.this, dial.backgroundList, 0);
        binding.backgroundRecycler.setAdapter(colorAdapter);

        binding.photoRecycler.setVisibility(View.VISIBLE);
        binding.photoLabel.setVisibility(View.VISIBLE);
        // Pointer styles take precedence over time styles. If both lists are empty, the photo
        // section is hidden and photoAdapter stays null.
        if (dial.pointerList != null && dial.pointerList.size() > 0) {
            layoutManager = new LinearLayoutManager(DiyDialActivity.this, RecyclerView.HORIZONTAL, false);
            binding.photoRecycler.setLayoutManager(layoutManager);
            photoAdapter = new DiyDialPhotoAdapter(DiyDialActivity.this, dial.pointerList, 1);
            binding.photoRecycler.setAdapter(photoAdapter);
        } else if (dial.timeList != null && dial.timeList.size() > 0) {
            layoutManager = new LinearLayoutManager(DiyDialActivity.this, RecyclerView.HORIZONTAL, false);
            binding.photoRecycler.setLayoutManager(layoutManager);
            photoAdapter = new DiyDialPhotoAdapter(DiyDialActivity.this, dial.timeList, 2);
            binding.photoRecycler.setAdapter(photoAdapter);
        } else {
            binding.photoRecycler.setVisibility(View.GONE);
            binding.photoLabel.setVisibility(View.GONE);
        }

        // The complication list is built only when the dial has complex data, so complexAdapter
        // may remain null.
        if (dial.complex != null) {
            layoutManager = new LinearLayoutManager(DiyDialActivity.this, RecyclerView.VERTICAL, false);
            binding.complexRecycler.setLayoutManager(layoutManager);
            complexAdapter = new DiyDialComplexAdapter(DiyDialActivity.this, dial.complex);
            binding.complexRecycler.setAdapter(complexAdapter);
        }
        // Registered on the shared DeviceManager instance and cleared again in onDestroy.
        DeviceManager.getInstance().setEditCallback(new EditCallback() {
            @Override
            public void onProgress(int progress, int total) {
                LogUtil.d("onEditProgress：" + progress + ",total:" + total);
            }

            @Override
            public void onPreview(Bitmap bitmap) {
                // Shows each preview bitmap in the binding's viewPager view.
                Glide.with(DiyDialActivity.this)
                        .load(bitmap).into(binding.viewPager);

            }

            @Override
            public void onSuccess() {
                LogUtil.d("onEditSuccess");
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                // The shared downloading flag is cleared on success, on failure and in onDestroy.
                NewDialActivity.downloading = false;
                if (clockFace == null) {
                    finish();
                    return;
                }
                clockFace.setState(5);
                EventBus.getDefault().post(new ClockFaceEvent(clockFace));
                DialManager.setDialApplied(clockFace.clockCloudItem, true);
                // A cached clock-dial setting is repointed at this dial with clockType 3.
                // Integer.decode turns "0x1A" into 26 and "12" into 12. A non-numeric dialId
                // throws, the exception is ignored, and the previous subStyle is kept.
                ClockDialBean dialBean = DeviceSetCache.getClockDial();
                if (dialBean != null) {
                    dialBean.dialId = clockFace.dialId;
                    dialBean.clockType = 3;
                    try {
                        dialBean.subStyle = Integer.decode(clockFace.dialId);
                    } catch (NumberFormatException ignored) {
                    }
                    DeviceSetCache.saveClockDial(dialBean);
                }
                EventBus.getDefault().post(new RefreshConfigEvent());
                finish();
            }

            @Override
            public void onFail(int code) {
                TextHelper.logWithCode("onEditFail:", code);
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                ToastUtils.show(DiyDialActivity.this, getString(R.string.push_wallpaper_fail));
                NewDialActivity.downloading = false;
            }

            @Override
            public void onCancel() {
            }
        });
        // Clears every selection, with an empty location and -1 indexes, and pushes the dial once
        // so the first update after opening carries no selection.
        dial.backgroundSelectLocation = "";
        dial.backgroundSelectIndex = -1;
        dial.pointerSelectIndex = -1;
        dial.timeSelectIndex = -1;
        DeviceManager.getInstance().updateDiyDial(dial);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If a DiyDialActivity is already on top, this new one is finished. finish only schedules
        // closing, so the rest of onCreate still runs and onDestroy later undoes the
        // registrations.
        if (DiyDialActivity.class.getSimpleName().equals(ActivityStack.getInstance().getTopActivityName())) {
            finish();
        }
        super.onCreate(savedInstanceState);
        //注册 EventBus，接收编辑表盘刷新事件
        EventBus.getDefault().register(this);
        binding = (ActivityDiyDialBinding) viewDataBinding;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("dialId")) {
                dialId = bundle.getString("dialId");
            }
            if (bundle.containsKey("dial")) {
                clockFace = bundle.getParcelable("dial");
            }
        }

        // Must run after the extras are read, because initView uses dialId and clockFace.
        initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销 EventBus，不再接收编辑事件
        EventBus.getDefault().unregister(this);
        // Stops DeviceManager from calling into this finished activity's views and popups.
        DeviceManager.getInstance().setEditCallback(null);
        NewDialActivity.downloading = false;
    }

    /**
     * Clicks are matched by comparing the item's value with the same localized strings, so the two
     * labels must stay distinct.
     */
    private void initActionPopup() {
        actionItems = new ArrayList<>();
        actionItems.add(new XpopViewDataBean().setValue(getString(com.brirenia.common.ui.R.string.take_photo)));
        actionItems.add(new XpopViewDataBean().setValue(getString(com.brirenia.common.ui.R.string.album)));
        actionPopup = new PopupBuilder.Builder(this).asBottomList(actionItems, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionPopup.dismiss();
            }
        }, new ItemSelectListener<XpopViewDataBean>() {
            @Override
            public void onItemClick(int position, XpopViewDataBean text) {
                actionPopup.dismiss();
                if (getString(com.brirenia.common.ui.R.string.take_photo).equals(text.getValue())) {
                    //拍照
                    chooseImageSource(CAMERA_SOURCE);
                } else if (getString(com.brirenia.common.ui.R.string.album).equals(text.getValue())) {
                    //从图库中选择
                    chooseImageSource(ALBUM_SOURCE);
                }
            }

            @Override
            public void onSelectionChanged(List positions, List beans) {

            }
        }, true);
    }

    private void startGalleryPick() {
        // 跳到系统的图库选择图片界面
        Intent goImagePick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        goImagePick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        // Switches the action to ACTION_OPEN_DOCUMENT while keeping the type, the openable
        // category and the extra that limits choices to JPEG and PNG.
        goImagePick.setAction(Intent.ACTION_OPEN_DOCUMENT);
        startActivityForResult(goImagePick, PICK_IMAGE_REQUEST);
    }

    /**
     * desc: 选择来源
     */
    private void chooseImageSource(int imageSource) {
        // The camera path starts only after the permission is granted. The code handles no denial
        // callback.
        if (imageSource == ALBUM_SOURCE) {
            // 跳到系统的Gallery
            startGalleryPick();
        } else {
            // 启动CAMERA_CAPTURE Intent
            PermissionUtils.requestPermission(this, com.brirenia.common.ui.R.string.need_camera_permission_upload_feedback_tips, com.brirenia.common.ui.R.string.camera_permission_refuse_tips,
                    new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            //拍照
                            startCameraCapture();
                        }
                    });
        }
    }

    private void startCameraCapture() {
        Intent goImageCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no app can handle image capture.
        if (goImageCapture.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            if (StorageUtils.isScopedStorage()) {
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ignored) {
                }
                if (photoFile != null) {
                    photoPath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            // Overwritten on every attempt, so a failed attempt leaves null rather than a stale
            // URI. The camera is launched only when a URI exists.
            cameraUri = photoUri;
            if (photoUri != null) {
                goImageCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                goImageCapture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Launch intent into
                startActivityForResult(goImageCapture, CAPTURE_IMAGE_REQUEST);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the complication picker. The "key" extra holds the chosen position, which
        // DiyDialComplexActivity always sets. The dial is then pushed as an unsaved change.
        if (requestCode == 100) {
            //复杂功能
            if (data != null) {
                Bundle bundle = data.getExtras();
                int selectedPosition = bundle.getInt("key");
                complexAdapter.applySelectedIndex(selectedPosition);
                dial.isSave = false;
                DeviceManager.getInstance().updateDiyDial(dial);
            }
        } else if (requestCode == PICK_IMAGE_REQUEST) {
            //相册选择图片
            if (data != null) {
                // A picked image goes straight to cropping. resultCode is not checked, and a
                // cancelled pick arrives with null data and is skipped.
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    startCrop(imageUri);
                }
            }
        } else if (requestCode == CAPTURE_IMAGE_REQUEST) {
            //拍照
            if (resultCode != RESULT_OK) {
                // On cancel, the empty MediaStore row inserted by createImageUri is deleted so no
                // blank image entry remains.
                if (StorageUtils.isScopedStorage() && cameraUri != null) {
                    getContentResolver().delete(cameraUri, null, null);
                }
                return;
            }
            if (StorageUtils.isScopedStorage()) {
                if (cameraUri != null) {
                    startCrop(cameraUri);
                }
            } else {
                // Outside scoped storage, the capture file is cropped only if its path is valid
                // and the file exists.
                if (NumberFormatUtils.isValidPath(photoPath)) {
                    File photoFile = new File(photoPath);
                    if (photoFile.exists()) {
                        startCrop(Uri.fromFile(photoFile));
                    }
                }
            }
        } else if (requestCode == 69) {
            //裁剪照片结果
            if (data == null) {
                return;
            }
            final Uri resultUri = UCrop.getOutput(data);
            final int resultCode1 = UCrop.getOutputImageWidth(data);
            if (resultUri != null) {
                try {
                    File file = new File(new URI(resultUri.toString()));
                    // An output width of -1 is treated as no usable result.
                    if (resultCode1 == -1) {
                        return;
                    } else {
                        // The photo becomes background index 0, and its path is kept. With image
                        // params it is stretched to exactly maxWidth x maxHeight, since the crop
                        // was already held to the device's aspect ratio. Any exception skips the
                        // updateDiyDial call.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        dial.backgroundSelectLocation = file.getAbsolutePath();
                        dial.backgroundSelectIndex = 0;
                        if(imageParam!=null){
                            dial.backgroundImage = Bitmap.createScaledBitmap(bitmap, imageParam.maxWidth, imageParam.maxHeight, true);
                        }else {
                            dial.backgroundImage = bitmap;
                        }
                        DeviceManager.getInstance().updateDiyDial(dial);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(DiyDialPhotoEvent event) {
        // Custom events only open the camera/album popup and do not push the dial.
        if (event.custom) {
            actionPopup.show();
        } else {
            if (event.type == 0) {
                // For backgrounds, positions below 1 change nothing, but the dial is still pushed
                // as unsaved below.
                if (event.position<1) {

                } else {
                    // A preset clears any photo path and image. A solid bitmap of the device size
                    // is generated only when the event has a colour and image params exist;
                    // otherwise backgroundImage stays null.
                    dial.backgroundSelectIndex = event.position;
                    dial.backgroundSelectLocation = "";
                    dial.backgroundImage = null;
                    if (!TextUtils.isEmpty(event.color) && imageParam != null) {
                        dial.backgroundImage = BitmapUtils.createColorBitmap(imageParam.maxWidth,imageParam.maxHeight,event.color);
                    }

                }
            } else {
                // Types other than 0, 1 and 2 change no index but still push the dial.
                if (event.type == 1) {
                    dial.pointerSelectIndex = event.position;
                } else if (event.type == 2) {
                    dial.timeSelectIndex = event.position;
                }
            }
            dial.isSave = false;
            DeviceManager.getInstance().updateDiyDial(dial);
        }
    }

    public void startCrop(@NonNull Uri uri) {
        // Each crop writes to the same temp.png, which the result handler reads back.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(FileUtil.getFile(DIY_DIAL_DIR, "temp.png")));
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        // The crop output is PNG, whose encoding is lossless, so the quality value does not reduce
        // the image.
        options.setCompressionQuality(70);
        options.setHideBottomControls(true);
        options.setLeftText(getString(com.brirenia.common.ui.R.string.cancel));
        options.setRightText(getString(com.brirenia.common.ui.R.string.submit));
        options.setToolbarTitle(getString(com.brirenia.common.ui.R.string.move_and_scale));
        options.setToolbarTitle(getString(com.brirenia.common.ui.R.string.move_and_scale));
        Date curDate = new Date();
        // The date and time overlay text is disabled. The isIW1LiteP flag is set for any of the
        // listed bound-device families, and the device type is passed along.
        OverlayView.OverlayViewConfigBean overlayViewConfigBean = new OverlayView.OverlayViewConfigBean();
        overlayViewConfigBean.isShowDateText = false;
        overlayViewConfigBean.dateTextSize = 0;
        overlayViewConfigBean.timeTextSize = 0;
        overlayViewConfigBean.dateText = "";
        overlayViewConfigBean.timeText = "";
        overlayViewConfigBean.isIW1LiteP = SelroVikType.isIW1LitePDevice(DeviceCache.getBindDeviceType())
                || SelroVikType.isE22Device(DeviceCache.getBindDeviceType())
                || SelroVikType.isZ3Sequence(DeviceCache.getBindDeviceType())
                || SelroVikType.isZ2Sequence(DeviceCache.getBindDeviceType())
                || SelroVikType.isE21Device(DeviceCache.getBindDeviceType())
                || SelroVikType.isT115Device(DeviceCache.getBindDeviceType())
                || SelroVikType.isG25Device(DeviceCache.getBindDeviceType())
                || (SelroVikType.isZHDevice(DeviceCache.getBindDeviceType()) && SelroVikType.isZHDevice(DeviceCache.getBindDeviceType()));
        overlayViewConfigBean.deviceType = DeviceCache.getBindDeviceType();
        options.setOverlayViewConfigBean(overlayViewConfigBean);
        // Image params are read fresh here, unlike the cached imageParam. With params, the result
        // is capped at maxWidth x maxHeight with the aspect taken from
        // aspectRatio[0]:aspectRatio[1]. Without them the crop is square and uncapped.
        BaseImageParamBean paramBean = DeviceManager.getInstance().getDialConfig().getImageParam();
        if (paramBean != null) {
            uCrop.withMaxResultSize(paramBean.maxWidth, paramBean.maxHeight);
            uCrop.withAspectRatio(paramBean.aspectRatio[0], paramBean.aspectRatio[1]);
        } else {
            uCrop.withAspectRatio(1f, 1f);
        }
        // Launches the crop screen, whose result returns to onActivityResult with request code 69.
        uCrop.withOptions(options).start(this);
    }
}
