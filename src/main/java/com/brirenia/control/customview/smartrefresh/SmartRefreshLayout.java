package com.brirenia.control.customview.smartrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.brirenia.control.customview.smartrefresh.api.RefreshHeader;
import com.brirenia.control.customview.smartrefresh.api.RefreshLayout;
import com.brirenia.control.customview.smartrefresh.constant.RefreshState;
import com.brirenia.control.customview.smartrefresh.header.CustomHeader;
import com.brirenia.control.customview.smartrefresh.listener.OnLoadMoreListener;
import com.brirenia.control.customview.smartrefresh.listener.OnRefreshListener;
import com.brirenia.control.customview.smartrefresh.listener.SimpleMultiListener;

/**
 * Pull-to-refresh around one content view. Pulling the content down while it is at its top shows the
 * header above it; let go past the header's height, it refreshes until finishRefresh. When the
 * content reaches its end (and load-more is on), the load-more listener is asked for the next page
 * until finishLoadMore. A header child in the layout is used, otherwise a CustomHeader.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    public static final float DRAG_RATE = 0.5f;
    public static final int ANIMATION_DURATION = 300;

    public RefreshHeader refreshHeader;
    public View contentView;

    public int headerHeight;
    public Interpolator reboundInterpolator = new DecelerateInterpolator();

    public boolean enableRefresh = true;
    public boolean enableLoadMore = true;
    public boolean enableAutoLoadMore = true;
    public boolean enableOverScrollDrag;
    public boolean noMoreData;

    public RefreshState state = RefreshState.None;

    public OnRefreshListener refreshListener;
    public OnLoadMoreListener loadMoreListener;
    public SimpleMultiListener multiListener;

    /**
     * How far the content is pulled down, in pixels.
     */
    public int spinner;

    public float touchDownY;
    public boolean dragging;
    public int touchSlop;
    public ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && refreshHeader == null) {
                refreshHeader = (RefreshHeader) child;
            } else if (contentView == null) {
                contentView = child;
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (refreshHeader == null) {
            setRefreshHeader(new CustomHeader(getContext()));
        }
        if (contentView != null) {
            contentView.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (enableAutoLoadMore && !v.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (contentView != null) {
            contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (refreshHeader != null) {
            refreshHeader.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (contentView != null) {
            contentView.layout(left, top + spinner, left + contentView.getMeasuredWidth(),
                    top + spinner + contentView.getMeasuredHeight());
        }
        if (refreshHeader != null) {
            View header = refreshHeader.getView();
            header.layout(left, top + spinner - headerHeight, left + header.getMeasuredWidth(), top + spinner);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - touchDownY;
                if (dy > touchSlop && canPullDown()) {
                    dragging = true;
                    return true;
                }
                if (dy < -touchSlop && contentView != null && !contentView.canScrollVertically(1)) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = ev.getY();
                return canPullDown();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - touchDownY > touchSlop && canPullDown()) {
                    dragging = true;
                }
                if (dragging) {
                    moveSpinner((int) Math.max(0, (ev.getY() - touchDownY) * DRAG_RATE), true);
                    setState(enableRefresh && spinner >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == RefreshState.ReleaseToRefresh) {
                        if (multiListener != null) {
                            multiListener.onHeaderReleased(refreshHeader, headerHeight, headerHeight * 2);
                        }
                        setStateRefreshing(true);
                    } else {
                        setState(RefreshState.None);
                        animateSpinner(0);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    public boolean canPullDown() {
        return (enableRefresh || enableOverScrollDrag) && state == RefreshState.None && contentView != null && !contentView.canScrollVertically(-1);
    }

    public void moveSpinner(int offset, boolean isDragging) {
        spinner = offset;
        requestLayout();
        if (multiListener != null && headerHeight > 0) {
            multiListener.onHeaderMoving(refreshHeader, isDragging, offset / (float) headerHeight, offset, headerHeight,
                    headerHeight * 2);
        }
    }

    public void animateSpinner(int to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(reboundInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((int) animation.getAnimatedValue(), false);
            }
        });
        animator.start();
    }

    public void setState(RefreshState newState) {
        if (state != newState) {
            state = newState;
            if (refreshHeader != null) {
                refreshHeader.onStateChanged(newState);
            }
        }
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    /**
     * Shows the header fully and refreshes; notify tells the refresh listener.
     */
    public void setStateRefreshing(boolean notify) {
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight);
        if (notify && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /**
     * Starts a refresh as if the user had pulled the content down.
     */
    public void autoRefresh() {
        if (state == RefreshState.None && enableRefresh) {
            setStateRefreshing(true);
        }
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0, true);
    }

    public void finishRefresh(int delayed) {
        finishRefresh(delayed, true);
    }

    public void finishRefresh(boolean success) {
        finishRefresh(0, success);
    }

    public void finishRefresh(int delayed, final boolean success) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Refreshing) {
                    return;
                }
                setState(RefreshState.RefreshFinish);
                if (refreshHeader != null) {
                    refreshHeader.onFinish(success);
                }
                if (multiListener != null) {
                    multiListener.onHeaderFinish(refreshHeader, success);
                }
                animateSpinner(0);
                setState(RefreshState.None);
            }
        }, delayed);
    }

    public void startLoadMore() {
        if (enableLoadMore && !noMoreData && state == RefreshState.None && loadMoreListener != null) {
            setState(RefreshState.Loading);
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(true);
    }

    public void finishLoadMore(boolean success) {
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore(true);
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        addView(header.getView());
    }

    public RefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    /**
     * The header's height in dp.
     */
    public void setHeaderHeight(float heightDp) {
        headerHeight = (int) (heightDp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    public void setReboundInterpolator(Interpolator interpolator) {
        reboundInterpolator = interpolator;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setEnableAutoLoadMore(boolean enable) {
        enableAutoLoadMore = enable;
    }

    /**
     * Lets the content be pulled down and spring back even with refresh off.
     */
    public void setEnableOverScrollDrag(boolean enable) {
        enableOverScrollDrag = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnMultiListener(SimpleMultiListener listener) {
        multiListener = listener;
    }
}
