// Stand-in for MZBannerView (com.zhouwei.mzbanner.MZBannerView, not served): a pager of the app's
// banner pages, built by its holders, that turns to the next page after the delay while started
// (wrapping round when it may loop), with a plain dot indicator and page clicks passed on.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends FrameLayout {
    private final CustomViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<T> mData = new ArrayList<>();
    private BannerPageClickListener mClickListener;
    private int mDelayedTime = 3000;
    private boolean mCanLoop = true;
    private boolean mRunning;
    private int mIndicatorSelectedRes;
    private int mIndicatorUnselectedRes;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int next = mViewPager.getCurrentItem() + 1;
            if (next < mData.size() || mCanLoop) {
                mViewPager.setCurrentItem(mData.isEmpty() ? 0 : next % mData.size());
            }
            if (mRunning) {
                mHandler.postDelayed(this, mDelayedTime);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new CustomViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setGravity(Gravity.CENTER);
        addView(mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public void setPages(List<T> data, final MZHolderCreator creator) {
        mData = data == null ? new ArrayList<T>() : data;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, final int position) {
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, mData.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClickListener != null) {
                            mClickListener.onPageClick(v, position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showIndicator(0);
    }

    public List<T> getData() {
        return mData;
    }

    public CustomViewPager getViewPager() {
        return mViewPager;
    }

    public void start() {
        pause();
        mRunning = true;
        mHandler.postDelayed(mTurn, mDelayedTime);
    }

    public void pause() {
        mRunning = false;
        mHandler.removeCallbacks(mTurn);
    }

    public void setDelayedTime(int delayedTime) {
        mDelayedTime = delayedTime;
    }

    /** Page turns happen at once in the stand-in; the duration is not animated. */
    public void setDuration(int duration) {
    }

    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicatorRes(int unSelectRes, int selectRes) {
        mIndicatorUnselectedRes = unSelectRes;
        mIndicatorSelectedRes = selectRes;
        showIndicator(mViewPager.getCurrentItem());
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mClickListener = listener;
    }

    private void showIndicator(int position) {
        mIndicator.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            ImageView dot = new ImageView(getContext());
            int res = i == position ? mIndicatorSelectedRes : mIndicatorUnselectedRes;
            if (res != 0) {
                dot.setImageResource(res);
            } else {
                dot.setBackgroundColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
                dot.setMinimumWidth(16);
                dot.setMinimumHeight(16);
            }
            mIndicator.addView(dot);
        }
    }

    public interface BannerPageClickListener {
        default void onPageClick(View view, int position) {
        }
    }
}
