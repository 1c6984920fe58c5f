/*
 * Shows the weekly-report card on the home list. The card has a tip text, a done marker, a banner
 * image with rounded top corners, and a tap that opens the weekly report screen only when a report
 * exists. The flag hasWeeklyData drives both the binding and the tap. That flag is set by the
 * WeeklyDataRepository.checkWeeklyReport callback started from refreshData, and by WeeklyDataEvent
 * posts received through EventBus. Each update calls adapter.notifyItemChanged, which makes the
 * adapter rebind the card through onBindViewHolder.
 */
package com.brirenia.honfit.healthcard.imp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.honfit.healthcard.R;
import com.brirenia.honfit.healthcard.base.AbsHealthCard;
import com.brirenia.weekly.activity.WeeklyMainActivity;

import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import lib.common.base.event.WeeklyDataEvent;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.OnSingleClickListener;
import lib.common.weekly.report.WeeklyReportUtils;
import lib.data.store.repository.WeeklyDataRepository;
import app.common.base.text.TextHelper;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 健康卡片 - 周报
 */
public class WeeklyCard extends AbsHealthCard {

    /**
     * Adapter position stored by refreshData and used by the event handler to rebind. It stays 0
     * until refreshData has run once.
     */
    private int position;

    public WeeklyCard(Activity activity) {
        super(activity);
        // Registration happens once per instance at construction, so every card instance receives
        // WeeklyDataEvent posts.
        EventBus.getDefault().register(this);
    }

    
    /**
     * Returns {width, height} of the full display from Display.getRealSize, which is called
     * through reflection. Any failure, including a missing window service, yields {0, 0} instead
     * of an exception.
     */
    private int[] getScreenSize(Context context){
        WindowManager windowManager = null;
        try {
            windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        }
        catch (Throwable th) {
        }
        if (windowManager == null) {
            return new int[]{0,0};
        }
        Display display = windowManager.getDefaultDisplay();
        
        // full display size, read through reflection
        try {
            Point point = new Point();
            Method method = display.getClass().getMethod("getRealSize", new Class[]{Point.class});
            method.setAccessible(true);
            method.invoke(display, new Object[]{point});
            return new int[]{point.x, point.y};
        } catch(Throwable th) {
            return new int[]{0,0};
        }
    }
    
    private int getScreenWidth(Context context) {
        return getScreenSize(context)[0];
    }
    
