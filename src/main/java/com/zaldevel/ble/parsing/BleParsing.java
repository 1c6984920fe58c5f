package com.zaldevel.ble.parsing;

public class BleParsing {
}
