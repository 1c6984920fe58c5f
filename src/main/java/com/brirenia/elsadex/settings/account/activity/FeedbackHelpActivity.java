/*
 * Acts as the feedback help entry screen, opened by route path. On creation it disposes the
 * earlier subscription held by FeedbackTypeLoader, starts a fresh feedback-type load and
 * subscribes FeedbackInitSubscriber to a repeating timer. It then reads two intent flags. When the
 * network-error flag is set, the email button opens a mail chooser, or falls back to a bottom
 * popup that copies the address if no mail app resolves. Otherwise the email button opens
 * FeedbackHelpOnAPPActivity, forwarding the bind-failure flag. The copy popup is built once, kept
 * in a field and reused on later calls.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import feedback.service.FeedbackInitSubscriber;
import app.core.base.feedback.FeedbackLoadCallback;
import feedback.service.FeedbackTypeLoader;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;
import app.control.popup.BaseExpandListener;
import core.app.control.widget.popup.enums.PopupPosition;
import app.control.ui.popup.config.PopupBuilder;
import app.account.listener.FeedbackHelpAction;
import app.devices.databinding.FeedbackHelpBindingBase;
import app.clockdial.cloud.DeviceHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/settings/FeedbackHelpActivity")
public class FeedbackHelpActivity extends BaseActivity {

    /**
     * Holds the typed view binding, cast from the base class's binding in onCreate; it stays null
     * if that binding is absent.
     */
    public FeedbackHelpBindingBase helpBinding;
    /**
     * 是否是联网失败 触发过来的
     */
    public boolean isNetError;
    /**
     * 是否是绑定失败 触发过来的
     */
    public boolean deviceScanOrBindFail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_help;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (binding != null) {
            helpBinding = (FeedbackHelpBindingBase) binding;
        }

        Logger.logInfo("检测用户反馈提交 本地数据为 init", false);
        // The earlier load's Disposable lives in a static field on FeedbackTypeLoader, so
        // disposing it first stops a previous visit's load from running alongside the one started
        // next.
        Disposable lastDisposable = FeedbackTypeLoader.subscription;
        if (lastDisposable != null) {
            lastDisposable.dispose();
        }
        // Starts a new feedback-type load whose result goes to a new FeedbackLoadCallback.
        FeedbackTypeLoader.loadFeedbackTypes(1, new FeedbackLoadCallback());
        // 10 秒后开始，之后每 10800 秒（3 小时）触发一次
        Observable.interval(10L, 10800L, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedbackInitSubscriber());
        setTitle(getString(R.string.feedback_help));
        Intent lIntent = getIntent();
        // Both extras default to false when the caller leaves them out, so the email button then
        // takes the in-app branch below.
        isNetError = lIntent.getBooleanExtra("is_net_error", false);
        deviceScanOrBindFail = lIntent.getBooleanExtra("device_scan_or_bind_fail", false);

        // Clicks are delivered through onThrottledClick, so the branch below runs there rather
        // than in onClick.
        helpBinding.emailButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                if (isNetError) {
                    String mailAddress = "support@app-support.example";
                    Uri lUri = Uri.parse("mailto:" + mailAddress);
                    Intent lIntent = new Intent(Intent.ACTION_SENDTO, lUri);
                    // MATCH_DEFAULT_ONLY limits the query to activities that can take a mailto
                    // SENDTO intent without further choice; an empty result means no mail app is
                    // installed.
                    List<ResolveInfo> lResolveInfos = getPackageManager().queryIntentActivities(lIntent, PackageManager.MATCH_DEFAULT_ONLY);

                    // With at least one handler the chooser opens; with none, copyEmail shows the
                    // popup so the user can still get the address.
                    if (CommonUtil.isNotEmptyList(lResolveInfos)) {
                        String subject = getString(R.string.app);
                        Uri mailUri = Uri.parse("mailto:" + mailAddress);
                        Intent mailIntent = new Intent(Intent.ACTION_SENDTO, mailUri);
                        mailIntent.putExtra(Intent.EXTRA_EMAIL, mailAddress);
                        mailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        mailIntent.putExtra(Intent.EXTRA_TEXT, "");
                        // createChooser asks the user to pick a mail app each time instead of
                        // using a remembered default.
                        startActivity(Intent.createChooser(mailIntent, "选择邮箱"));
                    } else {
                        copyEmail();
                    }

                } else {
                    // The bind-failure flag is passed on so FeedbackHelpOnAPPActivity can forward
                    // it to the submit screen.
                    Intent activityIntent = new Intent(FeedbackHelpActivity.this, FeedbackHelpOnAPPActivity.class);
                    activityIntent.putExtra("device_scan_or_bind_fail", deviceScanOrBindFail);
                    DeviceHelper.launch(FeedbackHelpActivity.this, activityIntent);
                }
            }
        });

        // The second button is handled by FeedbackHelpAction, which receives this activity.
        helpBinding.onAppButton.setOnClickListener(new FeedbackHelpAction(this));
    }

    /**
     * Created lazily by copyEmail on first use and kept, so later calls reuse the same popup and
     * its builder.
     */
    public BottomPopupView copyEmailPopup;

    /**
     * Builds the popup only while copyEmailPopup is null, then shows it unless it is already
     * showing.
     */
    private void copyEmail() {
        if (copyEmailPopup == null) {
            copyEmailPopup = new BottomPopupView(this) {
                @Override
                public int getImplLayoutId() {
                    return R.layout.feedback_copy_email_address;
                }

                @Override
                public int getPopupWidth() {
                    // The popup width is the maximum width minus 32dp, converted to pixels by
                    // CommonUtil.dpToPx.
                    return getMaxWidth() - CommonUtil.dpToPx(32.0F);
                }
            };

            PopupBuilder builder = new PopupBuilder();
            // onShow looks up the popup's views each time it appears, fills in the address text
            // and attaches the copy handler.
            builder.popupCallback = new BaseExpandListener() {
                @Override
                public void onShow() {
                    TextView copyTv = copyEmailPopup.getContentView().findViewById(R.id.tv_copy_email_address_tips);
                    copyTv.setText("support@app-support.example");

                    Button copyBt = copyEmailPopup.getContentView().findViewById(R.id.bt_copy_email_address_tips);
                    copyBt.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onThrottledClick() {
                            // Dismisses the popup first, then places the address on the clipboard
                            // as plain text.
                            copyEmailPopup.dismiss();
                            ClipboardManager clipboardManager = (ClipboardManager) FeedbackHelpActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Label", "support@app-support.example");
                            // setPrimaryClip replaces whatever the clipboard held before.
                            clipboardManager.setPrimaryClip(clip);
                        }
                    });
                }
            };
            BasePopupView popupView = copyEmailPopup;
            // 按弹窗类型取得的 PopupPosition 未写入配置
            if (popupView instanceof CenterPopupView) {
                PopupPosition popupType = PopupPosition.Center;
            } else if (popupView instanceof BottomPopupView) {
                PopupPosition popupType = PopupPosition.Bottom;
            } else if (popupView instanceof PositionPopupView) {
                PopupPosition popupType = PopupPosition.Position;
            }
            // Attaching the builder is what links the onShow callback above to this popup.
            popupView.popupBuilder = builder;
        }
        // The isShow check keeps repeated taps from showing the same popup a second time.
        if (!copyEmailPopup.isShow()) {
            copyEmailPopup.show();
        }
    }

    @Override
    public String getPageName() {
        return null;
    }
}
