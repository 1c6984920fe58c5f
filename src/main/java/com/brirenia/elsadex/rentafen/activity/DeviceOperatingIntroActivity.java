/*
 * Shows a five-page, auto-scrolling beginner guide in a banner. Each page shows only the tip block
 * that matches its index. onCreate reads a boolean launch extra that makes the screen a skippable
 * flow. When it is set, the back arrow is hidden, a right-side title text closes the screen, and a
 * page-change listener closes it automatically once the user stays at the last page. The listener
 * and the page binder both depend on the index range 0 to 4, which comes from the five entries
 * added in initView.
 */
package com.brirenia.elsadex.rentafen.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.rentafen.R;
import app.devices.databinding.BannerBinding;
import com.brirenia.elsadex.rentafen.ui.JumpHeartIntroView;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import lib.app.common.util.OnSingleClickListener;
import app.control.stack.ActivityStack;

import java.util.ArrayList;

/**
 * 功能描述：新手指南
 * <p>
 */

@Route(path = "/rentafen/DeviceOperatingIntroActivity")
public class DeviceOperatingIntroActivity extends BaseActivity {

    /**
     * Five placeholder entries. Only their count matters, because onBind picks the visible tip by
     * position and ignores the value.
     */
    private ArrayList<Integer> pageNumbers = new ArrayList<>();
    private BannerBinding binding;
    /**
     * Read from the "intent_extra" boolean and false when the extra is absent. It controls both
     * the skip text and the auto-close logic.
     */
    private boolean showSkipButton;
    /**
     * Last index reported by onPageSelected. It is read when scrolling settles, to tell whether
     * the guide is on its final page.
     */
    private int pagePosition;
    /**
     * Counts idle settles on the last page and is reset to zero whenever scrolling settles on any
     * earlier page.
     */
    private int loopCount;
    private IntroBannerHolder bannerHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (super.binding != null) {
            // The cast assumes the base class inflated the banner layout. initView dereferences
            // binding, so it has to run after this assignment.
            binding = (BannerBinding) super.binding;
        }
        showSkipButton = getIntent().getBooleanExtra("intent_extra", false);
        // Registers this screen in the shared activity stack list.
        ActivityStack.getInstance().activities.add(this);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_operating_intro;
    }

    private void initView() {
        setTitle(getString(R.string.jump_beginner_guide));

        if (showSkipButton) {
            setTitleLeftBackVisible(View.GONE);
            TextView tvRight = getTitleLayout().getTvRight();
            tvRight.setTextColor(getResources().getColor(R.color.color_32D74B));
            tvRight.setText(getString(R.string.jump));
            setRightTextListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    // Calling overridePendingTransition right after finishing sets the slide
                    // animation used for this exit.
                    finishWithAnimation(false);
                    overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                }
            });
            tvRight.setVisibility(View.VISIBLE);
        } else {
            setTitleLeftBackVisible(View.VISIBLE);
        }
        pageNumbers.add(1);
        pageNumbers.add(2);
        pageNumbers.add(3);
        pageNumbers.add(4);
        pageNumbers.add(5);
        // Sets the pause between automatic page turns and the length of each scroll, in the banner
        // library's units.
        binding.bannerView.setDelayedTime(5000);
        binding.bannerView.setDuration(1000);
        binding.bannerView.setIndicatorRes(R.drawable.indicator_jump_n, R.drawable.indicator_normal);

        binding.bannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pagePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (showSkipButton) {
                    // Close the guide once the last page has settled twice in a row
                    if (pagePosition == 4 && state == 0) {
                        loopCount++;
                    } else if (pagePosition < 4 && state == 0) {
                        loopCount = 0;
                    }
                    // Closing fires at the moment the count equals 2, and only in the skippable
                    // mode checked above.
                    if (loopCount == 2) {
                        finishWithAnimation(false);
                        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                    }
                }
            }
        });
        binding.bannerView.setIndicatorVisible(true);
        // Begins automatic scrolling using the timing values set above.
        binding.bannerView.start();
        bannerHolder = new IntroBannerHolder();
        // Passes the five entries to the banner. Every createViewHolder call returns the single
        // holder instance built on the previous line.
        binding.bannerView.setPages(pageNumbers, new MZHolderCreator<IntroBannerHolder>() {
            @Override
            public IntroBannerHolder createViewHolder() {
                return bannerHolder;
            }
        });
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    public class IntroBannerHolder implements MZViewHolder<Integer> {

        private View tip1View;
        private View tip2View;
        private View tip3View;
        private View tip4View;
        private JumpHeartIntroView heartTipView;

        private IntroBannerHolder() {
        }

        /**
         * Inflates the item layout that holds all five tip blocks and keeps references to them, so
         * onBind can toggle their visibility.
         */
        @Override
        public View createView(Context context) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.banner_jump_intro_item1, null);
            tip1View = inflate.findViewById(R.id.ll_banner_jump_intro_tip1);
            tip4View = inflate.findViewById(R.id.ll_banner_jump_intro_tip4);
            tip2View = inflate.findViewById(R.id.ll_banner_jump_intro_tip2);
            tip3View = inflate.findViewById(R.id.ll_banner_jump_intro_tip3);
            heartTipView = (JumpHeartIntroView) inflate.findViewById(R.id.ll_banner_jump_intro_tip5);
            return inflate;
        }

        @Override
        public void onBind(Context context, int position, Integer data) {
            // All blocks start hidden so that one at most is shown per page. For position 2 only
            // tip3View becomes visible. A position outside 0 to 4 leaves every block hidden.
            int tip1 = View.GONE;
            int tip2 = View.GONE;
            int tip3 = View.GONE;
            int tip4 = View.GONE;
            int heartTip = View.GONE;
            if (position == 0) {
                tip1 = View.VISIBLE;
            } else if (position == 1) {
                tip2 = View.VISIBLE;
            } else if (position == 2) {
                tip3 = View.VISIBLE;
            } else if (position == 3) {
                tip4 = View.VISIBLE;
            } else if (position == 4) {
                heartTip = View.VISIBLE;
            }
            tip1View.setVisibility(tip1);
            tip2View.setVisibility(tip2);
            tip3View.setVisibility(tip3);
            tip4View.setVisibility(tip4);
            heartTipView.setVisibility(heartTip);
        }
    }

}
