/*
 * Runs a full-screen camera screen whose preview, capture, camera switching and flash are
 * delegated to a CameraView, with buttons to shoot, cancel, swap cameras and toggle flash. A
 * TakePhotoEvent from the EventBus starts a three-second countdown with a pulsing number, then
 * blinks a black cover and asks the view to take the picture one second later. onResume marks the
 * camera active in AppSettings, starts a background handler thread and resumes the view; onPause
 * undoes this, cancels any running countdown and finishes the activity, so the screen closes
 * whenever it leaves the foreground. Helpers choose capture and preview sizes by aspect ratio,
 * build a rotation matrix for the preview, and write image bytes into MediaStore under the
 * Pictures folder.
 */
package com.brirenia.elsadex.settings;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brirenia.control.customview.CameraView;
import com.brirenia.control.ui.BaseActivity;

import lib.data.core.manager.AppSettings;
import app.main.AppFlavor;
import lib.core.common.event.TakePhotoEvent;
import app.log.Logger;
import lib.app.common.util.ChartDataUtils;
import android.os.CountDownTimer;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义相机
 */
public class HbCameraActivity extends BaseActivity {

    private static final int STATE_PREVIEW = 1;
    private static final int STATE_WAITING_LOCK = 1;
    private static final int STATE_PICTURE_TAKEN = 2;

    // 旋转顺序
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    private int lensFacing = CameraCharacteristics.LENS_FACING_BACK;
    private int flashMode = CameraMetadata.FLASH_MODE_OFF; //闪光灯

    /**
     * Default Pictures subfolder; onCreate always overwrites it from the build flavor before any
     * image can be saved.
     */
    private String folderName = "Elsadex";

    private Semaphore cameraOpenCloseLock = new Semaphore(1);
    private String cameraId;
    private Size previewSize;
    private CameraView cameraView;
    //预览请求构建器
    private CaptureRequest.Builder previewRequestBuilder;
    //预览请求
    private CaptureRequest previewRequest;
    //捕获会话
    private CameraCaptureSession captureSession;
    //相机设备
    private CameraDevice cameraDevice;
    //图像阅读器
    private ImageReader imageReader;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private CameraManager cameraManager;
    private Size captureSize;

    private View coverView;
    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity, the
     * main thread, and its posts may touch views.
     */
    private Handler mainHandler = new Handler();
    /**
     * True from the start of a countdown until its delayed capture runs; takePhoto uses it to
     * ignore new events so timers never stack.
     */
    private boolean countingDown = false;
    /**
     * Next number to show; reset to 3 when a countdown starts and when onPause cancels one.
     */
    private int countdownSeconds = 3;
    private CountDownTimer countDownTimer;
    private TextView noticeText;
    private boolean flashEnabled = false;
    private boolean isResumed = false;
    private AnimatorSet pulseAnimatorSet;

    private long lastTime = 0;
    private int jpegOrientation = 90;

    // 脉冲放大动画
    private float[] pulseScaleLarge = new float[]{0F, 1f, 1.4f, 1f, 1.4f, 0F};


