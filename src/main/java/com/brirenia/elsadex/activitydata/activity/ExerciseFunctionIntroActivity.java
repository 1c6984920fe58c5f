/*
 * Shows the exercise function introduction: a title, plus instruction text parsed from a string
 * resource as HTML, whose link tags open a help dialog. onCreate takes the typed binding, sets the
 * title, builds the instructions and then calls resetIntroText. Because resetIntroText runs last,
 * the tip view's visibility and the reference text it sets are final.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.ActivityExerciseFunctionBinding;

import lib.common.base.log.EventTracker;
import lib.app.common.util.HelpDialogHelper;
import base.common.ui.view.LinkTagHandler;
import lib.common.feature.HelpPageType;

/**
 * 运动功能介绍
 */

@Route(path = "/activitydata/ExerciseFunctionIntroActivity")
public class ExerciseFunctionIntroActivity extends BaseActivity {

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_function;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    private ActivityExerciseFunctionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(null != super.binding) {
            binding = (ActivityExerciseFunctionBinding)super.binding;
        }
        initView();
        setupInstructions();
        resetIntroText();
    }

    private void initView() {
        setupTitle();
    }

    private void resetIntroText() {
        // Empties the reference text view and makes sure the tip holding the parsed instructions
        // is visible.
        binding.funDescReference.setText("");
        binding.funDescTip.setVisibility(View.VISIBLE);
    }

    private void setupInstructions() {
        // Newlines become <br> because Html.fromHtml collapses plain line breaks into spaces.
        String html = getString(R.string.exercise_important_instructions).replace("\n", "<br>");
        // LinkTagHandler is given the custom tags during parsing; a click on a link records a
        // tracking event and opens the exercise help page titled with the function-instructions
        // string.
        CharSequence charSequence = Html.fromHtml(html, null, new LinkTagHandler(new LinkTagHandler.OnLinkClickListener() {
            @Override
            public void onLinkClick(String flag) {
                EventTracker.trackEvent("APP首页锻炼功能说明");
                HelpDialogHelper.showHelpDialog(ExerciseFunctionIntroActivity.this, HelpPageType.EXERCISE, getString(R.string.function_instructions));
            }
        }));
        binding.funDescReference.getPaint().setAntiAlias(true);
        binding.funDescTip.setText(charSequence);
        // LinkMovementMethod is needed for the clickable spans in the tip text to receive taps.
        binding.funDescTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setupTitle() {
        setTitle(getString(R.string.workout));
    }
}
