/*
 * A VideoView that, once setVideoSize has supplied the video's dimensions, measures itself at the
 * video's aspect ratio so that it covers the whole offered area. onMeasure compares the offered
 * width/height ratio with the video's ratio. If the area is wider, the view keeps the full width
 * and the height overflows. Otherwise it keeps the full height, the width overflows, and a
 * negative FrameLayout left margin of half the overflow centres it. While both sizes are -1 the
 * view simply takes the offered size.
 */
package com.brirenia.control.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import app.log.Logger;

public class CustomVideoView extends VideoView {

    /**
     * -1 together with videoHeight -1 means no video size is known yet; onMeasure then keeps the
     * offered size.
     */
    private int videoWidth=-1;

    private int videoHeight=-1;

    public CustomVideoView(Context context) {
        super(context);
    }

    /**
     * Only stores the size; no relayout is requested here, so the size is used at the next measure
     * pass.
     */
    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //获取系统给出的参考宽度和高度
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);

        // getDefaultSize gives 0 for an UNSPECIFIED spec or a zero spec size; such cases fall back
        // to VideoView's own measuring.
        if (width > 0 && height > 0) {

            //如果视频的宽高都为-1，这里就直接设置成系统测出来的大小
            if (videoHeight == -1 && videoWidth == -1){
                //这里要注意，这个函数一定要执行，return就行了
                setMeasuredDimension(width, height);
                return;
            }

            // A rate above videoRate means the area is wider than the video, so the video-ratio
            // height is at least the offered height; for example, 1080x600 with a 1920x1080 video
            // gives 1080*1080/1920 = 607.
            float rate = 1.0f * width / height;
            float videoRate = 1.0f * videoWidth / videoHeight;
                if (rate > videoRate) {
                //系统测出的高度除得开，而视频的宽度除不开的时候
                //那么如果完全按照系统测出的宽度进行布置，视频高度会被拉伸，视频会超出界面的显示范围
                //所以这里要把系统测出的高度做个适配，将高度调小为按原视频比率得出的适配高度
                int newHeight=videoHeight * width / videoWidth;
                ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
                // Clears a negative margin set by an earlier pass through the other branch, so the
                // full-width view is no longer shifted.
                if (layoutParams instanceof FrameLayout.LayoutParams
                        && ((FrameLayout.LayoutParams) layoutParams).leftMargin < 0) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
                    lp.leftMargin = 0;
                    setLayoutParams(lp);
                }
                setMeasuredDimension(width , newHeight);
            } else {
                //系统测出的宽度除得开，而高度除不开的时候
                //同理，要把高度适配成宽度的比例
                float newWidth=videoWidth * height / videoHeight;

                //算出视频宽度比系统给到的宽度小
                float diff=Math.abs(width-newWidth);
                ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
                if (layoutParams instanceof FrameLayout.LayoutParams){
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
                    // Shifting left by half the overflow makes the view overhang equally on both
                    // sides: 3413 - 1080 = 2333 gives a margin of -1166.
                    lp.leftMargin= -(int) (diff/2f);
                    Logger.d("video leftMargin:"+lp.leftMargin+",targetWidth:"+newWidth+",width:"+width+",height:"+height);
                    setLayoutParams(lp);
                }
                // The same width as newWidth, recomputed in integer arithmetic, paired with the
                // full offered height.
                setMeasuredDimension(height*videoWidth /videoHeight, height );
            }
        } else {
            //这里要注意，这个函数一定要执行，不然会抛异常，按照源码的执行就行了
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
