/*
 * Shows workout data in day, week and month tabs, with an explanatory text block underneath. Each
 * fragment receives the custom pager, and the day fragment also receives the "isExecHeartRate"
 * intent flag. When the intent says heart rate support is 2 and the heart rate switch is off, a
 * bottom tips popup is shown once. The instructions string is rendered as HTML, with links routed
 * through LinkTagHandler to ExerciseDetailListener. The underlined title toggles the block through
 * ExerciseDetailExpandToggle.
 */
package com.brirenia.elsadex.activitydata.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import androidx.fragment.app.Fragment;

import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;

import androidx.core.view.ViewCompat;

import app.control.widget.FragmentTabAdapter;
import base.common.ui.view.LinkTagHandler;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import activitydata.listeners.ExerciseDetailExpandToggle;
import activitydata.listeners.ExerciseDetailListener;
import activitydata.listeners.ExerciseDetailTabListener;
import activitydata.listeners.HeartRateOnOffPopup;
import app.activitydata.binding.ExerciseDetailBinding;
import app.activity.chart.ExerciseDayFragment;
import app.activity.chart.ExerciseMonthFragment;
import app.activity.chart.ExerciseWeekFragment;

import java.util.ArrayList;

@Route(path = "/activitydata/ExerciseDetailActivity")
public class ExerciseDetailActivity extends BaseActivity {

    public ExerciseDetailBinding exerciseDetailBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_detail;
    }


    @Override
    public boolean useDataBinding() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding != null) {
            exerciseDetailBinding = (ExerciseDetailBinding) this.binding;
        }
        setTitle(getString(R.string.workout));
        Intent intent = getIntent();
        // Defaults to false when the caller omits the extra.
        boolean isExecHeartRate = intent.getBooleanExtra("isExecHeartRate", false);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The fragments hold the pager, likely so they can call back into it, for example to
        // adjust its height.
        fragments.add(new ExerciseDayFragment(exerciseDetailBinding.pager,isExecHeartRate));
        fragments.add(new ExerciseWeekFragment(exerciseDetailBinding.pager));
        fragments.add(new ExerciseMonthFragment(exerciseDetailBinding.pager));

        ArrayList<String> fragmentNames = new ArrayList<>();
        fragmentNames.add(getString(R.string.day));
        fragmentNames.add(getString(R.string.week));
        fragmentNames.add(getString(R.string.month));

        exerciseDetailBinding.pager.setOffscreenPageLimit(2);
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(),fragments,fragmentNames);

        exerciseDetailBinding.pager.setAdapter(fragmentTabAdapter);
        exerciseDetailBinding.tabLayout.setupWithViewPager(exerciseDetailBinding.pager);
        exerciseDetailBinding.tabLayout.getTabAt(0).select();
        ViewCompat.setBackground(exerciseDetailBinding.tabLayout.getTabAt(0).view,getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        exerciseDetailBinding.tabLayout.addOnTabSelectedListener(new ExerciseDetailTabListener(this));
        // Resets the custom pager's height to 0 once the adapter and tabs are wired up.
        exerciseDetailBinding.pager.resetHeight(0);

        // The defaults, 0 for support and true for the switch, mean the popup appears only when
        // the caller explicitly sends supportHeartRate 2 and heartRateOnOff false.
        int supportHeartRate = intent.getIntExtra("supportHeartRate", 0);
        boolean heartRateOnOff = intent.getBooleanExtra("heartRateOnOff", true);

        if(supportHeartRate == 2 && !heartRateOnOff) {
            HeartRateOnOffTipsPopup onOffTipsPopup = new HeartRateOnOffTipsPopup(this,this);
            PopupBuilder popupBuilder = new PopupBuilder();
            popupBuilder.popupCallback = new HeartRateOnOffPopup(this, onOffTipsPopup);
            PopupPosition popupPosition;
            // Chooses Center for a center-style popup and Bottom for anything else.
            if ((Object) onOffTipsPopup instanceof CenterPopupView) {
                popupPosition = PopupPosition.Center;
            } else {
                popupPosition = PopupPosition.Bottom;
            }
            // The builder, which carries the HeartRateOnOffPopup callback, is attached before show
            // so the popup can use it.
            onOffTipsPopup.popupBuilder = popupBuilder;
            // The isShow check keeps a popup that is already visible from being shown a second
            // time.
            if (!onOffTipsPopup.isShow()) {
                onOffTipsPopup.show();
            }
        }

        // Html.fromHtml collapses raw newlines as whitespace, so the line breaks are converted to
        // <br> to keep them.
        String content = getString(R.string.exercise_important_instructions).replace("\n","<br>");
        exerciseDetailBinding.descTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        exerciseDetailBinding.descTitle.getPaint().setAntiAlias(true);
        exerciseDetailBinding.descTip.setText(Html.fromHtml(content, null, new LinkTagHandler(new ExerciseDetailListener(this))));
        // Without LinkMovementMethod, the link spans produced by fromHtml would not respond to
        // taps.
        exerciseDetailBinding.descTip.setMovementMethod(LinkMovementMethod.getInstance());
        exerciseDetailBinding.descTitle.setOnClickListener(new ExerciseDetailExpandToggle(this));


    }



    @Override
    public String getPageName() {
        return "锻炼详情";
    }


}
