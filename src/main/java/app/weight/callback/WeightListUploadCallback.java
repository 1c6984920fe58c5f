/*
 * Turns a raw result into a typed list of weight records to upload before passing it on. When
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
 * 需要上传的体重记录的回调，空结果换成空列表
 */
public final class WeightListUploadCallback implements IndexedCallback {

    private final IndexedCallback nextCallback;

    public WeightListUploadCallback(IndexedCallback nextCallback) {
        this.nextCallback = nextCallback;
    }

    @Override
    public void accept(int i, Object o) {
        // Unchecked cast: the result must be a List or null, and any other object throws
        // ClassCastException here.
        List<WeightItemBean> results = (List<WeightItemBean>) o;
        List<WeightItemBean> beans = new ArrayList<>();
        if (!CommonUtil.isEmptyList(results)) {
            beans = results;
            LogUtils.logWithObject("获取需要上传的 ---- 体重 记录 ---- 二进制压缩-- 返回---> " + i, beans, false);
        }
        if (nextCallback != null) {
            nextCallback.accept(i, beans);
        }
    }
}
