/*
 * Runs the agreement screen shown before login or registration. Extras on the launching intent
 * choose the mode, whether back behaves normally, and an optional account to pass on. The terms
 * check and the age check both gate the action button through updateLoginButton. The message check
 * is optional and only matters when registering. The action button then opens LoginActivity or
 * RegisterActivity. Every back path (system back, title-bar left button, onBackFromListener) goes
 * through returnToLogo.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.control.ui.WebViewActivity;
import com.brirenia.elsadex.settings.LogoActivity;
import com.brirenia.elsadex.settings.R;

import app.control.stack.ActivityStack;
import app.main.Urls;
import app.clockdial.cloud.DeviceHelper;

public class LawActivity extends BaseActivity {

    /**
     * Held only so onDestroy can clear its movement method.
     */
    public TextView agreeText;
    public ImageView agreeCheck;
    public ImageView agreeAgeCheck;
    public Button loginButton;
    public ImageView agreeMessageCheck;
    public LinearLayout termsOfMessageLayout;
    /**
     * Read from the "account" extra and forwarded to RegisterActivity unchanged; it stays null
     * when the extra is absent.
     */
    public AccountBean account;
    /**
     * Defaults to login mode when the intent has no "isLogin" extra.
     */
    public boolean isLogin = true;
    /**
     * When false, leaving this screen finishes it and may relaunch LogoActivity instead of using
     * the normal back-stack pop.
     */
    public boolean canBack = false;

    /**
     * Static entry point that lets outside listener objects trigger the same exit path as the back
     * button.
     */
    public static void onBackFromListener(LawActivity service) {
        service.returnToLogo();
    }

    /**
     * Opens WebViewActivity with the "url" and "title" keys; privacy below uses the same keys with
     * the policy link.
     */
    public void termOfUse(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", Urls.getTermsUrl());
        bundle.putString("title", getString(R.string.terms_of_use));
        DeviceHelper.navigate(this, WebViewActivity.class, false, bundle);
    }

    public void privacy(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", Urls.getPrivacyUrl());
        bundle.putString("title", getString(R.string.policy));
        DeviceHelper.navigate(this, WebViewActivity.class, false, bundle);
    }

    public void agree(View view) {
        // The ImageView's selected state is the checkbox value, so flipping it is the toggle; the
        // button is re-evaluated right after.
        agreeCheck.setSelected(!agreeCheck.isSelected());
        updateLoginButton();
    }

    public void agreeAge(View view) {
        agreeAgeCheck.setSelected(!agreeAgeCheck.isSelected());
        updateLoginButton();
    }

    public void agreeMessage(View view) {
        // Does not call updateLoginButton because this choice never gates the button; it is only
        // read when registering.
        agreeMessageCheck.setSelected(!agreeMessageCheck.isSelected());
    }

    /**
     * With canBack false, LogoActivity is started unless it is already on top (a null top also
     * starts it), and this screen always finishes. With canBack true, the default back behaviour
     * runs.
     */
    public final void returnToLogo() {
        if (!canBack) {
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            if (topActivity == null || !(topActivity instanceof LogoActivity)) {
                DeviceHelper.navigate(this, LogoActivity.class, true, null);
            }
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public final void updateLoginButton() {
        // Enabled only when both required checks are selected; for example, terms ticked and age
        // unticked leaves it disabled.
        loginButton.setEnabled(agreeCheck.isSelected() && agreeAgeCheck.isSelected());
    }

    public void login(View view) {
        if (isLogin) {
            //login
            DeviceHelper.navigate(this, LoginActivity.class);
        } else {
            //register
            Bundle bundle = new Bundle();
            bundle.putParcelable("account", account);
            // The message choice is sent as 1 or 0; it starts as 1 because onCreate pre-selects
            // that check.
            bundle.putInt("subscribe", agreeMessageCheck.isSelected() ? 1 : 0);
            DeviceHelper.navigate(this, RegisterActivity.class, false, bundle);
        }
    }

    @Override
    public void onBackPressed() {
        returnToLogo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_law;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Each extra is read only if present, so missing keys keep the field defaults.
        if (getIntent().getExtras().containsKey("isLogin")) {
            isLogin = getIntent().getExtras().getBoolean("isLogin");
        }
        if (getIntent().getExtras().containsKey("can_back")) {
            canBack = getIntent().getExtras().getBoolean("can_back");
        }
        if (getIntent().getExtras().containsKey("account")) {
            account = getIntent().getExtras().getParcelable("account");
        }

        termsOfMessageLayout = (LinearLayout) findViewById(R.id.layout_term_of_message);
        if (isLogin) {
            setTitle(getString(R.string.login));
            // INVISIBLE hides the message row in login mode while still keeping its space in the
            // layout.
            termsOfMessageLayout.setVisibility(View.INVISIBLE);
        } else {
            setTitle(getString(R.string.register));
            termsOfMessageLayout.setVisibility(View.VISIBLE);
        }
        agreeText = (TextView) findViewById(R.id.txt_agree);
        agreeCheck = (ImageView) findViewById(R.id.img_square);
        TextView ageText = (TextView) findViewById(R.id.txt_age);
        agreeAgeCheck = (ImageView) findViewById(R.id.img_square_age);
        agreeMessageCheck = (ImageView) findViewById(R.id.img_square_message);
        // Pre-selected, so registering subscribes unless the user unticks it.
        agreeMessageCheck.setSelected(true);
        loginButton = (Button) findViewById(R.id.btn_login);
        // Starts disabled because neither required check is selected yet.
        loginButton.setEnabled(false);
        setLeftClickListener(view -> returnToLogo());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the text's movement method when the screen is destroyed.
        agreeText.setMovementMethod(null);
    }
}
