/*
 * Binds watch clock-face items into a BaseQuickAdapter list with drag and load-more support. Two
 * flags shape each row: editMode shows the delete, drag, edit and cloud-type controls, while
 * outside it selectMode shows a selection checkbox. Every bind scales the item's width and height
 * in place, then hands the item and the cached ClockDialBean to CustomDeviceClockView. A status
 * line under the face is derived from the item state, and payload 901 redraws just that line and
 * the badge. The remaining methods scan the data list to find the current face, count deletable
 * cloud faces, report select-all state and locate items.
 */
package app.settings.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.cache.DeviceSetCache;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.CustomDeviceClockView;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;

import java.util.ArrayList;
import java.util.List;

public class DialListAdapter extends BaseQuickAdapter<ClockFaceItem, BaseViewHolder> implements DraggableModule, LoadMoreModule {
  public Context context;
  public boolean editMode;
  public boolean selectMode;

  public DialListAdapter(Context context, @Nullable List<ClockFaceItem> data, boolean editMode, boolean selectMode) {
    super(R.layout.item_installed_dial_view, data);
    this.context = context;
    this.editMode = editMode;
    this.selectMode = selectMode;
    // Taps on the delete icon and on the status text reach the adapter's item child click listener
    // rather than the row click.
    addChildClickViewIds(R.id.iv_item_dial_del, R.id.tv_item_dial_desc);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder baseViewHolder, ClockFaceItem dialBean) {
    boolean updateEnabled = false;
    BGABadgeTextView clockFaceTitle = baseViewHolder.getView(R.id.tv_item_dial_name);
    RelativeLayout relativeLayout = baseViewHolder.getView(R.id.rl_item_dial_del_choose_parent);
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
    // Select mode removes the left margin of the delete/choose container; otherwise the margin is
    // 8dp.
    layoutParams.leftMargin = selectMode ? 0 : CommonUtil.dpToPx(8.f);
    baseViewHolder.setGone(R.id.clv_item_dial_content, false);
    int itemRealWidth = dialBean.width;
    int itemRealHeight = dialBean.height;
    // Scales the face to a fixed height of 100 while keeping its aspect ratio, and writes the
    // result back into the item. A face 360 wide by 400 high becomes 90 by 100, with scalingRatio
    // 100/400 = 0.25. A later bind of the same item recomputes 90*100/100 = 90, so the result does
    // not change.
    if (itemRealWidth != 0 && itemRealHeight != 0) {
      int itemUsedWidth = 100;
      // This value is the scaled width: the real width times 100 over the real height.
      int itemUsedHeight = (int) ((itemRealWidth + 0.0f) * itemUsedWidth / (itemRealHeight + 0.0f));
      dialBean.width = itemUsedHeight;
      dialBean.height = itemUsedWidth;
      // Set only while still zero, so it keeps the ratio taken from the unscaled height on the
      // first bind.
      if (dialBean.scalingRatio == 0) {
        dialBean.scalingRatio = (float) 100 / itemRealHeight;
      }
    }
    CustomDeviceClockView clockView = baseViewHolder.getView(R.id.clv_item_dial_content);
    // The clock dial settings are read from DeviceSetCache on every bind, so rows follow the
    // latest cached value when rebound.
    ClockDialBean clockDialBean = DeviceSetCache.getClockDial();
    clockView.bindFace(dialBean, clockDialBean, false);
    clockView.setClockDial(clockDialBean);
    clockView.setSelected(dialBean);
    clockView.setIconStatus(dialBean);
    if (StringUtils.isEmpty(dialBean.name))
      baseViewHolder.setGone(R.id.tv_item_dial_name, true);
    else {
      clockFaceTitle.setText(dialBean.name);
      baseViewHolder.setGone(R.id.tv_item_dial_name, false);
    }

    if (editMode) {
      //如果不可以删除则需要隐藏掉
      baseViewHolder.setGone(R.id.iv_item_dial_del, !(DeviceSettingsFacade.getDataManager().deleteEnabled && selectMode));
      baseViewHolder.setGone(R.id.iv_item_dial_drag, !(DeviceSettingsFacade.getDataManager().dragEnabled && selectMode));
      // Dragging is a module-wide switch reset on each bind; in edit mode every row sets the same
      // value, since it depends only on global flags.
      this.getDraggableModule().setDragEnabled(DeviceSettingsFacade.getDataManager().dragEnabled && selectMode);
      baseViewHolder.setGone(R.id.iv_item_dial_choose, true);//表盘编辑模式直接隐藏编辑图片
      ImageView deleteIcon = baseViewHolder.getView(R.id.iv_item_dial_del);
      //只有云表盘才能被删除
      if (!dialBean.isCloudFaceOrInsertCloudFace()) {
        // Non-cloud faces keep a visible delete icon at 40% opacity rather than hiding it.
        deleteIcon.setAlpha(0.4f);
      } else {
        deleteIcon.setAlpha(1.f);
      }
      //非选中模式下表盘可编辑的才能进行编辑
      baseViewHolder.setGone(R.id.tv_item_dial_edit, !dialBean.isSupportEditDial() || selectMode);
    } else {
      // updateEnabled is never changed from false, so dragging is always off outside edit mode.
      this.getDraggableModule().setDragEnabled(updateEnabled);
      baseViewHolder.setGone(R.id.iv_item_dial_del, true);
      baseViewHolder.setGone(R.id.iv_item_dial_drag, true);
      // The checkbox appears only in select mode and mirrors the item's isSelect flag.
      baseViewHolder.setGone(R.id.iv_item_dial_choose, !selectMode);
      ImageView imageView = baseViewHolder.getView(R.id.iv_item_dial_choose);
      imageView.setSelected(dialBean.isSelect);
      DialCloudBean dialCloudBean = dialBean.clockCloudItem;
      // Reset before the check below because rows are recycled; a checkbox disabled for an earlier
      // item would otherwise stay disabled.
      imageView.setEnabled(true);
      if (dialCloudBean != null) {
        // Without a cloud item, the checkbox stays enabled.
        imageView.setEnabled(dialCloudBean.canDelete);
      }
      // Inserted cloud faces show the live clock view and hide the static image view.
      if (dialBean.isInsertCloudFace()) {
        baseViewHolder.setGone(R.id.clv_item_dial_content, false);
        baseViewHolder.setGone(R.id.iv_item_dial_content, true);
      }
      baseViewHolder.setGone(R.id.tv_item_dial_edit, true);
    }
    // Green is the default and is reapplied on every bind, since only some states below switch it
    // to grey.
    baseViewHolder.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_32D74B));
    boolean showNotice = false;
    // States map to text as follows. State 5 is the current face, shown in grey. States 9 and 8
    // are update offers and also get a badge. States 0, 3 and 1 show an install prompt, replaced
    // by a grey customisable note when the face supports editing. States 6 and 7 show upload and
    // download progress. Any other state leaves the text unchanged.
    if (dialBean.getState() == 5) {
      baseViewHolder.setText(R.id.tv_item_dial_desc, context.getString(R.string.current_dial));
      baseViewHolder.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_727272));
    } else if (dialBean.getState() == 9) {//支持更新
      baseViewHolder.setText(R.id.tv_item_dial_desc, context.getString(R.string.update_current_dial));
      showNotice = true;
    } else if (dialBean.getState() == 0) {
      baseViewHolder.setText(R.id.tv_item_dial_desc, context.getString(R.string.setup_current_dial));
      if (dialBean.isSupportEditDial()) {
        baseViewHolder.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_727272));
        baseViewHolder.setText(R.id.tv_item_dial_desc, context.getString(R.string.can_custom));
      }
    } else if (dialBean.getState() == 8) {//支持更新
      baseViewHolder.setText(R.id.tv_item_dial_desc, context.getString(R.string.update_dial));
      showNotice = true;
    } else if (dialBean.getState() == 3) {
      baseViewHolder.setText(R.id.tv_item_dial_desc, context.getString(R.string.setup_current_dial));
      if (dialBean.isSupportEditDial()) {
        baseViewHolder.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_727272));
        baseViewHolder.setText(R.id.tv_item_dial_desc, context.getString(R.string.can_custom));
      }
    } else if (dialBean.getState() == 1) {
      baseViewHolder.setText(R.id.tv_item_dial_desc, context.getString(R.string.setup_current_dial));
      if (dialBean.isSupportEditDial()) {
        baseViewHolder.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_727272));
        baseViewHolder.setText(R.id.tv_item_dial_desc, context.getString(R.string.can_custom));
      }
    } else if (dialBean.getState() == 6) {
      String text = context.getString(R.string.wallpaper_uploading);
      if (dialBean.clockCloudItem != null)
        text = context.getString(R.string.wallpaper_uploading, dialBean.clockCloudItem.progress + "%");
      baseViewHolder.setText(R.id.tv_item_dial_desc, text);
    } else if (dialBean.getState() == 7) {
      String text = context.getString(R.string.downloading);
      if (dialBean.clockCloudItem != null)
        text = context.getString(R.string.downloading, dialBean.clockCloudItem.progress + "%");
      baseViewHolder.setText(R.id.tv_item_dial_desc, text);
    }
    // The title's dot badge appears only for the update states 8 and 9.
    if (showNotice) {
      clockFaceTitle.showCirclePointBadge();
    } else {
      clockFaceTitle.hiddenBadge();
    }
    ImageView itemTypeView = (ImageView) baseViewHolder.getView(R.id.iv_item_dial_type);
    // The type icon shows only in edit mode, and only for cloud or inserted cloud faces.
    if (editMode) {
      if (dialBean.isCloudFaceOrInsertCloudFace()) {
        itemTypeView.setVisibility(View.VISIBLE);
      } else {
        itemTypeView.setVisibility(View.GONE);
      }
    } else {
      itemTypeView.setVisibility(View.GONE);
    }
  }

  /**
   * Counts faces whose cloud item allows deletion; faces with no cloud item never count.
   */
  public int countDeletable() {
    int count = 0;
    for (int i = 0; i < this.getData().size(); i++) {
      DialCloudBean dialCloudBean = this.getData().get(i).clockCloudItem;
      if (dialCloudBean != null && dialCloudBean.canDelete)
        count++;
    }
    return count;
  }

  /**
   * Scans the whole list and returns the last face in state 5 or 9, or null when there is none.
   */
  public ClockFaceItem getCurrentItem() {
    ClockFaceItem dialBean = null;
    for (int i = 0; i < this.getData().size(); i++) {
      if (this.getData().get(i).getState() == 5 || this.getData().get(i).getState() == 9) {
        dialBean = this.getData().get(i);
      }
    }
    return dialBean;
  }

  /**
   * Runs the same scan as getCurrentItem but returns the index, or -1 when no face is in state 5
   * or 9.
   */
  public int getCurrentPosition() {
    int position = -1;
    for (int i = 0; i < this.getData().size(); i++) {
      if (this.getData().get(i).getState() == 5 || this.getData().get(i).getState() == 9) {
        position = i;
      }
    }
    return position;
  }

  /**
   * Returns 0 when nothing is selected, 1 for a partial selection, and 2 when the selected count
   * equals the deletable count. With 3 deletable faces, 2 selected gives 1 and 3 selected gives 2.
   * Selections of non-deletable faces also count, so 4 selected falls through to 0.
   */
  public int getSelectState() {
    int selectCount = 0;
    int deletableCount = 0;
    for (int i = 0; i < this.getData().size(); i++) {
      if (this.getData().get(i).isSelect)
        selectCount++;
      DialCloudBean dialCloudBean = this.getData().get(i).clockCloudItem;
      if (dialCloudBean != null && dialCloudBean.canDelete)
        deletableCount++;
    }
    if (selectCount <= 0)
      return 0;
    else if (selectCount > 0 && selectCount < deletableCount)
      return 1;
    else if (selectCount == deletableCount && deletableCount != 0)
      return 2;
    return 0;
  }

  /**
   * Partial rebind: every payload is cast to int, so callers must pass Integer payloads. Only 901
   * acts; it redraws the status text and badge with the same state mapping as the full convert, so
   * the two must change together.
   */
  @Override
  protected void convert(@NonNull BaseViewHolder holder, @NonNull ClockFaceItem item, @NonNull List<?> payloads) {
    BGABadgeTextView clockFaceTitle = holder.getView(R.id.tv_item_dial_name);
    for (Object payload : payloads) {
      int type = (int) payload;
      // 只刷新表盘状态描述
      if (type == 901) {
        holder.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_32D74B));
        boolean showNotice = false;
        if (item.getState() == 5) {
          holder.setText(R.id.tv_item_dial_desc, context.getString(R.string.current_dial));
          holder.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_727272));
        } else if (item.getState() == 9) {//支持更新
          holder.setText(R.id.tv_item_dial_desc, context.getString(R.string.update_current_dial));
          showNotice = true;
        } else if (item.getState() == 0) {
          holder.setText(R.id.tv_item_dial_desc, context.getString(R.string.setup_current_dial));
          if (item.isSupportEditDial()) {
            holder.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_727272));
            holder.setText(R.id.tv_item_dial_desc, context.getString(R.string.can_custom));
          }
        } else if (item.getState() == 8) {//支持更新
          holder.setText(R.id.tv_item_dial_desc, context.getString(R.string.update_dial));
          showNotice = true;
        } else if (item.getState() == 3) {
          holder.setText(R.id.tv_item_dial_desc, context.getString(R.string.setup_current_dial));
          if (item.isSupportEditDial()) {
            holder.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_727272));
            holder.setText(R.id.tv_item_dial_desc, context.getString(R.string.can_custom));
          }
        } else if (item.getState() == 1) {
          holder.setText(R.id.tv_item_dial_desc, context.getString(R.string.setup_current_dial));
          if (item.isSupportEditDial()) {
            holder.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_727272));
            holder.setText(R.id.tv_item_dial_desc, context.getString(R.string.can_custom));
          }
        } else if (item.getState() == 6) {
          String text = context.getString(R.string.wallpaper_uploading);
          if (item.clockCloudItem != null)
            text = context.getString(R.string.wallpaper_uploading, item.clockCloudItem.progress + "%");
          holder.setText(R.id.tv_item_dial_desc, text);
        } else if (item.getState() == 7) {
          String text = context.getString(R.string.downloading);
          if (item.clockCloudItem != null)
            text = context.getString(R.string.downloading, item.clockCloudItem.progress + "%");
          holder.setText(R.id.tv_item_dial_desc, text);
        }
        if (showNotice) {
          clockFaceTitle.showCirclePointBadge();
        } else {
          clockFaceTitle.hiddenBadge();
        }
      }
    }
  }

  public int indexOfCloudItem(DialCloudBean dialCloudBean) {
    int index = -1;
    for (int i = 0; i < this.getData().size(); i++) {
      DialCloudBean cloudItem = this.getData().get(i).clockCloudItem;
      // Matches by skin_id, skipping faces without a cloud item or skin_id, and returns the last
      // match or -1; the argument must not be null.
      if (cloudItem != null && cloudItem.skin_id != null && cloudItem.skin_id.equals(dialCloudBean.skin_id))
        index = i;
    }
    return index;
  }

  public int indexOfItem(ClockFaceItem clockFaceItem) {
    int index = -1;
    for (int i = 0; i < this.getData().size(); i++) {
      // Returns the last index where isSame holds, or -1 when none does.
      if (this.getData().get(i).isSame(clockFaceItem))
        index = i;
    }
    return index;
  }

  /** Adds downloaded cloud dials, as their faces, at the end of the list. */
  public void addItems(List<DialCloudBean> beans) {
    // All converted faces go in with a single addData call.
    List<ClockFaceItem> faces = new ArrayList<>();
    for (DialCloudBean bean : beans) {
      faces.add(DeviceHelper.toClockFaceItem(bean));
    }
    addData(faces);
  }

  /**
   * Changing mode clears every selection and rebinds all rows, so the checkboxes and controls
   * follow the new mode.
   */
  public void setSelectMode(boolean selectMode) {
    this.selectMode = selectMode;
    for (int i = 0; i < this.getData().size(); i++) {
      this.getData().get(i).isSelect = false;
    }
    notifyDataSetChanged();
  }
}
