/*
 * Binds each ContractBean to an item_contract_edit row that shows only its name, and implements
 * DraggableModule so BaseQuickAdapter's drag support can be used on the list.
 */
package com.brirenia.elsadex.settings.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.ContractBean;
import com.brirenia.elsadex.settings.R;

import com.chad.library.adapter.base.module.DraggableModule;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ContractEditAdapter extends BaseQuickAdapter<ContractBean,
        BaseViewHolder> implements DraggableModule {

    private Activity activity;

    public ContractEditAdapter(Activity con , List<ContractBean> data) {
        // The layout id goes to the base class, which inflates it for every row.
        super(R.layout.item_contract_edit,data);
        this.activity = con;
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, final ContractBean item) {
        ImageView tickView = helper.getView(R.id.img_tick);
        TextView titleView = helper.getView(R.id.txt_title);
        titleView.setText(item.name);
    }
}
