/*
 * Reports a dial upload's progress to the BraceletManager held by its DialUploadRequest. onRange
 * posts handler message 101 with a percentage, and onSuccess posts 100 with arg1 0. onStart posts
 * 102 after clearing binding and pushing and disabling the manager.
 */
package app.bracelet;

import android.os.Message;

import health.callback.RangeCallback;

public class DialUploadCallback implements RangeCallback {
    public final DialUploadRequest request;

    public DialUploadCallback(DialUploadRequest request) {
        this.request = request;
    }

    @Override
    public void onStart() {
        BraceletManager manager = request.manager;
        manager.binding = false;
        BraceletManager.logInfo("设置云表盘---onTimeout");
        request.manager.setEnabled(false);
        request.manager.pushing = false;
        Message handlerMsg = request.manager.handler.obtainMessage();
        handlerMsg.what = 102;
        request.manager.handler.sendMessage(handlerMsg);
    }

    @Override
    public void onRange(int current, int total) {
        Message handlerMsg = request.manager.handler.obtainMessage();
        handlerMsg.what = 101;
        // Integer percentage, truncated: 45 of 180 gives 25.
        handlerMsg.arg1 = current * 100 / total;
        request.manager.handler.sendMessage(handlerMsg);
    }

    @Override
    public void onSuccess() {
        // onSuccess clears the same flags as onStart but logs nothing.
        request.manager.pushing = false;
        request.manager.setEnabled(false);
        request.manager.binding = false;
        Message handlerMsg = request.manager.handler.obtainMessage();
        handlerMsg.what = 100;
        handlerMsg.arg1 = 0;
        request.manager.handler.sendMessage(handlerMsg);
    }
}
