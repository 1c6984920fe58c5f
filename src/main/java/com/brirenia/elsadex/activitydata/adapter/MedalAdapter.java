/*
 * Sectioned adapter for achievement medals: each normal row shows the achievement time, its title
 * and a locked or achieved icon, and a tap opens the /medal/MedalDetailActivity route through
 * ARouter. Titles and icons are looked up by achievement type via AchievementHelper; section
 * headers only hide their description text.
 */
package com.brirenia.elsadex.activitydata.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.medal.AchievementBean;
import com.brirenia.common.R;

import common.medal.res.helper.AchievementHelper;
import app.log.Logger;
import lib.app.common.util.DateUtils;

import java.util.List;

public class MedalAdapter extends BaseSectionQuickAdapter<AchievementBean, BaseViewHolder> {
    private Context context;
    /**
     * The section header layout goes to the base constructor and the medal row layout is set
     * afterwards; the context is kept for title and drawable lookups.
     */
    public MedalAdapter(Context context,int layoutResId, int sectionHeadResId, List<AchievementBean> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, final AchievementBean item) {
        Logger.log("加载勋章图片"+item);

        // A null item leaves the row's views untouched after it has been logged.
        if (item == null) {
            return;
        }

        // The click passes both the type and the whole Parcelable bean to the detail route, with a
        // slide-in transition.
        helper.findView(com.brirenia.elsadex.activitydata.R.id.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putInt("achieveType",item.type);
                bundle.putParcelable("achieve",item);
                ARouter.getInstance().build("/medal/MedalDetailActivity")
                        .withTransition(R.anim.move_right_in_activity,R.anim.move_left_out_activity)
                        .with(bundle).
                        navigation(MedalAdapter.this.getContext());

            }
        });

        // An empty achieveTime clears the time text instead of being parsed and reformatted.
        if (!"".equals(item.achieveTime)) {
            helper.setText(com.brirenia.elsadex.activitydata.R.id.txt_time, DateUtils.formatDate(DateUtils.parseDate(item.achieveTime)));
        } else {
            helper.setText(com.brirenia.elsadex.activitydata.R.id.txt_time, "");
        }

        helper.setText(com.brirenia.elsadex.activitydata.R.id.txt_title, AchievementHelper.getString(AchievementHelper.getTitleRes(context,item.type)));

        // Unachieved medals get the type's locked icon, achieved ones its achieved icon.
        if (!item.isAchieved){
            helper.setImageDrawable(com.brirenia.elsadex.activitydata.R.id.img_level,context.getDrawable(AchievementHelper.getLockedIcon(item.type)));
        }else {
            helper.setImageDrawable(com.brirenia.elsadex.activitydata.R.id.img_level,context.getDrawable(AchievementHelper.getAchievedIcon(item.type)));
        }

    }

    @Override
    public void convertHeader(final BaseViewHolder helper, final AchievementBean item) {
            helper.setGone(com.brirenia.elsadex.activitydata.R.id.txt_desc, true);
    }


}
