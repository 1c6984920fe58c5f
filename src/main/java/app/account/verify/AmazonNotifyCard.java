/*
 * Holds the views and request result for the notify card, and sends the user's choice to the
 * server. Visibility starts from AmazonState.shouldRequest, AmazonResultCallback fills
 * amazonResult, and the click listeners call feedbackAndOpenAmazon. That method launches the app,
 * or the result URL when the app is missing, for action 1, then reports the action.
 */
package app.account.verify;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.response.AmazonResult;

import app.clockdial.cloud.DeviceHelper;
import app.home.notify.base.NotifyCardBase;
import app.control.stack.ActivityStack;

public class AmazonNotifyCard extends NotifyCardBase {
    public View view;
    public TextView titleView, messageView;
    public RelativeLayout container;
    public AmazonState.AmazonListener listener;
    /**
     * 这次启动中有没有展示过
     */
    public static boolean shownThisSession;
    /**
     * Amazon 请求的结果
     */
    public AmazonResult amazonResult;
    /** The card's open-Amazon button and its close text. */
    public TextView submitButton, cancelText;
    
    public AmazonNotifyCard(Context context) {
        super(context);
        // Overrides the base default of true, so the card starts visible only when the static
        // check found a request due.
        visible = AmazonState.shouldRequest;
    }
    
    /**
     * 反馈给服务器，action 为 1 时先打开 Amazon
     *
     * @param action 操作
     */
    public static void feedbackAndOpenAmazon(AmazonNotifyCard card, int action) {
        HbBleDevice device = DeviceCache.getBindDevice();
        // Without a bound device nothing is opened and no feedback is sent, because the report
        // needs the device type and name.
        if (device != null) {
            PackageManager packageManager = card.context.getPackageManager();
            String amazonPackage = "com.amazon.mShop.android.shopping";
            // Looked up for every action, because the feedback value below depends on whether a
            // launch intent exists, not only on opening it.
            final Intent intent = packageManager.getLaunchIntentForPackage(amazonPackage);
            if (action == 1) {
                if (intent == null) {
                    // 没有安装 Amazon 应用时，改为打开返回的链接
                    if (card.amazonResult != null && !TextUtils.isEmpty(card.amazonResult.url)) {
                        String url = card.amazonResult.url;
                        DeviceHelper.openUrl(ActivityStack.getInstance().getTopActivity(), url, "");
                    }
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    card.context.startActivity(intent);
                }
            }
            // For example, action 2 with the app installed reports feedback 1; with no launch
            // intent it reports 2, even when a URL was opened instead.
            int feedback = intent == null ? 2 : 1;
            AccountHttp.getInstance().feedbackAmazon(action, device.deviceType, device.deviceName, feedback, null);
        }
    }
}
