/*
 * Four traffic byte counters. toString renders them as JSON-shaped text, with each value formatted
 * by CommonUtil.formatByteSize and left unquoted.
 */
package app.bluetooth.prompt;

public class TrafficSnapshot {
    public long totalMobileRx;
    public long totalMobileTx;
    public long totalRx;
    public long totalTx;

    @Override
    public String toString() {
        return "{" + "\"totalMobileRx\":" + CommonUtil.formatByteSize(totalMobileRx) + ",\"totalMobileTx\":" + CommonUtil.formatByteSize(totalMobileTx) + ",\"totalRx\":" + CommonUtil.formatByteSize(totalRx) + ",\"totalTx\":" + CommonUtil.formatByteSize(totalTx) + '}';
    }
}
