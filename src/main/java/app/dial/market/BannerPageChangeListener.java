/*
 * Keeps the fragment's title text in step with the banner carousel. Each selected page index is
 * looked up in the banner's data and that bean's title is shown; scroll callbacks do nothing.
 */
package app.dial.market;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.brirenia.common.net.response.DialBannerBean;

import java.util.List;

import app.bluetooth.prompt.CommonUtil;

public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    public final DialMarketFragment fragment;

    public BannerPageChangeListener(@NonNull DialMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        List<DialBannerBean> data = fragment.binding.banner.getData();
        // With a null or empty banner list, the title keeps its previous text.
        if (CommonUtil.isNotEmptyList(data)) {
            //返回banner的数据是一个List数据集合，i就是轮播图当前的index索引位置
            DialBannerBean bannerData = data.get(i);
            //根据index来获取到集合中相对应的数据实体Bean，设置不同标题
            fragment.binding.titleText.setText(bannerData.title);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
