/*
 * Base for one card shown in a RecyclerView: it keeps the hosting Activity, an inflater made from
 * it, a position and the adapter, while subclasses supply the title, create and bind a ViewHolder,
 * and refresh their data by position.
 */
package com.brirenia.honfit.healthcard.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

/**
 * 健康卡片基类
 */
public abstract class AbsHealthCard {

    public Activity activity;
    public LayoutInflater layoutInflater;
    public int position = 0;
    public RecyclerView.Adapter adapter;

    public AbsHealthCard(Activity activity) {
        this.activity = activity;
        // Built once from the activity so subclasses can inflate card layouts in getViewHolder.
        layoutInflater =  LayoutInflater.from(activity);
    }

    /**
     * 取消事件总线注册
     */
    public void removeEventBus(){
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取卡片标题
     */
    public abstract String getTitle();

    /**
     * 获取卡片ViewHolder
     */
    public abstract RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent);

    /**
     * 绑定数据
     * @param holder
     */
    public abstract void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder);

    /**
     * 更新数据
     * @param position
     */
    public abstract void refreshData(int position);


    /**
     * The adapter stays null until this is called.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
