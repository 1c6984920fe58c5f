package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;
import android.view.View;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.control.ui.WebViewActivity;
import com.brirenia.elsadex.settings.R;

import app.bluetooth.prompt.CommonUtil;
import app.main.Urls;
import com.brirenia.elsadex.settings.databinding.ActivityAboutBinding;
import app.clockdial.cloud.DeviceHelper;
import app.util.AppUtils;

import java.util.Date;

public class AboutActivity extends BaseActivity {
    /**
     * Time of the previous backDoor tap in milliseconds; it starts at 0, so the first tap always
     * counts as a slow one.
     */
    public long lastBackDoorClickTime = 0;
    public int backDoorClickCount = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    public ActivityAboutBinding aboutItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.app_about));

        // The base class fills this.binding only because useDataBinding returns true, so the cast
        // depends on that override and on activity_about's binding type.
        aboutItem = (ActivityAboutBinding) this.binding;
        aboutItem.setVersion(getString(R.string.version) + " " + CommonUtil.appVersionName());

        aboutItem.copyrightText.setText(getResources().getString(R.string.copyright, CommonUtil.yearOf(new Date())));
    }

    /**
     * The page is chosen by the id of the clicked view. Both known ids pass a URL and a title to
     * WebViewActivity, and any other id does nothing.
     */
    public void enterNext(View v) {
        if (v.getId() == R.id.policy) {
            Bundle bundle = new Bundle();
            bundle.putString("url", Urls.getPrivacyUrl());
            bundle.putString("title", getString(R.string.policy));
            DeviceHelper.startActivity(this, WebViewActivity.class, false, bundle);
        } else if(v.getId() == R.id.terms_of_use){
            Bundle bundle = new Bundle();
            bundle.putString("url", Urls.getTermsUrl());
            bundle.putString("title", getString(R.string.terms_of_use));
            DeviceHelper.startActivity(this, WebViewActivity.class, false, bundle);
        }
    }
    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    // five quick taps in a row open the factory mode screen
    public void backDoor(View v){
        // Only the gap since the previous tap is checked. A tap after a gap of 300 ms or more sets
        // the count to 0, and each later quick tap adds one. So the screen opens on the tap that
        // makes the count 5, which is the sixth in a quick run. It opens again on every further
        // quick tap, because the count is not reset after launching.
        if(System.currentTimeMillis() - lastBackDoorClickTime < 300){
            backDoorClickCount++;
            if(backDoorClickCount >= 5){
                DeviceHelper.startActivity(this, BackDoorActivity.class);
            }
        } else {
            backDoorClickCount = 0;
        }
        lastBackDoorClickTime = System.currentTimeMillis();
        AppUtils.appendAndSetFlag(AppUtils.newBuilderString("backdoor:"), backDoorClickCount, false);

    }
}
