/*
 * Keeps one shared registry of listener lists, with one ArrayList per kind of Bluetooth device
 * event, behind a lazily created instance. Callers register and unregister listeners through
 * paired add and remove methods. Dispatch code reads a snapshot through the matching getter and
 * iterates it, as GattCallbackDispatcher does for characteristic events. runOnMainThread lets
 * dispatchers deliver on the Android main thread: it runs inline when already there and posts
 * through mainHandler otherwise. All registrations live in instance fields, so every component
 * must go through getInstance to see the same lists.
 */
package com.vallelia.ble.callback;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is final, but its constructor is public. A second object built with new holds its own
 * empty lists, and code that uses getInstance would never see listeners added to it.
 */
public final class CallBackManager {
    /**
     * Set only by getInstance on its first call and stays null until then; nothing in this class
     * resets it.
     */
    public static CallBackManager instance;
    /**
     * Each list keeps listeners in registration order. add does not check membership, so the same
     * listener added twice is notified twice, and one remove call deletes only its first
     * occurrence.
     */
    public List<ScanCallBack.ICallBack> scanCallbacks;
    public List<ConnectCallBack.ICallBack> connectCallbacks;
    public List<SettingCallBack.ICallBack> settingCallbacks;
    public List<BindCallBack.ICallBack> bindCallbacks;
    public List<UnbindCallBack.ICallBack> unbindCallbacks;
    public List<AppExchangeDataCallBack.ICallBack> appExchangeDataCallbacks;
    public List<DeviceExchangeDataCallBack.ICallBack> deviceExchangeDataCallbacks;
    public List<AppSendDataCallBack.ICallBack> appSendDataCallbacks;

    public List<BloodPressureMeasureCallBack.ICallBack> bloodPressureMeasureCallbacks;
    public List<AppControlDeviceCallBack.ICallBack> appControlDeviceCallbacks;
    public List<DeviceControlAppCallBack.ICallBack> deviceControlAppCallbacks;
    public List<GetDeviceInfoCallBack.ICallBack> getDeviceInfoCallbacks;
    public List<PhoneMsgNoticeCallBack.ICallBack> phoneMsgNoticeCallbacks;

    /**
     * These three lists hold different nested interfaces of SyncCallBack, so an object
     * implementing several of them must be added to each list separately to hear each kind of sync
     * event.
     */
    public List<SyncCallBack.IHealthCallBack> syncHealthCallbacks;
    public List<SyncCallBack.IActivityCallBack> syncActivityCallbacks;
    public List<SyncCallBack.IConfigCallBack> syncConfigCallbacks;
    public List<RebootCallback.ICallBack> rebootCallbacks;
    public List<EnterDfuModeCallback.ICallBack> enterDfuModeCallbacks;
    public List<QueryStatusCallBack.ICallBack> queryStatusCallbacks;
    /**
     * GattCallbackDispatcher reads this list and calls onCharacteristicChanged or
     * onCharacteristicWrite on each entry.
     */
    public List<GattCallbackDispatcher.GattCharacteristicListener> gattCharacteristicListeners;
    public List<OtherProtocolCallBack.ICallBack> otherProtocolCallbacks;
    public List<SyncV3CallBack.ICallBack> syncV3Callbacks;
    public List<GetDeviceParaCallBack.ICallBack> getDeviceParaCallbacks;
    public List<DeviceParaChangedCallBack.ICallBack> deviceParaChangedCallbacks;
    public List<DeviceResponseCommonCallBack.ICallBack> deviceResponseCommonCallbacks;
    public List<VoiceCallBack.ICallBack> voiceCallbacks;
    public List<DeviceLogCallBack.ICallBack> deviceLogCallbacks;
    public List<V3AppExchangeDataCallBack.ICallBack> v3AppExchangeDataCallbacks;
    public List<AutoConnectErrorHappenListener.IListener> autoConnectErrorListeners;
    /**
     * Bound to the main Looper in the constructor, so anything posted through it runs on the main
     * thread's message queue.
     */
    public Handler mainHandler;

