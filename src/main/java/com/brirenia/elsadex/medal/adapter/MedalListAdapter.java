/*
 * Renders the six sections built by MedalListActivity. Title sections go through convertHeader,
 * which shows the title and an achieved/total count. Content sections go through convert, which
 * turns the row's RecyclerView into a three-column grid backed by a new MedalItemAdapter over that
 * section's items.
 */
package com.brirenia.elsadex.medal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.elsadex.medal.R;

import lib.app.common.util.DensityUtils;
import app.common.module.medal.bean.MedalSection;

import java.util.List;

/**
 * @Desp: 勋章列表
 */
public class MedalListAdapter extends BaseSectionQuickAdapter<MedalSection, BaseViewHolder> {

    private Context context;

    public MedalListAdapter(Context context, int layoutResId, int sectionHeadResId, List<MedalSection> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final MedalSection item) {
        // Each bind replaces the inner grid's layout manager and adapter, so a recycled row shows
        // the new section's items rather than the old ones.
        RecyclerView recyclerView = helper.findView(R.id.rcv_medal_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        MedalItemAdapter adapter = new MedalItemAdapter(context,R.layout.item_card_achievement,R.layout.medal_header_item, item.items);
        recyclerView.setAdapter(adapter);
        recyclerView.setBackground(context.getDrawable(R.drawable.health_card_shape));
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // WRAP_CONTENT lets the grid take the full height of its cards inside the outer list
        // rather than a fixed height.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Margins are set only when the params are RecyclerView.LayoutParams: 12dp on both sides,
        // plus a 60dp bottom margin for sections with hasBottomMargin.
        if(layoutParams instanceof RecyclerView.LayoutParams){
            ((RecyclerView.LayoutParams)layoutParams).setMargins(DensityUtils.dpToPx(12.0F), 0, DensityUtils.dpToPx(12.0F), item.hasBottomMargin ? DensityUtils.dpToPx(60.0F) : 0);
        }
    }

    @Override
    public void convertHeader(final BaseViewHolder helper, final MedalSection item) {
        // A null or empty title leaves txt_title as it was.
        if(!TextUtils.isEmpty(item.title)){
            helper.setText(R.id.txt_title,item.title);
        }
        // Shows achieved over total, for example "2/7" when the continue group has two records and
        // seven entries after padding.
        helper.setText(R.id.txt_desc,item.achievedCount + "/" + item.totalCount);
    }
}
