package app.module.feature.activitydata.listener;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.activitydata.activity.WeightActivity;

import org.greenrobot.eventbus.EventBus;

import app.bluetooth.prompt.StringUtils;
import app.data.model.AccountHolder;
import app.weight.chart.WrappedItemClickListener;

/**
 * The member picked in the weight screen's popup becomes the title's account, and the day, week,
 * month and year pages are told to show that member.
 */
public class WeightItemClickListener implements WrappedItemClickListener {
    public final WeightActivity activity;

    public WeightItemClickListener(WeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AccountBean account, int position) {
        if (account == null) return;
        activity.rightTextView.setText(StringUtils.formatName(account.nickName));
        AccountHolder accountHolder = new AccountHolder();
        accountHolder.account = account;
        EventBus.getDefault().post(accountHolder);
    }
}
