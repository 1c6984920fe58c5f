package app.weight.chart;

import com.brirenia.common.net.request.AccountBean;

/**
 * Told which member account was picked in the switch-member popups; position is the row, or -1
 * when the popup reports its preselected account after loading.
 */
public interface WrappedItemClickListener {
    void onItemClick(AccountBean account, int position);
}
