/*
 * Lists every launchable activity on the device as a row, from one MAIN/LAUNCHER query made in the
 * constructor. A row shows a tick when any NotifyStatusBean's packageName equals that row's label.
 * Tapping a row returns the activity's package name as a result of the hosting Activity and
 * finishes it, so mContext must be an Activity.
 */
package app.settings.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.common.bean.NotifyStatusBean;
import com.brirenia.elsadex.settings.R;

import app.devices.databinding.AccountItemBinding;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public LayoutInflater inflater;

    /**
     * Filled once in the constructor and never refreshed, so apps installed later do not appear
     * until a new adapter is built.
     */
    public List<ResolveInfo> resolveInfos = new ArrayList<>();
    /**
     * Set by callers. Binding skips the tick lookup when it is null.
     */
    public List<NotifyStatusBean> notifyList = new ArrayList<>();

    public PackageManager packageManager;

    public AppListAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        packageManager = mContext.getPackageManager();
        packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The query uses no flags, and every matching ResolveInfo becomes one row in the order
        // returned.
        resolveInfos.addAll(mContext.getPackageManager().queryIntentActivities(mainIntent, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        AccountItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_account, viewGroup, false);
        return new AppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof AppViewHolder) {
            AppViewHolder holder = (AppViewHolder) holder1;
            // Each bind first resets the row to unchecked with a transparent arrow background.
            // Without this, a recycled row could keep a tick from another app.
            holder.binding.setChecked(false);
            holder.binding.listItem.setItemHasNext(true);
            holder.binding.listItem.setNextImgBg(R.color.transparent_bg_color);
            // Despite the variable's name, this holds the app's visible label, and that label is
            // what gets compared to each bean's packageName.
            String packageName = resolveInfos.get(position).loadLabel(packageManager).toString();
            if (null != notifyList) {
                // Stops at the first match. An empty list leaves the transparent background.
                for (NotifyStatusBean bean : notifyList) {
                    if (bean.packageName.equals(packageName)) {
                        holder.binding.listItem.setNextImgBg(R.drawable.tick);
                        break;
                    }
                }
            }
            holder.binding.setAccountName(resolveInfos.get(position).loadLabel(packageManager).toString());
            holder.binding.listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // Returns result code 1001 with the activity's package name under "packageName".
                    intent.putExtra("packageName", resolveInfos.get(position).activityInfo.packageName);
                    ((Activity) mContext).setResult(1001, intent);
                    ((Activity) mContext).finish();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return resolveInfos.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public AccountItemBinding binding;

        public AppViewHolder(AccountItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same view type, so only AppViewHolder is ever created.
        return 1;

    }
}
