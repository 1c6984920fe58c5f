/*
 * Produces a shareable card showing the user's exercise level: score, level type, level icon and
 * today's date. onCreate assigns the binding, then initView sets up the nickname field and the
 * share button, then fetchMedalLevel fills both the edit card and the preview card when its
 * callback returns. The editCard nickname edits are mirrored into previewCard, which is the view
 * shared. Taps on the share button do nothing until the fetch callback has stored a level.
 */
package com.brirenia.elsadex.medal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hb.devices.bo.medal.MedalLevel;
import com.brirenia.control.customview.HbEditTextView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.medal.R;
import com.brirenia.elsadex.medal.databinding.ActivityMedalExerciseLevelBinding;

import app.callback.ResultCallback;
import common.medal.res.helper.AchievementHelper;
import app.account.AccountManager;
import lib.app.core.account.user.UserDataManager;
import core.common.base.share.ShareUtils;
import lib.app.common.util.DateUtils;
import lib.app.common.util.NumberFormatUtils;
import common.core.data.medal.MedalLevelManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MedalExerciseLevelActivity extends BaseActivity {

    public ActivityMedalExerciseLevelBinding binding;

    private List<String> texts = new ArrayList<>();
    /**
     * True only when the user had no nickname on entry; sharing then saves the edited nickname to
     * the account.
     */
    private boolean nickNameEdited = false;
    /**
     * Null until the fetch callback runs; the share button checks it so nothing is shared before
     * the cards are filled.
     */
    private MedalLevel medalLevel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medal_exercise_level;
    }


    /**
     * Uses binding, so it must be called after onCreate assigns it.
     */
    private void initView() {

        binding.editCard.nickName.setDefaultHint(getString(R.string.user_name_add));
        if (!TextUtils.isEmpty(UserDataManager.getInstance().nickName)) {
            binding.editCard.nickName.setInputContent(UserDataManager.getInstance().nickName);
            binding.previewCard.nickName.setInputContent(UserDataManager.getInstance().nickName);
        } else {
            // Both cards start with the placeholder text, and the flag arranges for whatever the
            // field holds at share time to be saved.
            nickNameEdited = true;
            binding.editCard.nickName.setInputContent(getString(R.string.user_name_add));
            binding.previewCard.nickName.setInputContent(getString(R.string.user_name_add));
        }

        binding.editCard.nickName.setEditTextChangeListener(new HbEditTextView.EditTextChangeListener() {
            @Override
            public void onTextChanged(String text) {

                    // Keeps the preview card, which is the view that gets shared, in step with
                    // every edit.
                    binding.previewCard.nickName.setInputContent(text);
            }
        });

        binding.medalShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (medalLevel == null) return;
                if (nickNameEdited) {
                    // Overwrites the in-memory nickname, then pushes the user data through
                    // AccountManager with no callback.
                    UserDataManager.getInstance().nickName = binding.editCard.nickName.getEditText();
                    AccountManager.getInstance().updateAccount(UserDataManager.getInstance(), null);
                }
                binding.previewCard.nickName.setPreViewMode(true);
                ShareUtils.shareView(MedalExerciseLevelActivity.this, binding.previewCard.shareView);
            }
        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.preview));

        // Assigned before initView, because initView writes to the views through this field.
        binding = (ActivityMedalExerciseLevelBinding) super.binding;
        initView();
        MedalLevelManager.fetchMedalLevel(new ResultCallback<MedalLevel>() {
            @Override
            public void onResult(MedalLevel value) {
                medalLevel = value;
                // The (int) cast narrows the score before formatting; the two placeholders take
                // the formatted score and the level's type name.
                binding.editCard.txtLevel.setText(getString(R.string.medal_level_share_title, NumberFormatUtils.formatNumber((int) medalLevel.score), AchievementHelper.getTypeName(MedalExerciseLevelActivity.this, medalLevel.type, true)));
                binding.editCard.imgLevel.setImageDrawable(getDrawable(AchievementHelper.getLevelIcon(medalLevel.type)));
                // Shows the date at the moment the callback runs, not a date stored with the
                // level.
                binding.editCard.txtDate.setText(DateUtils.formatDate(new Date()));
                binding.previewCard.txtLevel.setText(getString(R.string.medal_level_share_title, "" + NumberFormatUtils.formatNumber((int) medalLevel.score), AchievementHelper.getTypeName(MedalExerciseLevelActivity.this, medalLevel.type, true)));
                binding.previewCard.imgLevel.setImageDrawable(getDrawable(AchievementHelper.getLevelIcon(medalLevel.type)));
                binding.previewCard.txtDate.setText(DateUtils.formatDate(new Date()));
                // The preview nickname switches to preview mode as soon as data arrives; the share
                // tap sets it again.
                binding.previewCard.nickName.setPreViewMode(true);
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
