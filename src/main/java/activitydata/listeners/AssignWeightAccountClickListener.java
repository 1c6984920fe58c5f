/*
 * Handles taps in the account list of the weight-assignment screen. A tap on an item of type 1
 * makes it the only checked type-1 item, stores its payload as the activity's selected AccountBean
 * and redraws the list. A tap on any other item type opens the "/subAccount/add" route instead,
 * passing "AssignWeightActivity" under the "comeSoure" key.
 */
package activitydata.listeners;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.activitydata.activity.AssignWeightActivity;

import app.model.item.TypedItem;

import java.util.List;

/**
 * 选择账号监听
 */
public class AssignWeightAccountClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

    /**
     * The screen whose accountAdapter is read and whose selectedAccount is written by each tap.
     */
    private final AssignWeightActivity activity;

    public AssignWeightAccountClickListener(AssignWeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        List<TypedItem> list = activity.accountAdapter.getData();
        if (list.get(position).itemType == 1) {

            boolean currentChecked = list.get(position).checked;

            // Every type-1 item is visited so that the previous selection is cleared, while items
            // of other types keep their checked flag.
            for (int index = 0; index < list.size(); index++) {
                TypedItem item = list.get(index);
                if (item.itemType == 1) {
                    if (position != list.size()) {
                        if (index == position) {
                            item.checked = true;
                            activity.selectedAccount = (AccountBean) item.payload;
                        } else {
                            item.checked = false;
                        }
                    }
                }
            }
            // Redraws all rows so that both the cleared check and the new one show.
            activity.accountAdapter.notifyDataSetChanged();
        } else {
            ARouter.getInstance()
                    .build("/subAccount/add")
                    .withCharSequence("comeSoure", "AssignWeightActivity")
                    .navigation();
        }
    }
}
