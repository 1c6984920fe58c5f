/*
 * A ViewPager that adds a rubber-band pull at the first and last page. While the current index is
 * 0 or pagerCount - 1, pulling past the end moves the whole view by half the finger's movement,
 * and on release the view slides back. onInterceptTouchEvent records the down X, onTouchEvent
 * measures each move against it, and dragLayout and restoreLayout change the layout, with
 * originalBounds and atOrigin carrying the drag state between events. Callers must keep
 * setCurrentIndex and setpagerCount in step with the shown page, since the edge check reads only
 * these two fields.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {

    // 左右滑动动画效果参数设置
    private static final float swipeThreshold = 30f;
    private static final float swipeRatio = 0.5f;
    /**
     * Layout bounds from before the first drag; empty means the view is not displaced. dragLayout
     * fills them only while empty, so they keep the starting position, and restoreLayout clears
     * them.
     */
    private Rect originalBounds = new Rect();

    // 月份的首月和末月要实现动画
    private int pagerCount = 3;
    private int currentIndex = 0;        // 记录月份

    private boolean atOrigin = true;     // 是否在原点
    private float lastTouchX = 0;

    public MyViewPager(Context context){
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event){
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            // The down X is seeded here because the down event may not reach onTouchEvent when a
            // child handles it.
            lastTouchX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_MOVE:
                // 头尾都需要实现滑动动画
                if((currentIndex == 0)||(currentIndex == pagerCount - 1)){
                    float currentX = ev.getX();
                    float deltaX = currentX - lastTouchX;
                    // lastTouchX advances on every move, so deltaX is the distance since the
                    // previous move event, not since the down.
                    lastTouchX = currentX;
                    if(currentIndex == 0){
                        // On the first page, only a rightward move above 30 px in one event starts
                        // or extends the drag. A smaller move while displaced is applied at half
                        // scale, but never so that the left edge crosses the original left.
                        if(deltaX > swipeThreshold)
                          dragLayout(deltaX);
                        else if(!atOrigin){ //只往右往回拉时
                            if(getLeft() + (int) (deltaX * swipeRatio) >= originalBounds.left) {
                                layout(getLeft() + (int) (deltaX * swipeRatio), getTop(),
                                        getRight() + (int) (deltaX * swipeRatio), getBottom());
                            }
                        }
                    }else{
                        // This mirrors the first-page case for the last page: moves below -30 px
                        // drag, and smaller moves must not push the right edge past the original
                        // right.
                        if(deltaX < -swipeThreshold)
                            dragLayout(deltaX);
                        else if(!atOrigin){         //只往左往回拉时
                            if(getRight() + (int) (deltaX * swipeRatio) <= originalBounds.right) {
                                layout(getLeft() + (int)(deltaX * swipeRatio), getTop(),
                                        getRight() + (int)(deltaX * swipeRatio), getBottom());
                            }
                        }
                    }
                }else{
                    atOrigin = true;
                }
                if (!atOrigin){
                    // While displaced, the move is consumed so the ViewPager's own paging does not
                    // also act on it.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                restoreIfMoved();
                break;
            default: break;
        }
        return super.onTouchEvent(ev);
    }

    // 改变pagerView的位置以形成动画
    private void dragLayout(float deltaX) {
        if (originalBounds.isEmpty())
            originalBounds.set(getLeft(), getTop(), getRight(), getBottom());
        atOrigin = false;
        // 按滑动距离的一半移动，形成橡皮筋一样的感觉
        layout(getLeft()+ (int) (deltaX * swipeRatio), getTop(),
                getRight() + (int) (deltaX * swipeRatio), getBottom());
    }

    // 恢复pagerView的位置
    private void restoreLayout() {
        // The animation runs from the current offset to 0 while layout jumps straight back to the
        // original bounds, so the view appears to slide home over 300 ms; for a 60 px shift the
        // animation runs from 60 to 0.
        TranslateAnimation anim = new TranslateAnimation(getLeft() - originalBounds.left,0,0,0);
        anim.setDuration(300);
        startAnimation(anim);
        layout(originalBounds.left,originalBounds.top,originalBounds.right,originalBounds.bottom);
        originalBounds.setEmpty();
        atOrigin=true;
    }

    private void restoreIfMoved() {
        if (!originalBounds.isEmpty())
            restoreLayout();
    }

    public void setCurrentIndex(int index){
        currentIndex = index;
    }

    public void setpagerCount(int count){
        pagerCount = count;
    }
}
