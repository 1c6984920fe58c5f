/*
 * Keeps, for each user, the list of device series types that user has bound. The list is stored as
 * JSON in the default MMKV store under a key built from the current user id. Reads parse the whole
 * stored RequestUserConfigBean, and additions change it and then write the whole object back
 * through saveSeriesData.
 */
package com.hb.devices.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brirenia.common.net.request.RequestUserConfigBean;
import com.brirenia.common.net.response.HbSeriesBean;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import app.log.Logger;
import lib.app.common.util.ListUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 用户基础配置缓存
 */
public class UserConfigCache {

    /**
     * 获取已绑定的系列列表
     */
    public static List<Integer> getBindSeriesList() {
        // Reads from storage on every call; nothing is held in memory between calls.
        RequestUserConfigBean mBaseConfigBean = getSeriesData();
        List<HbSeriesBean> seriesList = mBaseConfigBean.up_device_type;

        List<Integer> list = new LinkedList<>();

        if (ListUtils.isNotEmpty(seriesList)) {
            for (HbSeriesBean bean : seriesList) {
                list.add(bean.getType());
            }
        }

        return list;
    }

    /**
     * 添加绑定的设备series type
     */
    public static void addSeriesListItem(int seriesType) {
        // Negative series types are ignored and nothing is stored.
        if (seriesType < 0) {
            return;
        }

        RequestUserConfigBean seriesData = getSeriesData();
        List<HbSeriesBean> seriesList = seriesData.up_device_type;
        for (HbSeriesBean bean : seriesList) {
            // 防止重复添加
            if (bean.getType() == seriesType) {
                return;
            }
        }
        HbSeriesBean hbSeriesBean = new HbSeriesBean();
        hbSeriesBean.setType(seriesType);
        // Each entry records when it was first added. A type that is already present keeps its
        // original time, because the loop above returns before this point.
        hbSeriesBean.setTime(System.currentTimeMillis());
        seriesData.up_device_type.add(hbSeriesBean);
        saveSeriesData(seriesData);
    }

    private static RequestUserConfigBean getSeriesData() {
        String seriesStr = MMKV.defaultMMKV().getString(DeviceCache.getUserId() + "_series_list", "");
        // When nothing is stored for this user, a newly constructed bean is returned instead of
        // parsing.
        if (TextUtils.isEmpty(seriesStr)) {
            return new RequestUserConfigBean();
        } else {
            return (RequestUserConfigBean) TextHelper.fromJson(seriesStr, RequestUserConfigBean.class);
        }
    }

    public static void saveSeriesData(RequestUserConfigBean userConfigBean) {
        Logger.info("用户基础配置---保存--->", userConfigBean);
        // A null bean is only logged, and the stored data is left unchanged.
        if (userConfigBean != null) {
            MMKV.defaultMMKV().putString(DeviceCache.getUserId() + "_series_list", new Gson().toJson(userConfigBean));
        }
    }
}
