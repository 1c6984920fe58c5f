/*
 * Shows the user's medal level and up to three achievement badges as one card in the health card
 * list. refreshData fetches the MedalLevel and, when CardEditLogic.isShowWatch() is true, the
 * medal records. Each callback stores its result in a field and asks the adapter to rebind the
 * card. onBindViewHolder turns the level's score and calorie range into a progress bar, a value
 * text and a per-type color, and builds a badge list for a GridView, padding it with placeholder
 * health, run and sport badges. Tapping the level area opens MedalGradeActivity, and tapping a
 * badge opens MedalListActivity.
 */
package com.brirenia.honfit.healthcard.imp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.medal.AchievementBean;
import com.hb.devices.bo.medal.MedalLevel;
import com.hb.devices.bo.medal.MedalRecord;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.honfit.healthcard.activity.CardEditLogic;
import com.brirenia.honfit.healthcard.adapter.AchievementAdapter;
import com.brirenia.honfit.healthcard.base.AbsHealthCard;
import com.brirenia.elsadex.medal.activity.MedalGradeActivity;
import com.brirenia.elsadex.medal.activity.MedalListActivity;

import app.callback.ResultCallback;
import common.medal.res.helper.AchievementHelper;
import app.common.base.text.TextHelper;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.OnSingleClickListener;
import app.bluetooth.prompt.StringUtils;
import app.common.data.medal.MedalDataManager;
import common.core.data.medal.MedalLevelManager;

import java.util.ArrayList;
import java.util.List;

public class MedalCard extends AbsHealthCard {


    private static final String TAG = "MedalCard";
    /**
     * Null until fetchMedalLevel first delivers. While it is null, binding skips the whole level
     * section.
     */
    private MedalLevel medalLevel;
    /**
     * Holds at most three records, because refreshData clears it and refills it from a subList
     * capped at 3. The list object itself is never replaced.
     */
    private List<MedalRecord> medalRecords = new ArrayList<>();


    /**
     * Rebuilt with a fresh badge list on every bind.
     */
    private AchievementAdapter achievementAdapter;
    // 快速点击判断
    private long lastClickTime = 0;

    public MedalCard(Activity activity) {
        super(activity);
    }

