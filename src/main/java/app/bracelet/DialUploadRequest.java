/*
 * Pairs an upload payload with the BraceletManager it reports to, both held in final fields.
 */
package app.bracelet;

import health.callback.ConfigTag;

public class DialUploadRequest implements ConfigTag {
    public final byte[] data;
    public final BraceletManager manager;

    public DialUploadRequest(BraceletManager manager, byte[] data) {
        this.manager = manager;
        this.data = data;
    }
}
