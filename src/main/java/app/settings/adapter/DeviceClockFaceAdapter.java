/*
 * Shows clock faces in a DeviceClockView per row. Each bind picks the dial layout to inflate from
 * the device model (checked through SelroVikType), the face's DialStyle index and its clockType,
 * then applies the selection look. A tap goes to ClockFaceClickListener, which rewrites the
 * selection flags on faceList and calls FaceSelectListener; selectDial sets the same flags from a
 * device dial configuration. maxCount caps the rows and turns on face names, showSelection
 * switches selection styling off, and clockDial is shared by every row.
 */
package app.settings.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.DeviceClockView;

import app.device.enums.DialStyle;

import java.util.List;

public class DeviceClockFaceAdapter extends com.chad.library.adapter.base.BaseSectionQuickAdapter<ClockFaceItem, BaseViewHolder> {

    public List<ClockFaceItem> faceList;  //表盘
    public FaceSelectListener listener;
    public ClockDialBean clockDial;  //表盘原有配置
    public ClockFaceItem selectedFace;
    /**
     * A value of 0 or less means no limit. A positive value caps the row count and shows face
     * names.
     */
    public int maxCount = -1;
    /**
     * When false, no face is drawn as selected, whatever its isSelect flag says.
     */
    public boolean showSelection = true; //显示选择框

    public DeviceClockFaceAdapter(Context context, int layoutResId, List<ClockFaceItem> data,
                                  FaceSelectListener listener, int maxCount, boolean showSelection) {
        super(0, data);
        addItemType(-100, layoutResId);
        faceList = data;
        this.listener = listener;
        this.maxCount = maxCount;
        this.showSelection = showSelection;
    }

    // The header layout is 0, so no header row is ever bound.
    @Override
    protected void convertHeader(BaseViewHolder helper, ClockFaceItem item) {
    }

