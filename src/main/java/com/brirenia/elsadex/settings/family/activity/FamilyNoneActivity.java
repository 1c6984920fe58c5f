/*
 * Screen for a user with no family, offering to create one or join one. Creating is blocked for
 * users under 18, needs a network and runs behind a loading popup. A success, or error code 1703,
 * moves on to FamilyActivity and closes this screen, while other errors are toasted and leave it
 * open. Joining just opens FamilyJoinActivity.
 */
package com.brirenia.elsadex.settings.family.activity;

import android.os.Bundle;
import android.view.View;

import com.brirenia.common.net.request.FamilyHttp;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ActivityFamilyNoneBinding;

import lib.app.account.FamilyManager;
import app.callback2.ResultCallback;
import lib.app.core.account.user.UserDataManager;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.common.util.ChartDataUtils;
import app.bluetooth.prompt.CommonUtil;
import lib.app.common.util.HelpDialogHelper;
import app.bluetooth.prompt.ToastUtils;
import app.control.ui.popup.config.PopupBuilder;

public class FamilyNoneActivity extends BaseFamilyActivity {

    private ActivityFamilyNoneBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_none;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.family_37));
        binding = (ActivityFamilyNoneBinding) super.binding;

        // The age limit only disables the button; onClick itself does not recheck age.
        if (UserDataManager.getAge() < 18) {
            binding.btnCreate.setEnabled(false);
        } else {
            binding.btnCreate.setEnabled(true);
        }
    }

    /**
     * Built on the first create tap with back press and outside touch disabled, then reused for
     * later taps.
     */
    private LoadingPopupView loadingPopup;
    /**
     * Handles both buttons by view id; any other id does nothing.
     */
    public void onClick(View view) {
        // 1.创建家庭
        // 2.加入家庭
        if (view.getId() == R.id.btn_create) {
            if (!CommonUtil.isNetworkAvailable(ChartDataUtils.getContext())) {
                ToastUtils.show(FamilyNoneActivity.this, CommonUtil.errorCodeMessage(10000));
                return;
            }
            // Dismissing first means a repeated tap reshows the same popup instance.
            if (loadingPopup != null)
                loadingPopup.dismiss();

            if (loadingPopup == null) {
                loadingPopup = new LoadingPopupView(this) {
                    @Override
                    public int getImplLayoutId() {
                        return R.layout._xpopup_impl_loading_net;
                    }
                };
                new PopupBuilder.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(loadingPopup);
            }
            loadingPopup.show();

            FamilyHttp.getInstance().createFamily(new ResultCallback<Object>() {

                @Override
                public void onSuccess(Object result) {
                    if (loadingPopup != null)
                        loadingPopup.dismiss();
                    Logger.log("创建家庭返回结果：" + result);
                    // Member data is refreshed, then FamilyActivity is opened and this screen
                    // closes.
                    FamilyManager.getInstance().refreshMembers();
                    HelpDialogHelper.startActivity(FamilyNoneActivity.this, FamilyActivity.class);
                    // finishWithAnimation(false) is followed by an explicit right-in/left-out transition.
                    FamilyNoneActivity.this.finishWithAnimation(false);
                    overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);

                }

                @Override
                public void onFail(int errorCode) {
                    if (loadingPopup != null)
                        loadingPopup.dismiss();
                    // Each failure code is recorded as an analytics event and in the log before it
                    // is handled.
                    EventTracker.logEvent("APP创建家庭", "errorCode",errorCode);
                    Logger.log("创建家庭errorCode：" + errorCode);
                    // Code 1703 takes the same route to FamilyActivity as success, but without
                    // refreshing members or the custom transition. Other codes are toasted and the
                    // user stays here.
                    if (errorCode == 1703) {
                        HelpDialogHelper.startActivity(FamilyNoneActivity.this, FamilyActivity.class);
                        FamilyNoneActivity.this.finish();
                        return;
                    }
                    ToastUtils.show(FamilyNoneActivity.this, CommonUtil.errorCodeMessage(errorCode));
                }
            });
        } else if (view.getId() == R.id.btn_join) {
            HelpDialogHelper.startActivity(FamilyNoneActivity.this, FamilyJoinActivity.class);
        }
    }
}
