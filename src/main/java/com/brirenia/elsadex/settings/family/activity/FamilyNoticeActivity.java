/*
 * Static information screen that shows the activity_family_notice layout under the know_more title
 * with a back button, and has no behaviour of its own.
 */
package com.brirenia.elsadex.settings.family.activity;

import android.os.Bundle;

import com.brirenia.elsadex.settings.R;

public class FamilyNoticeActivity extends BaseFamilyActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_family_notice;
    }

    @Override
    public boolean useDataBinding() {
        return true;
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
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.know_more));
    }
}
