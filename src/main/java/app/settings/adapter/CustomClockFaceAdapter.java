/*
 * Lists clock faces for a custom dial screen, one CustomDeviceClockView per row. Each bind hands
 * the face and the shared clockDial to the view, then updateItemView applies the selection look by
 * face kind: photo, cloud (including inserted cloud) or regular. selectDial sets the selection and
 * the date, connection and step flags on faceList from a device dial configuration, and rows show
 * them when next bound. The constructor does not set clockDial, so binding passes whatever value
 * it holds at the time.
 */
package app.settings.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.CustomDeviceClockView;

import java.util.List;

public class CustomClockFaceAdapter extends com.chad.library.adapter.base.BaseSectionQuickAdapter<ClockFaceItem, BaseViewHolder> {
    public List<ClockFaceItem> faceList;  //表盘
    public ClockDialBean clockDial;  //表盘原有配置
    public ClockFaceItem selectedFace;

    public CustomClockFaceAdapter(Context context, int layoutResId,
                                  List<ClockFaceItem> data, CustomFaceCallback Callback) {
        // Header layout 0; item rows use layoutResId for view type -100. faceList is the same list
        // object the adapter shows, so selectDial changes the displayed items.
        super(0, data);
        addItemType(-100, layoutResId);
        faceList = data;
    }

    // The header layout is 0, so no header row is ever bound.
    @Override
    protected void convertHeader(BaseViewHolder helper, ClockFaceItem item) {
    }

    @Override
    public void convert(BaseViewHolder helper, ClockFaceItem item) {
        //更新itemView布局状态、数据
        helper.setIsRecyclable(false);
        // The holder was just marked non-recyclable, so this view stays tied to one face and its
        // bound state never carries over to another position.
        CustomDeviceClockView viewPager = helper.getView(R.id.adapter_device_clock_face_item_view);
        viewPager.bindFace(item, clockDial, true);
        updateItemView(viewPager, item);
    }

    public void updateItemView(CustomDeviceClockView parent, ClockFaceItem clockFaceItem) {
        parent.setIconStatus(clockFaceItem);
        parent.setClockDial(clockDial);
        final View viewSel = parent.findViewById(R.id.ll_custom_time_postion_parent_select_view);
        if (viewSel != null) {
            boolean isRound = clockFaceItem.isRound;
        }
        // A selected photo or cloud face loads its background into the view, while an unselected
        // one only hides the selection frame. Regular faces go to setSelected with the item in
        // both cases.
        if (clockFaceItem.isSelect) {
            if (clockFaceItem.isPhotoFace()) {
                parent.loadPhotoBackground(clockFaceItem);
            } else if (clockFaceItem.isCloudFace() || clockFaceItem.isInsertCloudFace()) {
                //云表盘
                parent.loadCloudBackground(clockFaceItem);
            } else {
                parent.setSelected(clockFaceItem);
            }
        } else {
            if (clockFaceItem.isPhotoFace()) {
                if (viewSel != null) {
                    viewSel.setVisibility(View.GONE);
                }
            } else if (clockFaceItem.isCloudFace() || clockFaceItem.isInsertCloudFace()) {
                //云表盘
                if (viewSel != null) {
                    viewSel.setVisibility(View.GONE);
                }
            } else {
                parent.setSelected(clockFaceItem);
            }
        }
    }

    /**
     * Example: a dial with dialStyle DialPeace2 selects the face whose index is DialPeace2 and
     * copies the dial's date, connection and step states onto it. All other faces become
     * unselected with all three on. With no match, selectedFace keeps its old value; with several
     * matches, the last one wins.
     */
    public void selectDial(ClockDialBean clockDial) {
        final int size = faceList.size();
        for (int index = 0; index < size; index++) {
            final ClockFaceItem item = faceList.get(index);
            if (clockDial.dialStyle == (item.index)) {
                item.isSelect = true;
                item.isDateTimeOpen = (clockDial.isDateOpen);
                item.isConnectOpen = clockDial.isBleStatusOpen;
                item.isStepOpen = clockDial.isStepOpen;
                selectedFace = item;
            } else {
                item.isSelect = false;
                item.isDateTimeOpen = (true);
                item.isConnectOpen = true;
                item.isStepOpen = true;
            }
        }
    }

    public interface CustomFaceCallback {

    }

}
