/*
 * Main weekly report screen. onCreate takes the data binding created by the base activity, sets up
 * the title bar with a share button and an explanation icon, and then requests the report. When
 * the repository delivers the report, the callback stores it in the inherited field and calls
 * updateViews to fill the screen. getWeekItemView maps each comparison index to one view on this
 * layout's binding.
 */
package com.brirenia.weekly.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.bo.weeklyreport.WeeklyReportTotalBean;
import com.brirenia.control.customview.HbTitleLayout;
import com.brirenia.trend.R;
import com.brirenia.trend.databinding.ActivityWeeklyMainBinding;
import com.brirenia.weekly.view.DrawableTopLeftTextView;

import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import lib.data.store.repository.WeeklyDataRepository;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.OnSingleClickListener;

public class WeeklyMainActivity extends BaseWeeklyActivity {
    /**
     * Equal to the literal strings that the explanation icon's router call passes as the extra key
     * and value.
     */
    public static final String EXTRA_WEEKLY_LIST_FUNCTION = "FUN_WEEKLY_LIST";
    public static final String EXTRA_FUNCTION_DESCRIPTION = "FUNCTION_DESCRIPTION_KEY";
    /**
     * Typed view of the base activity's binding. It stays null if the base created none, and then
     * getWeekItemView would fail.
     */
    private ActivityWeeklyMainBinding binding;

    /**
     * The result may arrive after initView has run. Assigning the report before calling
     * updateViews is needed, because updateViews returns early when the report is null.
     */
    private void requestWeeklyData() {
        WeeklyDataRepository.fetchWeeklyReport(new ResultCallback<WeeklyReportTotalBean>() {
            @Override
            public void onResult(WeeklyReportTotalBean result) {
                //周报获取数据
                ErrorLogger.log("周报获取数据", result);
                weeklyReport = result;
                updateViews();
            }
        });
    }
    @Override
    public String getPageName() {
        return "周报主界面";
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_weekly_main;
    }
    @Override
    public  void initView(){
        // Calls the base initView first so the summary view fields are found before the title bar
        // is set up.
        super.initView();
        getTitleLayout().setTitle(getString(R.string.weekly));

        setTitleRightImage(R.drawable.share);
        setRightImgVisibility(View.VISIBLE);
        setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share icon opens WeeklyShareActivity through the help dialog helper.
                HelpDialogHelper.navigateTo(WeeklyMainActivity.this,WeeklyShareActivity.class);
            }
        });
        HbTitleLayout titleLayout = getTitleLayout();
        if (titleLayout != null) {
            ImageView imageView = titleLayout.getRightExtraImageView();
            // Reads the layout parameters of the extra title-bar image and sets them back
            // unchanged after making the image visible.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.explanation);
            imageView.setLayoutParams(params);
            imageView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    // Opens the function description route with slide transitions, passing the
                    // weekly list function under the description key.
                    ARouter.getInstance().build("/activitydata/FunctionDescriptionActivity").withTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity).withString("FUNCTION_DESCRIPTION_KEY", "FUN_WEEKLY_LIST").navigation(WeeklyMainActivity.this);
                }
            });
        }

    }
    /**
     * Index order must match the base class's comparison indexes, for example 6 for resting heart
     * rate and 11 for weight. Any other index returns null.
     */
    @Override
    public  DrawableTopLeftTextView getWeekItemView(int weektype){
        if (weektype ==0){
            return  binding.activityOverLastWeek;
        }
        else if (weektype ==1)
        {
            return  binding.stepsOverLastWeek;
        }
        else if(weektype ==2)
        {
            return  binding.workoutOverLastWeek;
        } else if (weektype == 3) {
            return binding.hourlyActivityOverLastWeek;
        }
      else if (weektype == 4) {
            return binding.disOverLastWeek;
      }
        else if (weektype == 5) {
            return binding.dynamicOverLastWeek;
      }
        else if (weektype == 6) {
            return binding.bmpOverLastWeek;
        }
        else if (weektype == 7) {
            return binding.regularSleepLastWeek;
        }
        else if (weektype == 8) {
            return binding.timesRentaFenLastWeek;
        }
        else if (weektype == 9) {
            return binding.durationRentaFenLastWeek;
        }
        else if (weektype == 10) {
            return binding.dynamicRentaFenLastWeek;
        }
        else if (weektype == 11) {
            return binding. regularWeightLastWeek;
        }
        return  null;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate is expected to create super.binding, since useDataBinding returns
        // true. The cast assumes the layout is activity_weekly_main.
        if (super.binding != null) {
            binding = (ActivityWeeklyMainBinding) super.binding;
        }

        // Views are set up before the request, so a report that arrives quickly finds every field
        // and item view ready.
        initView();
        requestWeeklyData();
        initData();
    }


    /**
     * Runs last in onCreate and has an empty body.
     */
    private void initData() {




    }

}
