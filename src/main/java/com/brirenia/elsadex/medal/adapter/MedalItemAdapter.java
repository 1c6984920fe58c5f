/*
 * Draws the medal cards of one group inside the grid that MedalListAdapter builds for each content
 * section. convert fills a card from an AchievementBean with the formatted achieve time, the
 * localized title, a repeat count, and the achieved or unachieved icon for its type. It also makes
 * a tap open MedalDetailActivity with that bean. convertHeader only hides the description text.
 */
package com.brirenia.elsadex.medal.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.medal.AchievementBean;
import com.brirenia.elsadex.medal.R;
import com.brirenia.elsadex.medal.activity.MedalDetailActivity;

import app.common.base.text.TextHelper;
import common.medal.res.helper.AchievementHelper;
import app.log.Logger;
import lib.app.common.util.DateUtils;
import lib.app.common.util.HelpDialogHelper;

import java.util.List;

/**
 * @Desp: 勋章列表
 */
public class MedalItemAdapter extends BaseSectionQuickAdapter<AchievementBean, BaseViewHolder> {

    private Context context;

    /**
     * sectionHeadResId is the header layout and layoutResId the card layout; context is kept for
     * resources and for starting the detail screen.
     */
    public MedalItemAdapter(Context context, int layoutResId, int sectionHeadResId, List<AchievementBean> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final AchievementBean item) {
        Logger.info("加载勋章图片"+item);
        if (item != null) {
            helper.findView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    // The detail screen receives the type as "achieveType" and the whole bean as
                    // the parcelable "achieve".
                    mBundle.putInt("achieveType",item.type);
                    mBundle.putParcelable("achieve",item);
                    HelpDialogHelper.startActivity(context, MedalDetailActivity.class,mBundle);
                }
            });
            // Placeholder beans made by MedalListActivity carry an empty achieveTime and get blank
            // time text; any other value is parsed and reformatted through DateUtils.
            if (!"".equals(item.achieveTime)) {
                helper.setText(R.id.txt_time, DateUtils.formatDate(DateUtils.parseDate(item.achieveTime)));
            } else {
                helper.setText(R.id.txt_time, "");
            }
            //勋章名称多语言
            helper.setText(R.id.txt_title, AchievementHelper.formatTitle(AchievementHelper.getTitle(context,item.type)));
            // The count is shown only for medals earned more than once: a count of 3 shows "3",
            // while 0 or 1 hides the view.
            if(item.achievedCount>1){
                helper.setText(R.id.txt_count, TextHelper.builder("").append(item.achievedCount).toString());
                helper.getView(R.id.txt_count).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.txt_count).setVisibility(View.GONE);
            }
            if(!item.isAchieved){
                helper.setImageDrawable(R.id.img_level,context.getDrawable(AchievementHelper.getUnachievedIconRes(item.type)));
            }else {
                helper.setImageDrawable(R.id.img_level,context.getDrawable(AchievementHelper.getAchievedIconRes(item.type)));
            }

        }
    }

    @Override
    public void convertHeader(BaseViewHolder helper, final AchievementBean item) {
        // Header rows here only hide txt_desc and set no title.
        helper.setGone(R.id.txt_desc,true);
    }
}