    /**
     * Every list is created empty here, so the add, remove and get methods never meet a null list.
     * Passing Looper.getMainLooper() explicitly lets construction happen on any thread, including
     * a background thread that has no Looper of its own.
     */
    public CallBackManager() {
        scanCallbacks = new ArrayList<>();
        connectCallbacks = new ArrayList<>();
        settingCallbacks = new ArrayList<>();
        bindCallbacks = new ArrayList<>();
        unbindCallbacks = new ArrayList<>();
        appExchangeDataCallbacks = new ArrayList<>();
        deviceExchangeDataCallbacks = new ArrayList<>();
        appSendDataCallbacks = new ArrayList<>();
        bloodPressureMeasureCallbacks = new ArrayList<>();
        appControlDeviceCallbacks = new ArrayList<>();
        deviceControlAppCallbacks = new ArrayList<>();
        getDeviceInfoCallbacks = new ArrayList<>();
        phoneMsgNoticeCallbacks = new ArrayList<>();
        syncHealthCallbacks = new ArrayList<>();
        syncActivityCallbacks = new ArrayList<>();
        syncConfigCallbacks = new ArrayList<>();
        rebootCallbacks = new ArrayList<>();
        enterDfuModeCallbacks = new ArrayList<>();
        queryStatusCallbacks = new ArrayList<>();
        gattCharacteristicListeners = new ArrayList<>();
        otherProtocolCallbacks = new ArrayList<>();
        syncV3Callbacks = new ArrayList<>();
        getDeviceParaCallbacks = new ArrayList<>();
        deviceParaChangedCallbacks = new ArrayList<>();
        deviceResponseCommonCallbacks = new ArrayList<>();
        voiceCallbacks = new ArrayList<>();
        deviceLogCallbacks = new ArrayList<>();
        v3AppExchangeDataCallbacks = new ArrayList<>();
        autoConnectErrorListeners = new ArrayList<>();

        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * On the main thread the runnable finishes before this method returns. From any other thread
     * the method returns at once and the runnable runs later, so the caller cannot assume its
     * effects are visible right after the call.
     */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {  //如果是主线程，即当前线程不需要post到主线程执行的话，就直接执行
            runnable.run();
        } else {
            // post appends to the main queue, so runnables posted one after another from the same
            // thread run in the order they were posted.
            mainHandler.post(runnable);
        }
    }

    /**
     * The object is created on the first call, and every later call returns that same object. That
     * is what lets listeners added in one component be found by dispatch code in another.
     */
    public static CallBackManager getInstance() {
        if (null == instance) {
            instance = new CallBackManager();
        }
        return instance;
    }

    /**
     * Appends at the end without checking for null or duplicates. For example, adding A, then B,
     * then A gives [A, B, A], and a dispatch pass calls A twice.
     */
    public void addScanCallBack(ScanCallBack.ICallBack scanCallBack) {
        scanCallbacks.add(scanCallBack);
    }

    /**
     * ArrayList.remove(Object) matches with equals and deletes only the first match. Removing a
     * listener that was never added leaves the list unchanged and raises no error.
     */
    public void removeScanCallBack(ScanCallBack.ICallBack scanCallBack) {
        scanCallbacks.remove(scanCallBack);
    }


    /**
     * Despite the parameter name, the argument is a connect listener and goes into
     * connectCallbacks.
     */
    public void addConnectCallBack(ConnectCallBack.ICallBack scanCallBack) {
        connectCallbacks.add(scanCallBack);
    }

    public void removeConnectCallBack(ConnectCallBack.ICallBack scanCallBack) {
        connectCallbacks.remove(scanCallBack);
    }

    /**
     * The argument is a settings listener, stored in settingCallbacks despite the parameter name.
     */
    public void addSettingCallBack(SettingCallBack.ICallBack scanCallBack) {
        settingCallbacks.add(scanCallBack);
    }

    public void removeSettingCallBack(SettingCallBack.ICallBack scanCallBack) {
        settingCallbacks.remove(scanCallBack);
    }

    public void addBindCallBack(BindCallBack.ICallBack bindCallBack) {
        bindCallbacks.add(bindCallBack);
    }

    public void removeBindCallBack(BindCallBack.ICallBack bindCallBack) {
        bindCallbacks.remove(bindCallBack);
    }

    public void addUnbindCallBack(UnbindCallBack.ICallBack unbindCallBack) {
        unbindCallbacks.add(unbindCallBack);
    }

    public void removeUnbindCallBack(UnbindCallBack.ICallBack unbindCallBack) {
        unbindCallbacks.remove(unbindCallBack);
    }

