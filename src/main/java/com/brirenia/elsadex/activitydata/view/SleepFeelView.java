/*
 * Shows one day's sleep diary: a horizontal row of feel items, a list of sleep status tags, and a
 * second list of bad status tags. `setCurrentDate` asks `SleepDataRepository` for the day and
 * fills the three adapters from the result. Tapping an item saves the day back and posts a
 * `SleepFeelEvent`. The fold icon switches between a one-row status list and the full status list
 * plus the bad status list. Row fitting and row counts come from measured tag text widths against
 * the view's measured width.
 */
package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.FunctionDescriptionActivity;
import com.brirenia.elsadex.activitydata.adapter.SleepFeelAdapter;
import com.brirenia.elsadex.activitydata.adapter.SleepStatusAdapter;

import lib.app.sleep.repository.SleepDataRepository;
import lib.app.sleep.bean.SleepDayData;
import lib.app.sleep.bean.SleepFeelItem;
import lib.app.common.util.DensityUtils;
import app.core.sleep.data.event.SleepFeelEvent;
import internal.app.feature.health.listener.SleepItemClickListener;
import app.log.Logger;
import app.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class SleepFeelView extends FrameLayout implements View.OnClickListener,
        SleepItemClickListener {

    /**
     * `feelRecycler` is a horizontal linear list; `statusRecycler` and `badStatusRecycler` use
     * horizontal staggered grids whose span count is the number of tag rows.
     */
    private RecyclerView feelRecycler, statusRecycler, badStatusRecycler;
    private SleepFeelAdapter feelAdapter;
    private SleepStatusAdapter statusAdapter, badStatusAdapter;

    private ImageView foldImage, diaryImage;

    /**
     * Starts false, which shows only the tags that fit on one row and hides the bad status list;
     * true shows everything and the up icon.
     */
    private boolean folded;

    private long currentTime = System.currentTimeMillis();
    /**
     * Stays null until a query in `setCurrentDate` returns a non-null day; saving and status
     * layout both skip work while it is null.
     */
    private SleepDayData currentDateBean;

    public SleepFeelView(Context context) {
        super(context);

        initView();
    }

    public SleepFeelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_sleep_feel, null);
        feelRecycler = view.findViewById(R.id.rcy_sleep_feel);
        statusRecycler = view.findViewById(R.id.rcy_sleep_status);
        badStatusRecycler = view.findViewById(R.id.rcy_sleep_status_bad);
        foldImage = view.findViewById(R.id.iv_sleep_status_fold);
        diaryImage = view.findViewById(R.id.iv_sleep_diary);

        foldImage.setOnClickListener(this);
        diaryImage.setOnClickListener(this);
        addView(view);
    }

    @Override
    public void onItemClick(int position) {
        // `position` is not used: the whole current day object is saved as it stands, and the
        // event is posted whatever Boolean the repository reports.
        if (currentDateBean != null) {
            SleepDataRepository.getInstance().updateSleepDay(currentDateBean, new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean aBoolean) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new SleepFeelEvent());
                }
            });
        }
    }

    public SleepDayData getCurrentDate() {
        return currentDateBean;
    }

    public void updateStatusVisibility(boolean visibility) {
        // The bad status list follows the flag even when there is no day or no status items yet.
        badStatusRecycler.setVisibility(visibility ? VISIBLE : GONE);

        if (currentDateBean == null || currentDateBean.getStatusItems() == null || currentDateBean.getStatusItems().size() <= 0) {
            return;
        }

        if (visibility) {
            // In the expanded case every status tag is shown, laid out in as many rows as
            // `calcColumns` gives, at most 3.
            statusRecycler.setLayoutManager(new StaggeredGridLayoutManager(calcColumns(currentDateBean.getStatusItems()), StaggeredGridLayoutManager.HORIZONTAL));
            statusAdapter.setBeans(currentDateBean.getStatusItems());
        } else {
            List<SleepFeelItem> showList = new ArrayList<>();
            // Subtracts 56dp of side margins from the measured width, so before the view has been
            // measured this is negative and the collapsed list ends up empty.
            int totalButtonWidth = getMeasuredWidth() - DensityUtils.dp2px(7 + 7 + 21 + 21);
            int index = 0;  // 初始化第一行总宽度
            for (int i = 0; i < currentDateBean.getStatusItems().size(); i++) {
                SleepFeelItem bean = currentDateBean.getStatusItems().get(i);
                // The running total is never reset, so once one tag overflows, every later tag is
                // left out too, even a short one; with width 900 and tags 400, 400, 300 it keeps
                // the first two (sums 400, 800) and drops the third (1100).
                index += measureTextWidth("" + bean.getName());  // 测量按钮文本宽度
                if (index < totalButtonWidth) {
                    showList.add(bean);
                }
                Logger.log("睡眠日记 过滤显示第一行数据1111:"+measureTextWidth("" + bean.getName())+":::"+getMeasuredWidth());
            }
            // The kept tags normally fit on one row, so `calcColumns` gives 1 here.
            statusRecycler.setLayoutManager(new StaggeredGridLayoutManager(calcColumns(showList), StaggeredGridLayoutManager.HORIZONTAL));
            statusAdapter.setBeans(showList);
            Logger.log("睡眠日记 过滤显示第一行数据:"+index+"::"+totalButtonWidth);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_sleep_status_fold) {
            folded = !folded;
            // The icon is set from the new flag before the lists are rebuilt.
            foldImage.setImageResource(folded ? R.mipmap.btn_up : R.mipmap.btn_down);
            updateStatusVisibility(folded);
        } else if (v.getId() == R.id.iv_sleep_diary) {
            Intent intent = new Intent(getContext(), FunctionDescriptionActivity.class);
            intent.putExtra("FUNCTION_DESCRIPTION_KEY", "SLEEP_DIARY");
            getContext().startActivity(intent);
        }
    }

    // 更新当前时间对象
    public void setCurrentDate(long currentTime) {
        // The assignment stores the time and also passes it to the repository as a decimal string
        // of epoch milliseconds.
        SleepDataRepository.getInstance().querySleepDay((this.currentTime = currentTime) + "", new ResultCallback<SleepDayData>() {
            @Override
            public void onResult(final SleepDayData t) {
                // A null result leaves the previously shown day and adapters untouched.
                if (t != null) {
                    currentDateBean = t;
                    // 设置上部分的item
                    feelAdapter.setEditMode(t.isEditable());
                    feelAdapter.setBeans(t.getFeelItems());

                    // 设置睡眠状态
                    statusAdapter.setClickable(t.isEditable());
                    badStatusAdapter.setClickable(t.isEditable());
                    statusAdapter.setBeans(t.getStatusItems());

                    badStatusAdapter.setBeans(t.getBadStatusItems());
                    // Bad status rows are computed here because `updateStatusVisibility` only lays
                    // out the main status list.
                    badStatusRecycler.
                            setLayoutManager(new StaggeredGridLayoutManager(calcColumns(t.getBadStatusItems()),
                                    StaggeredGridLayoutManager.HORIZONTAL));
                    // 更新展示的是第一部分还是第一部分加第二部分
                    updateStatusVisibility(folded);
                }
            }
        });

        // Adapters and the feel list's layout manager are created on the first call only and
        // reused for later dates; each adapter reports clicks back to `onItemClick`.
        if (feelAdapter == null) {
            List<SleepFeelItem> list = new ArrayList<>();
            feelAdapter = new SleepFeelAdapter(getContext(), list);
            feelAdapter.setListener(this);
            feelRecycler.setAdapter(feelAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            feelRecycler.setLayoutManager(layoutManager);
        }

        if (statusAdapter == null) {
            List<SleepFeelItem> statusList = new ArrayList<>();
            statusAdapter = new SleepStatusAdapter(getContext(), statusList);
            statusAdapter.setListener(this);
            statusRecycler.setAdapter(statusAdapter);
        }

        if (badStatusAdapter == null) {
            List<SleepFeelItem> statusList = new ArrayList<>();
            badStatusAdapter = new SleepStatusAdapter(getContext(), statusList);
            badStatusAdapter.setListener(this);
            badStatusRecycler.setAdapter(badStatusAdapter);
        }
    }

    /**
     * Counts text rows greedily: widths are added until the sum passes the limit, then a new row
     * starts with the current tag. With a limit of 1000 and tags 400, 400, 300, the sums are 400
     * and 800, then 1100 overflows, giving 2 rows.
     */
    private int calcColumns(List<SleepFeelItem> beans) {
        int viewWidth = getMeasuredWidth() - DensityUtils.dp2px(56);
        int columns = 1;
        if (beans != null && beans.size() > 0) {
            float itemWidth = 0.0f;
            for (int i = 0; i < beans.size(); i++) {
                SleepFeelItem toTypeTagBean = beans.get(i);
                float textWidth = this.measureTextWidth(toTypeTagBean.getName() + "");
                if ((itemWidth = itemWidth + textWidth) > viewWidth) {
                    columns++;
                    itemWidth = measureTextWidth(toTypeTagBean.getName() + "");
                }
            }
        }
        // Capped at 3 rows, so a long list is squeezed into three horizontal grid rows.
        if (columns > 3)
            return 3;
        return columns;
    }
    /**
     * Each tag's width is its 14sp text advance width plus 24dp of padding; a new Paint is made on
     * every call.
     */
    private float measureTextWidth(String text) {
        Paint paint = new Paint();
        paint.setTextSize(DensityUtils.sp2px(14));
        android.graphics.Rect rect1 = new android.graphics.Rect();
        paint.getTextBounds(text, 0, text.length(), rect1);
        return paint.measureText(text) + DensityUtils.dp2px(24);
    }
}
