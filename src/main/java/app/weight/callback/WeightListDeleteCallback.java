/*
 * Turns a raw result into a typed list of weight records to delete before passing it on. When
 * CommonUtil.isEmptyList reports the result empty, the next callback gets a fresh empty list.
 * Otherwise it gets the same list object, logged, with the same index.
 */
package app.weight.callback;

import app.bean.weight.WeightItemBean;
import app.callback.IndexedCallback;
import app.common.util.LogUtils;
import app.bluetooth.prompt.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要删除的体重记录的回调，空结果换成空列表
 */
public final class WeightListDeleteCallback implements IndexedCallback {

    private final IndexedCallback nextCallback;

    public WeightListDeleteCallback(IndexedCallback nextCallback) {
        this.nextCallback = nextCallback;
    }


    @Override
    public void accept(int i, Object o) {
        // Unchecked cast: the result must be a List or null, and any other object throws
        // ClassCastException here.
        List<WeightItemBean> beans = (List<WeightItemBean>) o;
        List<WeightItemBean> beansList = new ArrayList<>();
        if (!CommonUtil.isEmptyList(beans)) {
            beansList = beans;
            LogUtils.logWithObject("获取需要删除的 ---- 体重 记录 ---- 二进制压缩-- 返回---> " + i, beansList, false);
        }
        if (nextCallback != null) {
            nextCallback.accept(i, beansList);
        }
    }
}
