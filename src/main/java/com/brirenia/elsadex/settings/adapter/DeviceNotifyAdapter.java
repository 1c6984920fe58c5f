/*
 * Backs a RecyclerView of per-app notification switches built from a NotifyStatusListBean. The
 * selected packages come first, then an "other" title row when both lists are non-empty, then the
 * unselected packages, all in one position range. getItemCount and getItemViewType derive that
 * layout from two cached counts, which the constructor and setStatusList refresh. onBindViewHolder
 * maps positions back to list indices, picks each row's background from its neighbours' types and
 * wires its switch. Switch changes persist the whole list through saveSettings, setSwitchEnabled
 * gates the handlers and the touch intercept, and setPackageOpen updates one package and refreshes
 * only its row.
 */
package com.brirenia.elsadex.settings.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.common.bean.NotifyStatusBean;
import com.brirenia.common.bean.NotifyStatusListBean;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ItemAccountBinding;

import app.common.base.text.TextHelper;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.app.common.util.ErrorLogger;
import lib.app.common.util.DensityUtils;
import app.control.stack.ActivityStack;

public class DeviceNotifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 视图类型:
    private static final int VIEW_TYPE_ITEM = 1;  //列表项内容
    /**
     * Shown as a single placeholder row when both lists are empty; it reuses the title layout with
     * blank text.
     */
    private static final int VIEW_TYPE_EMPTY = 2;  //列表为空
    /**
     * Separator row placed at position selectedCount, and only when both lists have entries.
     */
    private static final int VIEW_TYPE_TITLE = 3;  //其它应用标题


    private LayoutInflater inflater;
    private Context context;

    private OnNotifyChangeListener listener;

    /**
     * The switch handlers and setPackageOpen change the beans of this object in place, and
     * saveSettings persists this same object.
     */
    private NotifyStatusListBean statusList = null;

    /**
     * Every position calculation reads these cached sizes rather than the live lists, so they must
     * be recomputed whenever statusList is replaced.
     */
    private int selectedCount = 0; //已选app数量
    private int unselectedCount = 0; //其它app数量

    private PackageManager packageManager = null;
    private float itemHeight = 0;
    private float itemSpacing = 0;
    /**
     * When false, the intercept callback returns true and each change handler returns before
     * touching state or saving.
     */
    private boolean switchEnabled = true;//为false时拦截开关操作
    private PackageManager appPackageManager;
    /**
     * Read and advanced only by loadMore in this adapter; setStatusList resets it to 0.
     */
    private int page = 0; //页码


    /**
     * A null list leaves both counts at 0, so the adapter starts in the one-row empty state.
     */
    public DeviceNotifyAdapter(Context context, NotifyStatusListBean list) {
        // App labels and icons are resolved through this manager, taken from the ActivityStack
        // context rather than the adapter's context.
        appPackageManager = ActivityStack.getInstance().getContext().getPackageManager();
        this.context = context;
        statusList = list;
        if (statusList != null) {
            selectedCount = statusList.selectedPackages.size();
            // A non-null list must have both package lists non-null, since their sizes are read
            // without a check.
            unselectedCount = statusList.unselectedPackages.size();
        }
        inflater = LayoutInflater.from(context);
        packageManager = context.getPackageManager();
        itemHeight = DensityUtils.dp2px(36.0F);
        // Spacing applied to each row's icon; rows that end up without an icon reset it to 0.
        itemSpacing = DensityUtils.dp2px(8.0F);
    }

    /**
     * Reads the live lists instead of the cached counts and accepts either list being null; a null
     * statusList gives false.
     */
    public boolean hasPackages() {
        if (statusList != null) {
            return (statusList.selectedPackages != null && statusList.selectedPackages.size() > 0)
                    || (statusList.unselectedPackages != null && statusList.unselectedPackages.size() > 0);
        }
        return false;
    }

    public boolean loadMore() {
        // Pages hold 20 entries. With 45 packages: page 0 gives 20 ≤ 45 and advances to 1, page 1
        // gives 40 ≤ 45 and advances to 2, and page 2 gives 60 > 45 and returns false.
        if ((page + 1) * 20 > (selectedCount + unselectedCount)) {
            return false;
        }
        page++;
        notifyDataSetChanged();
        return true;
    }

    @Override
    public int getItemCount() {
        // With no packages the single row is the empty view. With 3 selected and 2 unselected the
        // count is 6, the extra row being the title. With only one list non-empty there is no
        // title.
        if (selectedCount + unselectedCount == 0) {
            //列表为空，显示空视图
            return 1;
        }
        if (selectedCount > 0 && unselectedCount > 0) {
            return selectedCount + unselectedCount + 1;
        }
        return selectedCount + unselectedCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (selectedCount + unselectedCount == 0) {
            return VIEW_TYPE_EMPTY;
        }
        // With 3 selected and 2 unselected, position 3 is the title and positions 0–2 and 4–5 are
        // items.
        if (selectedCount > 0 && unselectedCount > 0 && position == selectedCount) {
            return VIEW_TYPE_TITLE;
        }
        return VIEW_TYPE_ITEM;
    }

    public void setStatusList(NotifyStatusListBean list) {
        // Paging restarts for the new data before the counts are recomputed and the whole list is
        // redrawn.
        page = 0;
        statusList = list;
        if (statusList != null) {
            selectedCount = statusList.selectedPackages.size();
            unselectedCount = statusList.unselectedPackages.size();
        } else {
            // A null list drops the counts to 0, so the adapter shows the empty row.
            selectedCount = 0;
            unselectedCount = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up pkg in the selected list, then in the unselected list, and tracks the adapter
     * position as it goes so that only that row is redrawn.
     */
    public void setPackageOpen(String pkg, boolean isOpen) {
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        if (statusList != null) {
            boolean isMatch = false;
            int position = 0;
            for (NotifyStatusBean bean : statusList.selectedPackages) {
                // A bean matches only if its state differs from isOpen. A package already in the
                // requested state falls through, and nothing is refreshed.
                if (bean.packageName.equals(pkg) && isOpen != bean.isOpen) {
                    bean.isOpen = isOpen;
                    isMatch = true;
                    break;
                }
                position++;
            }

            if (!isMatch) {
                // 跳过标题项
                if (selectedCount > 0) {
                    position++;
                }
                for (NotifyStatusBean bean : statusList.unselectedPackages) {
                    if (bean.packageName.equals(pkg) && isOpen != bean.isOpen) {
                        bean.isOpen = isOpen;
                        isMatch = true;
                        break;
                    }
                    position++;
                }
            }
            // Nothing is saved here. Persisting is left to saveSettings.
            if (isMatch) {
                notifyItemChanged(position);
            }
        }
    }

    public void saveSettings() {
        // Writes the entire list under the current user's uid, so each switch change re-saves
        // every entry.
        ErrorLogger.saveNotifyStatus(UserDataManager.getInstance().uid, statusList);
    }

    public void setListener(OnNotifyChangeListener listener) {
        this.listener = listener;
    }

    public void setSwitchEnabled(boolean enabled) {
        TextHelper.logBoolean("通知状态变化1122：", enabled);
        switchEnabled = enabled;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof AccountViewHolder) {
            TextHelper.logInt("onBindViewHolder :", position);
            AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
            ItemAccountBinding dataBinding = accountViewHolder.binding;
            //is top
            if (position == 0) {
                // A row with item rows below it gets only its top corners rounded. A row followed
                // by the title, or standing alone, gets the full rounded card.
                if (getItemCount() == 1) {
                    dataBinding.item.setBackground(context.getDrawable(R.drawable.health_card_shape));
                } else {
                    if (getItemViewType(position + 1) == VIEW_TYPE_ITEM) {
                        dataBinding.item.setBackground(context.getDrawable(R.drawable.health_card_shape_top_corner));
                    } else {
                        dataBinding.item.setBackground(context.getDrawable(R.drawable.health_card_shape));
                    }
                }

            } else if (position == getItemCount() - 1) {//is bottom
                if (getItemCount() == 1) {
                    dataBinding.item.setBackground(context.getDrawable(R.drawable.health_card_shape));
                } else {
                    // The last row is rounded at the bottom only when an item sits above it.
                    if (getItemViewType(position - 1) == VIEW_TYPE_ITEM) {
                        dataBinding.item.setBackground(context.getDrawable(R.drawable.health_card_shape_bottom_corner));
                    } else {
                        dataBinding.item.setBackground(context.getDrawable(R.drawable.health_card_shape));
                    }
                }
            } else {
                int preType = getItemViewType(position - 1);
                int sufType = getItemViewType(position + 1);

                // An item with items on both sides becomes a flat colour block. The title row acts
                // as a group edge, so with 3+2 entries position 2 gets bottom corners and position
                // 4 gets top corners.
                if (preType == VIEW_TYPE_ITEM) {
                    if (sufType == VIEW_TYPE_ITEM) {
                        dataBinding.item.setBackgroundColor(context.getColor(R.color.color_1C1C1E));
                    } else {
                        dataBinding.item.setBackground(context.getDrawable(R.drawable.health_card_shape_bottom_corner));
                    }
                } else {
                    if (sufType == VIEW_TYPE_ITEM) {
                        dataBinding.item.setBackground(context.getDrawable(R.drawable.health_card_shape_top_corner));
                    } else {
                        dataBinding.item.setBackground(context.getDrawable(R.drawable.health_card_shape));
                    }
                }
            }
            dataBinding.setEnableSwitch(true);
            dataBinding.item.setItemHasSwitch(true);
            dataBinding.item.setFakeBoldText(true);
            dataBinding.item.setTitleTextSize(16);
            // position < this.selectedCount
            NotifyStatusBean title;
            if (position < selectedCount) {
                title = statusList.selectedPackages.get(position);
                // The divider is hidden on the last row of each group, so no line runs into the
                // title or the list end.
                dataBinding.item.setItemShowLine(position != selectedCount - 1);
            } else {
                // Without a title row, unselected entries start at position 0. With one, the title
                // takes an extra slot: with 3 selected, position 5 maps to 5 − 3 − 1 = 1.
                int pos = selectedCount > 0 ? position - selectedCount - 1 : position;
                title = statusList.unselectedPackages.get(pos);
                dataBinding.item.setItemShowLine(pos != unselectedCount - 1);
            }
            String name = title.packageName;
            dataBinding.item.setSwitchStatus(title.isOpen);
            dataBinding.item.setItemSpace(itemSpacing);
            if ("phone".equals(name)) {
                name = context.getString(R.string.phone);
                dataBinding.item.setItemIcon(R.drawable.ic_call);
                // Built-in entries keyed "phone" and "sms" show a string resource and a fixed
                // icon. Their handler passes the new state and the key to the listener and then
                // saves, without writing the state into the bean.
                dataBinding.item.setOnCheckedChangeListener(false, (view, isChecked) -> {
                    if (!switchEnabled) {
                        return;
                    }
                    view.setSelected(isChecked);
                    if (listener != null) {
                        listener.onSwitchChanged(isChecked, "phone");
                    }
                    saveSettings();
                });
            } else if ("sms".equals(name)) {
                name = context.getString(R.string.message);
                dataBinding.item.setItemIcon(R.drawable.ic_sms);
                dataBinding.item.setOnCheckedChangeListener(false, (view, isChecked) -> {
                    if (!switchEnabled) {
                        return;
                    }
                    view.setSelected(isChecked);
                    if (listener != null) {
                        listener.onSwitchChanged(isChecked, "sms");
                    }
                    saveSettings();
                });
            } else {
                // The label is looked up once and stored on the bean, so later binds of the same
                // row skip the PackageManager call. An unknown package keeps its package name as
                // the shown title.
                if (TextUtils.isEmpty(title.appName)) {
                    //getApplicationInfo
                    try {
                        long startTime = System.currentTimeMillis();
                        ApplicationInfo info = appPackageManager.getApplicationInfo(name, PackageManager.GET_META_DATA);
                        title.appName = appPackageManager.getApplicationLabel(info).toString();
                        Logger.debug("position:" + position + ",getApplicationInfo耗时111：" + (System.currentTimeMillis() - startTime));
                    } catch (PackageManager.NameNotFoundException e) {
                        // 未找到应用时沿用包名
                    }
                }
                //getApplicationIcon
                if (title.icon == null) {
                    try {
                        long startTime = System.currentTimeMillis();
                        Drawable drawable = appPackageManager.getApplicationIcon(name);
                        if (drawable != null) {
                            title.icon = drawable;
                        }
                        Logger.debug("position:" + position + ",getApplicationInfo耗时222：" + (System.currentTimeMillis() - startTime));

                    } catch (PackageManager.NameNotFoundException e) {
                        // 未找到应用时不显示图标
                    }
                }
                if (!TextUtils.isEmpty(title.appName)) {
                    name = title.appName;
                }

                // Drawable.isProjected needs API 29, so on older devices the icon is always
                // hidden. Hiding it also zeroes the spacing so the title sits flush.
                if (Build.VERSION.SDK_INT >= 29 && title.icon != null && !title.icon.isProjected()) {
                    dataBinding.item.setItemIcon(title.icon);
                } else {
                    dataBinding.item.setItemIconVisible(View.GONE);
                    dataBinding.item.setItemSpace(0);
                }

                dataBinding.item.setOnCheckedChangeListener(false,new ListItemView.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(View v, boolean isOpen) {
                        if(!switchEnabled){
                            return;
                        }
                        v.setSelected(isOpen);
                        // Uses the position captured at bind time and the same mapping as above,
                        // so after the lists change the row must be rebound before this is right.
                        // Unlike the phone and sms handlers, this one does not call the listener.
                        if(position < selectedCount){
                            statusList.selectedPackages.get(position).isOpen = isOpen;
                        }else{
                            // Ignores positions past the last unselected row, such as a stale
                            // position after the counts shrank.
                            if(position<selectedCount+1+unselectedCount) {
                                statusList.unselectedPackages.get(selectedCount > 0 ? position - selectedCount - 1 : position).isOpen = isOpen;
                            }
                        }
                        saveSettings();
                    }
                });
            }
            // Returning true while switches are disabled lets ListItemView block the toggle before
            // any change handler runs.
            dataBinding.item.setOnInterceptCallBack(new ListItemView.InterceptCallback() {
                @Override
                public boolean onIntercept() {
                    if (!switchEnabled) {
                        return true;
                    } else {
                        return false;

                    }
                }
            });

            dataBinding.setName(name);
        } else if (holder instanceof TitleViewHolder) {
            // Title and empty rows carry fixed text set in onCreateViewHolder, so binding changes
            // nothing for them.
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;

        }


    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            ItemAccountBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.item_account, parent, false);
            return new AccountViewHolder(dataBinding);
        } else if (viewType == VIEW_TYPE_TITLE) {
            // The title row is given a fixed 44dp height and the "other" label once, at creation.
            TitleViewHolder holder = new TitleViewHolder(inflater.inflate(R.layout.item_shortcut_title, parent, false));
            holder.titleView.setHeight(DensityUtils.dp2px(44.0F));
            holder.titleView.setText(context.getString(R.string.other));
            return holder;
        } else {
            // The empty-state row uses the title layout with blank text at its default height.
            TitleViewHolder holder = new TitleViewHolder(inflater.inflate(R.layout.item_shortcut_title, parent, false));
            holder.titleView.setText("");
            return holder;
        }
    }

    /**
     * Receives switch changes only for the "phone" and "sms" entries. Other apps' changes go
     * straight into the beans and are saved.
     */
    public interface OnNotifyChangeListener {
        void onSwitchChanged(boolean isOpen, String packageName);
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {
        public ItemAccountBinding binding;

        /**
         * Keeps the binding so that binds reach the ListItemView and the name variable without
         * findViewById calls.
         */
        public AccountViewHolder(ItemAccountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Expects item_shortcut_title to contain a TextView with id txt_title. The cast fails
            // if that view has another type.
            this.titleView = (TextView) itemView.findViewById(R.id.txt_title);
        }
    }
}
