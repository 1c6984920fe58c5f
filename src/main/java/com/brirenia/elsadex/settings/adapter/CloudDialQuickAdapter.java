/*
 * A sectioned grid of cloud watch-face entries, three to a row. Each normal row shows the face's
 * preview image, or a green fill when it has none. A selection background is shaped for round or
 * non-round faces, and the row height is scaled to the face's aspect ratio. Only the constructor
 * that takes a Context records the screen width, so with the other constructor screenWidth stays 0
 * and no sizing is done. findSelectedPosition finds the first selected entry, and headers bind
 * nothing.
 */
package com.brirenia.elsadex.settings.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.brirenia.elsadex.settings.R;

import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.ListUtils;
import shared.base.settings.device.dial.CloudDialEntity;

import java.util.List;

public class CloudDialQuickAdapter extends BaseSectionQuickAdapter<CloudDialEntity, BaseViewHolder> {

    private Context context;
    //屏幕宽度
    private int screenWidth = 0;
    public CloudDialQuickAdapter(int layoutResId, int sectionHeadResId, List<CloudDialEntity> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    public CloudDialQuickAdapter(Context context,int layoutResId, int sectionHeadResId, List<CloudDialEntity> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        this.context = context;
        screenWidth = ChartDataUtils.getScreenSize(context)[0];
    }

    @Override
    public void convert(BaseViewHolder helper, CloudDialEntity item) {
        ClockFaceItem faceItem  =  item.clockFaceItem;
        //没有预览图的 直接使用 预设的颜色值来填充背景色
        if(faceItem.bgImgId != 0){
            helper.setImageResource(R.id.iv_item_cloud_dial,faceItem.bgImgId);
        }else {
            helper.setImageResource(R.id.iv_item_cloud_dial, 0);
            helper.setBackgroundColor(R.id.iv_item_cloud_dial, Color.GREEN);
        }
        if(item.clockFaceItem != null && item.clockFaceItem.isRound){
            // Selected entries get a round or rectangular highlight to match the face. Unselected
            // entries get resource 0, which removes the background.
            helper.setBackgroundResource(R.id.rl_cloud_dial_item_parent, item.selected ? R.drawable.clock_face_round_bg : 0);
        }else {
            helper.setBackgroundResource(R.id.rl_cloud_dial_item_parent, item.selected ? R.drawable.bg_clock_photo_select : 0);
        }

        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.rl_cloud_dial_item_parent).getLayoutParams();
        //每行的 item数量
        int lineItemCount = 3;
        if(screenWidth != 0 && faceItem.height != 0 && faceItem.width != 0){
            // Subtracts four 16dp gaps and splits the rest into three columns, then scales by
            // height over width. For example, a 1080px screen at density 3 gives (1080 − 4×48)/3 =
            // 296, and a 240×280 face gives 280/240×296 = 345.33, truncated to 345. Only square
            // faces also get their width set, to the same value.
            float itemWidth = (screenWidth - DensityUtils.dp2px(16.0F) * 4)/(lineItemCount + 0.0f);
            int itemHeight = (int) ((faceItem.height / (faceItem.width + 0.0f)) * itemWidth);
            layoutParams.height = itemHeight;
            if(faceItem.height == faceItem.width){
                layoutParams.width = itemHeight;
            }
        }

    }

    @Override
    public void convertHeader(BaseViewHolder helper, CloudDialEntity item) {

    }

    /**
     * @return 返回被使用中的item position , 不存在匹配项时 返回0；
     */
    public int findSelectedPosition(){
       // Returns the index of the first selected entry. An empty list or no selection also gives
       // 0, the same result as a selected first entry.
       List<CloudDialEntity> dataList =  getData();
        int position = 0;
        if(!ListUtils.isEmpty(dataList)){
              for (int i = 0; i < dataList.size(); i++) {
                 CloudDialEntity entity =  dataList.get(i);
                 if(entity.selected){
                     position = i;
                     break;
                 }
              }
        }
        return position;
    }
}
