/*
 * Shows shortcut choices as title rows and selectable rows, where position 0 holds the chosen
 * shortcut. Tapping a selectable row at a later position moves it to the top, puts the former
 * first item second, and rebinds the affected rows. It then sends the activity's quick-mode
 * settings to the device through DeviceManager. The listener is used only as a
 * ShortcutListenerImpl, whose activity supplies the QuickModeBean that is changed and sent.
 */
package app.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Analytics;
import app.device2.DeviceManager;
import app.device.enums.QuickMode;
import app.devices.databinding.ItemCustomChooseBinding;
import app.device.callback3.ShortcutListenerImpl;
import app.util.AppUtils;

import com.hb.devices.bo.set.CustomChooseBean;
import com.hb.devices.bo.set.QuickModeBean;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceShortcutActivity;

import java.util.ArrayList;
import java.util.List;

public class ShortcutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is copied, so reordering on tap does not change that list. The items
     * themselves are shared, so changes to selected and hasNext are visible through the caller's
     * items. A null list leaves this one empty.
     */
    public List<CustomChooseBean> items = new ArrayList<>();
    public ShortcutListener listener;
    public LayoutInflater inflater;

    /**
     * Time of the last accepted tap, shared by every row, so taps on any rows within 500 ms of it
     * are ignored.
     */
    public long lastClickTime = 0L;

    public ShortcutAdapter(Context context, List<CustomChooseBean> items, ShortcutListener listener) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Items that cannot be selected are shown as titles (type 2), and all other items as
        // choice rows (type 1).
        if (!items.get(position).canSelect) {
            return 2;
        }
        else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            ItemCustomChooseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_custom_choose, parent, false);
            return new ItemViewHolder(binding);
        }
        else if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_shortcut_title, null);
            return new TitleViewHolder(view);
        }
        else {
            return new TitleViewHolder(inflater.inflate(R.layout.item_shortcut_title, null));
        }
    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder h = (ItemViewHolder) holder;
            h.binding.setItem(items.get(position));
            h.binding.clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (System.currentTimeMillis() - lastClickTime <= 500) {
                        return;
                    }

                    lastClickTime = System.currentTimeMillis();

                    // Position 0 already holds the chosen shortcut, so tapping it does nothing.
                    // The position is the one captured at bind time.
                    if (position <= 0) {
                        return;
                    }
                    else {
                        // For [A, B, C, D] with a tap on C at position 2: set(0, C) gives [C, B,
                        // C, D], remove(2) gives [C, B, D], and add(1, A) gives [C, A, B, D]. Only
                        // C and A change places relative to the rest. The item that
                        // AppUtils.getFromEnd returns for offset 1 then gets hasNext false.
                        CustomChooseBean first = items.get(0);
                        first.selected = false;
                        first.hasNext = true;

                        CustomChooseBean current = items.get(position);
                        current.selected = true;
                        current.hasNext = true;

                        // 替换第一个
                        items.set(0, current);

                        items.remove(position);
                        items.add(1, first);
                        ((CustomChooseBean) AppUtils.getFromEnd(items, 1)).hasNext = false;

                        // The adapter is told the row moved from position to 0. Then the rows from
                        // min(position, 0), which is 0 for any tapped position here, are rebound
                        // for |position - 1| + 2 items; for position 2 that is rows 0 to 2.
                        notifyItemMoved(position, 0);
                        notifyItemRangeChanged(Math.min(position, 0), Math.abs(position - 1) + 2);

                        if (listener != null) {
                            ShortcutListenerImpl listenerImpl = (ShortcutListenerImpl) listener;
                            // Only keys of 0 or more are logged to Analytics and turned into a
                            // quick-mode type. The activity's quick mode is sent to the device for
                            // any key.
                            if (current.key >= 0) {
                                Analytics.logEvent("APP设备" + DeviceCache.getBindDevice().getDeviceType(),
                                        "设备快捷方式分布",
                                        DeviceShortcutActivity.getShortcutTitle(listenerImpl.activity, current));
                                listenerImpl.activity.quickMode.modeType = QuickMode.getQuickModeType(current.key);
                            }
                            QuickModeBean quickModeBean = listenerImpl.activity.quickMode;
                            DeviceManager.getInstance().setQuickMode(quickModeBean, null);
                        }
                    }
                }
            });
        }
        else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder)holder).titleView.setText(items.get(position).title);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemCustomChooseBinding binding;
        public ItemViewHolder(ItemCustomChooseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
        }
    }

    /**
     * Has no methods. The click handler casts it to ShortcutListenerImpl to reach the activity and
     * its quick mode.
     */
    public interface  ShortcutListener {
    }
}