    public void addAppExchangeDataCallBack(AppExchangeDataCallBack.ICallBack appExchangeDataCallBack) {
        appExchangeDataCallbacks.add(appExchangeDataCallBack);
    }

    public void removeAppExchangeDataCallBack(AppExchangeDataCallBack.ICallBack appExchangeDataCallBack) {
        appExchangeDataCallbacks.remove(appExchangeDataCallBack);
    }

    public void addDeviceExchangeDataCallBack(DeviceExchangeDataCallBack.ICallBack deviceExchangeDataCallBack) {
        deviceExchangeDataCallbacks.add(deviceExchangeDataCallBack);
    }

    public void removeDeviceExchangeDataCallBack(DeviceExchangeDataCallBack.ICallBack deviceExchangeDataCallBack) {
        deviceExchangeDataCallbacks.remove(deviceExchangeDataCallBack);
    }

    public void addAppSendDataCallBack(AppSendDataCallBack.ICallBack appSendDataCallBack) {
        appSendDataCallbacks.add(appSendDataCallBack);
    }

    public void removeAppSendDataCallBack(AppSendDataCallBack.ICallBack appSendDataCallBack) {
        appSendDataCallbacks.remove(appSendDataCallBack);
    }

    public void addBloodPressureMeasureCallBack(BloodPressureMeasureCallBack.ICallBack bloodPressureMeasureCallBack) {
        bloodPressureMeasureCallbacks.add(bloodPressureMeasureCallBack);
    }

    public void removeBloodPressureMeasureCallBack(BloodPressureMeasureCallBack.ICallBack bloodPressureMeasureCallBack) {
        bloodPressureMeasureCallbacks.remove(bloodPressureMeasureCallBack);
    }

    public void addAppControlDeviceCallBack(AppControlDeviceCallBack.ICallBack appControlDeviceCallBack) {
        appControlDeviceCallbacks.add(appControlDeviceCallBack);
    }

    public void removeAppControlDeviceCallBack(AppControlDeviceCallBack.ICallBack appControlDeviceCallBack) {
        appControlDeviceCallbacks.remove(appControlDeviceCallBack);
    }

    public void addDeviceControlAppCallBack(DeviceControlAppCallBack.ICallBack deviceControlAppCallBack) {
        deviceControlAppCallbacks.add(deviceControlAppCallBack);
    }

    public void removeDeviceControlAppCallBack(DeviceControlAppCallBack.ICallBack deviceControlAppCallBack) {
        deviceControlAppCallbacks.remove(deviceControlAppCallBack);
    }

    public void addGetDeviceInfoCallBack(GetDeviceInfoCallBack.ICallBack getDeviceInfoCallBack) {
        getDeviceInfoCallbacks.add(getDeviceInfoCallBack);
    }

    public void removeGetDeviceInfoCallBack(GetDeviceInfoCallBack.ICallBack getDeviceInfoCallBack) {
        getDeviceInfoCallbacks.remove(getDeviceInfoCallBack);
    }

    public void addPhoneMsgNoticeCallBack(PhoneMsgNoticeCallBack.ICallBack phoneMsgNoticeCallBack) {
        phoneMsgNoticeCallbacks.add(phoneMsgNoticeCallBack);
    }

    public void removePhoneMsgNoticeCallBack(PhoneMsgNoticeCallBack.ICallBack phoneMsgNoticeCallBack) {
        phoneMsgNoticeCallbacks.remove(phoneMsgNoticeCallBack);
    }


    /**
     * A health sync listener goes only into syncHealthCallbacks; activity and config sync
     * listeners are registered through their own methods below.
     */
    public void addSyncHealthCallBack(SyncCallBack.IHealthCallBack syncHealthCallBack) {
        syncHealthCallbacks.add(syncHealthCallBack);
    }

    public void removeSyncHealthCallBack(SyncCallBack.IHealthCallBack syncHealthCallBack) {
        syncHealthCallbacks.remove(syncHealthCallBack);
    }

    public void addSyncActivityCallBack(SyncCallBack.IActivityCallBack syncActivityCallBack) {
        syncActivityCallbacks.add(syncActivityCallBack);
    }

    public void removeSyncActivityCallBack(SyncCallBack.IActivityCallBack syncActivityCallBack) {
        syncActivityCallbacks.remove(syncActivityCallBack);
    }