    // 脉冲缩小动画
    private float[] pulseScaleSmall = new float[]{0F, 0.8f, 1f, 0.8f, 1f, 0F};

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }


    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info("HbCameraActivity onCreate");
        setContentView(R.layout.activity_custom_camera);

        // Only the flavor string decides the folder; any flavor other than the matched one uses
        // the second name.
        if ("elsadex".equals(AppFlavor.getFlavor())) {
            folderName = "Elsadex";
        } else {
            folderName = "Fitdock";
        }

        // The isRegistered check keeps a second register call from throwing if onCreate runs for
        // an already registered instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //初始化相机管理
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);

        cameraView = (CameraView) findViewById(R.id.txt_content);
        // Passes the two entries of the screen size array to the view as its aspect ratio.
        cameraView.setAspectRatio(CommonUtil.screenSize(this)[0], CommonUtil.screenSize(this)[1]);
        noticeText = (TextView) findViewById(R.id.txt_notice);
        coverView = findViewById(R.id.view_cover);
        noticeText.setText("");

        Button takeButton = (Button) findViewById(R.id.takephoto);
        takeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the cover and blinks it before the capture call, so the user sees the shot
                // at once; unlike the countdown path, the cover is not hidden again here.
                coverView.setVisibility(View.VISIBLE);
                animateCoverFlash();
                cameraView.takePicture();
            }
        });

        Button cancelButton = (Button) findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Button swapButton = (Button) findViewById(R.id.swap);
        swapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraView.switchCamera();
            }
        });

        Button torchButton = (Button) findViewById(R.id.torch);
        torchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flashEnabled = !flashEnabled;
                // The icon shows flash_auto while enabled and flash_off otherwise; the view
                // receives the same flag.
                torchButton.setBackground(flashEnabled ? getDrawable(R.mipmap.flash_auto) : getDrawable(R.mipmap.flash_off));
                cameraView.setFlashEnable(flashEnabled);
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the flag that onResume sets to true.
        AppSettings.setCameraActive(false, null);
        if (pulseAnimatorSet != null) {
            // The pulse animation repeats forever, so it has to be cancelled here or it would keep
            // running on the destroyed view.
            pulseAnimatorSet.cancel();
            pulseAnimatorSet = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        cameraView.onPause();
        stopBackgroundThread();

        // Only a countdown that was started has a timer; cancelling it and restoring countingDown
        // and countdownSeconds lets a later event start cleanly.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            noticeText.setVisibility(View.GONE);
            countingDown = false;
            countdownSeconds = 3;
        }

        // Finishing on every pause means the activity never resumes with a stale camera; a new
        // launch is needed.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        AppSettings.setCameraActive(true, null);
        // Must run before stopBackgroundThread, which dereferences backgroundThread; the
        // onResume/onPause pairing keeps that order.
        startBackgroundThread();
        cameraView.onResume(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void takePhoto(TakePhotoEvent takePhotoEvent) {
        // Drops events while a countdown runs or the activity is paused, so the camera is never
        // triggered twice or in the background.
        if (countingDown || !isResumed) return;
        startCountdown();
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        countingDown = true;
        countdownSeconds = 3;

        // A 3000 ms timer ticking every 1000 ms; the ticks show 3, 2, 1 and the guard below stops
        // the number from going under 1 whatever the tick count.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mainHandler.post(() -> {
                    if (countdownSeconds >= 1) {
                        noticeText.setVisibility(View.VISIBLE);
                        noticeText.setText(String.valueOf(countdownSeconds));
                        countdownSeconds -= 1;
                    }
                });
            }

            @Override
            public void onFinish() {
                // Hides the number, blinks the cover, then waits 1000 ms before clearing
                // countingDown and capturing, so a new event is refused until the picture is
                // requested.
                noticeText.setVisibility(View.GONE);
                mainHandler.postDelayed(() -> {
                    coverView.setVisibility(View.GONE);
                    countingDown = false;
                    cameraView.takePicture();
                }, 1000);

                coverView.setVisibility(View.VISIBLE);
                animateCoverFlash();
            }
        };
        countDownTimer.start();

        // 播放放大动画
        startPulseAnimation(noticeText, pulseScaleLarge);
    }


    private void stopBackgroundThread() {
        // quitSafely lets already queued messages finish, and join blocks until the thread ends
        // before the fields are cleared.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
        }
    }

    /**
     * 按屏幕旋转调整预览变换
     */
    private void setConfigureTransform(int viewWidth, int viewHeight) {
        if (null == cameraView) {
            return;
        }
        // getRotation returns 0 to 3 for 0, 90, 180 and 270 degrees; only 1, 2 and 3 change the
        // matrix, 0 leaves it identity.
        int degress = this.getWindowManager().getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        // Width and height are swapped because the preview buffer is landscape while the view is
        // compared in the rotated frame; previewSize must be set first.
        RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();
        if(1 == degress || 3 == degress){
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect,bufferRect,Matrix.ScaleToFit.FILL);
            // Scales to cover the view: with a 1280x720 view and 1920x1080 preview, max(720/1080,
            // 1280/1920) gives 0.667, then rotation is 90*(1-2) = -90 for rotation 1 or +90 for
            // rotation 3.
            float scale = Math.max(viewHeight/(float)previewSize.getHeight(),viewWidth/(float)previewSize.getWidth());
            matrix.postScale(scale,scale,centerX,centerY);
            matrix.postRotate(90 * (degress - 2),centerX,centerY);
        }
        else if(2 == degress){
            matrix.postRotate(180,centerX,centerY);
        }
        cameraView.setTransform(matrix);
    }

    /**
     * 获取显示的大小
     */
    private Size chooseCaptureSize() {
        Size outSize = null;
        float minDifference = 0;
        try {
            // Compares the view's width/height with each size's height/width, since output sizes
            // are listed landscape; needs cameraId set and the view already measured.
            float sizeRatio = (float) cameraView.getWidth() / cameraView.getHeight();
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] sizes = map.getOutputSizes(ImageFormat.JPEG);
            for (int i = 0; i < sizes.length; i++) {
                Size size = sizes[i];

                float difference = Math.abs(sizeRatio - ((float) size.getHeight() / size.getWidth()));
                // The first size seeds the best; later sizes win on a smaller difference, or on an
                // equal one if width plus height is larger. For a ratio of 0.5, 4000x2000 and
                // 2000x1000 both score 0 and 4000x2000 wins with 6000 against 3000.
                if (i == 0 || difference <= minDifference &&
                        (difference != minDifference ||
                                (outSize.getWidth() + outSize.getHeight() < size.getWidth() + size.getHeight()))) {
                    outSize = size;
                    minDifference = difference;
                }
            }
        } catch (CameraAccessException e) {
        }
        Logger.debug("Camera", "getMatchingSize: 选择的比例是=" + minDifference);
        Logger.debug("Camera", "选择的尺寸是 " + "宽度=" + outSize.getWidth() + "高度=" + outSize.getHeight());
        return outSize;
    }

    /***
     * @param sizes       可选Size
     * */
    private Size getMatchingSize(List<Size> sizes, int previewWidth, int previewHeight) {
        // Sizes whose width/height ratio is within 0.1 of the target compete on height closest to
        // previewHeight; strict less-than keeps the first size on a tie. For 1920x1080 the target
        // is 1.778, 1440x1080 at 1.333 is skipped, and 1920x1080 beats 1280x720.
        double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) previewWidth / previewHeight;
        if (sizes == null) {
            return null;
        }
        Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        for (Size size : sizes) {
            double ratio = (double) size.getWidth() / size.getHeight();
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            if (Math.abs(size.getHeight() - previewHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.getHeight() - previewHeight);
            }
        }
        // When no size fits the ratio, a second pass ignores the ratio and picks only on closest
        // height.
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Size size : sizes) {
                if (Math.abs(size.getHeight() - previewHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.getHeight() - previewHeight);
                }
            }
        }
        Logger.debug("Camera", "getMatchingSize: 选择的比例是=" + "height:" + optimalSize.getHeight() + "," + "width:" + optimalSize.getWidth());
        return optimalSize;
    }

    private void saveImage(byte[] bytes) {
        ContentValues contentValues = new ContentValues();
        // RELATIVE_PATH and IS_PENDING are MediaStore columns; the pending flag keeps the row
        // hidden from other apps until the write completes.
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderName);
        // The current time in milliseconds serves as the display name, so two saves in the same
        // millisecond get the same name.
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis());
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);

        ContentResolver resolver = this.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            OutputStream outputStream = resolver.openOutputStream(uri);
            // Try-with-resources closes the stream before the row is published below, so readers
            // never see a partly written file.
            try (OutputStream output
                         = outputStream) {
                output.write(bytes);
            }

            contentValues.clear();
            // Clearing IS_PENDING publishes the image and a null DATE_EXPIRES stops the system
            // from removing the pending row later.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
            contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            resolver.update(uri, contentValues, null, null);
            Logger.info("保存图片：" + uri.toString());


            ToastUtils.show(ChartDataUtils.getAppContext(), uri.toString());

        } catch (IOException ex) {
            // On IOException the inserted row is deleted only on API 30 and up; below that it is
            // left in place and only the error is logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                resolver.delete(uri, null);
            }

            Logger.error("Exception", ex.toString());
        }
    }

    private void animateCoverFlash() {
        // 遮罩从黑色渐变到透明
        ObjectAnimator animatorA = ObjectAnimator.ofArgb(coverView, "backgroundColor", 0xFF000000, 0);
        animatorA.setDuration(100);
        animatorA.setRepeatCount(0);
        animatorA.setInterpolator(new LinearInterpolator());
        animatorA.start();

    }

    private void showToast(final String text) {
        // Posting through runOnUiThread lets callers on the camera or background thread show a
        // toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(HbCameraActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 放大缩小动画播放
     */
    private void startPulseAnimation(View view, float[] valuesHolder) {
        AnimatorSet set = new AnimatorSet();
        // Both axes share the same keyframes, so the view scales evenly; with the large array one
        // 1000 ms cycle goes 0, 1, 1.4, 1, 1.4, 0 and repeats without end.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", valuesHolder);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", valuesHolder);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        set.setDuration(1000);
        set.play(scaleX).with(scaleY);
        // Cancelling the previous set before replacing it keeps only one pulse driving the view;
        // the last set lives until the next call or onDestroy.
        if (pulseAnimatorSet != null) {
            pulseAnimatorSet.cancel();
        }
        pulseAnimatorSet = set;
        set.start();
    }

    private void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        // The Handler takes the new thread's Looper, so work posted to backgroundHandler runs off
        // the main thread until stopBackgroundThread quits it.
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }
}
