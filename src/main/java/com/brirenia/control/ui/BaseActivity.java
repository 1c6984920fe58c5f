/*
 * Base screen for the app's activities: it rebuilds the context in the saved language before
 * creation, then in onCreate wraps the subclass layout under a shared title bar and registers the
 * screen in ActivityStack, which onDestroy undoes. Subclasses steer setup through getLayoutId,
 * useDataBinding, showTitleBar and showBackButton. The title helpers act on titleLayout only after
 * onCreate has inflated it and do nothing while it is null. Activity starts go through
 * DeviceHelper unless the Direct variants are used, and dispatchTouchEvent swallows touches while
 * touchLocked is set.
 */
package com.brirenia.control.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.ui.R;
import com.brirenia.control.customview.HbTitleLayout;

import app.log.Analytics;
import app.log.Logger;
import app.bluetooth.prompt.LocaleUtils;
import app.common.base.util.ui.TitleStyleHelper;
import app.control.stack.ActivityStack;
import app.clockdial.cloud.DeviceHelper;

import java.util.Locale;

/**
 * Activity的封装
 */

abstract public class BaseActivity extends FragmentActivity {

    /**
     * Set in onCreate to the simple class name and cleared in onDestroy; log() prefixes each
     * message with it, so a call after destruction logs "null".
     */
    public String activityTag;

    /** The log tag of the screen: its simple class name. */
    public final String TAG = getClass().getSimpleName();

    /**
     * Found in the base layout during onCreate, stays null when getLayoutId returns 0 and is
     * nulled in onDestroy, which is why every helper checks it first.
     */
    public HbTitleLayout titleLayout;

    /**
     * Set only when useDataBinding is true and a layout is given; the two fields below receive the
     * same object.
     */
    public ViewDataBinding binding;
    /** The same binding, under the names the settings screens read it by. */
    public ViewDataBinding viewDataBinding;
    public ViewDataBinding dataBinding;

    /**
     * 如果返回0，不加载布局
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * Reported to Analytics in onResume; null or empty makes onResume report a fixed fallback
     * label instead.
     */
    public abstract String getPageName();

    /**
     * 是否使用DataBinding 如果使用就返回true，取出的布局文件则必须按照databinding的语法来布局。
     */
    public boolean useDataBinding() {
        return false;
    }

    /**
     * False hides the title bar of the page.
     */
    public boolean showTitleBar() {
        return true;
    }

    /**
     * False hides the back arrow of the title bar.
     */
    public boolean showBackButton() {
        return true;
    }

