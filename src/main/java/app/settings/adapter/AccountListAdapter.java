/*
 * Shows accounts in a RecyclerView, one row per account with its nickname, or exactly one
 * placeholder row when there are none. The constructor copies the given accounts into the
 * adapter's own list, and getItemCount, getItemViewType and onCreateViewHolder all depend on
 * whether that list is empty. Tapping an account row opens SubAccountAddActivity with that account
 * in a Bundle; tapping the placeholder image opens the same activity with no extras.
 */
package app.settings.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.SubAccountAddActivity;

import app.clockdial.cloud.DeviceHelper;
import app.devices.databinding.TextItemBinding;

import java.util.ArrayList;
import java.util.List;

public class AccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned copy, filled only in the constructor; its size decides between account rows
     * and the single placeholder row.
     */
    public List<AccountBean> accounts = new ArrayList<>();

    public Context context;
    public LayoutInflater inflater;

    public AccountListAdapter(Context context, List<AccountBean> accountBeans) {
        this.context = context;
        // A null list leaves this empty, so the adapter shows the placeholder row rather than
        // failing.
        if (accountBeans != null) {
            accounts.clear();
            accounts.addAll(accountBeans);
        }
        this.inflater = LayoutInflater.from(context);
    }

    // 没有账号时显示一个空数据项
    @Override
    public int getItemCount() {
        return accounts.size() == 0 ? 1 : accounts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type: 1 while any account exists and 2 when there are none, so
        // account rows and the placeholder never appear together.
        return accounts.size() == 0 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof AccountViewHolder) {
            AccountViewHolder accountHolder = (AccountViewHolder) holder;
            accountHolder.binding.setValue(accounts.get(position).nickName);
            // The divider shows under every row but the last; with three accounts, rows 0 and 1
            // get it and row 2 does not.
            if (position < accounts.size() - 1)
                accountHolder.binding.itemView.setItemShowLine(true);
            else accountHolder.binding.itemView.setItemShowLine(false);
            accountHolder.binding.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The tapped account is passed as a Parcelable under the key "account".
                    bundle.putParcelable("account", accounts.get(position));
                    DeviceHelper.startActivity(context, SubAccountAddActivity.class,false,bundle);
                }
            });

        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            emptyHolder.noDataImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeviceHelper.startActivity(context, SubAccountAddActivity.class);
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1, including the 2 from getItemViewType, inflates the no-data
        // layout.
        if (viewType == 1) {
            TextItemBinding textItemBinding = DataBindingUtil.inflate(inflater, R.layout.item_account2, parent, false);
            return new AccountViewHolder(textItemBinding);
        } else {
            View view = inflater.inflate(R.layout.item_no_data, parent, false);
            return new EmptyViewHolder(view);
        }

    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {
        public TextItemBinding binding;

        public AccountViewHolder(TextItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public ImageView noDataImage;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView title = itemView.findViewById(R.id.txt_title);
            noDataImage = itemView.findViewById(R.id.img_no_data);
        }
    }
}
