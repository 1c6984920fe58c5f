/*
 * Lists the launchable activities found on the device and returns the one the user taps to the
 * hosting Activity. The constructor queries the PackageManager once for MAIN/LAUNCHER activities
 * and keeps the results as the rows. Each row shows the activity's label, with a tick when an
 * entry in notifyStatuses has a packageName equal to that label. A tap sends the activity's
 * package name back as the result and finishes the Activity.
 */
package com.brirenia.elsadex.settings.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.common.bean.NotifyStatusBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ItemAccountBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * APP列表adapter
 */
public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 分类 item
     */
    private static final int TYPE_APP_ITEM = 1;

    /**
     * 标识 item
     */
    private static final int TYPE_HEADER = 2;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 布局填充器
     */
    private LayoutInflater inflater;

    /**
     * 应用程序列表
     */
    private List<ResolveInfo> apps;

    /**
     * 通知消息状态
     */
    private List<NotifyStatusBean> notifyStatuses;

    /**
     * packageManager
     */
    private PackageManager packageManager;

    /**
     * Wraps the item_account data binding so binding can reach the row's views.
     */
    public class AppItemHolder extends RecyclerView.ViewHolder {

        public ItemAccountBinding binding;

        public AppItemHolder(ItemAccountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * 构造函数
     */
    public AppListAdapter(Context context) {
        // The list is filled only here, so rows reflect the apps installed when the adapter was
        // built.
        apps = new ArrayList<>();
        this.notifyStatuses = new ArrayList<>();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        packageManager = context.getPackageManager();
        packageManager.getInstalledApplications(PackageManager.MATCH_UNINSTALLED_PACKAGES);

        // ACTION_MAIN with CATEGORY_LAUNCHER matches the activities that have a launcher entry.
        // Flags 0 add no extra filtering.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolves = context.getPackageManager().queryIntentActivities(intent, 0);
        apps.addAll(resolves);
    }


    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int h) {
        if (holder instanceof AppItemHolder) {
            final AppItemHolder viewHolder = (AppItemHolder) holder;
            // The switch, arrow and transparent next image are reset on every bind, so a tick left
            // on a recycled row is cleared before the match below.
            viewHolder.binding .setEnableSwitch(false);
            viewHolder.binding.item.setItemHasNext(true);
            viewHolder.binding.item.setNextImgBg(R.color.transparent_bg_color);
            // Despite its name, packageName holds the display label loaded from the
            // PackageManager, and that label is what gets compared.
            String packageName = apps.get(h).loadLabel(packageManager).toString();
            if(notifyStatuses!=null){
                // The first entry with a matching name shows the tick, and the loop stops there.
                for(NotifyStatusBean bean:notifyStatuses){
                    if(bean.packageName.equals(packageName)){
                        viewHolder.binding.item.setNextImgBg(R.drawable.tick);
                        break;
                    }
                }
            }
            viewHolder.binding.setName(apps.get(h).loadLabel(packageManager).toString());
            // The listener captures position h at bind time.
            viewHolder.binding.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Sends back the activity's package name with result code 1001 and closes the screen.
                    // The context must be an Activity.
                    intent.putExtra("packageName", apps.get(h).activityInfo.packageName);
                    ((Activity) context).setResult(1001, intent);
                    ((Activity) context).finish();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAccountBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_account, parent, false);
        return new AppItemHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_APP_ITEM;
    }
}