    /**
     * Stretches source into a banner sized from the screen: the width is the screen width less
     * 48dp, and the height keeps a 351:120 ratio. On a 1080px screen where dp2px(48f) is 144, the
     * width is 936 and the height is 936*120/351 = 320. The source's own aspect ratio is not kept,
     * because drawBitmap scales it to fill rect.
     */
    public Bitmap getRoundCornerImage(Bitmap source, int roundPx) {
        int width = getScreenWidth(activity) - DensityUtils.dp2px(48f);
        int height = width * 120 / 351;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        
        // only the top corners are rounded
        float[] r = {roundPx, roundPx, roundPx, roundPx, 0, 0, 0, 0};
        // The radii array holds x,y pairs for top-left, top-right, bottom-right and bottom-left,
        // so the four zeros leave the bottom edge square.
        Path path = new Path();
        path.addRoundRect(rectF, r, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // The path is drawn first to act as the mask. SRC_IN then keeps source pixels only where
        // the path was painted, so swapping these two draws would lose the rounding.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, null, rect, paint);
        
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        return bitmap2;
    }

    @NonNull
    @Override
    public String getTitle() {
        return activity.getString(R.string.weekly);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent) {
        RecyclerView.ViewHolder holder = new WeeklyItemHolder(
                layoutInflater.inflate(R.layout.layout_card_weekly, parent,
                        false));
        return holder;
    }
    
    /**
     * Only WeeklyItemHolder instances are bound. The banner is decoded and rounded again on every
     * bind, so each notifyItemChanged allocates new bitmaps.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof WeeklyItemHolder) {
            
            final WeeklyItemHolder weeklyItemHolder = (WeeklyItemHolder) holder;
            
            // With a report, the done marker shows and the tip comes from WeeklyReportUtils.
            // Without one, the marker is removed from layout and a no-data tip is shown.
            if (hasWeeklyData) {
                weeklyItemHolder.weekly_home_done_tv.setVisibility(View.VISIBLE);
                weeklyItemHolder.weekly_home_tv.setText(WeeklyReportUtils.getHomeTips());
            } else {
                weeklyItemHolder.weekly_home_done_tv.setVisibility(View.GONE);
                weeklyItemHolder.weekly_home_tv.setText(activity.getString(R.string.weekly_home_nodata_tips));
            }
            
            int roundPixels = DensityUtils.dp2px(12f);
            
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.img_home_weekly);
            weeklyItemHolder.weekly_home_iv.setImageBitmap(getRoundCornerImage(bitmap, roundPixels));
            
            
            
            // The listener reads hasWeeklyData at tap time, not bind time, so a later update
            // changes what a tap does even before the card is rebound.
            weeklyItemHolder.card_weekly_layout.setOnClickListener(new OnSingleClickListener() {
                
                @Override
                public void onSingleClick() {
                    if (hasWeeklyData) {
                        EventTracker.onEvent("APP首页周报");
                        HelpDialogHelper.startActivity(activity, WeeklyMainActivity.class);
                    } else {
                        // 无周报数据，点击无效
                        Logger.log("无周报数据，点击无效");
                    }
                }
            });
        }
    }

    /**
     * False until a checkWeeklyReport callback or a WeeklyDataEvent sets it.
     */
    private boolean hasWeeklyData = false;
    
    /**
     * Set only inside the first callback, so refreshData keeps passing true until one check has
     * completed.
     */
    private boolean hasRecalculateData = false; // 应用启动后，是否重新计算过周报
    
    public class WeeklyItemHolder extends RecyclerView.ViewHolder {

        public View view;
        public LinearLayout card_weekly_layout;
        public TextView weekly_home_done_tv;
        public ImageView weekly_home_iv;
        public TextView weekly_home_tv;
        
        public WeeklyItemHolder(View itemView) {
            super(itemView);
            view = itemView;
            card_weekly_layout = view.findViewById(R.id.card_weekly_layout);
            weekly_home_done_tv = view.findViewById(R.id.weekly_home_done_tv);
            weekly_home_iv = view.findViewById(R.id.weekly_home_iv);
            weekly_home_tv = view.findViewById(R.id.weekly_home_tv);
            
            
        }
    }
    
    /**
     * Uses the EventBus default thread mode, so it runs on the posting thread. The rebind targets
     * the position last stored by refreshData.
     */
    @Subscribe
    public void onWeeklyDataUpdateEvent(WeeklyDataEvent event) {
        TextHelper.append(TextHelper.newBuilder("刷新周报的数据"), event.hasData);
        hasWeeklyData =event.hasData;
        adapter.notifyItemChanged(position);
        
    }
    
    /**
     * The first check passes true and later checks pass false. Both callbacks store the result and
     * rebind at the position passed to this call, which the inner class captures. The field keeps
     * that position for events.
     */
    @Override
    public void refreshData(final int position) {
        Logger.log("周报 refreshData");
        this.position = position;
        if (!hasRecalculateData) WeeklyDataRepository.checkWeeklyReport(true, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean value) {
                hasRecalculateData = true;
                ErrorLogger.log("周报 checkWeeklyReport", value);
                hasWeeklyData = value;
                adapter.notifyItemChanged(position);
            }
        });
        else WeeklyDataRepository.checkWeeklyReport(false, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean value) {
                ErrorLogger.log("周报 checkWeeklyReport", value);
                hasWeeklyData = value;
                adapter.notifyItemChanged(position);
            }
        });
        
        
    }
}