    @Override
    public String getTitle() {
        // Read from the theme module's resources rather than this module's R.
        return activity.getString(com.brirenia.elsadex.theme.R.string.achievement);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent) {
        return new AchievementHolder(layoutInflater.inflate(
                com.brirenia.honfit.healthcard.R.layout.layout_card_medal, parent, false));
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof AchievementHolder) {
            final AchievementHolder viewHolder = (AchievementHolder) holder;
            if (medalLevel != null) {
                // The bar spans the level's calorie range, and progress is the score above its
                // lower bound. For example, range 1000 to 5000 with score 3000 gives max 4000 and
                // progress 2000.
                viewHolder.pb_achieve.setMax(medalLevel.range.maxCalorie - medalLevel.range.minCalorie);
                viewHolder.pb_achieve.setProgress((int) (medalLevel.score - medalLevel.range.minCalorie));
                // Progress that is positive but under 2 percent of the range is raised to exactly
                // 2 percent. For example, range 0 to 10000 with score 100 gives 1 percent, so
                // progress becomes 10000 * 2 / 100.0 = 200.
                if ((int) (medalLevel.score - medalLevel.range.minCalorie) > 0
                        && (medalLevel.score - medalLevel.range.minCalorie) * 100 / (medalLevel.range.maxCalorie - medalLevel.range.minCalorie) < 2) {

                    viewHolder.pb_achieve.setProgress((int) ((medalLevel.range.maxCalorie - medalLevel.range.minCalorie) * 2 / 100.0f));
                }
                // The score is truncated to an int before formatting, so 3000.9 shows as 3000.
                viewHolder.txt_value.setText(TextHelper.startBuilder("")
                        .append(StringUtils.formatNumber((int) medalLevel.score)).toString());

                viewHolder.txt_level.setText(AchievementHelper.getLevelName(activity, medalLevel.type, true));
                // For type 7 the range is ignored: the bar is forced to 100 of 100 with the black
                // drawable, and the description shows the score instead of a next target.
                if (medalLevel.type == 7) {
                    viewHolder.txt_desc.setText(activity.
                            getString(com.brirenia.honfit.healthcard.R.string.achievement_black,
                                    StringUtils.formatNumber((int) medalLevel.score)
                            ));
                    viewHolder.pb_achieve.setMax(100);
                    viewHolder.pb_achieve.setProgress(100);
                    viewHolder.pb_achieve.setProgressDrawable(activity.getDrawable(com.brirenia.honfit.healthcard.R.drawable.progressbar_medal_level_black));
                    viewHolder.txt_value.setTextColor(activity.getColor(com.brirenia.honfit.healthcard.R.color.color_DF8F5B));

                } else {
                    // Points to the next level, computed as maxCalorie - (int) score + 1. For
                    // example, max 5000 and score 3000.6 give 5000 - 3000 + 1 = 2001.
                    viewHolder.txt_desc.setText(activity.
                            getString(com.brirenia.honfit.healthcard.R.string.achievement_next_target,
                                    TextHelper.startBuilder("").append(StringUtils.formatNumber(medalLevel.range.maxCalorie - (int) medalLevel.score + 1)).toString()
                            ));
                    // Types 1 to 6 each set their own bar drawable and value color. Any other type
                    // keeps whatever drawable and color the views already have.
                    if (medalLevel.type == 1) {
                        viewHolder.pb_achieve.setProgressDrawable(activity.getDrawable(com.brirenia.honfit.healthcard.R.drawable.progressbar_medal_level_white));
                        viewHolder.txt_value.setTextColor(activity.getColor(com.brirenia.honfit.healthcard.R.color.white));
                    } else if (medalLevel.type == 2) {
                        viewHolder.pb_achieve.setProgressDrawable(activity.getDrawable(com.brirenia.honfit.healthcard.R.drawable.progressbar_medal_level_yellow));
                        viewHolder.txt_value.setTextColor(activity.getColor(com.brirenia.honfit.healthcard.R.color.color_FFD830));
                    } else if (medalLevel.type == 3) {
                        viewHolder.pb_achieve.setProgressDrawable(activity.getDrawable(com.brirenia.honfit.healthcard.R.drawable.progressbar_medal_level_orange));
                        viewHolder.txt_value.setTextColor(activity.getColor(com.brirenia.honfit.healthcard.R.color.arc_progress_color3));
                    } else if (medalLevel.type == 4) {
                        viewHolder.pb_achieve.setProgressDrawable(activity.getDrawable(com.brirenia.honfit.healthcard.R.drawable.progressbar_medal_level_green));
                        viewHolder.txt_value.setTextColor(activity.getColor(com.brirenia.honfit.healthcard.R.color.color_32D74B));
                    } else if (medalLevel.type == 5) {
                        viewHolder.pb_achieve.setProgressDrawable(activity.getDrawable(com.brirenia.honfit.healthcard.R.drawable.progressbar_medal_level_blue));
                        viewHolder.txt_value.setTextColor(activity.getColor(com.brirenia.honfit.healthcard.R.color.color_1A8DFF));
                    } else if (medalLevel.type == 6) {
                        viewHolder.pb_achieve.setProgressDrawable(activity.getDrawable(com.brirenia.honfit.healthcard.R.drawable.progressbar_medal_level_purple));
                        viewHolder.txt_value.setTextColor(activity.getColor(com.brirenia.honfit.healthcard.R.color.color_954CFF));
                    }
                }
                // The icon is set for every type, including 7, from
                // AchievementHelper.getLevelIcon.
                viewHolder.img_achieve.setImageDrawable(activity.getDrawable(AchievementHelper.getLevelIcon(medalLevel.type)));
            }


            viewHolder.card_heart_data_layout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    HelpDialogHelper.startActivity(activity, MedalGradeActivity.class);
                }
            });//勋章

            //成就
            ArrayList<AchievementBean> achievementBeans = new ArrayList<>();
            DeviceCache.isBinded();
            // Each stored record becomes one achieved badge carrying its type, last time and
            // count. The loop also notes which of the three categories already appear.
            if (medalRecords != null && medalRecords.size() > 0) {
                boolean hasHealth = false;
                boolean hasRun = false;
                boolean hasSport = false;
                for (MedalRecord m : medalRecords) {
                    AchievementBean a = new AchievementBean();
                    a.type = m.achievementType;
                    a.isAchieved = true;
                    a.achieveTime = m.lastTime;
                    a.achievedCount = m.count;
                    achievementBeans.add(a);
                    // Types 500 to 502 count as health, 600 to 603 as run, and 700 to 704 as
                    // sport. A type outside these ranges still gets a badge but sets no flag.
                    if (500 <= a.type && a.type <= 502) {
                        hasHealth = true;
                    } else if (600 <= a.type && a.type <= 603) {
                        hasRun = true;
                    } else if (700 <= a.type && a.type <= 704) {
                        hasSport = true;
                    }
                }
                // Padding happens only when there are fewer than three badges, adding the default
                // badge 500, 600 or 700 for each missing category in that order. For example, one
                // record of type 601 adds 500 and then 700, giving three badges.
                if (achievementBeans.size() < 3) {
                    int count = achievementBeans.size();
                    if (!hasHealth) {
                        count++;
                        AchievementBean healthBean = new AchievementBean();
                        healthBean.type = 500;
                        achievementBeans.add(healthBean);
                    }
                    if (count < 3 && !hasRun) {
                        count++;
                        AchievementBean runBean = new AchievementBean();
                        runBean.type = 600;
                        achievementBeans.add(runBean);
                    }
                    if (count < 3 && !hasSport) {
                        AchievementBean sportBean = new AchievementBean();
                        sportBean.type = 700;
                        achievementBeans.add(sportBean);
                    }
                }
            } else {
                // With no records, which is also the case when isShowWatch is false because
                // nothing is loaded, three unachieved placeholders are shown.
                AchievementBean health = new AchievementBean();
                health.type = 500;
                achievementBeans.add(health);

                AchievementBean running = new AchievementBean();
                running.type = 600;
                achievementBeans.add(running);

                AchievementBean easinessfit = new AchievementBean();
                easinessfit.type = 700;
                achievementBeans.add(easinessfit);
            }

            achievementAdapter = new AchievementAdapter(activity, achievementBeans);
            viewHolder.rlv_achievement.setAdapter(achievementAdapter);
            viewHolder.rlv_achievement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clicks closer together than 500 ms are ignored. lastClickTime is a card
                    // field, so the gap holds across rebinds, and Math.abs also lets a click
                    // through after the clock moves backward.
                    long currentTime = System.currentTimeMillis();
                    if (Math.abs(currentTime - lastClickTime) > 500) {
                        HelpDialogHelper.startActivity(activity, MedalListActivity.class);
                        lastClickTime = currentTime;
                    }
                }
            });

            // Grid visibility uses the same condition that refreshData uses to decide whether to
            // load records.
            if (CardEditLogic.isShowWatch()) {
                viewHolder.rlv_achievement.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlv_achievement.setVisibility(View.GONE);
            }


        }

    }

    @Override
    public void refreshData(int position) {
        // The level fetch and the record load report back independently, so one refresh can rebind
        // the card twice, once per callback.
        MedalLevelManager.fetchMedalLevel(new ResultCallback<MedalLevel>() {
            @Override
            public void onResult(MedalLevel data) {
                medalLevel = data;
                // Reads the card's position field when the callback runs, not the position
                // argument.
                adapter.notifyItemChanged(MedalCard.this.position);
            }
        });
        if (CardEditLogic.isShowWatch()) {
            MedalDataManager.loadMedalRecords(new ResultCallback<List<MedalRecord>>() {
                @Override
                public void onResult(List<MedalRecord> medalRecordList) {
                    // Cleared first, so a null or empty result leaves no records and the next bind
                    // falls back to the three placeholders.
                    medalRecords.clear();
                    if (medalRecordList != null && medalRecordList.size() > 0) {
                        medalRecords.addAll(medalRecordList.subList(0, Math.min(3, medalRecordList.size())));
                    }
                    adapter.notifyItemChanged(MedalCard.this.position);
                }
            });
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its MedalCard. The badge grid
     * is looked up under the id lsv_medal.
     */
    public class AchievementHolder extends RecyclerView.ViewHolder {
        public TextView txt_level;
        public TextView txt_value;
        public GridView rlv_achievement;
        public TextView txt_desc;
        public ImageView img_achieve;
        public TextView txt_calories;
        public ProgressBar pb_achieve;
        public View view;
        public ConstraintLayout card_heart_data_layout;

        public AchievementHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            txt_level = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.txt_level);
            txt_value = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.txt_value);
            txt_desc = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.txt_desc);
            img_achieve = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.img_achieve);
            txt_calories = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.txt_calories);
            pb_achieve = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.pb_achieve);
            rlv_achievement = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.lsv_medal);
            card_heart_data_layout = itemView.findViewById(com.brirenia.honfit.healthcard.R.id.card_heart_data_layout);
        }
    }

}
