/*
 * Sorts device type strings into models and families through static predicates, with the known
 * type strings kept as constants in the nested interfaces. The methods compare in different ways:
 * exact case-insensitive match, case-sensitive equals or prefix, and the private isType and
 * isSeries helpers that trim first, so one input can pass one check and fail another. Some
 * predicates return false for null or empty input through TextUtils.isEmpty, while others call
 * methods on the argument directly and need a non-null value. Composite checks such as isSupport,
 * isNewDialLayout and isIDooFamily combine the single-model predicates.
 */
package com.brirenia.common.bean;

import android.text.TextUtils;

import app.bluetooth.prompt.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class SelroVikType {

    ///////////////统一管理设备

    /***
     *  是否IDoo设备
     **/
    public static boolean isIDooDevice(String deviceType) {
        // Needs a non-null deviceType, or it throws NullPointerException. It matches the four
        // IDooDevicesType names exactly while ignoring case, so "id205s" passes but "ID205S " with
        // a trailing space does not.
        return deviceType.equalsIgnoreCase(IDooDevicesType.ID205L) || deviceType.equalsIgnoreCase(IDooDevicesType.ID215G) || deviceType.equalsIgnoreCase(
            IDooDevicesType.ID205S) || deviceType.equalsIgnoreCase(IDooDevicesType.ID216);
    }

    /***是否支持检测步幅**/
    public static boolean isSupportTestCheckStride(String deviceType) {
        // Only ID205S passes; the comparison ignores case but not surrounding spaces, and null
        // throws NullPointerException.
        return deviceType.equalsIgnoreCase(IDooDevicesType.ID205S);
    }

    /***
     *  传SwDevicesType.IW1 ,IW1 Pro return true
     **/
    public static boolean isLXDevice(String deviceType) {
        // Exact match on "IW1" or "IW1 Pro", ignoring case; "IW1 Lite" is not accepted here.
        return deviceType.equalsIgnoreCase(SwDevicesType.IW1)
                || deviceType.equalsIgnoreCase(SwDevicesType.IW1_PRO);
    }

    /***
     *  传IW2 return true
     **/
    public static boolean isXJDevice(String deviceType) {
        return deviceType.equalsIgnoreCase(IW2DevicesType.IDIW2);
    }

    /**
     * 如果设备是IW1、EW1、IW2则return true
     */
    public static boolean isNewDevice(String deviceType) {
        // Unlike the other checks, this one uses equals, so case matters: "iw1" gives false here
        // but true in isBindIW1. Only the exact texts IW1, EW1 and IW2 pass.
        if (TextUtils.isEmpty(deviceType))
            return false;
        return deviceType.equals(SelroVikType.SwDevicesType.IW1) ||
                deviceType.equals(SelroVikType.EW1DevicesType.EW1) ||
                deviceType.equals(SelroVikType.IW2DevicesType.IDIW2);
    }

    /***
     *  传IW4 TW2 IW1 Lite return true
     **/
    public static boolean isZHDevice(String deviceType) {
        // Matches "IW1 Lite" exactly, so "IW1 Lite P" fails here while isIW1LiteDevice accepts it
        // by prefix; null throws NullPointerException.
        return deviceType.equalsIgnoreCase(ZHDevicesType.IW4) || deviceType.equalsIgnoreCase(ZHDevicesType.TW2) || deviceType.equalsIgnoreCase(ZHDevicesType.IW1Lite);
    }

    /***
     *  是否IW4设备
     **/
    public static boolean isIW4Device(String deviceType) {
        if (TextUtils.isEmpty(deviceType))
            return false;
        return deviceType.equalsIgnoreCase(ZHDevicesType.IW4);
    }


    /***
     *  是否EW1设备
     **/
    public static boolean isEW1Device(String deviceType) {
        // The empty guard makes null return false. The match is exact apart from case, so "EW1 P"
        // does not count as EW1.
        if (TextUtils.isEmpty(deviceType))
            return false;
        return deviceType.equalsIgnoreCase(EW1DevicesType.EW1);
    }

    /***
     *  是否EW3设备
     **/
    public static boolean isEW3Device(String deviceType) {
        if (TextUtils.isEmpty(deviceType))
            return false;
        return deviceType.equalsIgnoreCase(EW3DevicesType.EW3);
    }

    /***
     * 是否EW4设备
     */
    public static boolean isEW4Device(String deviceType) {
        if (TextUtils.isEmpty(deviceType))
            return false;
        return deviceType.equalsIgnoreCase(EW4DevicesType.EW4);
    }

    public static boolean isScaleSw01Device(String deviceType) {
        // There is no empty guard, so null throws NullPointerException; the scale's type text is
        // "GBF-2008-BF".
        return deviceType.equalsIgnoreCase(ScaleDevicesType.SCALE_SW01);
    }

    public static boolean isTW2Device(String deviceType) {
        if (TextUtils.isEmpty(deviceType))
            return false;
        return deviceType.equalsIgnoreCase(ZHDevicesType.TW2);
    }

    public static boolean isIW1Device(String deviceType) {
        if (TextUtils.isEmpty(deviceType)) {
            return false;
        }
        // This test must come before the IW1 prefix test, because "IW1 Lite" also starts with
        // "IW1"; without it, "IW1 Lite" and "IW1 Lite P" would count as IW1. "IW1 Pro" still
        // passes, and "iw1" fails because the prefix test is case-sensitive.
        if (deviceType.startsWith(SelroVikType.ZHDevicesType.IW1Lite)) {
            return false;
        }
        return deviceType.startsWith(SwDevicesType.IW1);
    }

    public static boolean isIW2Device(String deviceType) {
        if (TextUtils.isEmpty(deviceType))
            return false;
        // This is a case-sensitive prefix test, so "IW2 L" and "IW2 P" pass too, while isBindIW2
        // accepts only the exact "IW2" in any case.
        return deviceType.startsWith(IW2DevicesType.IDIW2);
    }

    /**
     * 是否绑定IW1设备
     */
    public static boolean isBindIW1(String type) {
        if (TextUtils.isEmpty(type))
            return false;
        // Exact match with case ignored: "iw1" passes and "IW1 Pro" does not, unlike isIW1Device.
        return type.equalsIgnoreCase(SwDevicesType.IW1);
    }

    /**
     * 是否绑定IW2设备
     */
    public static boolean isBindIW2(String type) {
        if (TextUtils.isEmpty(type))
            return false;
        return type.equalsIgnoreCase(IW2DevicesType.IDIW2);
    }

    /**
     * 是否绑定205S设备
     */
    public static boolean isBind205S(String type) {
        if (TextUtils.isEmpty(type))
            return false;
        return type.equalsIgnoreCase(SelroVikType.IDooDevicesType.ID205S);
    }

    /**
     * 是否绑定205L设备
     */
    public static boolean isBind205L(String type) {
        if (TextUtils.isEmpty(type))
            return false;
        return type.equalsIgnoreCase(SelroVikType.IDooDevicesType.ID205L);
    }

    /**
     * 是否绑定EW1设备
     */
    public static boolean isBindEW1(String type) {
        if (TextUtils.isEmpty(type))
            return false;
        return type.equalsIgnoreCase(SelroVikType.EW1DevicesType.EW1);
    }

    public static List<String> getUnWatchDeviceTypeList() {
        // Builds a new list on each call, holding the scale type and then the jump types, that is
        // "GBF-2008-BF" followed by "JR02"; callers may change it without affecting later calls.
        List<String> list = new LinkedList<>();
        list.add(ScaleDevicesType.SCALE_SW01);
        list.addAll(getJumpDeviceTypeList());
        return list;
    }

    public static List<String> getJumpDeviceTypeList() {
        List<String> list = new LinkedList<>();
        // Returns a new single-item list on each call; isWoLaiJump and getUnWatchDeviceTypeList
        // both read from it, so a jump type added here reaches both.
        list.add(JumpDevicesType.JR02);
        return list;
    }


    public static String getDeviceDisplayNameByType(String type) {
        // Maps any case variant of a known type to its canonical constant, for example "id205s" to
        // "ID205S"; an unknown type gives the empty string, and null throws NullPointerException.
        if (type.equalsIgnoreCase(IDooDevicesType.ID215G)) {
            return IDooDevicesType.ID215G;
        } else if (type.equalsIgnoreCase(IDooDevicesType.ID205S)) {
            return IDooDevicesType.ID205S;
        } else if (type.equalsIgnoreCase(IDooDevicesType.ID205L)) {
            return IDooDevicesType.ID205L;
        } else if (type.equalsIgnoreCase(SwDevicesType.IW1)) {
            return SwDevicesType.IW1;
        } else if (type.equalsIgnoreCase(IW2DevicesType.IDIW2)) {
            return IW2DevicesType.IDIW2;
        } else if (type.equalsIgnoreCase(EW1DevicesType.EW1)) {
            return EW1DevicesType.EW1;
        } else if (type.equalsIgnoreCase(IDooDevicesType.ID216)) {
            return IDooDevicesType.ID216;
        } else if (type.equalsIgnoreCase(ZHDevicesType.IW4)) {
            return ZHDevicesType.IW4;
        } else if (type.equalsIgnoreCase(ZHDevicesType.IW1Lite)) {
            return ZHDevicesType.IW1Lite;
        } else if (type.equalsIgnoreCase(ZHDevicesType.TW2)) {
            return ZHDevicesType.TW2;
        } else if (type.equalsIgnoreCase(ScaleDevicesType.SCALE_SW01)) {
            return ScaleDevicesType.SCALE_SW01;
        } else if (type.equalsIgnoreCase(JumpDevicesType.JR02)) {
            return JumpDevicesType.JR02;
        } else {
            return "";
        }
    }

    public static String getDeviceTypeByDisplayName(String type) {
        // Normalizes case the same way as getDeviceDisplayNameByType, but an unknown type comes
        // back unchanged. IW4, IW1 Lite and TW2 have no branch here, so "tw2" returns "tw2" as
        // given.
        if (type.equalsIgnoreCase(IDooDevicesType.ID215G)) {
            return IDooDevicesType.ID215G;
        } else if (type.equalsIgnoreCase(IDooDevicesType.ID205S)) {
            return IDooDevicesType.ID205S;
        } else if (type.equalsIgnoreCase(IDooDevicesType.ID205L)) {
            return IDooDevicesType.ID205L;
        } else if (type.equalsIgnoreCase(SwDevicesType.IW1)) {
            return SwDevicesType.IW1;
        } else if (type.equalsIgnoreCase(IW2DevicesType.IDIW2)) {
            return IW2DevicesType.IDIW2;
        } else if (type.equalsIgnoreCase(EW1DevicesType.EW1)) {
            return EW1DevicesType.EW1;
        } else if (type.equalsIgnoreCase(IDooDevicesType.ID216)) {
            return IDooDevicesType.ID216;
        } else if (type.equalsIgnoreCase(ScaleDevicesType.SCALE_SW01)) {
            return ScaleDevicesType.SCALE_SW01;
        } else if (type.equalsIgnoreCase(JumpDevicesType.JR02)) {
            return JumpDevicesType.JR02;
        } else {
            return type;
        }
    }

    /***
     *  IW1 Lite  return true
     **/
    public static boolean isIW1LiteDevice(String deviceType) {

        //过滤空deviceType
        if (TextUtils.isEmpty(deviceType)) {
            return false;
        }

        // Trims first and then runs a case-sensitive prefix test, so " IW1 Lite P" passes while
        // "iw1 lite" fails.
        return deviceType.trim().startsWith(SelroVikType.ZHDevicesType.IW1Lite);
    }

    public static boolean isIF1Device(String deviceType) {
        if (TextUtils.isEmpty(deviceType))
            return false;
        return deviceType.equalsIgnoreCase(IF1DevicesType.IF1);
    }

    /**
     * IW2 支持；IW1 版本值不小于200时支持
     */
    public static boolean supportCloudFaces(String type, String version) {

        // The version is converted before the type is checked, and only the IW1 branch uses it: a
        // versionInt of 199 gives false and 200 gives true. IW2 passes at any version, and every
        // other type returns false.
        int versionInt = StringUtils.versionToInt(version);

        if (isBindIW2(type)) {
            return true;
        } else if (isBindIW1(type)) {
            return versionInt >= 200;
        }

        return false;

    }

    /**
     * 是否支持设备
     */
    public static boolean isSupport(String deviceType) {
        if (StringUtils.isEmpty(deviceType)) {
            return false;
        }

        // Several checks in this chain test by prefix, so "IW1 Pro", "IW2 L" and "IW1 Lite P"
        // count as supported, while "JR02", "EW1 P" and models such as "T115" match none and
        // return false.
        return isIDooDevice(deviceType)
                || isIW1Device(deviceType)
                || isIW2Device(deviceType)
                || isEW1Device(deviceType)
                || isEW3Device(deviceType)
                || isEW4Device(deviceType)
                || isScaleSw01Device(deviceType)
                || isZHDevice(deviceType)
                || isIF1Device(deviceType)
                || isIW1LiteDevice(deviceType);
    }


    /** 跳绳（JR02） */
    public static boolean isWoLaiJump(String deviceType) {
        if (TextUtils.isEmpty(deviceType))
            return false;
        // Compares each jump type case-insensitively without trimming, so "jr02" passes and "
        // JR02" does not.
        for (String type : getJumpDeviceTypeList()) {
            if (deviceType.equalsIgnoreCase(type)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isT115Device(String deviceType) {
        return isType(deviceType, ZHNewDevicesType.T115);
    }

    public static boolean isIW1LitePDevice(String deviceType) {
        return isType(deviceType, ZHNewDevicesType.IW1LiteP);
    }

    public static boolean isIW2LDevice(String deviceType) {
        return isType(deviceType, ZHNewDevicesType.IW2L);
    }

    public static boolean isIW2PDevice(String deviceType) {
        return isType(deviceType, ZHNewDevicesType.IW2P);
    }

    public static boolean isEW1PDevice(String deviceType) {
        return isType(deviceType, ZHNewDevicesType.EW1P);
    }

    public static boolean isLwDevice(String deviceType) {
        return isSeries(deviceType, ZHNewDevicesType.LW);
    }

    public static boolean isN7Device(String deviceType) {
        return isType(deviceType, ZHNewDevicesType.N7);
    }

    public static boolean isG25Device(String deviceType) {
        return isType(deviceType, ZHNewDevicesType.G25);
    }

    public static boolean isG50Device(String deviceType) {
        return isType(deviceType, ZHNewDevicesType.G50);
    }

    public static boolean isE18Device(String deviceType) {
        return isType(deviceType, ZHNewDevicesType.E18);
    }

    public static boolean isE19Device(String deviceType) {
        return isType(deviceType, ZHNewDevicesType.E19);
    }

    public static boolean isE21Device(String deviceType) {
        return isType(deviceType, ZHNewDevicesType.E21);
    }

    public static boolean isE22Device(String deviceType) {
        return isType(deviceType, ZHNewDevicesType.E22);
    }

    public static boolean isE26Device(String deviceType) {
        return isType(deviceType, ZHNewDevicesType.E26);
    }

    public static boolean isDFDevice(String deviceType) {
        return isSeries(deviceType, ZHNewDevicesType.DF);
    }

    public static boolean isZ1Sequence(String deviceType) {
        return isSeries(deviceType, ZHNewDevicesType.Z1);
    }

    public static boolean isZ2Sequence(String deviceType) {
        return isSeries(deviceType, ZHNewDevicesType.Z2);
    }

    public static boolean isZ3Sequence(String deviceType) {
        return isSeries(deviceType, ZHNewDevicesType.Z3);
    }

    /** Z1、Z2、Z3 系列 */
    public static boolean isSequence(String deviceType) {
        // True for any type whose trimmed, upper-cased text starts with Z1, Z2 or Z3, for example
        // "z2 pro".
        return isZ1Sequence(deviceType) || isZ2Sequence(deviceType) || isZ3Sequence(deviceType);
    }

    /** 新表盘布局：IW1 Lite P、T115、G25、E21、E22 与 Z 系列 */
    public static boolean isNewDialLayout(String deviceType) {
        // IW1 Lite P, T115, G25, E21 and E22 need a whole-name match after trimming, while the Z
        // types match by prefix.
        return isIW1LitePDevice(deviceType) || isT115Device(deviceType) || isG25Device(deviceType)
                || isE21Device(deviceType) || isE22Device(deviceType) || isSequence(deviceType);
    }

    /** 支持血氧 */
    public static boolean hasBlood(String deviceType) {
        // Gives the same result as isNewDialLayout, so this feature is decided by that one list.
        return isNewDialLayout(deviceType);
    }

    /** 支持压力 */
    public static boolean hasStress(String deviceType) {
        // Also delegates to isNewDialLayout, so hasBlood and hasStress always agree.
        return isNewDialLayout(deviceType);
    }

    /**
     * The watches of the IDoo SDK (IDoo, EW1, EW3, EW4). Their sleep items are stamped at the end
     * of each span and their training items carry their own durations, where the other devices
     * stamp spans at their start and give one training item per minute.
     */
    public static boolean isIDooFamily(String deviceType) {
        if (TextUtils.isEmpty(deviceType))
            return false;
        // The empty guard runs first, so isIDooDevice, which has no guard of its own, never
        // receives null or empty text here.
        return isIDooDevice(deviceType) || isEW1Device(deviceType) || isEW3Device(deviceType) || isEW4Device(deviceType);
    }

    private static boolean isType(String deviceType, String type) {
        // Trims the input and ignores case, so " t115 " matches T115; null or empty returns false
        // before any trimming.
        return !TextUtils.isEmpty(deviceType) && deviceType.trim().equalsIgnoreCase(type);
    }

    private static boolean isSeries(String deviceType, String series) {
        // Trims and upper-cases the input before a prefix test against the upper-case series
        // constants, so "lw-5" and " z1x" both match; null or empty returns false.
        return !TextUtils.isEmpty(deviceType) && deviceType.trim().toUpperCase().startsWith(series);
    }

    /*** DevicesType ***/
    public interface IDooDevicesType {
        String ID215G = "ID215G";
        String ID205S = "ID205S";
        String ID205L = "ID205L";
        String ID216 = "ID216";
    }

    public interface ZHDevicesType {
        String IW4 = "IW4";
        /**
         * Contains a space; isIW1Device, isIW1LiteDevice and isZHDevice all depend on this exact
         * text.
         */
        String IW1Lite = "IW1 Lite";
        String TW2 = "TW2";
    }

    public interface SwDevicesType {
        String IW1 = "IW1";
        String IW1_PRO = "IW1 Pro";
    }

    public interface IW2DevicesType {
        /**
         * Every IW2 check compares against the value "IW2", not the constant's name.
         */
        String IDIW2 = "IW2";
    }

    public interface EW1DevicesType {
        String EW1 = "EW1";
    }

    public interface EW3DevicesType {
        String EW3 = "EW3";
    }

    public interface EW4DevicesType {
        String EW4 = "EW4";
    }

    public interface ScaleDevicesType {
        String SCALE_SW01 = "GBF-2008-BF";
    }

    public interface IF1DevicesType {
        String IF1 = "IF1";
    }


    /**
     * Models checked through isType or isSeries: LW, DF and Z1 to Z3 match as prefixes, and the
     * rest match as whole names.
     */
    public interface ZHNewDevicesType {
        String IW1LiteP = "IW1 Lite P";
        String T115 = "T115";
        String IW2L = "IW2 L";
        String IW2P = "IW2 P";
        String EW1P = "EW1 P";
        String LW = "LW";
        String N7 = "N7";
        String G25 = "G25";
        String G50 = "G50";
        String E18 = "E18";
        String E19 = "E19";
        String E21 = "E21";
        String E22 = "E22";
        String E26 = "E26";
        String DF = "DF";
        String Z1 = "Z1";
        String Z2 = "Z2";
        String Z3 = "Z3";
    }

    public interface JumpDevicesType {
        String JR02 = "JR02";
    }

}
