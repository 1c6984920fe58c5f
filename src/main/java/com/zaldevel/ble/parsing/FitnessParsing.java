package com.zaldevel.ble.parsing;

public class FitnessParsing {
}
