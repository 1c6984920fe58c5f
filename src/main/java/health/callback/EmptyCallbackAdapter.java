/*
 * Every method body is empty, so each call on this class returns at once and keeps no state.
 * setEnabled and setCode store nothing, and reset, clear, close and finish have nothing to undo. A
 * subclass can override only the handlers it needs and inherit no-ops for the rest; any handler it
 * leaves alone silently drops its records, lists or bytes.
 */
package health.callback;

import health.device.sdk.model.BlockRecord;
import health.device.sdk.model.DetailRecord;
import health.device.sdk.model.FrameRecord;
import health.device.sdk.model.HeartRecord;
import health.device.sdk.model.SampleRecord;
import health.device.sdk.model.SleepInfo;
import health.device.sdk.model.StepRecord;
import health.device.sdk.model.TagRecord;
import java.util.List;

public class EmptyCallbackAdapter {

    public void handleTags(List<TagRecord> list) {
    }

    public void handleSteps(List<StepRecord> list) {
    }

    public void handleHearts(List<HeartRecord> list) {
    }

    public void handleSample(SampleRecord entity) {
    }

    public void setEnabled(boolean enabled) {
    }

    public void reset() {

    }

    public void clear() {

    }

    public void close() {

    }

    public void finish() {

    }

    public void handleBytes(byte[] bytes) {
    }

    public void handleSleep(SleepInfo info) {
    }

    public void setCode(int code) {
    }

    public void handleFrame(FrameRecord record) {

    }

    public void handleBlock(BlockRecord record) {

    }

    public void handleDetail(DetailRecord record) {

    }

    public void onComplete() {
    }

    /**
     * The parameter type is written fully qualified because BloodOxygenData is not among this
     * file's imports.
     */
    public void handleWoHeartInfo(health.device.sdk.model.BloodOxygenData data) {
    }

}
