package com.realsil.sdk.dfu;

public class DfuException {
}
