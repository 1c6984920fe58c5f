/*
 * Gets a family invitation code from the server and lets the user share it. The single next button
 * works in two phases. While no code is held, a tap checks the network, shows a blocking loading
 * popup and requests a code. After a success the code is stored, the button is relabelled as
 * share, and later taps share a text containing the code. A failed request keeps the first phase,
 * so the next tap asks again.
 */
package com.brirenia.elsadex.settings.family.activity;

import android.os.Bundle;
import android.view.View;

import com.brirenia.common.net.request.FamilyHttp;
import com.brirenia.common.net.response.FamilyResult;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ActivityFamilyInvitationBinding;

import app.common.base.text.TextHelper;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import app.callback2.ResultCallback;
import core.common.base.share.ShareUtils;
import lib.app.common.util.ChartDataUtils;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;
import app.control.ui.popup.config.PopupBuilder;

/**
 * <pre>
 * 模块：家庭
 * 功能：邀请码
 * </pre>
 */
public class FamilyInvitationActivity extends BaseFamilyActivity {

    private ActivityFamilyInvitationBinding binding;
    private LoadingPopupView loadingPopup;
    /**
     * Switches the next button from fetching to sharing. It is set only after a successful fetch.
     */
    private boolean codeFetched = false;
    /**
     * Code from the last successful fetch; it is inserted into the shared text.
     */
    private String invitationCode="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_invitation;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    private void showLoadingPopup() {
        // One popup instance is reused. Dismissing first resets a popup that is still showing
        // before it is shown again.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        if (loadingPopup == null) {
            loadingPopup = new LoadingPopupView(FamilyInvitationActivity.this) {
                @Override
                public int getImplLayoutId() {
                    return R.layout._xpopup_impl_loading_net;
                }
            };
            // Built once with back-press and outside-touch dismissal off, so only code closes the
            // popup.
            new PopupBuilder.Builder(FamilyInvitationActivity.this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(loadingPopup);
        }
        loadingPopup.show();
    }

    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.btn_next) {
            if (!codeFetched) {
                // With no network the request is not sent, and the message for error code 10000 is
                // shown.
                if (!CommonUtil.isNetworkAvailable(ChartDataUtils.getAppContext())) {
                    ToastUtils.show(FamilyInvitationActivity.this, CommonUtil.errorCodeMessage(10000));
                    return;
                }
                showLoadingPopup();
                FamilyHttp.getInstance().getInvitationCode(new ResultCallback<FamilyResult>() {
                    @Override
                    public void onSuccess(FamilyResult result) {
                        if (loadingPopup != null) {
                            loadingPopup.dismiss();
                        }
                        Logger.info("获取邀请码：" + result);
                        // Appending to an empty builder turns invit_code into a String for display
                        // and sharing.
                        invitationCode= TextHelper.builder("").append(result.invit_code).toString();
                        binding.btnNext.setText(getString(R.string.share));
                        binding.txtInvitation.setText(invitationCode);
                        codeFetched = true;
                    }

                    @Override
                    public void onFail(int code) {
                        if (loadingPopup != null) {
                            loadingPopup.dismiss();
                        }
                        // The error is tracked and shown. codeFetched stays false, so the next tap
                        // retries the request.
                        EventTracker.track("APP生成邀请码", "errorCode", code);
                        ToastUtils.show(FamilyInvitationActivity.this, CommonUtil.errorCodeMessage(code));
                    }
                });
            } else {
                ShareUtils.shareText(FamilyInvitationActivity.this,
                        getString(R.string.family_10,invitationCode));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.family_27));
        // useDataBinding returns true, so the base class has created a binding, which is cast to
        // this layout's type.
        binding = (ActivityFamilyInvitationBinding) super.binding;
    }
}