    public void addSyncConfigCallBack(SyncCallBack.IConfigCallBack syncConfigCallBack) {
        syncConfigCallbacks.add(syncConfigCallBack);
    }

    public void removeSyncConfigCallBack(SyncCallBack.IConfigCallBack syncConfigCallBack) {
        syncConfigCallbacks.remove(syncConfigCallBack);
    }

    public void addRebootCallBack(RebootCallback.ICallBack rebootCallBack) {
        rebootCallbacks.add(rebootCallBack);
    }

    public void removeRebootCallBack(RebootCallback.ICallBack rebootCallBack) {
        rebootCallbacks.remove(rebootCallBack);
    }

    public void addEnterDfuModeCallBack(EnterDfuModeCallback.ICallBack enterDfuModeCallBack) {
        enterDfuModeCallbacks.add(enterDfuModeCallBack);
    }

    public void removeEnterDfuModeCallBack(EnterDfuModeCallback.ICallBack enterDfuModeCallBack) {
        enterDfuModeCallbacks.remove(enterDfuModeCallBack);
    }

    public void addQueryStatusCallBack(QueryStatusCallBack.ICallBack queryStatusCallBack) {
        queryStatusCallbacks.add(queryStatusCallBack);
    }

    public void removeQueryStatusCallBack(QueryStatusCallBack.ICallBack queryStatusCallBack) {
        queryStatusCallbacks.remove(queryStatusCallBack);
    }

    /**
     * Listeners added here are the ones GattCallbackDispatcher calls when a characteristic changes
     * or a write completes.
     */
    public void addGattCharacteristicListener(GattCallbackDispatcher.GattCharacteristicListener gattCharacteristicListener) {
        gattCharacteristicListeners.add(gattCharacteristicListener);
    }

    /**
     * A listener should be removed with the same object that was added, because matching uses
     * equals on the stored reference.
     */
    public void removeGattCharacteristicListener(GattCallbackDispatcher.GattCharacteristicListener gattCharacteristicListener) {
        gattCharacteristicListeners.remove(gattCharacteristicListener);
    }

    public void addOtherProtocolCallBack(OtherProtocolCallBack.ICallBack otherProtocolCallBack) {
        otherProtocolCallbacks.add(otherProtocolCallBack);
    }

    public void removeOtherProtocolCallBack(OtherProtocolCallBack.ICallBack otherProtocolCallBack) {
        otherProtocolCallbacks.remove(otherProtocolCallBack);
    }

    public void addSyncV3CallBack(SyncV3CallBack.ICallBack syncV3CallBack) {
        syncV3Callbacks.add(syncV3CallBack);
    }

    public void removeSyncV3CallBack(SyncV3CallBack.ICallBack syncV3CallBack) {
        syncV3Callbacks.remove(syncV3CallBack);
    }

    public void addGetDeviceParaCallBack(GetDeviceParaCallBack.ICallBack getDeviceParaCallBack) {
        getDeviceParaCallbacks.add(getDeviceParaCallBack);
    }

    public void removeGetDeviceParaCallBack(GetDeviceParaCallBack.ICallBack getDeviceParaCallBack) {
        getDeviceParaCallbacks.remove(getDeviceParaCallBack);
    }

    public void addDeviceParaChangedCallBack(DeviceParaChangedCallBack.ICallBack deviceParaChangedCallBack) {
        deviceParaChangedCallbacks.add(deviceParaChangedCallBack);
    }

    public void removeDeviceParaChangedCallBack(DeviceParaChangedCallBack.ICallBack deviceParaChangedCallBack) {
        deviceParaChangedCallbacks.remove(deviceParaChangedCallBack);
    }

    public void addVoiceCallBack(VoiceCallBack.ICallBack voiceCallBack) {
        voiceCallbacks.add(voiceCallBack);
    }

    public void removeVoiceCallBack(VoiceCallBack.ICallBack voiceCallBack) {
        voiceCallbacks.remove(voiceCallBack);
    }

    public void addDeviceLogCallBack(DeviceLogCallBack.ICallBack deviceLogCallBack) {
        deviceLogCallbacks.add(deviceLogCallBack);
    }

    public void removeDeviceLogCallBack(DeviceLogCallBack.ICallBack deviceLogCallBack) {
        deviceLogCallbacks.remove(deviceLogCallBack);
    }

