package com.calrovia.ble.push.packet;

// SKELETON-TODO
public class EncryptedRequestBuilder {
}
