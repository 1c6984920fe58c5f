/*
 * Lets the user reorder the device's contacts by dragging, then saves the new order. The adapter
 * is filled once from DeviceSettingsManager.getContractList() and keeps the dragged order. Tapping
 * done reads that order, renumbers the ids to match, writes the list to DeviceSetCache, closes the
 * screen and calls DeviceSettingsManager.notifyContractsChanged.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.ContractBean;
import com.hb.devices.cache.DeviceSetCache;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.adapter.ContractEditAdapter;
import com.brirenia.elsadex.settings.databinding.ActivityContractEditBinding;

import shared.manager.device.settings.DeviceSettingsManager;
import lib.app.common.util.OnSingleClickListener;

import java.util.List;

public class DeviceContractEditActivity extends BaseActivity{
    private ActivityContractEditBinding binding;
    private ContractEditAdapter adapter;
    private List<ContractBean> contracts;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_edit;
    }

    @Override
    public String getPageName() {
        return "首页卡片编辑";
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned only when the base class supplied one, and contractList below is
        // reached through it.
        if (viewDataBinding != null) {
            binding = (ActivityContractEditBinding) viewDataBinding;
        }

        setTitle(getString(R.string.sort));
        getTitleRightView().setText(getString(R.string.done));
        getTitleRightView().setTextColor(getColor(R.color.color_32D74B));
        getTitleRightView().setVisibility(View.VISIBLE);
        setRightTextListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // The adapter is created further down in onCreate; this check skips saving if it
                // is not yet set.
                if(adapter != null) {
                    contracts = adapter.getData();
                    // ids follow the new sort order
                    int index = 0;
                    for (ContractBean bean : contracts) {
                        // For example, three contacts dragged into the order C, A, B get ids 0, 1
                        // and 2 in that order.
                        bean.id = index;
                        index++;
                    }
                    // The cache write happens before the screen closes and before the change
                    // notification is sent.
                    DeviceSetCache.saveContracts(contracts);
                    onBackPressed();
                    DeviceSettingsManager.notifyContractsChanged(null);
                }

            }
        });

        adapter = new ContractEditAdapter(this, DeviceSettingsManager.getContractList());
        binding.contractList.setAdapter(adapter);

        // Drags start from the row's layout_content view, and with long-press dragging turned off
        // they begin on touch rather than after a hold.
        adapter.getDraggableModule().setToggleViewId(R.id.layout_content);
        adapter.getDraggableModule().setDragOnLongPressEnabled(false);
        adapter.getDraggableModule().setDragEnabled(true);
        // Limits dragging to vertical moves, so rows can only change places within the single
        // column.
        adapter.getDraggableModule().getItemTouchHelperCallback().setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.contractList.setLayoutManager(layoutManager);
        initView();
    }


    private void initView(){}
}
