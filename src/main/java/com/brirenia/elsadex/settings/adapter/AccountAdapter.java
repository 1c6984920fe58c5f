/*
 * Shows a list of accounts in a RecyclerView, or a single placeholder row when the list is empty.
 * The adapter keeps its own copy of the accounts, filled by the constructor and replaced by
 * updateAccounts, and both the item count and the view type depend on whether that copy is empty.
 * Tapping an account opens SubAccountAddActivity with that account in a Bundle, while tapping the
 * placeholder image opens the same activity with no account.
 */
package com.brirenia.elsadex.settings.adapter;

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
import com.brirenia.elsadex.settings.databinding.ItemAccount2Binding;

import lib.app.common.util.HelpDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned copy: elements are copied in, so later changes to a list the caller passed do
     * not show until updateAccounts is called.
     */
    private List<AccountBean> accounts = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    private long lastClickTime = 0;

    public AccountAdapter(Context context, List<AccountBean> accounts) {
        this.context = context;
        init(accounts);
        inflater = LayoutInflater.from(context);
    }

    public AccountAdapter(Context context) {
        this.context = context;
        init(null);
        inflater = LayoutInflater.from(context);
    }

    private static final int TYPE_ACCOUNT = 1;
    private static final int TYPE_EMPTY = 2;

    /**
     * A null list leaves the copy empty, which makes the adapter show the placeholder row.
     */
    private void init(List<AccountBean> accounts) {
        if (accounts != null) {
            this.accounts.clear();
            this.accounts.addAll(accounts);
        }
    }

    /**
     * Null keeps the current accounts but still redraws everything; an empty list clears them and
     * switches the view to the placeholder.
     */
    public void updateAccounts(List<AccountBean> accounts) {
        if (accounts != null) {
            this.accounts.clear();
            this.accounts.addAll(accounts);
        }
        notifyDataSetChanged();
    }

    /**
     * Empty data still reports one item so the placeholder row gets bound, e.g. 0 accounts gives a
     * count of 1 and 3 accounts gives 3.
     */
    @Override
    public int getItemCount() {
        if (accounts.size() == 0) {
            return 1;
        } else {
            return accounts.size();
        }
    }

    /**
     * The type depends only on emptiness, which matches the single placeholder position that
     * getItemCount reports.
     */
    @Override
    public int getItemViewType(int position) {
        if (accounts.size() == 0) {
            return TYPE_EMPTY;
        } else {
            return TYPE_ACCOUNT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AccountHolder) {
            AccountHolder accountHolder = (AccountHolder) holder;
            accountHolder.binding.setName(accounts.get(position).nickName);
            // Separator on every row but the last, e.g. with 3 accounts rows 0 and 1 show it and
            // row 2 does not; both branches set it because holders are reused.
            if (position < accounts.size() - 1) {
                accountHolder.binding.item.setItemShowLine(true);
            } else {
                accountHolder.binding.item.setItemShowLine(false);
            }
            accountHolder.binding.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The position captured at bind time selects the account passed to the edit
                    // screen.
                    bundle.putParcelable("account", accounts.get(position));
                    HelpDialogHelper.startActivityWithBundle(context, SubAccountAddActivity.class, bundle);
                }
            });
        } else if (holder instanceof NoDataHolder) {
            NoDataHolder noDataHolder = (NoDataHolder) holder;
            noDataHolder.noDataImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HelpDialogHelper.startActivity(context, SubAccountAddActivity.class);
                }
            });
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any type other than TYPE_ACCOUNT gets the placeholder layout.
        if (viewType == TYPE_ACCOUNT) {
            ItemAccount2Binding binding = DataBindingUtil.inflate(inflater, R.layout.item_account2, parent, false);
            return new AccountHolder(binding);
        } else {
            View view = inflater.inflate(R.layout.item_no_data, parent, false);
            return new NoDataHolder(view);
        }
    }

    public class AccountHolder extends RecyclerView.ViewHolder {
        public ItemAccount2Binding binding;

        public AccountHolder(ItemAccount2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class NoDataHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public TextView titleText;
        public ImageView noDataImage;

        public NoDataHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleText = itemView.findViewById(R.id.txt_title);
            noDataImage = itemView.findViewById(R.id.img_no_data);
        }
    }
}
