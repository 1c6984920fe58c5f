package com.realsil.sdk.core.logger;

public class ZLogger {
}
