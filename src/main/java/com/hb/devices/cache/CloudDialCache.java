/*
 * Caches dial market server results in three static in-memory maps and keeps per-device flags in
 * the persistent store from DeviceCache.getMkvCom(). Every map key starts with the bound device
 * MAC and the language code, so switching device or language misses the old entries, which stay in
 * the maps. Each getter returns null until the matching setter has been called with the same
 * arguments. Persisted keys join DeviceCache.getCommStr(), the MAC and a fixed name, and each
 * boolean reads false until first written.
 */
package com.hb.devices.cache;

import com.brirenia.common.net.response.DialBannerListResult;
import com.brirenia.common.net.response.DialMarketSpecListResult;
import com.brirenia.common.net.response.DialMarketTypeListResult;

import app.bluetooth.prompt.CommonUtil;

import java.util.HashMap;

public abstract class CloudDialCache {
    public static final String CLOUND_COMPATIBLE_OLD_CUR_DIAL_DATA = "cloud_compatible_old_cur_dial_data";//是否兼容旧表盘数据
    public static final String CLOUND_COMPATIBLE_OLD_DATA = "cloud_compatible_old_data";//是否兼容旧数据
    public static final String CLOUND_REQUEST_DATA = "cloud_request_data";//是否请求了接口

    /**
     * These maps last only as long as the process; nothing in this class removes entries from
     * them.
     */
    public static HashMap<String, DialBannerListResult> bannerListResultHashMap = new HashMap<>();
    public static HashMap<String, DialMarketTypeListResult> typeListResultHashMap = new HashMap<>();
    public static HashMap<String, DialMarketSpecListResult> specListResultHashMap = new HashMap<>();

    /**
     * 请求表盘Banner Cache
     */
    public static DialBannerListResult getBannerListResult() {
        String key = DeviceCache.getBindMac() + CommonUtil.languageCode() + "banner";
        // A key stored with a null result also yields null here, the same as a missing key.
        if (bannerListResultHashMap.containsKey(key))
            return bannerListResultHashMap.get(key);
        return null;
    }

    /**
     * 设置请求表盘Banner Cache
     */
    public static void setBannerListResult(DialBannerListResult result) {
        String key = DeviceCache.getBindMac() + CommonUtil.languageCode() + "banner";
        bannerListResultHashMap.put(key, result);
    }

    /**
     * 请求表盘Type Cache
     * @param start
     * @param size
     */
    public static DialMarketTypeListResult getTypeListResult(int start, int size) {
        // Start and size are appended with no separator: start 0 and size 20 give the MAC, the
        // language code and then "020".
        String key = DeviceCache.getBindMac() + CommonUtil.languageCode() + start + size;
        if (typeListResultHashMap.containsKey(key))
            return typeListResultHashMap.get(key);
        return null;
    }

    /**
     * 设置请求表盘Type Cache
     */
    public static void setTypeListResult(int start, int size, DialMarketTypeListResult result) {
        String key = DeviceCache.getBindMac() + CommonUtil.languageCode() + start + size;
        typeListResultHashMap.put(key, result);
    }

    /**
     * 请求表盘Spec Cache
     * @param start
     * @param size
     */
    public static DialMarketSpecListResult getSpecListResultByTypeId(String sublistTypeId, int start, int size){
        // Unlike the type key, the parts are joined with underscores: type id "abc", start 0 and
        // size 20 end the key with "abc_0_20".
        String key = DeviceCache.getBindMac() + CommonUtil.languageCode() + sublistTypeId + "_" + start + "_" + size;
        if (specListResultHashMap.containsKey(key))
            return specListResultHashMap.get(key);
        return null;
    }

    /**
     * 设置请求表盘Spec Cache
     */
    public static void setSpecListResultHashMap(String sublistTypeId, int start, int size, DialMarketSpecListResult result){
        String key = DeviceCache.getBindMac() + CommonUtil.languageCode() + sublistTypeId + "_" + start + "_" + size;
        specListResultHashMap.put(key, result);
    }

    /**
     * 是否兼容旧表盘
     */
    public static boolean isCompatibleOldCurDialData(){
        // Scoped to the bound device, so each device keeps its own answer; it stays false until
        // setCloundCompatibleOldCurDialData stores true.
        return DeviceCache.getMkvCom().getBoolean(DeviceCache.getCommStr() + DeviceCache.getBindMac() + CLOUND_COMPATIBLE_OLD_CUR_DIAL_DATA, false);
    }

    /**
     * 设置兼容旧表盘
     * @param isCompatible
     */
    public static void setCloundCompatibleOldCurDialData(boolean isCompatible){
        DeviceCache.getMkvCom().putBoolean(DeviceCache.getCommStr() + DeviceCache.getBindMac() + CLOUND_COMPATIBLE_OLD_CUR_DIAL_DATA, isCompatible);
    }

    /**
     * 是否兼容旧数据
     */
    public static boolean isCompatibleOldData(){
        return DeviceCache.getMkvCom().getBoolean(DeviceCache.getCommStr() + DeviceCache.getBindMac() + CLOUND_COMPATIBLE_OLD_DATA, false);
    }

    /**
     * 设置是否兼容旧数据
     */
    public static void setIsCompatibleOldData(boolean isCompatible){
        DeviceCache.getMkvCom().putBoolean(DeviceCache.getCommStr() + DeviceCache.getBindMac() + CLOUND_COMPATIBLE_OLD_DATA, isCompatible);
    }

    /**
     * 是否请求过
     */
    public static boolean isRequestCloudData(){
        // Read with the same key that setIsRequestCloudData writes, so a device that changes its
        // bound MAC starts again at false.
        return DeviceCache.getMkvCom().getBoolean(DeviceCache.getCommStr() + DeviceCache.getBindMac() + CLOUND_REQUEST_DATA, false);
    }

    /**
     * 设置是否请求过
     */
    public static void setIsRequestCloudData(boolean isRequest){
        DeviceCache.getMkvCom().putBoolean(DeviceCache.getCommStr() + DeviceCache.getBindMac() + CLOUND_REQUEST_DATA, isRequest);
    }

    /** The number of dials the dial market offers for the bound device, as the server last said. */
    public static void saveDialCount(int count) {
        // Written only: this class has no reader for this count or for the hot flag below.
        DeviceCache.getMkvCom().putInt(DeviceCache.getCommStr() + DeviceCache.getBindMac() + "cloud_dial_count", count);
    }

    /** Whether the dial market entry shows its "new" mark. */
    public static void updateShowDialHot(boolean show) {
        DeviceCache.getMkvCom().putBoolean(DeviceCache.getCommStr() + DeviceCache.getBindMac() + "cloud_dial_hot", show);
    }
}
