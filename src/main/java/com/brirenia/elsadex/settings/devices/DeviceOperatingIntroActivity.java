/*
 * Shows a non-looping, three-page guide for the jump rope, with an optional skip action in the
 * title bar chosen by the boolean "intent_extra". onCreate configures the banner from the binding
 * and hands it three page ids plus an indicator provider built with this activity. JumpIntroHolder
 * inflates a page, and on bind fills every tip text and shows only the tip block that matches the
 * page position.
 */
package com.brirenia.elsadex.settings.devices;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhouwei.mzbanner.holder.MZViewHolder;
import app.device.callback3.OperatingIntroFinishAction;
import app.device.callback3.OperatingIntroIndicatorProvider;
import app.device.callback3.OperatingIntroPageListener;
import app.devices.databinding.BannerBinding;
import app.control.stack.ActivityStack;
import app.util.AppUtils;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.zhouwei.mzbanner.CustomViewPager;

import java.util.ArrayList;

public class DeviceOperatingIntroActivity extends BaseActivity{

    public BannerBinding introBinding;
    public ArrayList<Integer> pageIds = new ArrayList<>();
    public int pageCount;
    public int currentIndex;
    public JumpIntroHolder introHolder;
    public boolean showJumpSkip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_operating_intro;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // introBinding stays null without a binding, so the banner setup below relies on data
        // binding being on, which useDataBinding requests.
        if (null != binding) {
            introBinding = (BannerBinding)binding;
        }
        showJumpSkip = getIntent().getBooleanExtra("intent_extra",false);
        // Removed from ActivityStack, so operations over that stack do not include this page.
        ActivityStack.getInstance().activities.remove(this);
        setTitle(getString(R.string.jump_beginner_guide));

        // With skip on, the title's right area is hidden first; then the right text view is
        // recoloured, given the skip text and a click running OperatingIntroFinishAction, and made
        // visible again last. Without skip, the right area is simply shown.
        if(showJumpSkip){
            setTitleRightVisible(View.GONE);
            TextView rightTv = getTitleLayout().getTvRight();
            rightTv.setTextColor(getResources().getColor(R.color.color_32D74B));
            rightTv.setText(getString(R.string.jump));
            OperatingIntroFinishAction finishAction = new OperatingIntroFinishAction(this);
            if(null != titleLayout){
                titleLayout.setRightTextClickListener(finishAction);
            }
            rightTv.setVisibility(View.VISIBLE);
        }else{
            setTitleRightVisible(View.VISIBLE);
        }
        // The ids only give the banner its three pages; onBind chooses content by position, not by
        // these values.
        pageIds.add(1);
        pageIds.add(2);
        pageIds.add(3);

        // 5 s auto-advance delay and 1 s page animation, though looping is off and the banner is
        // paused after setup.
        introBinding.bannerView.setDelayedTime(5 * 1000);

        introBinding.bannerView.setDuration(1000);
        // 指示器图片：[0] 选中，[1] 未选中
        introBinding.bannerView.setIndicatorRes(R.drawable.indicator_normal, R.drawable.indicator_jump_n);
        introBinding.bannerView.addPageChangeListener(new OperatingIntroPageListener(this));