    public void addV3AppExchangeDataCallBack(V3AppExchangeDataCallBack.ICallBack v3AppExchangeDataCallBack) {
        v3AppExchangeDataCallbacks.add(v3AppExchangeDataCallBack);
    }

    public void removeV3AppExchangeDataCallBack(V3AppExchangeDataCallBack.ICallBack v3AppExchangeDataCallBack) {
        v3AppExchangeDataCallbacks.remove(v3AppExchangeDataCallBack);
    }

    public void addDeviceResponseCommonCallBack(DeviceResponseCommonCallBack.ICallBack deviceResponseCommonCallBack) {
        deviceResponseCommonCallbacks.add(deviceResponseCommonCallBack);
    }

    public void removeDeviceResponseCommonCallBack(DeviceResponseCommonCallBack.ICallBack deviceResponseCommonCallback) {
        deviceResponseCommonCallbacks.remove(deviceResponseCommonCallback);
    }

    /**
     * Same append-only rule as the other add methods: a listener registered twice gets each error
     * report twice.
     */
    public void addAutoConnectErrorListener(AutoConnectErrorHappenListener.IListener autoConnectErrorListener) {
        autoConnectErrorListeners.add(autoConnectErrorListener);
    }

    public void removeAutoConnectErrorListener(AutoConnectErrorHappenListener.IListener autoConnectErrorListener) {
        autoConnectErrorListeners.remove(autoConnectErrorListener);
    }

    /**
     * Each call builds a new list. Adding to or clearing the returned list does not touch the
     * registry, and later add or remove calls do not change a snapshot already taken. For example,
     * if the registry holds [A, B] and A removes itself while a dispatcher loops over the
     * snapshot, B is still reached in that pass.
     */
    public List<ScanCallBack.ICallBack> getScanCallbacks() {
        //外面遍历这个集合的时候，可能存在其它地方修改集合的情况，导致遍历奔溃，所以这里返回一份复制集合
        List<ScanCallBack.ICallBack> tmp = new ArrayList<>();
        // Only references are copied: the snapshot and the registry share the same listener
        // objects.
        tmp.addAll(scanCallbacks);
        return tmp;
    }

    public List<ConnectCallBack.ICallBack> getConnectCallbacks() {
        List<ConnectCallBack.ICallBack> tmp = new ArrayList<>();
        // Same snapshot pattern as getScanCallbacks: a connect listener that unregisters during a
        // dispatch loop still gets that event, but not later ones.
        tmp.addAll(connectCallbacks);
        return tmp;
    }

    public List<SettingCallBack.ICallBack> getSettingCallbacks() {
        List<SettingCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(settingCallbacks);
        return tmp;
    }

    public List<BindCallBack.ICallBack> getBindCallbacks() {
        List<BindCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(bindCallbacks);
        return tmp;
    }

    public List<UnbindCallBack.ICallBack> getUnbindCallbacks() {
        List<UnbindCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(unbindCallbacks);
        return tmp;
    }

    public List<AppExchangeDataCallBack.ICallBack> getAppExchangeDataCallbacks() {
        List<AppExchangeDataCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(appExchangeDataCallbacks);
        return tmp;
    }

    public List<DeviceExchangeDataCallBack.ICallBack> getDeviceExchangeDataCallbacks() {
        List<DeviceExchangeDataCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(deviceExchangeDataCallbacks);
        return tmp;
    }

    public List<AppSendDataCallBack.ICallBack> getAppSendDataCallbacks() {
        List<AppSendDataCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(appSendDataCallbacks);
        return tmp;
    }

    public List<BloodPressureMeasureCallBack.ICallBack> getBloodPressureMeasureCallbacks() {
        List<BloodPressureMeasureCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(bloodPressureMeasureCallbacks);
        return tmp;
    }

    public List<AppControlDeviceCallBack.ICallBack> getAppControlDeviceCallbacks() {
        List<AppControlDeviceCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(appControlDeviceCallbacks);
        return tmp;
    }

    public List<DeviceControlAppCallBack.ICallBack> getDeviceControlAppCallbacks() {
        List<DeviceControlAppCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(deviceControlAppCallbacks);
        return tmp;
    }

    public List<GetDeviceInfoCallBack.ICallBack> getGetDeviceInfoCallbacks() {
        List<GetDeviceInfoCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(getDeviceInfoCallbacks);
        return tmp;
    }

