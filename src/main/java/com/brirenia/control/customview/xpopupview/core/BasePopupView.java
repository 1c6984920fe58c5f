package com.brirenia.control.customview.xpopupview.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.control.popup.BaseExpandListener;
import app.control.ui.popup.config.PopupBuilder;

/**
 * A popup laid over the page: it covers the activity's content area (dimmed unless the settings say
 * otherwise) and holds the view inflated from getImplLayoutId(). Subclasses place that view (centre,
 * bottom, under an anchor). The settings come from popupBuilder; a popup without settings uses the
 * defaults.
 */
public class BasePopupView extends FrameLayout {

    public static final int SHADOW_COLOR = 0x7F000000;

    public PopupBuilder popupBuilder;

    /**
     * The view inflated from getImplLayoutId() once the popup has been shown, or a view handed in
     * before the first show by a popup without a layout id.
     */
    public View contentView;

    public boolean created;
    public boolean showing;

    /**
     * Set when back or a touch outside closes the popup rather than its own code.
     */
    public boolean dismissedByUser;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /**
     * The layout of the popup's content; 0 for none.
     */
    public int getImplLayoutId() {
        return 0;
    }

    /**
     * The widest the content may be: the screen width.
     */
    public int getMaxWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The content width in pixels (or a LayoutParams size); 0 lets the popup type decide.
     */
    public int getPopupWidth() {
        return 0;
    }

    /**
     * A theme to inflate the content with; 0 keeps the page's theme.
     */
    public int getFullDialogStyle() {
        return 0;
    }

    public View getContentView() {
        return contentView;
    }

    public PopupBuilder getPopupBuilder() {
        if (popupBuilder == null) {
            popupBuilder = new PopupBuilder();
        }
        return popupBuilder;
    }

    /**
     * Adds the inflated content to this popup; subclasses position it.
     */
    public void addContentView(View view) {
        addView(view);
    }

    /**
     * Called once after the content view is in place; the default hands over to onCreate().
     */
    public void initPopupContent() {
        onCreate();
    }

    public void onCreate() {
    }

    public void onShow() {
    }

    public void onDismiss() {
    }

    public void onDestroy() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        PopupBuilder settings = getPopupBuilder();
        BaseExpandListener callback = settings.popupCallback;
        if (callback != null) {
            callback.popupView = this;
        }
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                Context inflateContext = getFullDialogStyle() != 0
                        ? new ContextThemeWrapper(getContext(), getFullDialogStyle()) : getContext();
                contentView = LayoutInflater.from(inflateContext).inflate(layoutId, this, false);
            }
            if (contentView != null) {
                contentView.setClickable(true);
                addContentView(contentView);
            }
            initPopupContent();
            if (callback != null) {
                callback.onCreated();
            }
        }
        if (callback != null) {
            callback.beforeShow();
        }
        setBackgroundColor(settings.hasShadowBg ? SHADOW_COLOR : 0);
        ViewGroup parent = activity.findViewById(android.R.id.content);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        dismissedByUser = false;
        requestFocus();
        onShow();
        if (callback != null) {
            callback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        BaseExpandListener callback = getPopupBuilder().popupCallback;
        if (callback != null) {
            callback.onDismiss();
            callback.onEnabledChanged(!dismissedByUser);
        }
        if (getPopupBuilder().isDestroyOnDismiss) {
            destroy();
        }
    }

    public void delayDismiss(long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, delayMillis);
    }

    /**
     * Closes the popup and lets it release what it holds; it is built anew on the next show.
     */
    public void destroy() {
        dismiss();
        if (created) {
            created = false;
            removeAllViews();
            contentView = null;
            onDestroy();
        }
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    /**
     * Back or a touch outside: closes the popup when its settings and its callback allow it.
     */
    public void dismissByUser(boolean backPressed) {
        PopupBuilder settings = getPopupBuilder();
        BaseExpandListener callback = settings.popupCallback;
        if (settings.forceConfirm) {
            return;
        }
        if (backPressed && (!settings.dismissOnBackPressed || (callback != null && callback.onBackPressed()))) {
            return;
        }
        if (!backPressed && !settings.dismissOnTouchOutside) {
            return;
        }
        if (callback != null && !callback.canDismiss()) {
            return;
        }
        dismissedByUser = true;
        dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismissByUser(false);
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && showing) {
            dismissByUser(true);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
