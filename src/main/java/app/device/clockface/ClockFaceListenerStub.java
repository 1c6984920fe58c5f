/*
 * Implements the custom-face callback interface, declares no methods of its own, and does not keep
 * the helper passed to its constructor.
 */
package app.device.clockface;

import app.settings.adapter.CustomClockFaceAdapter;

/**
 * ClockFaceListenerStub
 * 回调接口占位实现
 */
public class ClockFaceListenerStub implements CustomClockFaceAdapter.CustomFaceCallback {

    public ClockFaceListenerStub(ClockFaceListHelper clockFaceListHelper) {
    }
}
