/*
 * Consent step before the account upgrade. The user must tick both the terms agreement and the age
 * confirmation before the continue button enables, and may untick the optional message
 * subscription, which starts ticked. The terms and privacy links open a web view with a url and
 * title bundle. Continuing passes the subscription choice to UpgradeAccountActivity as a
 * "subscribe" extra and closes this screen with a slide transition.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.control.ui.WebViewActivity;
import com.brirenia.elsadex.settings.R;

import lib.app.common.util.HelpDialogHelper;
import app.main.Urls;

public class UpgradeAccountLawActivity extends BaseActivity {

    private TextView agreementText;
    private TextView ageText;
    private ImageView agreeCheck;
    private ImageView ageCheck;
    private ImageView messageCheck;
    private Button loginButton;
    private LinearLayout messageLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_law;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);

        messageLayout = findViewById(R.id.layout_term_of_message);
        setTitle(getString(R.string.register));
        messageLayout.setVisibility(View.VISIBLE);

        agreementText = findViewById(R.id.txt_agree);
        agreeCheck = findViewById(R.id.img_square);
        ageText = findViewById(R.id.txt_age);
        ageCheck = findViewById(R.id.img_square_age);
        messageCheck = findViewById(R.id.img_square_message);
        // The optional subscription starts opted in and never affects the button state.
        messageCheck.setSelected(true);
        loginButton = findViewById(R.id.btn_login);
        // Stays disabled until both required boxes are ticked; updateLoginButton recomputes it.
        loginButton.setEnabled(false);
        // The title-bar back and the system back both route to closeActivity, so they behave the
        // same.
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agreementText.setMovementMethod(null);
    }
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    public void termOfUse(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", Urls.getTermsUrl());
        bundle.putString("title", getString(R.string.terms_of_use));
        HelpDialogHelper.startActivityWithBundle(this, WebViewActivity.class, bundle);
    }

    public void privacy(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", Urls.getPrivacyUrl());
        bundle.putString("title", getString(R.string.policy));
        HelpDialogHelper.startActivityWithBundle(this, WebViewActivity.class, bundle);

    }

    /**
     * Each tap flips the box and rechecks whether both required boxes are ticked.
     */
    public void agree(View view) {
        agreeCheck.setSelected(!agreeCheck.isSelected());
        updateLoginButton();
    }

    public void agreeAge(View view) {
        ageCheck.setSelected(!ageCheck.isSelected());
        updateLoginButton();
    }

    /**
     * Flips only the optional box, so the button state is not recomputed.
     */
    public void agreeMessage(View view) {
        messageCheck.setSelected(!messageCheck.isSelected());
    }

    private void updateLoginButton(){
        loginButton.setEnabled(agreeCheck.isSelected() && ageCheck.isSelected());
    }

    public void login(View view) {
        Bundle bundle = new Bundle();
        // A ticked box sends "1", otherwise "0"; UpgradeAccountActivity reads this as its
        // subscribe value.
        bundle.putString("subscribe", messageCheck.isSelected()?"1":"0");
        HelpDialogHelper.startActivityWithBundle(this, UpgradeAccountActivity.class, bundle);
        // This screen is finished as the form opens, so backing out of the form does not return
        // here.
        finishWithAnimation(false);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    private void closeActivity(){
        finish();
    }
}
