package com.calrovia.ble.parser;

/**
 * The weight scale's user info packets; read as {@link UserInfoParser} reads them.
 */
public class WeightUserInfoParser extends UserInfoParser {
}
