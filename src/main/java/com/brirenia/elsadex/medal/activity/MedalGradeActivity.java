/*
 * Shows the medal level ladder and the user's place on it. initView builds a fixed list of levels
 * 1 through 7 for the adapter and wires a title-bar share icon that opens
 * MedalExerciseLevelActivity. fetchMedalLevel then supplies the current level, which drives the
 * circle view, the level icon, the next-target notice, the share icon's visibility and the
 * highlighted row in the adapter.
 */
package com.brirenia.elsadex.medal.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hb.devices.bo.medal.MedalLevel;
import com.brirenia.control.customview.SpacesItemDecoration;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.medal.R;
import com.brirenia.elsadex.medal.adapter.MedalGradeItemAdapter;
import com.brirenia.elsadex.medal.databinding.ActivityMedalGradeBinding;

import app.common.base.text.TextHelper;
import app.callback.ResultCallback;
import common.medal.res.helper.AchievementHelper;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.DensityUtils;
import common.core.data.medal.MedalLevelManager;

import java.util.ArrayList;
import java.util.List;

public class MedalGradeActivity extends BaseActivity {

    public ActivityMedalGradeBinding binding;

    /**
     * Created in initView; the fetch callback later sets its current level, so initView must run
     * before the fetch.
     */
    private MedalGradeItemAdapter adapter;
    private List<MedalLevel> levels = new ArrayList<>();
    /**
     * Holds the last fetched level; stays null if the callback delivers null.
     */
    private MedalLevel selectedLevel;
    @Override
    public int getLayoutId() {
        return R.layout.activity_medal_grade;
    }

    private void initView() {
        setTitleRightImage(R.drawable.share);
        setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpDialogHelper.openActivity(MedalGradeActivity.this, MedalExerciseLevelActivity.class);
            }
        });
        // Turning off nested scrolling leaves the list's scrolling to the enclosing medalNest
        // scroll view.
        binding.medalGradeList.setNestedScrollingEnabled(false);
        // The seven entries are added in order, so list position n holds level n + 1.
        levels.add(MedalLevel.getMedalLevel(1));
        levels.add(MedalLevel.getMedalLevel(2));
        levels.add(MedalLevel.getMedalLevel(3));
        levels.add(MedalLevel.getMedalLevel(4));
        levels.add(MedalLevel.getMedalLevel(5));
        levels.add(MedalLevel.getMedalLevel(6));
        levels.add(MedalLevel.getMedalLevel(7));
        adapter = new MedalGradeItemAdapter(1,levels);
        binding.medalGradeList.setLayoutManager(new LinearLayoutManager(this));
        binding.medalGradeList.setAdapter(adapter);
        // Adds 8dp of spacing between rows, converted to pixels for the current screen density.
        binding.medalGradeList.addItemDecoration(new SpacesItemDecoration(DensityUtils.dpToPx(8.0F)));

        // Resets the enclosing scroll view to the top once the list is attached.
        binding.medalNest.smoothScrollTo(0,0);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.medal_level));
        binding = (ActivityMedalGradeBinding) super.binding;
        initView();
        MedalLevelManager.fetchMedalLevel(new ResultCallback<MedalLevel>() {
            @SuppressLint("StringFormatMatches")
            @Override
            public void onResult(MedalLevel value) {

                // A null result leaves the page untouched, including the share icon's current
                // visibility.
                if (value == null)
                    return;
                selectedLevel = value;
                binding.medalCircleView.setMedalLevel(value);
                binding.imgLevel.setImageDrawable(getDrawable(AchievementHelper.getLevelIcon(selectedLevel.type)));
                // The remaining amount is maxCalorie minus the truncated score plus 1; with
                // maxCalorie 3000 and score 2500 the notice shows 501.
                binding.txtNotice.setText(getString(R.string.achievement_next_target, TextHelper.createStringBuilder("").append(NumberFormatUtils.formatNumber(selectedLevel.range.maxCalorie - (int) selectedLevel.score + 1)).toString()));

                // For type 7, the highest level in the list, the next-target text is replaced by a
                // message showing the score itself.
                if (value.type ==7){
                    binding.txtNotice.setText(getString(R.string.achievement_black, NumberFormatUtils.formatNumber((int)value.score)));
                }

                // The share icon appears only when the score is positive, so a zero score cannot
                // open the share page.
                if (value.score > 0){
                    setRightImgVisibility(View.VISIBLE);
                }else {
                    setRightImgVisibility(View.GONE);
                }

                // Highlights the row for the fetched type, then redraws every row, because only
                // the current level changes.
                adapter.setCurrentLevel(value.type);
                adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    private void onViewReady() {

    }
}
