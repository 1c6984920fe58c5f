/*
 * Shows the detail page for one medal, built from an achievement type number and an optional
 * AchievementBean passed as intent extras. onCreate assigns the binding, then bindData reads the
 * extras and fills the title, icon, name and description. The achieved state chooses the achieved
 * or unachieved icon and decides whether the share button is visible. The share button opens
 * MedalDetailShareActivity with the same two extras, under the same keys.
 */
package com.brirenia.elsadex.medal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.devices.bo.medal.AchievementBean;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.medal.R;
import com.brirenia.elsadex.medal.databinding.ActivityMedalDetailBinding;

import common.medal.res.helper.AchievementHelper;
import lib.app.common.util.DateUtils;
import lib.app.common.util.HelpDialogHelper;

/**
 * Registers this activity with ARouter under this path, so other modules can open it by path and
 * not by class.
 */
@Route(path = "/medal/MedalDetailActivity")
public class MedalDetailActivity extends BaseActivity {

    /**
     * Assigned only in initView, so anything that touches the views must run after initView.
     */
    private ActivityMedalDetailBinding binding;
    /**
     * Stays 0 when the "achieveType" extra is missing; it selects the icon, name and description.
     */
    private int achieveType;
    private AchievementBean achievement;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medal_detail;
    }

    public void initView() {
        // The cast assumes the base activity built its data binding from the activity_medal_detail
        // layout returned by getLayoutId.
        binding = (ActivityMedalDetailBinding) super.binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come before bindData, because bindData writes through the binding field
        // and would hit null otherwise.
        initView();
        bindData();
        onViewReady();

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return "勋章详情界面";
    }

    private void bindData(){
        setTitle(getString(R.string.medal));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("achieveType")) {
                achieveType = bundle.getInt("achieveType");
            }
            if (bundle.containsKey("achieve")) {
                // The cast throws ClassCastException if the "achieve" extra holds an object of
                // another type.
                achievement = (AchievementBean) bundle.get("achieve");
            }
        }
        // A missing bean and a bean with isAchieved false are handled the same way: unachieved
        // icon and a hidden share button.
        if (achievement != null && achievement.isAchieved){
            if (!TextUtils.isEmpty(achievement.achieveTime)) {
                String time = DateUtils.formatDate(DateUtils.parseDate(achievement.achieveTime));
                // A count above 1 uses the count template with the count as text, so achievedCount
                // 3 passes the date and "3"; a count of 1 or 0 uses the plain "got" template.
                if (achievement.achievedCount > 1) {
                    binding.txtTitle.setText(getString(R.string.medal_count_title, time, "" + achievement.achievedCount));
                } else {
                    binding.txtTitle.setText(getString(R.string.medal_got_title, time));
                }
            }else{
                // When there is no achieve time, any text the layout preset in the title is
                // cleared.
                binding.txtTitle.setText("");
            }
            binding.imgLevel.setImageDrawable(getDrawable(AchievementHelper.getAchievedIcon(achieveType)));
            binding.medalShareBtn.setVisibility(View.VISIBLE);
        }else {
            binding.imgLevel.setImageDrawable(getDrawable(AchievementHelper.getUnachievedIcon(achieveType)));
            binding.medalShareBtn.setVisibility(View.GONE);
        }

        // Name and description depend only on achieveType, so they are shown whether or not the
        // medal is achieved.
        binding.txtContent.setText(AchievementHelper.formatText(AchievementHelper.getMedalDescription(this,achieveType)));
        binding.txtDetail.setText(AchievementHelper.formatText(AchievementHelper.getMedalName(this,achieveType)));

        binding.medalShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putInt("achieveType",achieveType);
                // putParcelable compiles only because AchievementBean is Parcelable; the keys
                // match those that MedalDetailShareActivity reads back.
                bundle.putParcelable("achieve",achievement);
                HelpDialogHelper.openActivityWithBundle(MedalDetailActivity.this,
                        MedalDetailShareActivity.class,
                        bundle);
            }
        });

    }

    private void onViewReady() {

    }
}
