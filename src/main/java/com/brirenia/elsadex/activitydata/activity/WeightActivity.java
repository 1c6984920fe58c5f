/*
 * Shows weight data in four tabs (day, week, month and year), with a masked account e-mail in the
 * title bar and a SwitchMemberAccountPartShadowPopupView anchored under the title divider.
 * onCreate builds that popup once and keeps it in assignWeightPopup, with item clicks going to
 * WeightItemClickListener. The right title text goes to RightTextClickListener. Each chart
 * fragment gets the shared pager. A one-time reminder popup shows on the first visit, tracked by
 * an MMKV flag.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.brirenia.control.customview.HbTitleLayout;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.SwitchMemberAccountPartShadowPopupView;
import com.tencent.mmkv.MMKV;

import androidx.core.view.ViewCompat;

import app.account2.AccountUtil;
import app.bluetooth.prompt.StringUtils;
import app.control.widget.FragmentTabAdapter;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import app.module.feature.activitydata.listener.RightTextClickListener;
import app.module.feature.activitydata.listener.WeightItemClickListener;
import app.module.feature.activitydata.listener.WeightPopupListener;
import app.module.feature.activitydata.listener.WeightReminderListener;
import app.module.feature.activitydata.listener.WeightTabListener;
import app.activitydata.binding.WeightBase;
import app.activity.chart.WeightDayFragment;
import app.activity.chart.WeightMonthFragment;
import app.activity.chart.WeightActivityWeekFragment;
import app.activity.chart.WeightYearFragment;

import java.util.ArrayList;

public class WeightActivity extends BaseActivity {

    public WeightBase weightBinding;
    /**
     * Created once in onCreate. The null check there stops it being rebuilt while this instance
     * lives.
     */
    public SwitchMemberAccountPartShadowPopupView assignWeightPopup;
    /**
     * The title layout's right-hand text view, which holds the masked e-mail and the unfold icon.
     */
    public TextView rightTextView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weight;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding dataBinding = super.binding;
        if (dataBinding != null)
            weightBinding = (WeightBase) dataBinding;
        setTitle(getString(R.string.user_weight));
        rightTextView = getTitleLayout().getTvRight();
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setTextColor(getColor(R.color.color_e4e4e4));
        // show the account e-mail masked down to the first and last letter of its local part
        String email = AccountUtil.account.email;
        // A null or empty e-mail shows as empty text. A value that StringUtils.isEmail rejects is
        // shown unchanged.
        if (TextUtils.isEmpty(email)) {
            email = "";
        } else if (StringUtils.isEmail(email)) {
            // Group 1 keeps the first local character and group 2 the last. The domain is matched
            // as group 3 but left out of the replacement, so local part abcde with a domain like
            // host.com becomes a...e. A one-letter local part gives that letter followed by the
            // dots.
            email = email.replaceAll("^([^@])[^@]*?([^@]?)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1...$2");
        }
        rightTextView.setText(email);
        // The third argument of setCompoundDrawablesWithIntrinsicBounds is the right-side
        // drawable, so the unfold icon sits after the text.
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.unfold, 0);
        if (assignWeightPopup == null) {
            PopupBuilder builder = new PopupBuilder();
            // The popup is placed against weightDividing and reports to WeightPopupListener
            // through the builder's popupCallback.
            builder.anchorView = weightBinding.weightDividing;
            builder.popupCallback = new WeightPopupListener(this);
            SwitchMemberAccountPartShadowPopupView popupView = new SwitchMemberAccountPartShadowPopupView(this, false);
            if ((Object) popupView instanceof CenterPopupView) {
                PopupPosition position = PopupPosition.Center;
            } else if ((Object) popupView instanceof BottomPopupView) {
                PopupPosition position = PopupPosition.Bottom;
            } else if ((Object) popupView instanceof PositionPopupView) {
                PopupPosition position = PopupPosition.Position;
            }
            popupView.popupBuilder = builder;
            assignWeightPopup = popupView;
        }
        RightTextClickListener rightTextClickListener = new RightTextClickListener(this);
        // When titleLayout is null, no right-text listener is attached.
        HbTitleLayout titleLayout = this.titleLayout;
        if (titleLayout != null) {
            titleLayout.setRightTextClickListener(rightTextClickListener);
        }
        // Every fragment receives the shared pager. The fragment order must match the titles added
        // below.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new WeightDayFragment(weightBinding.pager));
        fragments.add(new WeightActivityWeekFragment(weightBinding.pager));
        fragments.add(new WeightMonthFragment(weightBinding.pager));
        fragments.add(new WeightYearFragment(weightBinding.pager));
        ArrayList<String> titles = new ArrayList<>();
        //默认标题
        titles.add(getString(R.string.day));
        titles.add(getString(R.string.week));
        titles.add(getString(R.string.month));
        titles.add(getString(R.string.weight_annul));
        // With four pages and a limit of 2, the last page is created only once the pager is within
        // two pages of it.
        weightBinding.pager.setOffscreenPageLimit(2);
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        weightBinding.pager.setAdapter(fragmentTabAdapter);
        weightBinding.tabLayout.setupWithViewPager(weightBinding.pager);
        // The first tab is selected and styled by hand, since the WeightTabListener added next
        // does not see this selection.
        weightBinding.tabLayout.getTabAt(0).select();
        ViewCompat.setBackground(weightBinding.tabLayout.getTabAt(0).view, getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        weightBinding.tabLayout.addOnTabSelectedListener(new WeightTabListener(this));
        weightBinding.pager.resetHeight(0);
        // The flag is stored before show(), so the reminder appears only while the flag is still
        // false, which is on the first visit.
        if (!MMKV.defaultMMKV().getBoolean("first_weight_reminder", false)) {
            WeightReminderPopup fastPromptPopupView = new WeightReminderPopup(this, this);
            PopupBuilder reminderBuilder = new PopupBuilder();
            reminderBuilder.popupCallback = new WeightReminderListener(this, fastPromptPopupView);
            if ((Object) fastPromptPopupView instanceof CenterPopupView) {
                PopupPosition position = PopupPosition.Center;
            } else {
                PopupPosition position = PopupPosition.Bottom;
            }
            fastPromptPopupView.popupBuilder = reminderBuilder;
            MMKV.defaultMMKV().putBoolean("first_weight_reminder", true);
            fastPromptPopupView.show();
        }
        // The item listener is attached after the popup exists. The null check covers the case
        // where the block above did not run.
        if (assignWeightPopup != null)
            assignWeightPopup.setOnWrappedItemClickListener(new WeightItemClickListener(this));
    }


}
