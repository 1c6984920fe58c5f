/*
 * Shows ClockFaceWrapper items in a section adapter that registers the header layout under type
 * -100. Each item shows its background drawable, or a green fill when it has none. A selected face
 * gets a round or a rectangular highlight, depending on its shape. When the screen width and the
 * face size are known, the row height is scaled to the face's aspect ratio for three columns.
 */
package app.settings.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.brirenia.elsadex.settings.R;

import app.bluetooth.prompt.CommonUtil;
import app.device.model.ClockFaceWrapper;

import java.util.List;

public class ClockFaceAdapter extends com.chad.library.adapter.base.BaseSectionQuickAdapter {
    public int screenWidth;
    public Context mContext;

    public ClockFaceAdapter(Context context, int headLayoutResId, int layoutResId, List<ClockFaceWrapper> list) {
        super(layoutResId, list);
        addItemType(-100, headLayoutResId);
        mContext = context;
        // The first element of screenSize is used as the screen width. The layout scaling below is
        // skipped if it is 0.
        screenWidth = CommonUtil.screenSize(context)[0];
    }

    @Override
    public void convertHeader(BaseViewHolder baseViewHolder, com.chad.library.adapter.base.entity.SectionEntity section) {
        ClockFaceWrapper s = (ClockFaceWrapper) section;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        ClockFaceWrapper clockFaceWrapper = (ClockFaceWrapper) item;
        ClockFaceItem clockFaceItem = clockFaceWrapper.item;
        int drawableId = clockFaceItem.bgImgId;
        // A bgImgId of 0 means there is no image, so the view is cleared and filled green.
        if (drawableId != 0) {
            baseViewHolder.setImageResource(R.id.iv_item_cloud_dial, drawableId);
        } else {
            baseViewHolder.setImageDrawable(R.id.iv_item_cloud_dial, null);
            baseViewHolder.setBackgroundColor(R.id.iv_item_cloud_dial, Color.GREEN);
        }

        if (clockFaceWrapper.item != null && clockFaceWrapper.item.isRound) {
            // Unselected items get background 0, which clears any highlight left over from a
            // recycled view.
            baseViewHolder.setBackgroundResource(R.id.rl_cloud_dial_item_parent, clockFaceWrapper.selected ? R.drawable.clock_face_round_bg : 0);
        } else {
            baseViewHolder.setBackgroundResource(R.id.rl_cloud_dial_item_parent, clockFaceWrapper.selected ? R.drawable.bg_clock_photo_select : 0);
        }

        ViewGroup.LayoutParams v = baseViewHolder.getView(R.id.rl_cloud_dial_item_parent).getLayoutParams();

        if (0 != screenWidth && clockFaceItem.height != 0 && clockFaceItem.width != 0) {
            // There are three columns with four 16dp gaps. For example, at 3 px per dp, 1080 px
            // gives w = (1080 - 192) / 3 = 296. A 400x480 face then gets height 480 / 400 * 296 =
            // 355.2, truncated to 355.
            float w = (screenWidth - CommonUtil.dpToPx(16.0F) * 4) / 3.0F;
            v.height = (int) (clockFaceItem.height /
                    (clockFaceItem.width + 0.0F) * w);
            // Only square faces also set the width, to match the height. Other faces keep the
            // layout's width.
            if (clockFaceItem.height == clockFaceItem.width) {
                v.width = v.height;
            }
        }
    }

    /**
     * Returns the position of the first selected wrapper in the data. An empty list or no selection
     * also returns 0, the same as a selection at index 0.
     */
    public int getSelectedIndex() {
        List<ClockFaceWrapper> dataNearBy = getData();
        if (CommonUtil.isEmptyList(dataNearBy)) {
            return 0;
        }
        for (int i = 0; i < dataNearBy.size(); i++) {
            if (dataNearBy.get(i).selected) {
                return i;
            }
        }
        return 0;
    }
}
