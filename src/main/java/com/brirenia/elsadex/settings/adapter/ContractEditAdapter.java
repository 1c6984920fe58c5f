package com.brirenia.elsadex.settings.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.ContractBean;
import com.brirenia.elsadex.settings.R;

import i.g.a.c.a.d.a_2;

import java.util.List;

import v.f.a.d_2;

/**
 * One row per contract, showing its name, using the item_contract_edit layout.
 */
public class ContractEditAdapter extends BaseQuickAdapter<ContractBean,
        BaseViewHolder> implements a_2 {

    private Activity activity;

    public ContractEditAdapter(Activity con , List<ContractBean> data) {
        super(R.layout.item_contract_edit,data);
        this.activity = con;
    }


    @Override
    public void convert(@d_2 BaseViewHolder helper, final ContractBean item) {
        ImageView tickView = helper.getView(R.id.img_tick);
        TextView titleView = helper.getView(R.id.txt_title);
        titleView.setText(item.name);
    }
}