        introBinding.bannerView.setIndicatorVisible(true);
        introBinding.bannerView.setCanLoop(false);
        // The inner pager may be null, hence the check; when present, manual swiping is left
        // enabled.
        CustomViewPager viewPager = introBinding.bannerView.getViewPager();
        if (viewPager != null) {
            viewPager.setNoScroll(false);
        }
        introBinding.bannerView.pause();
        introHolder = new JumpIntroHolder();
        introBinding.bannerView.setPages(pageIds, new OperatingIntroIndicatorProvider(this));

    }

    /**
     * Holds one banner page's views; createView must run on this holder before onBind, because the
     * view fields are only assigned there and onBind writes to the views it last found.
     */
    public class JumpIntroHolder implements MZViewHolder<Integer> {
        public View tip1Layout;
        public TextView tip11Text;
        public TextView tip12Text;
        public TextView tip13Text;
        public TextView tip14Text;

        public TextView tip21Text;
        public TextView tip22Text;
        public TextView tip23Text;
        public TextView tip24Text;
        public RelativeLayout tip2Layout;

        public TextView tip31Text;
        public TextView tip32Text;
        public TextView tip33Text;
        public LinearLayout tip3Layout;
        public TextView introInfoText;

        @Override
        public View createView(Context context) {
            // Inflated without a parent; all three tip blocks live in this one layout, and onBind
            // switches between them.
            View banner = LayoutInflater.from(context).inflate(R.layout.banner_jump_intro_item,null);
            introInfoText = banner.findViewById(R.id.tv_device_operating_info);

            tip1Layout = banner.findViewById(R.id.rl_banner_jump_intro_tip1);
            tip11Text = banner.findViewById(R.id.tv_banner_jump_intro_tip11);
            tip12Text = banner.findViewById(R.id.tv_banner_jump_intro_tip12);
            tip13Text = banner.findViewById(R.id.tv_banner_jump_intro_tip13);
            tip14Text = banner.findViewById(R.id.tv_banner_jump_intro_tip14);

            tip21Text = banner.findViewById(R.id.tv_banner_jump_intro_tip21);
            tip22Text = banner.findViewById(R.id.tv_banner_jump_intro_tip22);
            tip23Text = banner.findViewById(R.id.tv_banner_jump_intro_tip23);
            tip24Text = banner.findViewById(R.id.tv_banner_jump_intro_tip24);

            tip2Layout = banner.findViewById(R.id.rl_banner_jump_intro_tip2);
            tip31Text = banner.findViewById(R.id.tv_banner_jump_intro_tip31);
            tip32Text = banner.findViewById(R.id.tv_banner_jump_intro_tip32);
            tip33Text = banner.findViewById(R.id.tv_banner_jump_intro_tip33);
            tip3Layout = banner.findViewById(R.id.ll_banner_jump_intro_tip3);
            return banner;
        }

        @Override
        public void onBind(Context context, int position, Integer data) {
            // Every bind rewrites all numbered tips, whichever block is visible; for example tip11
            // becomes "1." followed by the all_show string.
            tip11Text.setText(AppUtils.newBuilderString("1.").append(getString(R.string.all_show)).toString());
            tip12Text.setText(AppUtils.newBuilderString("2.").append(getString(R.string.sport_type_skip_time)).toString());
            tip13Text.setText(AppUtils.newBuilderString("3.").append(getString(R.string.sport_type_skip_count)).toString());
            tip14Text.setText(AppUtils.newBuilderString("4.").append(getString(R.string.sport_type_skip_freedom)).toString());

            tip21Text.setText(AppUtils.newBuilderString("1.").append(getString(R.string.jump_reset_tips)).toString());
            tip22Text.setText(AppUtils.newBuilderString("2.").append(getString(R.string.jump_wake_up_tips)).toString());
            tip23Text.setText(AppUtils.newBuilderString("3.").append(getString(R.string.jump_data_clear_tips)).toString());
            tip24Text.setText(AppUtils.newBuilderString("4.").append(getString(R.string.jump_mode_switch_tips)).toString());

            tip31Text.setText(getString(R.string.install_rope_name1));
            tip32Text.setText(getString(R.string.install_rope_name2));
            tip33Text.setText(getString(R.string.install_rope_name3));

            // All blocks start hidden so only one is shown: position 0 shows tip1Layout, 1 shows
            // tip2Layout, 2 shows tip3Layout, and any other position hides all three and leaves
            // introInfoText unchanged.
            int layout1Visible = View.GONE;
            int layout2Visible = View.GONE;
            int layout3Visible = View.GONE;
            switch (position){
                case 0:
                    layout1Visible = View.VISIBLE;
                    introInfoText.setText(getString(R.string.jump_intro_tips1));

                    break;
                case 1:
                    layout2Visible = View.VISIBLE;
                    introInfoText.setText(getString(R.string.jump_intro_tips2));
                    break;
                case 2:
                    layout3Visible = View.VISIBLE;
                    introInfoText.setText(getString(R.string.jump_intro_tips3));

                    break;
                default:
                    break;
            }
            tip1Layout.setVisibility(layout1Visible);
            tip2Layout.setVisibility(layout2Visible);
            tip3Layout.setVisibility(layout3Visible);
        }
    }

}