    @Override
    public void convert(BaseViewHolder helper, ClockFaceItem item) {
        //更新itemView布局状态、数据
        helper.setIsRecyclable(false);
        final ClockFaceItem faceItem = item;
        final String deviceType = faceItem.deviceType;
        final DialStyle dialStyle = faceItem.index;
        final int dialId = faceItem.subStyle;

        final int viewId = R.id.adapter_device_clock_face_item_view;
        DeviceClockView viewPager = helper.getView(viewId);
        // Names appear only in a capped list: maxCount 6 shows them, -1 hides them.
        viewPager.setShowName(maxCount > 0);
        ClockDialBean clockDial = this.clockDial;
        // The branches below read the face and dial back through these view fields.
        viewPager.faceItem = faceItem;
        viewPager.clockDial = clockDial;
        // Clear view references left over from an earlier inflate. Only the branches that show
        // the matching layout fill them in again.
        viewPager.numberImageView = null;
        viewPager.timePositionLayout = null;
        viewPager.dateWeekText = null;
        viewPager.timeText = null;
        // On IW2 devices, DialPeace1 uses the single view for clockType 5 and the iw2_first layout
        // otherwise. DialPeace2 uses iw2_third unless clockType is 4. Every other case picks by
        // clockType: 4 the fifth layout, 3 the fourth layout with cloud background, 5 the single
        // view, else iw2_second.
        if (SelroVikType.isIW2Device(deviceType)) {
            if (dialStyle == DialStyle.DialPeace1) {
                if (viewPager.faceItem.clockType == 5) {
                    viewPager.inflateDial(R.layout.layout_custom_dial_single_view);
                } else {
                    viewPager.inflateDial(R.layout.layout_custom_dial_iw2_first);
                }
            } else if (dialStyle == DialStyle.DialPeace2
                    && viewPager.faceItem.clockType != 4) {  //排除拍照表盘
                // Only this layout gets its number image looked up; every other layout leaves
                // numberImageView null from the reset above.
                viewPager.inflateDial(R.layout.layout_custom_dial_iw2_third);
                viewPager.numberImageView = (ImageView) viewPager.dialView.findViewById(R.id.img_font);
            } else {
                if (viewPager.faceItem.clockType == 4) {
                    //拍照表盘容器
                    if (viewPager.enabled) {
                        // enabled works as a one-time flag here: only the first bind of this view
                        // inflates the fifth layout. Later binds look up the time and date views
                        // in the dial view already in place.
                        viewPager.enabled = false;
                        viewPager.inflateDial(R.layout.layout_custom_dial_iw2_fifth);
                    }
                    viewPager.timePositionLayout = (LinearLayout) viewPager.dialView.findViewById(R.id.ll_custom_time_postion_parent);
                    viewPager.timeText = (TextView) viewPager.dialView.findViewById(R.id.tv_custom_time_postion);
                    viewPager.dateWeekText = (TextView) viewPager.dialView.findViewById(R.id.tv_custom_date_postion);
                    final ClockDialBean dial = viewPager.clockDial;
                    // With no dial, the view references are still found and the photo still loads,
                    // but date visibility, text position and color are left unset.
                    if (dial != null) {
                        viewPager.setDateWeekVisible(dial.isDateWeekOpen);
                        viewPager.setTextTimePostion(viewPager.clockDial.textPosition);
                        // colorRes has to be a string Color.parseColor accepts, such as #RRGGBB,
                        // or the call throws IllegalArgumentException.
                        viewPager.setTimeTextColor(Color.parseColor(viewPager.clockDial.colorRes));
                    }
                    viewPager.loadPhotoFace(viewPager.faceItem);
                } else if (viewPager.faceItem.clockType == 3) {
                    viewPager.inflateDial(R.layout.layout_custom_dial_iw2_fourth);
                    viewPager.applyCloudBackground(viewPager.faceItem);
                } else if (viewPager.faceItem.clockType == 5) {
                    viewPager.inflateDial(R.layout.layout_custom_dial_single_view);
                } else {
                    viewPager.inflateDial(R.layout.layout_custom_dial_iw2_second);
                }
            }
        } else {
            // Other devices: EW4 uses the single view for DialPeace1 to 3, EW3 uses its own first
            // to third layouts plus the single view for DialPeace4, and the rest use the first to
            // third layouts. Any other style inflates nothing at this step.
            if (SelroVikType.isEW4Device(deviceType)) {
                if (dialStyle == DialStyle.DialPeace1) {
                    viewPager.inflateDial(R.layout.layout_custom_dial_single_view);
                } else if (dialStyle == DialStyle.DialPeace2) {
                    viewPager.inflateDial(R.layout.layout_custom_dial_single_view);
                } else if (dialStyle == DialStyle.DialPeace3) {
                    viewPager.inflateDial(R.layout.layout_custom_dial_single_view);
                }
            } else if (SelroVikType.isEW3Device(deviceType)) {
                if (dialStyle == DialStyle.DialPeace1) {
                    viewPager.inflateDial(R.layout.layout_custom_dial_first_ew3);
                } else if (dialStyle == DialStyle.DialPeace2) {
                    viewPager.inflateDial(R.layout.layout_custom_dial_second_ew3);
                } else if (dialStyle == DialStyle.DialPeace3) {
                    viewPager.inflateDial(R.layout.layout_custom_dial_third_ew3);
                } else if (dialStyle == DialStyle.DialPeace4) {
                    viewPager.inflateDial(R.layout.layout_custom_dial_single_view);
                }
            } else if (dialStyle == DialStyle.DialPeace1) {
                viewPager.inflateDial(R.layout.layout_custom_dial_first);
            } else if (dialStyle == DialStyle.DialPeace2) {
                viewPager.inflateDial(R.layout.layout_custom_dial_second);
            } else if (dialStyle == DialStyle.DialPeace3) {
                viewPager.inflateDial(R.layout.layout_custom_dial_third);
            }
            // The photo and cloud checks run after the style choice, so for these faces a second
            // inflateDial follows and their own layout is the last one inflated. There is no
            // one-time flag here, so the fifth layout is inflated on every bind.
            if (faceItem.isPhotoFace()) {
                viewPager.inflateDial(R.layout.layout_custom_dial_iw2_fifth);
                viewPager.timePositionLayout = (LinearLayout) viewPager.dialView.findViewById(R.id.ll_custom_time_postion_parent);
                viewPager.timeText = (TextView) viewPager.dialView.findViewById(R.id.tv_custom_time_postion);
                viewPager.dateWeekText = (TextView) viewPager.dialView.findViewById(R.id.tv_custom_date_postion);
                final ClockDialBean dial = viewPager.clockDial;
                if (dial != null) {
                    viewPager.setDateWeekVisible(dial.isDateWeekOpen);
                    viewPager.setTextTimePostion(viewPager.clockDial.textPosition);
                    viewPager.setTimeTextColor(Color.parseColor(viewPager.clockDial.colorRes));
                }
                viewPager.loadPhotoFace(faceItem);
            }
            if (faceItem.isCloudFace()) {
                viewPager.inflateDial(R.layout.layout_custom_dial_iw2_fourth);
                viewPager.applyCloudBackground(faceItem);
            }

        }
        // Selection styling runs after inflation, so it works on the dial view that was just
        // inflated.
        updateItemView(viewPager, faceItem);
        // Each bind makes a new listener that holds this item and the adapter, whose faceList it
        // rewrites on tap.
        viewPager.setOnClickListener(new ClockFaceClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        // Example: with 10 faces, maxCount 4 gives 4 rows and maxCount -1 gives 10; with 2 faces,
        // maxCount 4 gives 2. Faces past the cap are never bound but stay in faceList, and
        // selectDial still visits them.
        return maxCount > 0 ? Math.min(maxCount, super.getItemCount()) : super.getItemCount();
    }

    //更新itemView布局
    public void updateItemView(DeviceClockView parent, ClockFaceItem clockFaceItem) {
        parent.setIconStatus(clockFaceItem);
        parent.setClockDial(clockDial);
        final View viewSel = parent.findViewById(R.id.ll_custom_time_postion_parent_select_view);
        if (viewSel != null) {
            // The frame background is chosen by shape even when the frame is then hidden: round
            // faces get the round one, others the photo one.
            if (clockFaceItem.isRound) {
                viewSel.setBackgroundResource(R.drawable.clock_face_round_bg);
            } else {
                viewSel.setBackgroundResource(R.drawable.bg_clock_photo_select);
            }
        }
        // Example: with showSelection false, every face takes this path and regular faces skip
        // setSelected, so nothing is marked. With showSelection true, a selected photo face
        // instead reloads its photo and shows the frame.
        if (!showSelection || !clockFaceItem.isSelect) {
            //不是选定的状态
            if (clockFaceItem.isPhotoFace()) {
                if (viewSel != null) {
                    viewSel.setVisibility(View.GONE);
                }
            } else if (clockFaceItem.isCloudFace()) {
                if (viewSel != null) {
                    viewSel.setVisibility(View.GONE);
                }
            } else {
                if (showSelection) {
                    parent.setSelected(clockFaceItem);
                }
            }
        } else {
            if (clockFaceItem.isPhotoFace()) {
                parent.loadPhotoFace(clockFaceItem);
                if (viewSel != null) {
                    viewSel.setVisibility(View.VISIBLE);
                }
            } else if (clockFaceItem.isCloudFace()) {
                //云表盘
                parent.applyCloudBackground(clockFaceItem);
                if (viewSel != null) {
                    viewSel.setVisibility(View.VISIBLE);
                }
            } else {
                parent.setSelected(clockFaceItem);
            }
        }
    }

    /**
     * Only the flags and selectedFace change here; nothing is redrawn until rows are bound again.
     * The face whose index equals dialStyle takes the dial's date, connection and step states, and
     * the rest are reset to all on.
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

    /**
     * Called by ClockFaceClickListener after the adapter's selectedFace has been updated.
     */
    public interface FaceSelectListener {
        void onFaceSelected(ClockFaceItem faceItem);
    }


}
