/*
 * Opens WeightDetailActivity for the tapped row of WeightDayNewFragment's detail list, passing the
 * row's name, its value, the account and the position as the type.
 */
package app.activity.chart;

import android.content.Intent;
import android.view.View;

import com.brirenia.elsadex.activitydata.activity.WeightDetailActivity;

/**
 * 体重的体成分将 item 点击跳转到体成分值详情页
 */
public class WeightDetailItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final WeightDayNewFragment owner;

    public WeightDetailItemClickListener(WeightDayNewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // The static current user id and the resumed flag are set before leaving the screen, as in
        // OpenUnhandledDataAction.
        WeightTabFragment.currentUserId = owner.account.uid;
        owner.resumed = false;
        owner.detailAdapter.getRealVal(position);
        Intent intent = new Intent(owner.getContext(), WeightDetailActivity.class);
        intent.putExtra("TYPE_NAME", owner.detailAdapter.getName(position));//名字
        // TYPE is the row position itself, so the row order decides which item the detail page
        // receives.
        intent.putExtra("TYPE", position);//位置
        intent.putExtra("VALUE", owner.detailAdapter.getRealVal(position));//值
        intent.putExtra("ACCOUNT_BEAN", owner.account);
        owner.startActivity(intent);
    }
}
