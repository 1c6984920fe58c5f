package com.calrovia.ble.push.packet;

import com.google.protobuf.ByteString;

/**
 * Builder of {@link ToggleRequest}.
 */
public class ToggleRequestBuilder {

    public BaseResponse baseResponse;
    public ByteString content;

    public ToggleRequestBuilder setBaseResponse(BaseResponse baseResponse) {
        this.baseResponse = baseResponse;
        return this;
    }

    public ToggleRequestBuilder setContent(ByteString content) {
        this.content = content;
        return this;
    }

    public ToggleRequest build() {
        ToggleRequest request = new ToggleRequest();
        request.baseResponse = baseResponse;
        request.content = content;
        return request;
    }
}
