/*
 * Lists two data-authorization rows and starts ThirdAuthConfirmActivity for the tapped one,
 * passing an "app" extra that identifies the row. onCreate sets the title, clears the background
 * of both rows and attaches a switch listener to the auth_google_fit row.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;
import android.view.View;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.clockdial.cloud.DeviceHelper;
import com.brirenia.elsadex.settings.databinding.ActivityThirdAppAuthBinding;

public class ThirdAppAuthActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_app_auth;
    }

    /**
     * Builds the "app" extra from the view id: auth_google_fit gives 1, and any other view gives
     * 2. The bundle is passed along to ThirdAuthConfirmActivity.
     */
    public void enterNext(View v) {
        Bundle bundle = new Bundle();

        if (v.getId() == R.id.auth_google_fit) {
            bundle.putInt("app", 1);
        } else {
            bundle.putInt("app", 2);
        }
        DeviceHelper.startActivity(ThirdAppAuthActivity.this, ThirdAuthConfirmActivity.class, false, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.author_data));

        // The cast depends on useDataBinding returning true and on this layout producing an
        // ActivityThirdAppAuthBinding.
        authBinding = (ActivityThirdAppAuthBinding) binding;
        authBinding.authGoogleFit.setBackground(null);
        authBinding.authStrava.setBackground(null);
        authBinding.authGoogleFit.setSwitchListener(new ListItemView.SwitchListener() {
            @Override
            public void onSwitchChanged(boolean isChecked) {

            }
        });
    }

    @Override
    public String getPageName() {
        return null;
    }

    public ActivityThirdAppAuthBinding authBinding;

    @Override
    public boolean useDataBinding() {
        return true;
    }
}
