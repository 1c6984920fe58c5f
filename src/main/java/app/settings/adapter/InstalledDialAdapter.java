/*
 * Lays out installed clock faces in a grid of columnCount columns. Each bind sizes the face from
 * the screen width and the face's own aspect ratio, and stores that size in dp back on the item.
 * It then binds the item and the cached ClockDialBean to CustomDeviceClockView, and hides the name
 * label when the name is empty.
 */
package app.settings.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.cache.DeviceSetCache;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.CustomDeviceClockView;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;

import java.util.List;

public class InstalledDialAdapter extends BaseQuickAdapter<ClockFaceItem, BaseViewHolder> {
  public Context context;
  public int screenWidth;
  public int columnCount;//列数

  public InstalledDialAdapter(Context context, @Nullable List<ClockFaceItem> data, int columnCount) {
    super(R.layout.item_installed_dial, data);
    this.context = context;
    // Read once at construction; every bind sizes faces from this width.
    screenWidth = CommonUtil.screenSize(context)[0];
    this.columnCount = columnCount;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder baseViewHolder, ClockFaceItem dialBean) {
    baseViewHolder.setGone(R.id.clv_item_dial_content, false);
    int itemRealWidth = dialBean.width;
    int itemRealHeight = dialBean.height;
    if (itemRealWidth != 0 && itemRealHeight != 0) {
      // Example with screenWidth 1080, columnCount 3, and dp conversions giving 60 for 20dp and 72
      // for 24dp. The usable width is 1080 - 4*60 - 72 = 768, so each column gets 256px. A face
      // 240 wide by 280 high (ratio about 1.167) then gets about 298.7px of height before
      // conversion to dp.
      float itemRealRatio = (float) itemRealHeight / (itemRealWidth + 0.0f);
      //所有列可用总宽度
      float itemUsedWidth = (screenWidth - (columnCount + 1) * CommonUtil.dpToPx(20.f) - CommonUtil.dpToPx(24.f));
      //单个item可用高度
      float itemUsedHeight = itemUsedWidth / (columnCount + 0f) * itemRealRatio;
      dialBean.height = CommonUtil.pxToDp(itemUsedHeight);
      dialBean.width = CommonUtil.pxToDp(itemUsedWidth / (columnCount + 0f));
      // Set only once, from the first bind's dp height over the real height.
      if (dialBean.scalingRatio == 0) {
        dialBean.scalingRatio = (CommonUtil.pxToDp(itemUsedHeight) + 0.0f) / itemRealHeight;
      }
    }

    CustomDeviceClockView clockView = baseViewHolder.getView(R.id.clv_item_dial_content);
    ClockDialBean clockDialBean = DeviceSetCache.getClockDial();
    clockView.bindFace(dialBean, clockDialBean, false);
    clockView.setClockDial(clockDialBean);
    clockView.setSelected(dialBean);
    clockView.setIconStatus(dialBean);
    if (StringUtils.isEmpty(dialBean.name))
      baseViewHolder.setGone(R.id.tv_item_dial_name, true);
    else {
      baseViewHolder.setText(R.id.tv_item_dial_name, dialBean.name);
      baseViewHolder.setGone(R.id.tv_item_dial_name, false);
    }
  }
}
