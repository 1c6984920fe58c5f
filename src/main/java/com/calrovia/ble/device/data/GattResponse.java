package com.calrovia.ble.device.data;

/**
 * The result of one GATT operation.
 */
public class GattResponse {
    public int status;
    public boolean success;

    public GattResponse(int status) {
        this.status = status;
        this.success = status == 0;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "GattResponse{status=" + status + "}";
    }
}
