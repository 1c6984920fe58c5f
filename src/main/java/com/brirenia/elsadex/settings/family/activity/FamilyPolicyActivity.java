/*
 * Shows the family policy text and returns the user's choice to the caller as a result code: 1 for
 * agree, 0 for disagree. The text comes from a string resource rendered as HTML, and its link tags
 * become taps that open a web page.
 */
package com.brirenia.elsadex.settings.family.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brirenia.control.ui.WebViewActivity;
import com.brirenia.elsadex.settings.R;

import lib.app.common.util.HelpDialogHelper;
import base.common.ui.view.LinkTagHandler;
import app.base.settings.WebUrls;

public class FamilyPolicyActivity extends BaseFamilyActivity {
    private TextView policyContent;
    @Override
    public int getLayoutId() {
        return R.layout.activity_family_policy;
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
        setTitle(getString(R.string.policy_title));
        // Hides the title-bar back arrow.
        setTitleLeftBackVisible(View.GONE);

        String content = getString(R.string.family_24);
        // Html.fromHtml collapses plain newlines, so each one becomes a <br> to keep the
        // resource's line breaks.
        content = content.replace("\n", "<br>");
        policyContent = findViewById(R.id.policy_content);
        policyContent.setText(Html.fromHtml(content, null, new LinkTagHandler(new LinkTagHandler.OnLinkClickListener() {
            @Override
            public void onLinkClick(String type) {
                final Bundle bundle = new Bundle();
                // Type "B" opens the family page titled family_25. Any other type, including null
                // or empty, opens the general policy page.
                if (!TextUtils.isEmpty(type) && type.equals("B")) {
                    bundle.putString("url", WebUrls.getFamilyUrl());
                    bundle.putString("title", FamilyPolicyActivity.this.getString(R.string.family_25));
                } else {
                    bundle.putString("url", WebUrls.getPolicyUrl());
                    bundle.putString("title", FamilyPolicyActivity.this.getString(R.string.policy));
                }
                HelpDialogHelper.startActivityWithExtras(FamilyPolicyActivity.this, WebViewActivity.class, bundle);
            }
        })));
        // Without LinkMovementMethod the link spans would show but not respond to taps.
        policyContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void agree(View view){
        // The caller reads 1 as agreement and 0, set by disAgree, as refusal.
        setResult(1);
        finishWithAnimation(false);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    public void disAgree(View view){
        setResult(0);
        finish();
    }
}
