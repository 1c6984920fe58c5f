/*
 * Reacts to the result of an email verification request for a weight tab fragment. On success it
 * stamps the fragment's shared static last-selected time. It builds a bottom confirmation popup
 * once, caches it on the fragment and shows it. It then resets the retry row to plain green retry
 * text. On error it either hides the verify-email block or resets the row the same way, then
 * toasts the message.
 */
package app.activity.chart;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;
import com.brirenia.elsadex.activitydata.R;

import app.callback2.ResultCallback;
import app.bluetooth.prompt.ToastUtils;
import app.control.ui.popup.config.PopupBuilder;
import com.brirenia.control.customview.xpopupview.enums.PopupAnimation;

/**
 * Handles the email verification request started from WeightTabFragment and updates that fragment's
 * verify-email row.
 */
public class EmailVerifyCallback implements ResultCallback<String> {
    public final WeightTabFragment owner;

    public EmailVerifyCallback(WeightTabFragment weightFragment) {
        this.owner = weightFragment;
    }

    @Override
    public void onSuccess(String data) {
        WeightTabFragment.lastSelectedTime = System.currentTimeMillis();
        // The popup is built only on the first success and kept on the fragment, so later
        // successes just show the cached instance again.
        if (owner.confirmPopupView == null) {
            FragmentActivity activity = owner.getActivity();
            PopupBuilder popupBuilder = new PopupBuilder();
            popupBuilder.popupAnimation = PopupAnimation.NoAnimation;
            popupBuilder.popupCallback = new AlwaysEnabledFlag(owner);
            popupBuilder.autoDismiss = true;
            String string = owner.getString(R.string.email_sended_tips);
            String string2 = owner.getString(R.string.get_it);
            NoOpListener confirmListener = new NoOpListener(owner);
            BottomConfirmPopupView confirmPopupView = new BottomConfirmPopupView(activity);
            // Empty title and cancel text together with hideCancel leave a single confirm button
            // under the tips message.
            confirmPopupView.titleText = "";
            confirmPopupView.contentText = string;
            confirmPopupView.cancelText = "";
            confirmPopupView.confirmText = string2;
            confirmPopupView.cancelListener = null;
            confirmPopupView.confirmListener = confirmListener;
            confirmPopupView.hideCancel = true;
            confirmPopupView.popupBuilder = popupBuilder;
            owner.confirmPopupView = confirmPopupView;
        }
        // The isShow guard keeps show from being called again while the cached popup is still on
        // screen.
        if (!owner.confirmPopupView.isShow()) {
            owner.confirmPopupView.show();
        }
        // Clearing the compound drawables removes any icon previously drawn beside the retry text.
        owner.binding.verifyEmailRetryText.setCompoundDrawables(null, null, null, null);
        owner.binding.verifyEmailRetryText.setTextColor(owner.getContext().getResources().getColor(R.color.color_32D74B));
        owner.binding.verifyEmailRetryText.setText(owner.getString(R.string.retry_verify_email));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Error code 1333 hides the whole verify-email layout instead of offering a retry; the
        // toast below runs in both branches.
        if (errorCode == 1333) {
            owner.binding.verifyEmailLayout.setVisibility(View.GONE);
        } else {
            owner.binding.verifyEmailRetryText.setCompoundDrawables(null, null, null, null);
            owner.binding.verifyEmailRetryText.setTextColor(owner.getContext().getResources().getColor(R.color.color_32D74B));
            owner.binding.verifyEmailRetryText.setText(owner.getString(R.string.retry_verify_email));
        }
        ToastUtils.show(owner.getContext(), errorMessage);
    }
}
