/*
 * Applies a banner list result to the market fragment's banner view. A null, data-less or empty
 * result hides both the banner and its title. Otherwise it sizes the banner view, hands it the
 * pages with a holder creator, shows the first page's title and starts auto-play, with looping
 * only for two or more pages.
 */
package app.dial.market;

import android.view.View;
import android.view.ViewGroup;

import com.brirenia.common.net.response.DialBannerBean;
import com.brirenia.common.net.response.DialBannerListResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;

/**
 * 获取云表盘轮播图数据接口回调
 */
public class BannerListCallback implements ResultCallback {
    public final DialMarketFragment fragment;

    public BannerListCallback(DialMarketFragment dialMarketFragment) {
        this.fragment = dialMarketFragment;
    }

    @Override
    public void onResult(Object response) {
        DialBannerListResult result = (DialBannerListResult) response;
        if (result == null || result.data == null || result.data.length <= 0) {
            fragment.binding.bannerTitleView.setVisibility(View.GONE);
            fragment.binding.bannerView.setVisibility(View.GONE);
            return;
        }
        List<DialBannerBean> list = new ArrayList<>(Arrays.asList(result.data));
        ViewGroup.LayoutParams layoutParams = fragment.binding.bannerView.getLayoutParams();
        // With three or more pages, the view keeps its width and its height is 16:9 of the screen
        // width less 80dp. With fewer pages, the width also shrinks to the screen width less 32dp.
        // For example, at 1080px wide, if dpToPx(32) is 96, the width is 984 and the height is
        // (int)(984*9/16.0f) = 553.
        if (list.size() >= 3) {
            layoutParams.height = (int) ((fragment.screenWidth - CommonUtil.dpToPx(80.0f)) * 9 / 16.0f);
        } else {
            layoutParams.height = (int) ((fragment.screenWidth - CommonUtil.dpToPx(32.0f)) * 9 / 16.0f);
            layoutParams.width = fragment.screenWidth - CommonUtil.dpToPx(32.0f);
        }
        fragment.binding.bannerView.setPages(list, new BannerCreatorProvider(fragment));
        List<DialBannerBean> dBanners = fragment.binding.bannerView.getData();
        if (CommonUtil.isNotEmptyList(dBanners)) {
            fragment.binding.bannerTitleView.setText(dBanners.get(0).title);
        }
        fragment.binding.bannerTitleView.setVisibility(View.VISIBLE);
        fragment.binding.bannerView.setVisibility(View.VISIBLE);
        if (dBanners.size() <= 1) {
            fragment.binding.bannerView.setCanLoop(false);
        } else {
            fragment.binding.bannerView.setCanLoop(true);
        }
        fragment.binding.bannerView.start();

    }
}
