/*
 * Turns a list of UpLoadTrainBean training records into SyncTrainUpLoadBean upload entries. It
 * hands them, with the index unchanged, to the next IndexedCallback in the chain.
 */
package app.train.sync;

import com.hb.devices.bo.server.SyncTrainUpLoadBean;
import com.hb.devices.bo.server.UpLoadTrainBean;

import app.bluetooth.prompt.CommonUtil;
import app.callback.IndexedCallback;
import app.data.DataHelper;

import java.util.ArrayList;
import java.util.List;

public final class TrainUploadConverter implements IndexedCallback {

    public final IndexedCallback next;

    public TrainUploadConverter(IndexedCallback callback) {
        this.next = callback;
    }

    @Override
    public void accept(int i, Object object) {
        List list = (List) object;
        ArrayList results;
        // When isEmptyList reports the input empty, an empty list is still passed on, so the next
        // callback is always reached.
        if (CommonUtil.isEmptyList(list)) {
            results = new ArrayList<>();
        } else {
            results = new ArrayList<>();
            for (UpLoadTrainBean upLoadTrainBean : (List<UpLoadTrainBean>) list) {
                // removeAllId is called on the caller's own item objects before they are encoded.
                upLoadTrainBean.mainItem.removeAllId();
                upLoadTrainBean.trainItem.removeAllId();
                SyncTrainUpLoadBean syncBean = new SyncTrainUpLoadBean();
                syncBean.tId = upLoadTrainBean.tId;
                syncBean.date = upLoadTrainBean.date;
                // Each item is encoded by DataHelper and then deflated; data carries the main item
                // and detail carries the train item.
                syncBean.data = CommonUtil.deflateBytes(DataHelper.encodeInstance(upLoadTrainBean.mainItem));
                syncBean.detail = CommonUtil.deflateBytes(DataHelper.encodeInstance(upLoadTrainBean.trainItem));
                results.add(syncBean);
            }
            DataHelper.logResult("获取需要上传的 ---- 训练 记录 ---- 二进制压缩-- 返回---> " + i, results, false);
        }
        IndexedCallback callback = this.next;
        if (callback != null) {
            callback.accept(i, results);
        }
    }
}
