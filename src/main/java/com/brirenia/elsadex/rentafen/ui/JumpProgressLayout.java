/*
 * Frame layout that shows a vertical list of jump-rope progress rows for one training record. The
 * constructors chain to the four-argument one, which inflates jump_progress_layout, adds it as the
 * only child and attaches a JumpProgressAdapter with an empty list. setData later replaces that
 * list and toggles the container's visibility.
 */
package com.brirenia.elsadex.rentafen.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.HealthTrainItemBean;
import com.hb.devices.bo.jump.JumpItemBean;
import com.brirenia.elsadex.rentafen.R;

import app.bluetooth.prompt.CommonUtil;
import app.core.feature.rentafen.adapter.JumpProgressAdapter;
import rentafen.model.JumpItemRow;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情 跳绳 进度列表
 */
public class JumpProgressLayout extends FrameLayout{

    public Context context;
    public View contentView;
    public ViewGroup parentLayout;
    public RecyclerView recyclerView;
    public JumpProgressAdapter adapter;

    public JumpProgressLayout(@NonNull Context context) {
        this(context, null);
    }

    public JumpProgressLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JumpProgressLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument FrameLayout constructor needs API level 21 or higher.
     */
    public JumpProgressLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        // Inflating with a null root drops the root's XML layout params, so addView gives the
        // content FrameLayout's default match_parent params.
        contentView = LayoutInflater.from(context).inflate(R.layout.jump_progress_layout, null);
        addView(contentView);
        parentLayout = contentView.findViewById(R.id.ll_jump_progress_parent);
        recyclerView = contentView.findViewById(R.id.rcv_jump_progress);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        List<JumpItemRow> list = new ArrayList<>();
        adapter = new JumpProgressAdapter(R.layout.item_jump_progress, 0, list);
        recyclerView.setAdapter(adapter);
    }

    public void setData(HealthTrainItemBean healthTrain) {
        // A null bean, missing skip data or an empty list hides the whole layout. Later valid
        // data makes it visible again.
        if (healthTrain!=null&&healthTrain.skipExpandBean != null && CommonUtil.isNotEmptyList(healthTrain.skipExpandBean.skipItemList)) {
            if (adapter != null) {
                List<JumpItemBean> skipItemList = healthTrain.skipExpandBean.skipItemList;
                List<JumpItemRow> rowList = new ArrayList<>();
                for (int i = 0; i < skipItemList.size(); i++) {
                    JumpItemBean jumpItemBean = skipItemList.get(i);
                    // Each row carries the record-wide mostCount along with its own item, so every
                    // row gets the same mostCount value.
                    rowList.add(new JumpItemRow(healthTrain.skipExpandBean.mostCount, jumpItemBean));
                }
                adapter.setList(rowList);
                // Visibility is set on the inflated parentLayout, not on this FrameLayout itself.
                parentLayout.setVisibility(VISIBLE);
                return;
            }
        }
        parentLayout.setVisibility(GONE);
    }
}