    public List<PhoneMsgNoticeCallBack.ICallBack> getPhoneMsgNoticeCallbacks() {
        List<PhoneMsgNoticeCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(phoneMsgNoticeCallbacks);
        return tmp;
    }


    /**
     * Returns only health sync listeners; activity and config listeners come from their own
     * getters.
     */
    public List<SyncCallBack.IHealthCallBack> getSyncHealthCallbacks() {
        List<SyncCallBack.IHealthCallBack> tmp = new ArrayList<>();
        tmp.addAll(syncHealthCallbacks);
        return tmp;
    }

    public List<SyncCallBack.IActivityCallBack> getSyncActivityCallbacks() {
        List<SyncCallBack.IActivityCallBack> tmp = new ArrayList<>();
        tmp.addAll(syncActivityCallbacks);
        return tmp;
    }

    public List<SyncCallBack.IConfigCallBack> getSyncConfigCallbacks() {
        List<SyncCallBack.IConfigCallBack> tmp = new ArrayList<>();
        tmp.addAll(syncConfigCallbacks);
        return tmp;
    }

    public List<RebootCallback.ICallBack> getRebootCallbacks() {
        List<RebootCallback.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(rebootCallbacks);
        return tmp;
    }

    public List<EnterDfuModeCallback.ICallBack> getEnterDfuModeCallbacks() {
        List<EnterDfuModeCallback.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(enterDfuModeCallbacks);
        return tmp;
    }

    public List<QueryStatusCallBack.ICallBack> getQueryStatusCallbacks() {
        List<QueryStatusCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(queryStatusCallbacks);
        return tmp;
    }

    /**
     * GattCallbackDispatcher takes a fresh snapshot for every event. A listener removed while one
     * event is being delivered still gets that event but no later ones.
     */
    public List<GattCallbackDispatcher.GattCharacteristicListener> getGattCharacteristicListeners() {
        List<GattCallbackDispatcher.GattCharacteristicListener> tmp = new ArrayList<>();
        tmp.addAll(gattCharacteristicListeners);
        return tmp;
    }

    public List<OtherProtocolCallBack.ICallBack> getOtherProtocolCallbacks() {
        List<OtherProtocolCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(otherProtocolCallbacks);

        return tmp;
    }

    public List<SyncV3CallBack.ICallBack> getSyncV3Callbacks() {
        List<SyncV3CallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(syncV3Callbacks);

        return tmp;
    }

    public List<GetDeviceParaCallBack.ICallBack> getGetDeviceParaCallbacks() {
        List<GetDeviceParaCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(getDeviceParaCallbacks);
        return tmp;
    }

    public List<DeviceParaChangedCallBack.ICallBack> getDeviceParaChangedCallbacks() {
        List<DeviceParaChangedCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(deviceParaChangedCallbacks);
        return tmp;
    }

    /**
     * Same copy-before-iterate pattern: the returned list can be looped over while handlers add or
     * remove response listeners.
     */
    public List<DeviceResponseCommonCallBack.ICallBack> getDeviceResponseCommonCallbacks() {
        List<DeviceResponseCommonCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(deviceResponseCommonCallbacks);
        return tmp;
    }

    public List<VoiceCallBack.ICallBack> getVoiceCallbacks() {
        List<VoiceCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(voiceCallbacks);
        return tmp;
    }

    public List<DeviceLogCallBack.ICallBack> getDeviceLogCallbacks() {
        List<DeviceLogCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(deviceLogCallbacks);
        return tmp;
    }

    /**
     * The V3 exchange listeners have their own list, separate from appExchangeDataCallbacks, so a
     * dispatcher reading one never reaches listeners in the other.
     */
    public List<V3AppExchangeDataCallBack.ICallBack> getV3AppExchangeDataCallbacks() {
        List<V3AppExchangeDataCallBack.ICallBack> tmp = new ArrayList<>();
        tmp.addAll(v3AppExchangeDataCallbacks);
        return tmp;
    }

    public List<AutoConnectErrorHappenListener.IListener> getAutoConnectErrorHappenListeners() {
        // The copy constructor does the same as new ArrayList followed by addAll in the other
        // getters: a separate list with the same references in the same order.
        List<AutoConnectErrorHappenListener.IListener> tmp = new ArrayList<>(autoConnectErrorListeners);
        return tmp;
    }
}
