/*
 * Binds each MedalRecord of the weekly report to an item that holds only an icon.
 * AchievementHelper picks the icon from the record's achievementType, and the Activity given to
 * the constructor loads it.
 */
package com.brirenia.weekly.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.medal.MedalRecord;
import com.brirenia.trend.R;

import shared.adapter.lib.core.base.module.AdapterModule;
import common.medal.res.helper.AchievementHelper;
import support.annotation.nullness.NotNullParam;

import java.util.List;

public class WeeklyListMedalAdapter extends BaseQuickAdapter<MedalRecord, BaseViewHolder> implements AdapterModule {

    private Activity activity;

    public WeeklyListMedalAdapter(Activity context, List<MedalRecord> data) {
        super(R.layout.item_weekly_medal, data);
        activity = context;
    }

    @Override
    public void convert(@NotNullParam BaseViewHolder helper, final MedalRecord bean) {
        ImageView imageView = helper.getView(R.id.weekly_medal_list_iv);
        // The resource id is resolved for each record on every bind, so a recycled holder always
        // shows the current record's medal. No text or date is set.
        imageView.setImageDrawable(activity.getDrawable(AchievementHelper.getMedalIconRes(bean.achievementType)));

    }
}
