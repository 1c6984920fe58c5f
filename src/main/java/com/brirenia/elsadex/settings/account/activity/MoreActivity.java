/*
 * Lists further settings and opens the page that matches the tapped row: about, app language,
 * third-party app authorisation or background process.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;
import android.view.View;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.clockdial.cloud.DeviceHelper;
import app.scale.cache.ScaleDeviceCache;

/**
 * 补充
 *
 */
public class MoreActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    /**
     * Click handler shared by the rows, dispatching on the view id; an id with no match does
     * nothing.
     */
    public void enterNext(final View view){
        if(view.getId() == R.id.app_about) {
            DeviceHelper.startActivity(MoreActivity.this, AboutActivity.class);
        }else if(view.getId() == R.id.app_language) {
            // The language page is not opened when ScaleDeviceCache.checkDataLoaded(true) returns
            // true.
            if(ScaleDeviceCache.checkDataLoaded(true)) {
                return;
            }
            // Uses the overload with three extra false flags, unlike the other rows.
            DeviceHelper.startActivity(MoreActivity.this, AppLanguageActivity.class, false, false, false);
        }else if(view.getId() == R.id.author_data){
            DeviceHelper.startActivity(MoreActivity.this, ThirdAppAuthActivity.class);
        }else if(view.getId() == R.id.background_process){
            DeviceHelper.startActivity(MoreActivity.this, BackgroundProcessActivity.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.more_settings));
    }

    @Override
    public String getPageName() {
        return null;
    }
}
