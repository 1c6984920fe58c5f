package com.calrovia.ble.push.packet;

/**
 * Builder of {@link TimeSyncRequest}.
 */
public class TimeSyncRequestBuilder {

    public final TimeSyncRequest request = new TimeSyncRequest();

    public TimeSyncRequestBuilder setBaseResponse(BaseResponse baseResponse) {
        request.baseResponse = baseResponse;
        return this;
    }

    public TimeSyncRequestBuilder setType(int type) {
        request.type = type;
        return this;
    }

    public TimeSyncRequestBuilder setVersion(int version) {
        request.version = version;
        return this;
    }

    public TimeSyncRequestBuilder setTimeZone(int timeZone) {
        request.timeZone = timeZone;
        return this;
    }

    public TimeSyncRequestBuilder setTimestamp(int timestamp) {
        request.timestamp = timestamp;
        return this;
    }

    public TimeSyncRequest build() {
        TimeSyncRequest copy = new TimeSyncRequest();
        copy.baseResponse = request.baseResponse;
        copy.type = request.type;
        copy.version = request.version;
        copy.timeZone = request.timeZone;
        copy.timestamp = request.timestamp;
        return copy;
    }
}
