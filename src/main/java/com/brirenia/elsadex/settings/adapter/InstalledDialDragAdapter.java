/*
 * Shows watch-face items in a draggable list with two sets of row controls: the installed style,
 * with delete and drag handles and reordering when the device config allows it and edit state is
 * on, and the other style, with a choose checkbox per row for picking dials to delete. Selection
 * lives on each item's isSelect flag, which setAllChecked, setEditState and removeSelected change
 * and getSelectedItems, getSelectionState and the counters read. A full bind sets every view from
 * the item, while a bind carrying PAYLOAD_DIAL_STATE redraws only the status text and badge. The
 * current dial is the last item whose state is 5 or 9.
 */
package com.brirenia.elsadex.settings.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.cache.DeviceCache;
import app.device.enums.DialStyle;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.CustomDeviceClockView;

import com.chad.library.adapter.base.module.DraggableModule;
import lib.data.core.manager.AppSettings;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import app.base.core.util.DialIdUtils;

import java.util.ArrayList;
import java.util.List;

public class InstalledDialDragAdapter extends BaseQuickAdapter<ClockFaceItem, BaseViewHolder> implements
        DraggableModule {

    /**
     * Return values of getSelectionState: none selected, some but not all deletable items
     * selected, or every deletable item selected.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    /**
     * Payload to pass to notifyItemChanged so that only the status text and badge of a row are
     * rebound, not the dial preview.
     */
    public static final int PAYLOAD_DIAL_STATE = 901;
    /**
     * Returned by the index and position lookups when nothing matches.
     */
    public static final int NOT_FOUND = -1;

    private Context context;

    /**
     * Fixed at construction; picks which set of row controls convert shows.
     */
    private boolean isInstalledStyle;
    /**
     * Changed only through setEditState, which also clears every selection.
     */
    private boolean isEditState;

    public InstalledDialDragAdapter(Context context, List<ClockFaceItem> data, boolean isInstalledDialStyle, boolean isEditState) {
        super(R.layout.item_installed_dial_view, data);
        this.context = context;
        this.isInstalledStyle = isInstalledDialStyle;
        this.isEditState = isEditState;
        // Registers the delete icon and the status text for the base adapter's child-click
        // callbacks, so the owner can react to taps on them apart from taps on the whole row.
        addChildClickViewIds(R.id.iv_item_dial_del, R.id.tv_item_dial_desc);
    }

    /**
     * 设置是否全部选中
     *
     * @param isAllCheck 是否全选
     */
    public void setAllChecked(boolean isAllCheck) {
        // Only items backed by a cloud entry that allows deletion are changed; all other items
        // keep their current isSelect value.
        List<ClockFaceItem> items = getData();
        for (int i = 0; i < items.size(); i++) {
            ClockFaceItem item = items.get(i);
            if (null != item.clockCloudItem && item.clockCloudItem.canDelete) {
                item.isSelect = isAllCheck;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 删除所有已经选中的表盘 刷新列表
     */
    public void removeSelected() {
        // Walks by index because remove(i) shifts later items down; i-- revisits the slot, so with
        // items 1 and 2 selected, item 2 moves to index 1 and is still checked and removed.
        List<ClockFaceItem> items = getData();
        for (int i = 0; i < items.size(); i++) {
            ClockFaceItem item = items.get(i);
            // 删除
            if (item.isSelect) {
                remove(i);
                i--;
            }
        }
        // A full rebind after the removals, on top of the per-item removal notices from remove.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper , ClockFaceItem item) {
        RelativeLayout rlDialDelChoose  = helper.getView(R.id.rl_item_dial_del_choose_parent);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlDialDelChoose.getLayoutParams();
        // Edit state drops the 8 dp left inset to 0; the margin is written on every bind so
        // recycled rows do not keep the other state's value.
        layoutParams.leftMargin = isEditState? 0 : DensityUtils.dpToPx(8f);

        // The preview view is made visible on every bind, so a recycled row never stays hidden.
        helper.setGone(R.id.clv_item_dial_content, false);
        int width = item.width;
        int height = item.height;
        // Scale the dial size to a height of 100
        if (width != 0 && height != 0) {
            // Scales the stored size to a height of 100 while keeping the aspect ratio, e.g. 240 x
            // 320 becomes 75 x 100. The item itself is changed, so later binds see 75 x 100 and
            // the result stays the same.
            item.width = (int) (((float) width + 0f) * 100f / ((float) height + 0f));
            item.height = 100;

            // scalingRatio is set only once, from the first unscaled height, e.g. 100 / 320 =
            // 0.3125; later binds, where height is already 100, leave it alone.
            if (item.scalingRatio == 0f) {
                item.scalingRatio = 100f / ((float) height);
            }
        }

        BGABadgeTextView tvName = helper.getView(R.id.tv_item_dial_name);
        CustomDeviceClockView ll = helper.getView(R.id.clv_item_dial_content);
        // Every row draws against the same global clock-dial settings read from AppSettings.
        ClockDialBean clockDialBean = AppSettings.getClockDialBean();
        ll.bindFace(item, clockDialBean, false);
        ll.setClockDial(clockDialBean);
        ll.setSelected(item);
        ll.setIconStatus(item);
        // An empty name hides the name view entirely instead of showing blank text.
        if (NumberFormatUtils.isEmpty(item.name)) {
            helper.setGone(R.id.tv_item_dial_name, true);
        } else {
            tvName.setText(item.name);
            helper.setGone(R.id.tv_item_dial_name, false);
        }

        if (isInstalledStyle) {
            // Delete and drag handles appear only when the device supports that action and edit
            // state is on.
            helper.setGone(R.id.iv_item_dial_del, !(AppSettings.getDeviceConfig().supportDialDelete && isEditState));
            helper.setGone(R.id.iv_item_dial_drag, !(AppSettings.getDeviceConfig().supportDialSort && isEditState));
            // Drag is switched for the whole adapter, not per row, so the value set by the latest
            // bind applies to every row.
            getDraggableModule().setDragEnabled(AppSettings.getDeviceConfig().supportDialSort && isEditState);
            helper.setGone(R.id.iv_item_dial_choose, true);
            ImageView delView = helper.getView(R.id.iv_item_dial_del);
            // Faces that are neither cloud nor inserted-cloud get a dimmed delete icon at 40%
            // opacity.
            if (!item.isCloudFaceOrInsertCloudFace()) {
                delView.setAlpha(0.4f);
            } else {
                delView.setAlpha(1f);
            }

            // In the installed style the edit label shows only for dials that support editing and
            // only outside edit state; the editable-dial branch further down shows it again for
            // ids DialIdUtils reports as editable.
            helper.setGone(R.id.tv_item_dial_edit, !item.isSupportEditDial() || isEditState);
        } else {
            getDraggableModule().setDragEnabled(false);
			helper.setGone(R.id.iv_item_dial_del, true);
            helper.setGone(R.id.iv_item_dial_drag, true);
            // The choose checkbox appears only in edit state; its checked look follows isSelect.
            helper.setGone(R.id.iv_item_dial_choose, !isEditState);
            ImageView itemChooseView = helper.getView(R.id.iv_item_dial_choose);
            itemChooseView.setSelected(item.isSelect);
            // Enabled by default and turned off only when a cloud entry exists and forbids
            // deletion, so items without a cloud entry stay pickable.
            itemChooseView.setEnabled(true);
            if (null != item.clockCloudItem) {
                itemChooseView.setEnabled(item.clockCloudItem.canDelete);
            }
            // Inserted cloud faces keep the clock preview visible and hide the static image view.
            if (item.isInsertCloudFace()) {
                helper.setGone(R.id.clv_item_dial_content, false);
                helper.setGone(R.id.iv_item_dial_content, true);
            }
            helper.setGone(R.id.tv_item_dial_edit, true);
        }

        // Reset to green before the state branches, since rows are recycled; branches that need
        // grey override it afterwards.
        helper.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_32D74B));
        // Dial ids that DialIdUtils reports as editable skip the state table: they show the edit
        // text, or the current-dial text in grey when the state is 5, and never show a badge.
        if (DialIdUtils.isEditableDial(item.dialId)) {
            helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.edit));
            helper.setGone(R.id.tv_item_dial_edit, false);
            if (item.getState() == 5) {
                helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.current_dial));
                helper.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_727272));
            }
            tvName.hiddenBadge();
        } else {
            if (item.getState() == 5) {
                helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.current_dial));
                helper.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_727272));
                // On devices using the new dial layout, the current-dial text is replaced by the
                // cloud-dial text when the item's index is DialPeaceCloud, and by the customisable
                // text otherwise.
                if (SelroVikType.isNewDialLayout(DeviceCache.getBindDeviceType())) {
                    if (item.index == DialStyle.DialPeaceCloud) {
                        helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.dial_cloud));
                    } else {
                        helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.can_custom));
                    }
                }
                tvName.hiddenBadge();
            } else if (item.getState() == 9) {
                helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.update_current_dial));
                tvName.showCirclePointBadge();
            } else if (item.getState() == 0) {
                helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.setup_current_dial));
                // States 0, 3 and 1 share one rule: show the set-up text, but show the
                // customisable text in grey instead when the dial supports editing.
                if (item.isSupportEditDial()) {
                    helper.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_727272));
                    helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.can_custom));
                }
                tvName.hiddenBadge();
            } else if (item.getState() == 8) {
                helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.update_dial));
                tvName.showCirclePointBadge();
            } else if (item.getState() == 3) {
                helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.setup_current_dial));
                if (item.isSupportEditDial()) {
                    helper.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_727272));
                    helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.can_custom));
                }
                tvName.hiddenBadge();
            } else if (item.getState() == 1) {
                helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.setup_current_dial));
                if (item.isSupportEditDial()) {
                    helper.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_727272));
                    helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.can_custom));
                }
                tvName.hiddenBadge();
            } else if (item.getState() == 6) {
                String text = context.getString(R.string.wallpaper_uploading);
                if (item.clockCloudItem != null) {
                    // The progress is passed as a format argument with a percent sign appended, so
                    // a progress of 42 is filled in as "42%"; without a cloud entry the
                    // unformatted string is shown.
                    text = context.getString(R.string.wallpaper_uploading, new StringBuilder().append(item.clockCloudItem.progress).append("%").toString());
                }
                helper.setText(R.id.tv_item_dial_desc, text);
                tvName.hiddenBadge();
            } else if (item.getState() == 7) {
                String text = context.getString(R.string.downloading);
                if (item.clockCloudItem != null) {
                    text = context.getString(R.string.downloading, new StringBuilder().append(item.clockCloudItem.progress).append("%").toString());
                }
                helper.setText(R.id.tv_item_dial_desc, text);
                tvName.hiddenBadge();
            } else {
                tvName.hiddenBadge();
            }
        }

        ImageView ivType = helper.getView(R.id.iv_item_dial_type);
        // The type marker shows only in the installed style and only for cloud or inserted-cloud
        // faces.
        if (isInstalledStyle) {
            if (item.isCloudFaceOrInsertCloudFace()) {
                ivType.setVisibility(View.VISIBLE);
            } else {
                ivType.setVisibility(View.GONE);
            }
        } else {
            ivType.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ClockFaceItem item, List<?> payloads) {
        BGABadgeTextView tvBGABadgeTextView = helper.getView(R.id.tv_item_dial_name);
        // Every payload must be an Integer, because each element is unboxed from the cast list;
        // payloads other than PAYLOAD_DIAL_STATE are ignored.
        for (int payload : (List<Integer>) payloads) {
            if (payload == PAYLOAD_DIAL_STATE) {
                // Same state-to-text table as the full bind, but without the editable-dial branch
                // and the new-layout override, so for those items a partial refresh can show
                // different text than a full bind.
                helper.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_32D74B));
                if (item.getState() == 5) {
                    helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.current_dial));
                    helper.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_727272));
                    tvBGABadgeTextView.hiddenBadge();
                } else if (item.getState() == 9) {
                    helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.update_current_dial));
                    tvBGABadgeTextView.showCirclePointBadge();
                } else if (item.getState() == 0) {
                    helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.setup_current_dial));
                    if (item.isSupportEditDial()) {
                        helper.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_727272));
                        helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.can_custom));
                    }
                    tvBGABadgeTextView.hiddenBadge();
                } else if (item.getState() == 8) {
                    helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.update_dial));
                    tvBGABadgeTextView.showCirclePointBadge();
                } else if (item.getState() == 3) {
                    helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.setup_current_dial));
                    if (item.isSupportEditDial())  {
                        helper.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_727272));
                        helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.can_custom));
                    }
                    tvBGABadgeTextView.hiddenBadge();
                } else if (item.getState() == 1) {
                    helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.setup_current_dial));
                    if (item.isSupportEditDial()) {
                        helper.setTextColor(R.id.tv_item_dial_desc, context.getColor(R.color.color_727272));
                        helper.setText(R.id.tv_item_dial_desc, context.getString(R.string.can_custom));
                    }
                    tvBGABadgeTextView.hiddenBadge();
                } else if (item.getState() == 6) {
                    String text = context.getString(R.string.wallpaper_uploading);
                    if (item.clockCloudItem != null) {
                        text = context.getString(R.string.wallpaper_uploading, new StringBuilder().append(item.clockCloudItem.progress).append("%").toString());
                    }
                    helper.setText(R.id.tv_item_dial_desc, text);
                    tvBGABadgeTextView.hiddenBadge();
                } else if (item.getState() == 7) {
                    String text = context.getString(R.string.downloading);
                    if (item.clockCloudItem != null) {
                        text = context.getString(R.string.downloading, new StringBuilder().append(item.clockCloudItem.progress).append("%").toString());
                    }
                    helper.setText(R.id.tv_item_dial_desc, text);
                    tvBGABadgeTextView.hiddenBadge();
                } else {
                    tvBGABadgeTextView.hiddenBadge();
                }
            }
        }
    }

    /**
     * 获取可以删除的表盘数量
     *
     * @return 总数
     */
    public int getDeletableCount() {
        // Counts the items backed by a cloud entry that allows deletion, the same test
        // setAllChecked uses.
        List<ClockFaceItem> items = getData();
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            ClockFaceItem item = items.get(i);
            if (null != item.clockCloudItem && item.clockCloudItem.canDelete) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the selected items in list order, in a new list; the items themselves are shared
     * with the adapter.
     */
    public List<ClockFaceItem> getSelectedItems() {
        List<ClockFaceItem> items = getData();
        List<ClockFaceItem> selectedItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ClockFaceItem item = items.get(i);
            if (item.isSelect) {
                selectedItems.add(items.get(i));
            }
        }
        return selectedItems;
    }

    /**
     * The loop does not stop at the first match, so when several items have state 5 or 9 the last
     * one is returned; null when none matches.
     */
    public ClockFaceItem getCurrentDialItem() {
        List<ClockFaceItem> items = getData();
        ClockFaceItem currentDialItem = null;
        for (int i = 0; i < items.size(); i++) {
            ClockFaceItem item = items.get(i);
            if (item.getState() == 5  || item.getState() == 9) {
                currentDialItem = item;
            }
        }
        return currentDialItem;
    }

    /**
     * Same test as getCurrentDialItem, giving the last matching index or NOT_FOUND.
     */
    public int getCurrentDialPosition() {
        List<ClockFaceItem> items = getData();
        int currentDialPosition = NOT_FOUND;
        for (int i = 0; i < items.size(); i++) {
            ClockFaceItem item = items.get(i);
            if (item.getState() == 5 || item.getState() == 9) {
                currentDialPosition = i;
            }
        }
        return currentDialPosition;
    }

    /**
     * Compares all selected items with the deletable ones. For example, with 3 deletable items, 1
     * selected gives MODE_SINGLE, 3 selected give MODE_MULTI, and 0 selected gives MODE_NONE. Any
     * selected count above the deletable count also falls through to MODE_NONE, and so does a list
     * with no deletable items.
     */
    public int getSelectionState() {
        List<ClockFaceItem> items = getData();
        int selectedCount = 0;
        int selectableCount = 0;
        int mode = MODE_NONE;
        for (int i = 0; i < items.size(); i++) {
            ClockFaceItem item = items.get(i);
            if (item.isSelect) {
                selectedCount++;
            }
            if (null != item.clockCloudItem && item.clockCloudItem.canDelete) {
                selectableCount++;
            }
        }

        if (selectedCount > 0 && selectedCount < selectableCount) {
            mode = MODE_SINGLE;
        } else if (selectedCount == selectableCount && selectableCount != 0) {
            mode = MODE_MULTI;
        }
        return mode;
    }

    /**
     * Matches on skin_id and skips items without a cloud entry or skin id; when ids repeat, the
     * last match is returned.
     */
    public int indexOfCloudDial(DialCloudBean bean) {
        List<ClockFaceItem> items = getData();
        int index = NOT_FOUND;
        for (int i = 0; i < items.size(); i++) {
            ClockFaceItem item = items.get(i);
            if (null != item.clockCloudItem && null != item.clockCloudItem.skin_id && item.clockCloudItem.skin_id.equals(bean.skin_id)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Equality comes from ClockFaceItem.isSame, not equals; the last match wins.
     */
    public int indexOfItem(ClockFaceItem object) {
        List<ClockFaceItem> items = getData();
        int index = NOT_FOUND;
        for (int i = 0; i < items.size(); i++) {
            ClockFaceItem item = items.get(i);
            if (item.isSame(object)) {
                index = i;
            }
        }
        return index;
    }

    // The fragments name these operations so as well.
    public int indexOf(ClockFaceItem object) { return indexOfItem(object); }
    public int indexOf(DialCloudBean bean) { return indexOfCloudDial(bean); }
    public int indexOfCloudItem(DialCloudBean bean) { return indexOfCloudDial(bean); }
    public void setEditMode(boolean editState) { setEditState(editState); }
    public void selectAll(boolean isAllCheck) { setAllChecked(isAllCheck); }
    public void removeSelectedItems() { removeSelected(); }
    public int getSelectableCount() { return getDeletableCount(); }
    public int getSelectedCount() { return getSelectionState(); }
    public ClockFaceItem getSelectedItem() { return getCurrentDialItem(); }
    public int getSelectedPosition() { return getCurrentDialPosition(); }
    public int getSelectedIndex() { return getCurrentDialPosition(); }

    /**
     * Every change of edit state clears all selections, including those on non-deletable items,
     * and rebinds every row so the handles, checkboxes and margins follow the new state.
     */
    public void setEditState(boolean editState) {
        isEditState = editState;
        List<ClockFaceItem> items = getData();
        for (int i = 0; i < items.size(); i++) {
            ClockFaceItem item = items.get(i);
            item.isSelect = false;
        }
        notifyDataSetChanged();
    }
}
