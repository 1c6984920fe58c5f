/*
 * Turns a tap on a market banner into navigation. It reads the banner list from the fragment's
 * banner view, and for a type 0 banner it starts the cover-dial detail screen, passing the tapped
 * banner and the market adapter's dial list as extras.
 */
package app.dial.market;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.brirenia.common.net.response.DialBannerBean;
import com.brirenia.elsadex.settings.devices.CoverDialDetailActivity;
import com.zhouwei.mzbanner.MZBannerView;

import java.io.Serializable;
import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceHelper;

/**
 * A tap on a market banner: a dial banner (type 0) opens that dial's detail page with the market's
 * dials; other banners do nothing.
 */
public class BannerClickListener implements MZBannerView.BannerPageClickListener {

    public final DialMarketFragment fragment;

    public BannerClickListener(@NonNull DialMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageClick(View view, int position) {
        List<DialBannerBean> beans = fragment.binding.bannerView.getData();
        if (CommonUtil.isNotEmptyList(beans) && beans.get(position).type == 0) {
            Intent intent = new Intent(fragment.getContext(), CoverDialDetailActivity.class);
            intent.putExtra("banner_bean", beans.get(position));
            // The cast only selects putExtra's Serializable overload, and it throws
            // ClassCastException if the adapter's list type is not Serializable.
            intent.putExtra("source_list", (Serializable) fragment.adapter.getDialCloudBeans());
            DeviceHelper.startActivity(fragment.getContext(), intent);
        }
    }
}
