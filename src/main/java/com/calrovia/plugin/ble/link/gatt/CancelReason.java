package com.calrovia.plugin.ble.link.gatt;

/**
 * Why a link is being taken down: Request by the app or user, Abnormal for a drop, Cancel by the
 * protocol worker, Close when the gatt object is released as well.
 */
public enum CancelReason {
    Unknown,
    Request,
    Abnormal,
    Cancel,
    Close,
}
