package com.realsil.sdk.dfu.core;

public interface DfuThreadCallback {
}
