package com.realsil.sdk.core.utility;

public class DataConverter {
}
