/*
 * Shows week and month training statistics in two pager tabs, with a filter popup opened from the
 * title bar. onCreate sizes the tab strip and its mask from measured label width, builds the pager
 * with week first, creates the popup with TrainStatListener as its callback, then reads the
 * starting filter and date from the launching intent. The date is kept in a static field, so it is
 * shared by every instance of this screen and replaced each time one is created. AutoSize scales
 * this screen by height rather than width.
 */
package com.brirenia.elsadex.rentafen.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter;
import com.brirenia.elsadex.rentafen.ui.CustomPartShadowPopupView;

import app.util.AppUtils;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.control.widget.FragmentTabAdapter;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import app.training.chart.TrainStatMonthFragment;
import app.training.chart.WeekStatFragment;
import rentafen.databinding.TrainStatBaseBinding;
import app.rentafen.handlers.TrainStatFilterResultCallback;
import app.rentafen.handlers.TrainStatListener;
import app.fit.module.rentafen.handlers.TrainStatTabListener;
import app.rentafen.handlers.TrainStatToggleAction;
import app.clockdial.cloud.DeviceHelper;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

@Route(path = "/rentafen/TrainStatActivity")
public class TrainStatActivity extends BaseActivity implements CustomAdapt {
    public TrainStatMonthFragment monthFragment;
    public WeekStatFragment weekFragment;
    public TrainingFilterAdapter.TrainingFilter selectedFilter;
    public CustomPartShadowPopupView filterPopup;
    /**
     * Milliseconds taken from the intent's inputDate or from the current time; being static, it
     * outlives the activity.
     */
    public static long selectedDateMillis;
    public TrainStatBaseBinding statBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_stat;
    }

    /**
     * Returns -1 when no popup exists or nothing is selected yet; otherwise the chosen filter's
     * filterType.
     */
    public int getSelectedFilterType(){
        if(filterPopup != null) {
            TrainingFilterAdapter.TrainingFilter what = filterPopup.getSelectedType();
            if(what != null){
                return what.filterType;
            }
        }
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // statBinding stays null when binding is null, and the layout code below dereferences it
        // unchecked, so this screen needs data binding turned on (see useDataBinding).
        if (binding != null) {
            statBinding = (TrainStatBaseBinding) binding;
        }
        // The filter icon is set only when a title bar exists; TrainStatToggleAction is given this
        // activity.
        if (getTitleLayout() != null) {
            setTitleRightImage(R.drawable.ic_btn_filter);
            setRightImgClickListener(new TrainStatToggleAction(this));
        }

        String weekText = getString(R.string.week);
        String monthText = getString(R.string.month);
        // Both labels are measured as one joined string at 16dp text size.
        String charSeq = weekText + monthText;
        Paint paint = new Paint();
        paint.setTextSize(CommonUtil.dpToPx(16));
        Rect bound = new Rect();
        paint.getTextBounds(charSeq, 0, charSeq.length(), bound);
        ViewGroup.LayoutParams layoutParams = statBinding.tabLayout.getLayoutParams();
        // For example, if the joined labels measure 60px and dpToPx(180) gives 540px, the tab
        // strip and the mask both become 600px wide.
        layoutParams.width = bound.width() + CommonUtil.dpToPx(180);
        ViewGroup.LayoutParams maskParams = statBinding.maskLayout.getLayoutParams();
        maskParams.width = bound.width() + CommonUtil.dpToPx(180);

        //月及周配置
        ArrayList<Fragment> fragmentLists = new ArrayList<>();
        weekFragment = new WeekStatFragment();
        fragmentLists.add(weekFragment);
        monthFragment = new TrainStatMonthFragment();
        fragmentLists.add(monthFragment);
        // A limit of 2 covers both pages, so neither fragment is destroyed on swipes.
        statBinding.trainStatPager.setOffscreenPageLimit(2);

        ArrayList<String> pageTitles = new ArrayList<>();
        pageTitles.add(getString(R.string.week));
        pageTitles.add(getString(R.string.month));
        // Titles follow the fragment order: index 0 is week, index 1 is month.
        FragmentTabAdapter fragmentAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentLists, pageTitles);
        statBinding.trainStatPager.setAdapter(fragmentAdapter);
        statBinding.tabLayout.setupWithViewPager(statBinding.trainStatPager);

        // Tab 0 is selected before the listener is added, so this initial selection does not reach
        // TrainStatTabListener.
        statBinding.tabLayout.getTabAt(0).select();
        statBinding.tabLayout.addOnTabSelectedListener(new TrainStatTabListener(this));


        if (filterPopup == null) {
            PopupBuilder builder = new PopupBuilder();
            // The popup is anchored to the title layout and reports to TrainStatListener, which is
            // given this activity.
            builder.anchorView = getTitleLayout();
            builder.popupCallback = new TrainStatListener(this);
            CustomPartShadowPopupView xpopupview = new CustomPartShadowPopupView(this, false, true, false);
            // The popup type is resolved here but not stored anywhere
            if ((Object) xpopupview instanceof CenterPopupView) {
                PopupPosition position = PopupPosition.Center;
            } else if ((Object) xpopupview instanceof BottomPopupView) {
                PopupPosition position = PopupPosition.Bottom;
            } else if ((Object) xpopupview instanceof PositionPopupView) {
                PopupPosition position = PopupPosition.Position;
            }
            // The builder is attached through the popup's field before the popup is kept in
            // filterPopup.
            xpopupview.popupBuilder = builder;
            filterPopup = xpopupview;

        }
        Intent intent = getIntent();
        // selectedFilter is null when the intent carries no intent_extra parcelable.
        selectedFilter = intent.getParcelableExtra("intent_extra");
        String inputDate = intent.getStringExtra("inputDate");
        // When StringUtils.isNumeric rejects inputDate, the current time is used. A numeric string
        // beyond the long range makes parseLong throw NumberFormatException.
        if(StringUtils.isNumeric(inputDate)){
            selectedDateMillis = Long.parseLong(inputDate);
        } else {
            selectedDateMillis = AppUtils.currentTimeMillis();
        }

        // The registered callback holds this activity.
        DeviceHelper.registerCallback(new TrainStatFilterResultCallback(this));
    }

    // 获取页面跟踪埋点的名称(可空)
    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }


    /**
     * 以屏幕高度为基准进行适配
     */
    @Override
    public boolean isBaseOnWidth(){
        return false;
    }

    /**
     * 指定一个当前设备的屏幕高度, 单位 dp
     */
    @Override
    public float getSizeInDp(){
        // AutoSize treats the screen height as 667dp, so a screen 1334px tall maps 1dp to 2px.
        return  667;
    }


    @Override
    public void onDestroy() {
        // The popup is dismissed before the base class tears the activity down.
        if(filterPopup != null){
            filterPopup.dismiss();
        }
        super.onDestroy();
    }
}
