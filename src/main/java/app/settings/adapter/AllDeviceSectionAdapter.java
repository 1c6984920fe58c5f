/*
 * Renders a sectioned device list in a RecyclerView, where each row's view type is its
 * DeviceItem.beanType: 0 and 1 are section titles, 2 and 3 are device rows, and anything else is
 * an empty-state row. Device rows read the selected device and connection state from shared caches
 * to decide the delete button, the reconnect arrow and the selection marker. Every tap casts the
 * listener to AllDeviceCallbackBridge and acts on its AllDeviceActivity: deleting a record,
 * confirming a switch, starting a bind, or opening a binding screen. updateItemTypePositions
 * records where the type 2 and type 3 rows sit, so it must be run again after beans changes.
 */
package app.settings.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.machine.cache.MachineCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.devices.AllDeviceActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity;
import com.brirenia.elsadex.settings.devices.bind.ScaleDeviceBindingActivity;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.DeviceBindRepository;
import app.device.callback3.AllDeviceCallbackBridge;
import app.device.callback3.EmptyCancelListener;
import app.device.callback3.AllDeviceConnectAction;
import app.device.callback3.AllDeviceCancelListener;
import app.device.callback3.AllDeviceBleConnectAction;
import app.device.callback3.AllDeviceFinishListener;
import app.device.ui.model.DeviceItem;
import app.device.util.CommonUtils;
import app.scale.cache.ScaleDeviceCache;
import app.scale.sync.DeleteRecordAction;
import app.scale.sync.DeviceDatabase;
import app.scale.util.ScaleDeviceUtils;
import app.scale2.BleManager;

import java.util.List;

