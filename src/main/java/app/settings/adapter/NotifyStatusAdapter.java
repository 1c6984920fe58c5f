/*
 * Lists notification sources as switch rows. Selected packages come first, then an "other" title
 * row when both groups are non-empty, then unselected packages; an empty list shows one blank row.
 * Row positions are derived from selectedCount and unselectedCount, which are cached from the
 * NotifyStatusListBean, so replacing the lists goes through updateStatusList. Flipping a switch
 * runs saveNotifyStatus, which stores the enabled package names per account in MMKV as a
 * ';'-separated string. The listener is told only for phone and sms rows, and enabled gates every
 * switch handler.
 */
package app.settings.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.common.bean.NotifyStatusBean;
import com.brirenia.common.bean.NotifyStatusListBean;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceNotifyListActivity;
import com.tencent.mmkv.MMKV;

import app.account2.AccountUtil;
import app.bluetooth.prompt.CommonUtil;
import app.devices.databinding.AccountItemBinding;
import app.util.AppUtils;

import java.util.List;

public class NotifyStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public NotifyStatusListBean statusList = null;
    /**
     * These cached sizes drive every position calculation and are refreshed only in the
     * constructor and in updateStatusList.
     */
    public int selectedCount = 0;
    public int unselectedCount = 0;
    public NotifyChangeListener listener;
    public LayoutInflater inflater;
    /**
     * Gap between icon and title, 8dp in pixels; rows without an icon set it to 0.
     */
    public float itemSpace = 0f;
    /**
     * When false, every switch handler returns at once, so neither the beans nor the stored string
     * change.
     */
    public boolean enabled = true;

    public NotifyStatusAdapter(Context context, NotifyStatusListBean data) {
        this.context = context;
        this.statusList = data;
        // A null list leaves both counts at 0, which shows the single blank row.
        if (data != null) {
            selectedCount = statusList.selectedPackages.size();
            unselectedCount = statusList.unselectedPackages.size();
        }
        inflater = LayoutInflater.from(context);
        context.getPackageManager();
        CommonUtil.dpToPx(36.0F);
        itemSpace = CommonUtil.dpToPx(8.0F);
    }

    //本地账号下保存已选择的通知
    public void saveNotifyStatus() {
        String uid = AccountUtil.accountInfo.uid;
        NotifyStatusListBean listBean = statusList;
        // Without an account uid or a list, nothing is read or written.
        if (TextUtils.isEmpty(uid) || listBean == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Each account has its own stored string under a key ending in its uid.
        String statusStr = MMKV.defaultMMKV().getString("hb_notify_list_status_" + uid, "");
        final List<NotifyStatusBean> selectedPackages = listBean.selectedPackages;
        for (NotifyStatusBean bean : selectedPackages) {
            // Names are matched with a ';' put in front of the string, so the first name also
            // matches as a whole. Example: stored "a;b;" becomes ";a;b;", which contains ";a;" but
            // not ";ab;".
            if (bean.isOpen) {
                //新值
                if (!(";" + statusStr).contains(";" + bean.packageName + ";")) {
                    //原来没有，现在打开
                    builder.append(bean.packageName).append(";");
                }
            } else {
                // Closing removes the whole name. Example: stored "a;b;" with b closed gives
                // ";a;b;" → ";a;" → "a;".
                statusStr = (";" + statusStr).replace(";" + bean.packageName + ";", ";").substring(1);
            }
        }
        final List<NotifyStatusBean> unselectedPackages = listBean.unselectedPackages;
        for (NotifyStatusBean bean : unselectedPackages) {
            // Unselected names also check the builder, so a name already added for the selected
            // group is not appended twice.
            if (bean.isOpen
                    && !(";" + statusStr).contains(";" + bean.packageName + ";")
                    && (";" + builder).indexOf(";" + bean.packageName + ";") < 0) {
                builder.append(bean.packageName).append(";");
            }
            if (!bean.isOpen) {
                statusStr = (";" + statusStr).replace(";" + bean.packageName + ";", ";").substring(1);
            }
        }
        // New names go after the kept ones. Example: stored "a;b;", a on, b off, unselected c on
        // gives "a;c;".
        statusStr += builder.toString();
        // Whole names are removed with their ';'; any ';;' in an older stored string collapses.
        statusStr = statusStr.replace(";;", ";");
        // The whole string is written back on each change, so it holds the state after the last
        // toggle.
        MMKV.defaultMMKV().putString("hb_notify_list_status_" + uid, statusStr);
    }

    @Override
    public int getItemCount() {
        // Example: 3 selected and 2 unselected give 6 rows, the extra being the title; 3 and 0
        // give 3; 0 and 0 give 1 blank row.
        if (selectedCount + unselectedCount == 0) {
            return 1;
        } else {
            if (selectedCount > 0 && unselectedCount > 0) {
                return selectedCount + unselectedCount + 1;
            } else {
                return selectedCount + unselectedCount;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is the blank row, 3 the title at position selectedCount, and 1 a content row.
        // Example: with 3 selected and 2 unselected, position 3 is the title.
        if (selectedCount + unselectedCount == 0) {
            return 2;   //空白页
        } else {
            if (selectedCount > 0 && unselectedCount > 0) {
                // The title exists only when both groups are non-empty, so with one group every
                // position is content.
                if (position == selectedCount) {
                    //标题「其他」
                    return 3;
                } else {
                    return 1;
                }
            } else {
                return 1;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            final AccountItemBinding binding = ((ContentViewHolder) holder).binding;
            // Backgrounds are chosen by neighbours so each run of content rows forms one rounded
            // card. Example: with 2 selected and 2 unselected (5 rows), row 0 gets top corners,
            // row 1 bottom corners before the title at 2, row 3 top corners after it, and row 4
            // bottom corners.
            if (position == 0) {
                if (getItemCount() == 1) {
                    binding.listItem.setBackground(context.getDrawable(R.drawable.health_card_shape));
                } else {
                    // The first row is a full card when the next row is not content, and gets top
                    // corners otherwise.
                    int itemViewType = getItemViewType(position + 1);
                    if (itemViewType != 1) {
                        //一个item
                        binding.listItem.setBackground(context.getDrawable(R.drawable.health_card_shape));
                    } else {
                        //头部
                        binding.listItem.setBackground(context.getDrawable(R.drawable.health_card_shape_top_corner));
                    }
                }

            } else if (position == getItemCount() - 1) {
                // The last row is a full card when the row before is the title, and gets bottom
                // corners otherwise.
                if (getItemCount() == 1) {
                    binding.listItem.setBackground(context.getDrawable(R.drawable.health_card_shape));
                } else {
                    int itemViewType = getItemViewType(position - 1);
                    if (itemViewType != 1) {
                        //一个item
                        binding.listItem.setBackground(context.getDrawable(R.drawable.health_card_shape));
                    } else {
                        binding.listItem.setBackground(context.getDrawable(R.drawable.health_card_shape_bottom_corner));

                    }

                }

            } else {
                // A middle row between two content rows is flat. Before the title it closes a
                // card, after the title it opens one, and between two non-content rows it is a
                // full card.
                int itemViewType = getItemViewType(position - 1);
                int itemViewTypeNext = getItemViewType(position + 1);
                if (itemViewType == 1) {
                    if (itemViewTypeNext == 1) {
                        //中间
                        binding.listItem.setBackgroundColor(context.getColor(R.color.color_1C1C1E));
                    } else {
                        binding.listItem.setBackground(context.getDrawable(R.drawable.health_card_shape_bottom_corner));
                    }

                } else {
                    //上一个是标题
                    if (itemViewTypeNext == 1) {
                        //顶部有弧
                        binding.listItem.setBackground(context.getDrawable(R.drawable.health_card_shape_top_corner));

                    } else {
                        //一个item
                        binding.listItem.setBackground(context.getDrawable(R.drawable.health_card_shape));
                    }
                }
            }
            binding.setHasSwitch(true);
            binding.listItem.setItemHasSwitch(true);
            binding.listItem.setFakeBoldText(true);
            binding.listItem.setTitleTextSize(16);
            NotifyStatusBean bean;
            // The divider is hidden on the last row of each group.
            if (position < selectedCount) {
                bean = statusList.selectedPackages.get(position);
                if (position == selectedCount - 1) {
                    binding.listItem.setItemShowLine(false);
                } else {
                    binding.listItem.setItemShowLine(true);
                }
            } else {
                // Subtract selectedCount and the header row, if any. Example: position 3 with 2
                // selected maps to unselected index 0.
                int position2 = position - selectedCount - (selectedCount > 0 ? 1 : 0);
                // Example: with 2 selected and 3 unselected, position 5 maps to index 2, the last
                // one, so it has no divider.
                bean = statusList.unselectedPackages.get(position2);
                if (position2 == unselectedCount - 1) {
                    binding.listItem.setItemShowLine(false);
                } else {
                    binding.listItem.setItemShowLine(true);
                }
            }
            String title = bean.packageName;
            binding.listItem.setSwitchStatus(bean.isOpen);
            binding.listItem.setItemSpace(itemSpace);
            // phone and sms are fixed names: they get a localized title and a built-in icon, and
            // their handlers report the fixed name to the listener before saving.
            if ("phone".equals(title)) {
                title = context.getString(R.string.phone);
                binding.listItem.setItemIcon(R.drawable.ic_call);
                binding.listItem.setOnCheckedChangeListener(false, new ListItemView.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(View view, boolean isOpen) {
                        // Returning here leaves the view, the listener and storage untouched while
                        // switches are disabled.
                        if (!enabled) {
                            return;
                        }
                        view.setSelected(isOpen);
                        if (listener != null) {
                            listener.onNotifyChanged(isOpen, "phone");
                        }
                        saveNotifyStatus();
                    }
                });
            } else if ("sms".equals(title)) {
                title = context.getString(R.string.message);
                binding.listItem.setItemIcon(R.drawable.ic_sms);
                binding.listItem.setOnCheckedChangeListener(false, new ListItemView.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(View view, boolean isOpen) {
                        if (!enabled) {
                            return;
                        }
                        view.setSelected(isOpen);
                        if (listener != null) {
                            listener.onNotifyChanged(isOpen, "sms");
                        }
                        saveNotifyStatus();
                    }
                });
            } else {
                // Other packages show their app name when it is set, and the package name
                // otherwise.
                if (!TextUtils.isEmpty(bean.appName)) {
                    title = bean.appName;
                }
                // When there is no icon, or its isProjected() is true, the icon is hidden and the
                // gap set to 0 so the title moves to the left edge.
                if (bean.icon == null || bean.icon.isProjected()) {
                    binding.listItem.setItemIconVisible(View.GONE);
                    binding.listItem.setItemSpace(0);
                } else {
                    binding.listItem.setItemIcon(bean.icon);
                }
                binding.listItem.setOnCheckedChangeListener(false, new ListItemView.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(View view, boolean isOpen) {
                        if (!enabled) {
                            return;
                        }
                        view.setSelected(isOpen);
                        // position is the one captured at bind time and is mapped to a bean with
                        // the same header offset used above. Example: with 2 selected, position 4
                        // updates unselected index 1.
                        if (position < selectedCount) {
                            statusList.selectedPackages.get(position).isOpen = isOpen;
                        } else if (position < selectedCount + unselectedCount + 1) {
                            statusList.unselectedPackages.get(position - selectedCount - (selectedCount > 0 ? 1 : 0)).isOpen = isOpen;
                        }
                        saveNotifyStatus();
                    }
                });
            }
            binding.listItem.setOnInterceptCallBack(new ListItemView.InterceptCallback() {

            });
            // The title goes through data binding, after the phone and sms substitutions above.
            binding.setAccountName(title);

        } else if (holder instanceof TitleViewHolder) {
            //标题栏
            final TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 inflates a data-bound switch row. Type 3 is the 44dp "other" title. Any other
        // type, as with the blank row of type 2, reuses the title layout with empty text.
        if (viewType == 1) {
            AccountItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_account, parent, false);
            return new ContentViewHolder(binding);
        } else if (viewType == 3) {
            final View view = inflater.inflate(R.layout.item_shortcut_title, parent, false);
            TitleViewHolder titleHolder = new TitleViewHolder(view);
            titleHolder.titleView.setHeight(CommonUtil.dpToPx(44.0F));
            titleHolder.titleView.setText(context.getString(R.string.other));
            return titleHolder;
        } else {
            final View view = inflater.inflate(R.layout.item_shortcut_title, parent, false);
            TitleViewHolder titleHolder = new TitleViewHolder(view);
            titleHolder.titleView.setText("");
            return titleHolder;
        }
    }

    public void setNotifyEnabled(boolean enabled) {
        AppUtils.setBoolFlagPair("通知状态变化1122：", enabled, false);
        // The flag is read when a switch changes, not at bind time, so it also applies to rows
        // already on screen.
        this.enabled = enabled;
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public AccountItemBinding binding;

        public ContentViewHolder(AccountItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.txt_title);
        }
    }

    public void updateStatusList(NotifyStatusListBean statusListBean) {
        this.statusList = statusListBean;
        // Counts are recomputed from the new list, or reset to 0 when it is null.
        if (statusListBean != null) {
            selectedCount = statusList.selectedPackages.size();
            unselectedCount = statusList.unselectedPackages.size();
        } else {
            selectedCount = 0;
            unselectedCount = 0;
        }
        // A full refresh is needed because the row count, the title's presence and every position
        // can change together.
        notifyDataSetChanged();
    }

    /**
     * @param pkg     包名
     * @param checked 打开状态
     */
    public void updatePackageStatus(String pkg, boolean checked) {
        // Walks selected and then unselected packages, counting adapter positions, and changes the
        // first one whose name matches and whose state differs. A matching name already in the
        // requested state is passed over, and if nothing changes, no row is refreshed.
        if (TextUtils.isEmpty(pkg) || statusList == null) {
            return;
        }
        boolean find = false, chg = false;
        int pos = 0;
        for (NotifyStatusBean item : statusList.selectedPackages) {
            if (item.packageName.equals(pkg) && checked != item.isOpen) {
                item.isOpen = checked;
                find = true;
                chg = true;
                break;
            }
            pos++;
        }
        if (!find) {
            // Skip the header row, if any, so pos is the adapter position. Example: with 2
            // selected, the first unselected app is at 3.
            if (selectedCount > 0) {
                // Example: with 2 selected, pos leaves the first loop at 2; the title makes it 3,
                // and the second unselected app ends at 4.
                pos++;
            }
            for (NotifyStatusBean item : statusList.unselectedPackages) {
                if (item.packageName.equals(pkg) && checked != item.isOpen) {
                    item.isOpen = checked;
                    find = true;
                    chg = true;
                    break;
                }
                pos++;
            }
        }
        // Only the row whose state changed is redrawn, which rebinds its switch to the new isOpen.
        if (find && chg) {
            notifyItemChanged(pos);
        }
    }

    public interface NotifyChangeListener {
        void onNotifyChanged(boolean status, String packageName);
    }

}
