/*
 * Reacts to an account being picked from a list. It shows the account's formatted nickname in the
 * weight tab fragment's right-hand text and posts the chosen account, wrapped in an AccountHolder,
 * on the default EventBus.
 */
package app.activity.chart;

import app.data.model.AccountHolder;
import app.bluetooth.prompt.StringUtils;
import app.weight.chart.WrappedItemClickListener;
import com.brirenia.common.net.request.AccountBean;

import org.greenrobot.eventbus.EventBus;

public class AccountInfoCallback implements WrappedItemClickListener {
    public final WeightTabFragment fragment;

    public AccountInfoCallback(WeightTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AccountBean accountBean, int pos) {
        // A null item is ignored, so neither the label nor the posted event changes.
        if (accountBean == null) return;

        fragment.binding.rightText.setText(StringUtils.formatName(
                accountBean.nickName));
        AccountHolder accountHolder = new AccountHolder();
        accountHolder.account = accountBean;
        EventBus.getDefault().post(accountHolder);
    }
}
