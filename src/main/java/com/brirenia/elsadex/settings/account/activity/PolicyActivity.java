/*
 * Shows the privacy policy page. The title bar's left button is routed to onBackPressed, and a
 * register click handler opens LawActivity.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.clockdial.cloud.DeviceHelper;

/**
 * 隐私协议
 */
public class PolicyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets ARouter fill any fields marked for injection before the title and listener are set.
        ARouter.getInstance().inject(this);
        setTitle(getString(R.string.policy));
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the left button through onBackPressed, so it behaves the same as the
                // system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Click handler that opens LawActivity with isLogin false and can_back true in its bundle.
     */
    public void register(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin", false);
        bundle.putBoolean("can_back", true);
        DeviceHelper.startActivity(PolicyActivity.this, LawActivity.class, false, bundle);
    }
    @Override
    public String getPageName() {
        return null;
    }
}