    public void log(String log) {
        Logger.logInfo(activityTag + " --- " + log, false);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The saved enum's name serves as the language code, except for the system value, which
        // falls back to the device's current default language.
        String targetLanguage = LocaleUtils.getSavedLanguage().name();
        if (LanguageType.system.name().equals(targetLanguage)) {
            targetLanguage = Locale.getDefault().getLanguage();
        }
        // On N and later a new context is built from the changed configuration and passed on;
        // older versions push the locale into the existing resources with updateConfiguration and
        // keep newBase itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Resources resources = newBase.getResources();
            Locale locale = new Locale(targetLanguage);
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));

            newBase = newBase.createConfigurationContext(configuration);
        } else {
            Resources resources = newBase.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = Locale.forLanguageTag(targetLanguage);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        super.attachBaseContext(newBase);
    }

    public void setTitleLeftText(final String text) {
        if (titleLayout != null) {
            titleLayout.setLeftText(text);
        }
    }

    public void setTitleRightText(String rightText) {
        if (titleLayout != null) {
            titleLayout.setRightText(rightText);
        }
    }

    public TextView getTitleRightView() {
        if (titleLayout != null) {
            return titleLayout.getTvRight();
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While locked, every event is consumed without reaching any view. With a timeout, the
        // first event after lastTouchTime plus the timeout lifts the lock: locked at 10,000 ms
        // with touchTimeoutSeconds 5, an event at 15,001 ms unlocks and is then dispatched
        // normally.
        if (touchLocked) {
            if (touchTimeoutSeconds > 0 && (lastTouchTime + touchTimeoutSeconds * 1000) < System.currentTimeMillis()) {
                setTouchLocked(false);
            } else
                return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setTitleLeftVisible(int visible) {
        if (titleLayout != null) {
            titleLayout.setLeftTextViewVisible(visible);
        }
    }

    public HbTitleLayout getTitleLayout() {
        if (titleLayout != null) {
            return titleLayout;
        }
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the slide replaces the default exit transition for every
        // finish call, including those from subclasses.
        overridePendingTransition(com.brirenia.elsadex.theme.R.anim.move_left_in_activity,
                com.brirenia.elsadex.theme.R.anim.move_right_out_activity);
    }

    /**
     * Takes a colour resource id and resolves it, unlike setTitleBackgroundColor, which takes a
     * ready colour value.
     */
    public void setTitleRightColor(int color) {
        if (titleLayout != null) {
            titleLayout.setRightTextColor(getResources().getColor(color));
        }
    }

    public void setTitleBackgroundColor(int backgroundColor) {
        if (titleLayout != null) {
            titleLayout.setBackgroundColor(backgroundColor);
        }
    }

    public void setTitleTextColor(int titleTextColor) {
        if (titleLayout != null) {
            titleLayout.setTitleColor(getResources().getColor(titleTextColor));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Configuration configuration = getResources().getConfiguration();
        int mode = configuration.uiMode;
        // Set before super.onCreate so the window is built with this theme.
        setTheme(com.brirenia.elsadex.theme.R.style.AppTheme_Dark);
        super.onCreate(savedInstanceState);

        activityTag = getClass().getSimpleName();

        Logger.logInfo("current activity:" + activityTag, true);
        int layout = getLayoutId();

        // A layout id of 0 skips all view setup: no content view is set and titleLayout stays
        // null, though the screen is still added to the stack.
        if (layout != 0) {
            LinearLayout rootLayout = (LinearLayout) LayoutInflater.from(this)
                    .inflate(R.layout.activity_base, null);
            View contentLayout;
            if (useDataBinding()) {
                // Inflated without a parent because the root is added to the base layout by hand
                // just below.
                binding = DataBindingUtil
                        .inflate(getLayoutInflater(), layout, null, false);
                viewDataBinding = binding;
                dataBinding = binding;
                contentLayout = binding.getRoot();
            } else {
                contentLayout = LayoutInflater.from(this).inflate(layout, null);
            }

            // Appended after the views already in the base layout, so the content sits beneath the
            // title bar looked up next by id.
            rootLayout.addView(contentLayout, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            setContentView(rootLayout);

            titleLayout = rootLayout.findViewById(R.id.htl_base_tittle);

            titleLayout.setTitleColor(getResources().getColor(com.brirenia.elsadex.theme.R.color.color_e4e4e4));

            if (titleLayout.styleActivity){
                TitleStyleHelper.apply(this);
            }
            // GONE takes the bar out of layout, so the content gets its height.
            titleLayout.setVisibility(showTitleBar() ? View.VISIBLE : View.GONE);
            titleLayout.setLeftBackViewVisible(showBackButton() ? View.VISIBLE : View.GONE);
        }
        // Added whether or not a layout was inflated, so every instance stays in the stack until
        // onDestroy removes it.
        ActivityStack.getInstance().activities.add(this);
    }


    @Override
    public void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);

        activityTag = null;
        titleLayout = null;
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null or empty page name is reported under a fixed fallback label so every screen still
        // appears.
        if (!TextUtils.isEmpty(getPageName())) {
            Analytics.setCurrentScreen(this, getPageName());
        } else {
            Analytics.setCurrentScreen(this, "未设置");
        }
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        if (titleLayout != null) {
            titleLayout.setLeftClickListener(listener);
        }
    }

    public void setRightImgClickListener(View.OnClickListener l) {
        if (titleLayout != null) {
            // The right image is made clickable first, so passing a listener is enough to make it
            // respond.
            titleLayout.setRightImageClickable(true);
            titleLayout.setRightImageClickListener(l);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleLayout != null) {
            titleLayout.setTitle(title.toString());
        }
        super.setTitle(title);
    }

    @Override
    public void startActivity(Intent intent) {
        // Both platform start methods go through DeviceHelper; startActivityDirectly and
        // startActivityForResultDirectly reach the platform versions instead.
        DeviceHelper.startActivity(this, intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        DeviceHelper.startActivityForResult(this, intent, requestCode);
    }

    public void setRightTextListener(View.OnClickListener listener) {
        if (titleLayout != null) {
            titleLayout.setRightTextClickListener(listener);
        }
    }

    public void setTitleRightVisible(int visible) {
        if (titleLayout != null) {
            titleLayout.getTvRight().setVisibility(visible);
        }
    }

    public void setRightImgVisibility(int visible) {
        if (titleLayout != null) {
            titleLayout.setRightImgVisibility(visible);
        }
    }

    /**
     * Shows the line under the title bar in the given colour.
     */
    public void setTitleLineColor(int color) {
        if (titleLayout != null) {
            // The line is switched on before it is coloured, so this call alone shows it.
            titleLayout.setIsHaveLine(true);
            titleLayout.lineView.setBackgroundColor(color);
        }
    }

    public void setTitleRightImage(int resId) {
        if (titleLayout != null) {
            titleLayout.setRightImage(resId);
        }
    }

    public void startActivityDirectly(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * 只有当界面显示在用户前，且没有退出时才会执行，如果界面退出或销毁时，则不执行
     */
    public void runSafelyOnUiThread() {

        // The finishing and destroyed checks run when this is called, not when the posted task
        // runs.
        if (!isFinishing() && !isDestroyed()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DeviceHelper.dismissLoading();
                }
            });
        }
    }

    public void setTitleLeftBackVisible(int visible) {
        if (titleLayout != null) {
            titleLayout.setLeftBackViewVisible(visible);
        }
    }

    public void setTitleLeftTextColor(int color) {
        // A colour of 0 is ignored, so 0 cannot be used to set a fully transparent colour.
        if ((titleLayout != null) && (color != 0)) {
            titleLayout.setLeftTextColor(color);
        }
    }

    // 锁定时拦截所有触摸事件
    public boolean touchLocked = false;

    /**
     * Time in ms of the last setTouchLocked call; dispatchTouchEvent measures the timeout from it.
     */
    public long lastTouchTime = 0;

    // 锁定超时时间(秒)，0表示不超时
    public int touchTimeoutSeconds = 0;

    /**
     * 只有当界面显示在用户前，且没有退出时才会执行，如果界面退出或销毁时，则不执行
     *
     */
    public void runIfNotFinishing() {

        // Checked twice: here to avoid posting at all, and inside the task because the screen may
        // start finishing before the task runs.
        if (isFinishing()) return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                DeviceHelper.showLoading(BaseActivity.this);
            }
        });
    }

    public void startActivityForResultDirectly(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setTitle(int resId) {
        if (titleLayout != null) {
            titleLayout.setTitle(getResources().getString(resId));
        }
        super.setTitle(resId);
    }

    public void finishWithAnimation(boolean hasAnim) {
        // With hasAnim false, 0 and 0 turn the transition off altogether.
        super.finish();
        if (hasAnim) {
            overridePendingTransition(com.brirenia.elsadex.theme.R.anim.move_left_in_activity,
                    com.brirenia.elsadex.theme.R.anim.move_right_out_activity);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Each call resets touchTimeoutSeconds to 0, so a timeout must be set after locking, or the
     * lock lasts until setTouchLocked(false).
     */
    public void setTouchLocked(boolean touchLocked) {
        this.touchLocked = touchLocked;
        lastTouchTime = System.currentTimeMillis();
        this.touchTimeoutSeconds = 0;
    }


}