public class AllDeviceSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be non-null, because getItemCount reads its size with no check, and each item's
     * beanType doubles as its view type.
     */
    public List<DeviceItem> beans;
    public Context mContext;

    /**
     * These are set only by updateItemTypePositions and stay 0 while no row of that type has been
     * seen. They are not reset between calls, so values from an earlier list remain if a type is
     * no longer present.
     */
    public int firstType2Index = 0, lastType2Index = 0;
    public int firstType3Index = 0, lastType3Index = 0;

    public DeviceSelectListener listener;

    /**
     * The listener must be an AllDeviceCallbackBridge, because the click handlers cast it to that
     * type. A null listener makes every tap do nothing.
     */
    public AllDeviceSectionAdapter(Activity context, List<DeviceItem> beans, DeviceSelectListener listener) {
        this.mContext = context;
        this.beans = beans;
        this.listener = listener;
        updateItemTypePositions();
    }

    /**
     * Makes one pass over beans and records the first and last index of each type. For example,
     * types [0, 2, 2, 1, 3] give firstType2Index 1, lastType2Index 2, and 4 for both type 3
     * fields. A null or empty list leaves every index unchanged.
     */
    public void updateItemTypePositions() {
        if (null != beans && beans.size() > 0) {
            boolean foundType2 = false, foundType3 = false;
            for (int i = 0; i < beans.size(); i++) {
                DeviceItem bean = beans.get(i);
                if (bean.beanType == 2) {
                    if (foundType2 == false) {
                        foundType2 = true;
                        firstType2Index = i;
                    }
                    lastType2Index = i;
                }
                if (bean.beanType == 3) {
                    if (foundType3 == false) {
                        foundType3 = true;
                        firstType3Index = i;
                    }
                    lastType3Index = i;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The raw beanType is returned, so onCreateViewHolder's mapping decides which layout each
        // value gets.
        return beans.get(position).beanType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Device and title rows are inflated with no parent. The empty-state row is inflated
        // against parent without being attached.
        if (viewType == 2 || viewType == 3) {
            // Only type 2 rows are created as selectable. Type 3 rows share the layout but carry
            // false.
            return new DeviceItemHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_all_devices_data_view, null), viewType == 2);
        } else if (viewType == 0 || viewType == 1) {
            return new TitleHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_all_devices_title_view, null));
        } else {
            return new NoDataHolder(LayoutInflater.from(mContext).inflate(R.layout.item_no_data, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder field itemView used below is DeviceItemHolder's ListItemView, which hides
        // ViewHolder.itemView, not the row root.
        DeviceItem bean = beans.get(position);
        if (viewHolder instanceof DeviceItemHolder) {
            DeviceItemHolder holder = (DeviceItemHolder) viewHolder;
            boolean useable = holder.selectable;
            HbBleDevice currentDevice = CommonUtils.getSelectedDevice();
            // bean.mac must be non-null for this comparison. The match ignores case, so "AA:BB"
            // and "aa:bb" count as the selected device.
            boolean isSelected = bean.mac.equalsIgnoreCase(currentDevice.deviceAddress);

            holder.itemView.setTitleTextSize(18);
            holder.itemView.setItemIcon(CommonUtil.deviceImageRes(bean.deviceType));
            holder.itemView.setItemName(bean.deviceName);
            holder.itemView.setItemDesc(mContext.getString(R.string.mac) + "  " + bean.mac);
            // The delete button starts hidden for the currently bound device and visible for the
            // others. The bound case is then refined from live connection state.
            holder.deleteView.setVisibility(bean.isCurrentBind == 1 ? View.GONE : View.VISIBLE);
            if (bean.isCurrentBind == 1) {

                // The device named GBF-2008-BF takes its state from BleManager, and every other
                // device takes it from ConnectCache. In both cases state 7002 or 7000 shows the
                // button. For GBF-2008-BF any other state keeps the GONE set above, while other
                // devices set GONE explicitly.
                if (bean.deviceName.equalsIgnoreCase("GBF-2008-BF")) {
                    if (BleManager.getState() == 7002) {
                        holder.deleteView.setVisibility(View.VISIBLE);
                    } else {
                        if (BleManager.getState() == 7000) {
                            holder.deleteView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (ConnectCache.getConnectStatus() == 7002) {
                        holder.deleteView.setVisibility(View.VISIBLE);
                    } else {
                        if (ConnectCache.getConnectStatus() == 7000) {
                            holder.deleteView.setVisibility(View.VISIBLE);
                        } else {
                            holder.deleteView.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Only that device name gets the extra sd_10 spacing, and no branch here sets the
            // spacing back for other rows.
            if (bean.deviceName.equalsIgnoreCase("GBF-2008-BF")) {
                holder.itemView.setItemSpace(mContext.getResources().getDimension(R.dimen.sd_10));
            }
            //1.控制线
            if (position == beans.size() - 1) {
                holder.itemView.setItemShowLine(false);
            } else {
                holder.itemView.setItemShowLine(false);
            }
            //2.控制连接描述颜色
            if (bean.status == 7000) {
                holder.itemView.setItemDescColor(mContext.getResources().getColor(R.color.color_8a8a8a));
                holder.itemView.setRoundView(false);
            } else if (bean.status == 7001) {
                holder.itemView.setStatusViewText("");
                if (DeviceHelper.dialog != null && DeviceHelper.dialog.isShowing()) {
                    holder.itemView.setRoundView(false);
                    holder.itemView.setNextImgBg(R.color.transparent_bg_color);
                } else {
                    holder.itemView.setRoundView(true);
                }
                holder.itemView.setItemDescColor(mContext.getResources().getColor(R.color.color_8a8a8a));
            } else {
                holder.itemView.setRoundView(false);
                holder.itemView.setNextImgBg(R.color.transparent_bg_color);
                holder.itemView.setItemDescColor(mContext.getResources().getColor(R.color.color_8a8a8a));
            }
            //3.控制绑定状态
            if (bean.isCurrentBind == 1) {
                if (bean.status == 7002) {
                    holder.itemView.setTitleAlpha(false);
                    if (SelroVikType.isWoLaiJump(bean.deviceType)) {
                        holder.itemView.setNextImgBg(R.drawable.ic_btn_reconnect);
                        holder.itemView.setItemHasNext(true);
                    } else {
                        if ("GBF-2008-BF".equalsIgnoreCase(bean.deviceType)) {
                            holder.itemView.setItemHasNext(false);
                        } else {
                                holder.itemView.setNextImgBg(R.drawable.ic_btn_reconnect);
                            holder.itemView.setItemHasNext(true);
                        }
                    }
                } else {
                    holder.itemView.setTitleAlpha(true);
                    holder.itemView.setItemHasNext(false);
                }
                holder.itemView.setStatusViewShow(true);
                holder.itemView.setStatusViewSelect(isSelected);
            } else {
                holder.itemView.setItemHasNext(false);
                holder.itemView.setStatusViewShow(false);
            }
            // IW2 devices show their version as it is. All other devices pass it through
            // formatVersionNumber first, and both results go through formatText.
            if (SelroVikType.isIW2Device(bean.deviceType)) {
                holder.itemView.setSecondTitleText(StringUtils.formatText(bean.version + ""));
            } else {
                holder.itemView.setSecondTitleText(StringUtils.formatText(StringUtils.formatVersionNumber(bean.version) + ""));
            }
            // This runs after every branch, so the status text always ends up empty, whatever
            // status 7001 set earlier.
            holder.itemView.setStatusViewText("");
            //删除
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        AllDeviceCallbackBridge selectListener = (AllDeviceCallbackBridge) listener;
                        // Nothing happens when the listener is null or the activity is finishing.
                        // Otherwise the bean is stored as pendingDevice before any dialog or
                        // delete starts.
                        if (!selectListener.allDeviceActivity.isFinishing()) {
                            selectListener.allDeviceActivity.pendingDevice = bean;
                            boolean isScale = ScaleDeviceUtils.isScale(bean.deviceType);
                            // A bound device needs a force-unpair confirmation. Its action gets a
                            // new HbBleDevice that carries only type, name and MAC, plus the scale
                            // flag and a finish listener.
                            if (bean.isCurrentBind == 1) {
                                //当前绑定的设备:弹窗确认强制解绑
                                HbBleDevice device = new HbBleDevice();
                                device.deviceType = bean.deviceType;
                                device.deviceName = bean.deviceName;
                                device.deviceAddress = bean.mac;
                                AllDeviceActivity activity = selectListener.allDeviceActivity;
                                AllDeviceFinishListener finishCallback = new AllDeviceFinishListener(activity);
                                DeviceDialogUtils.showConfirmDialog(activity, activity.getString(R.string.force_unpair_msg),
                                        activity.getString(R.string.cancel), new AllDeviceCancelListener(activity),
                                        activity.getString(R.string.submit), new AllDeviceBleConnectAction(activity, isScale, finishCallback, device));
                            } else if (isScale) {
                                String userId = DeviceCache.getUserId();
                                String mac = bean.mac;
                                ResultCallback<Boolean> callback = selectListener.allDeviceActivity.removeCallback;
                                DeviceDatabase database = DeviceDatabase.getInstance();
                                DeviceHelper.execute(DeviceDatabase.class, new DeleteRecordAction(database, userId, mac, callback));
                            } else {
                                String userId = DeviceCache.getUserId();
                                String mac = bean.mac;
                                ResultCallback<Boolean> callback = selectListener.allDeviceActivity.removeCallback;
                                DeviceBindRepository.getInstance().deleteLocalDevice(userId, mac, callback);
                            }
                        }
                    }
                }
            });
            holder.itemView.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the bound device stores it as the fragment selection and closes the
                    // activity.
                    if (bean.isCurrentBind == 1) {
                        if (listener != null) {
                            AllDeviceCallbackBridge selectListener = (AllDeviceCallbackBridge) listener;
                            DeviceCache.setDeviceFragmentSelectInfo(AllDeviceActivity.toBleDevice(selectListener.allDeviceActivity, bean));
                            selectListener.allDeviceActivity.finish();
                        }
                    } else {
                        if (listener != null) {
                            AllDeviceCallbackBridge selectListener = (AllDeviceCallbackBridge) listener;
                            // An unbound row acts only when the activity is still running and
                            // ScaleDeviceCache.checkDataLoaded(true) returns false.
                            if (!selectListener.allDeviceActivity.isFinishing() && !ScaleDeviceCache.checkDataLoaded(true)) {
                                boolean hasBoundDevice;
                                // The bound-device check depends on the kind of device: scales ask
                                // ScaleDeviceCache, jump devices ask MachineCache, and all others
                                // ask ConnectCache.
                                if (ScaleDeviceUtils.isScale(bean.deviceType)) {
                                    hasBoundDevice = ScaleDeviceCache.isScaleBound();
                                } else if (SelroVikType.isWoLaiJump(bean.deviceType)) {
                                    hasBoundDevice = MachineCache.getIsJumpBind();
                                } else {
                                    hasBoundDevice = ConnectCache.isBinded();
                                }
                                // If a device of that kind is already bound, the user must confirm
                                // a switch, which AllDeviceConnectAction carries out. Otherwise
                                // the bean becomes selectedDevice and binding starts at once.
                                if (hasBoundDevice) {
                                    //已有绑定设备:弹窗确认切换
                                    Activity activity = selectListener.allDeviceActivity;
                                    DeviceDialogUtils.showConfirmDialog(activity, activity.getString(R.string.device_swtich_msg),
                                            selectListener.allDeviceActivity.getString(R.string.cancel), new EmptyCancelListener(selectListener),
                                            selectListener.allDeviceActivity.getString(R.string.submit), new AllDeviceConnectAction(selectListener, bean));
                                } else {
                                    AllDeviceActivity activity = selectListener.allDeviceActivity;
                                    activity.selectedDevice = bean;
                                    AllDeviceActivity.startBind(activity);
                                }
                            }
                        }
                    }
                }
            });
            holder.itemView.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The right-hand tap does something only for the bound device, and only when
                    // the state is 7002 or 7000. Any other state leaves the tap with no effect.
                    if (bean.isCurrentBind == 1) {
                        if (listener != null) {
                            AllDeviceActivity activity = ((AllDeviceCallbackBridge) listener).allDeviceActivity;
                            HbBleDevice device = AllDeviceActivity.toBleDevice(activity, bean);
                            // Scales read BleManager.getState() and open
                            // ScaleDeviceBindingActivity with no extras. Other devices read
                            // connStatus from the converted device and open DeviceBindingActivity
                            // with the device and source 3. State 7000 selects the device and
                            // closes the activity.
                            if (ScaleDeviceUtils.isScale(device.deviceType)) {
                                int state = BleManager.getState();
                                if (state == 7002) {
                                    DeviceHelper.startActivity(activity, ScaleDeviceBindingActivity.class);
                                } else if (state == 7000) {
                                    DeviceCache.setDeviceFragmentSelectInfo(device);
                                    activity.finish();
                                }
                            } else {
                                int connStatus = device.connStatus;
                                if (connStatus == 7002) {
                                    Intent intent = new Intent();
                                    intent.setClass(activity, DeviceBindingActivity.class);
                                    intent.putExtra("key_device", device);
                                    intent.putExtra("key_come_source", 3);
                                    DeviceHelper.startActivity(activity, intent);
                                } else if (connStatus == 7000) {
                                    DeviceCache.setDeviceFragmentSelectInfo(device);
                                    activity.finish();
                                }
                            }
                        }
                    }
                }
            });
        } else {
            if (viewHolder instanceof TitleHolder) {
                TitleHolder titleHolder = (TitleHolder) viewHolder;
                String title;
                // Type 0 gets the current-device heading. Every other title type, in practice 1,
                // gets the history heading.
                if (getItemViewType(position) == 0) {
                    title = mContext.getString(R.string.connect_device_now);
                } else {
                    title = mContext.getString(R.string.connect_device_history);
                }
                titleHolder.titleView.setText(title);
            } else if (viewHolder instanceof NoDataHolder) {
                NoDataHolder noDataHolder = (NoDataHolder) viewHolder;
                noDataHolder.tvNoData.setText(mContext.getString(R.string.no_bind_devices));
                noDataHolder.ivNoData.setBackground(mContext.getDrawable(R.drawable.no_equipment));
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever items move.
        return position;
    }

    /**
     * Holds the ListItemView and delete label of a device row. Its itemView field hides
     * ViewHolder.itemView.
     */
    public static final class DeviceItemHolder extends RecyclerView.ViewHolder {
        public ListItemView itemView;
        public TextView deleteView;
        public boolean selectable = true;

        public DeviceItemHolder(View itemView, boolean selectable) {
            super(itemView);
            this.itemView = itemView.findViewById(R.id.adapter_all_devices_data_view_text);
            this.deleteView = itemView.findViewById(R.id.adapter_all_devices_data_view_text_delete);
            this.selectable = selectable;
        }
    }

    public static final class TitleHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.adapter_all_devices_title_view_title);
            itemView.findViewById(R.id.adapter_all_devices_title_view_second_title);
        }
    }

    /**
     * An inner, non-static class, so each instance keeps a reference to its adapter.
     */
    public class NoDataHolder extends RecyclerView.ViewHolder {
        public TextView tvNoData;
        public ImageView ivNoData;

        public NoDataHolder(View itemView) {
            super(itemView);
            tvNoData = itemView.findViewById(R.id.txt_no_data);
            ivNoData = itemView.findViewById(R.id.img_no_data);
        }
    }

    /**
     * Declares no methods. The adapter only uses the listener after casting it to
     * AllDeviceCallbackBridge.
     */
    public interface DeviceSelectListener {
    }

}
