/*
 * Builds a shareable card for one medal from the same achieveType and AchievementBean extras that
 * the detail page passes on. The layout has two copies of the card: editCard, where the user can
 * change the nickname, and previewCard, which mirrors every edit and is the view handed to
 * ShareUtils. bindData fills both cards in turn, reading the current user's nickname from
 * UserDataManager. When the share button is tapped, a nickname that started out empty is saved
 * back through AccountManager before the preview is shared.
 */
package com.brirenia.elsadex.medal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hb.devices.bo.medal.AchievementBean;
import com.brirenia.control.customview.HbEditTextView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.medal.R;
import com.brirenia.elsadex.medal.databinding.ActivityMedalDetailShareBinding;

import common.medal.res.helper.AchievementHelper;
import app.account.AccountManager;
import lib.app.core.account.user.UserDataManager;
import core.common.base.share.ShareUtils;
import lib.app.common.util.DateUtils;

public class MedalDetailShareActivity extends BaseActivity {

    private ActivityMedalDetailShareBinding binding;
    /**
     * Set to true only when the user had no nickname as the page opened, whether or not the user
     * then edits it. It decides whether sharing writes the nickname back to the account.
     */
    private boolean nickNameEdited = false;
    private int achieveType;
    /**
     * Null when the "achieve" extra is missing, which leaves the titles unset and hides the share
     * button.
     */
    private AchievementBean achievement;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medal_detail_share;
    }

    public void initView() {
        binding = (ActivityMedalDetailShareBinding) super.binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        setTitle(getString(R.string.preview));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("achieveType")) {
                achieveType = bundle.getInt("achieveType");
            }
            if (bundle.containsKey("achieve")) {
                // The cast throws ClassCastException if the extra is of another type.
                achievement = (AchievementBean) bundle.get("achieve");
            }
        }

        // Unlike the detail page, this test ignores isAchieved: any bean with a non-empty
        // achieveTime gets the share button.
        if (achievement != null && !TextUtils.isEmpty(achievement.achieveTime)){
            String time = DateUtils.formatDate(DateUtils.parseDate(achievement.achieveTime));
            if (achievement.achievedCount > 1) {
                binding.editCard.txtTitle.setText(getString(R.string.medal_count_title, time, "" + achievement.achievedCount));
            } else {
                binding.editCard.txtTitle.setText(getString(R.string.medal_got_title, time));
            }
            // The icon set in either branch is replaced by the unconditional assignment below, so
            // in effect this branch decides only the title and whether the share button is
            // visible.
            binding.editCard.imgLevel.setImageDrawable(getDrawable(AchievementHelper.getAchievedIcon(achieveType)));
            binding.medalShareBtn.setVisibility(View.VISIBLE);
        }else {
            binding.editCard.imgLevel.setImageDrawable(getDrawable(AchievementHelper.getUnachievedIcon(achieveType)));
            binding.medalShareBtn.setVisibility(View.GONE);
        }

        // The share card always shows the achieved icon
        binding.editCard.imgLevel.setImageDrawable(getDrawable(AchievementHelper.getAchievedIcon(achieveType)));

        // Cut the medal name at the first half- or full-width bracket
        String name = AchievementHelper.formatText(AchievementHelper.getMedalName(this,achieveType));
        // The half-width bracket is checked first, so it wins even when a full-width one comes
        // earlier. For a name such as "Run (10k)" the detail text becomes "Run ", keeping the
        // trailing space.
        if (name.indexOf("(")>=0){
            binding.editCard.txtDetail.setText(name.substring(0,name.indexOf("(")));
        }else if (name.indexOf("（")>=0){
            binding.editCard.txtDetail.setText(name.substring(0,name.indexOf("（")));
        }else {
            binding.editCard.txtDetail.setText(name);
        }
        binding.editCard.txtContent.setText(AchievementHelper.formatText(AchievementHelper.getMedalDescription(this,achieveType)));
        binding.editCard.txtContent.setVisibility(View.VISIBLE);

        // The same placeholder string serves as the hint and, when there is no nickname, as the
        // initial content below.
        binding.editCard.nickName.setDefaultHint(getString(R.string.user_name_add));
        //设置默认的昵称
        if (!TextUtils.isEmpty(UserDataManager.getInstance().nickName)) {
            binding.editCard.nickName.setInputContent(UserDataManager.getInstance().nickName);
            binding.previewCard.nickName.setInputContent(UserDataManager.getInstance().nickName);

        } else {
            // With no stored nickname, both cards show the placeholder, and the flag makes sharing
            // save whatever the edit field then holds.
            nickNameEdited = true;
            binding.editCard.nickName.setInputContent(getString(R.string.user_name_add));
            binding.previewCard.nickName.setInputContent(getString(R.string.user_name_add));

        }
        // Each edit is copied into the preview card's nickname, so the shared image shows the
        // current text.
        binding.editCard.nickName.setEditTextChangeListener(new HbEditTextView.EditTextChangeListener() {
            @Override
            public void onTextChanged(String text) {

                	binding.previewCard.nickName.setInputContent(text);
            }
        });

        // The preview title follows the same date and count rule as the edit card; when there is
        // no time it keeps the layout's default text.
        if (achievement != null && !TextUtils.isEmpty(achievement.achieveTime)) {
            String time = DateUtils.formatDate(DateUtils.parseDate(achievement.achieveTime));
            if (achievement.achievedCount > 1) {
                binding.previewCard.txtTitle.setText(getString(R.string.medal_count_title, time, "" + achievement.achievedCount));
            } else {
                binding.previewCard.txtTitle.setText(getString(R.string.medal_got_title, time));
            }
        }

        binding.previewCard.imgLevel.setImageDrawable(getDrawable(AchievementHelper.getAchievedIcon(achieveType)));

        // Same bracket cut as for the edit card, reusing the name computed above.
        if (name.indexOf("(")>=0){
            binding.previewCard.txtDetail.setText(name.substring(0,name.indexOf("(")));
        }else if (name.indexOf("（")>=0){
            binding.previewCard.txtDetail.setText(name.substring(0,name.indexOf("（")));
        }else {
            binding.previewCard.txtDetail.setText(name);
        }
        binding.previewCard.txtContent.setText(AchievementHelper.formatText(AchievementHelper.getMedalDescription(this,achieveType)));

        binding.medalShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nickNameEdited) {
                    // Overwrites the in-memory nickname first, then pushes the whole user data
                    // object; the null argument means no result is handled here.
                    UserDataManager.getInstance().nickName = binding.editCard.nickName.getEditText();
                    AccountManager.getInstance().updateAccount(UserDataManager.getInstance(), null);
                }
                // Preview mode is switched on before the view is handed to ShareUtils, so the
                // shared view is captured in that mode.
                binding.previewCard.nickName.setPreViewMode(true);
                ShareUtils.shareView(MedalDetailShareActivity.this, binding.previewCard.shareView);
            }
        });
    }


    private void onViewReady() {

    }
}
