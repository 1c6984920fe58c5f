package com.calrovia.plugin.ble.link.base;

/**
 * Common root of the plugin's constant holders.
 */
public abstract class BaseObject {
}
