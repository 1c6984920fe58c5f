/*
 * Declares an empty class with no fields or methods.
 */
package com.calrovia.ble.connect.upgrade;

public class DfuStepSwitchMap {
}
