/*
 * Drives device pairing as a singleton that is also the ConnectListener of the pairing connections
 * it opens. startPairing stores an OnPairingListener under the device address and opens a
 * Pair-mode connection through GattClientManager. Data reported to onDataUpdate is posted to a
 * handler on the data sync thread and handled there one message at a time. A PairResults message
 * ends the exchange by removing the listener, and drops the connection when the result is
 * non-zero. Intermediate commands are answered through LSBluetoothManager.pushPairSetting, and a
 * connect failure removes listener and client and reports -1.
 */
package com.calrovia.plugin.ble.device.logic;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Message;

import com.calrovia.plugin.ble.LSBluetoothManager;
import com.calrovia.plugin.ble.OnPairingListener;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.LSDevicePairSetting;
import com.calrovia.plugin.ble.data.LSPairCommand;
import com.calrovia.plugin.ble.data.other.BleScanResults;
import com.calrovia.plugin.ble.data.tracker.ATLoginInfo;
import com.calrovia.ble.bean.PairedConfirmInfo;
import com.calrovia.ble.bean.constant.PairedConfirmState;
import com.calrovia.plugin.ble.device.logic.push.PushMessage;
import com.calrovia.plugin.ble.link.BluetoothAdapterAccess;
import com.calrovia.plugin.ble.link.PushType;
import com.calrovia.plugin.ble.link.gatt.ConnectListener;
import com.calrovia.plugin.ble.link.gatt.ConnectMode;
import com.calrovia.plugin.ble.link.gatt.ConnectState;
import com.calrovia.plugin.ble.link.gatt.GattConnection;
import com.calrovia.plugin.ble.link.log.BaseLogger;
import com.calrovia.plugin.ble.link.log.LogType;
import com.calrovia.plugin.ble.utils.CharacteristicUtils;

import app.log.Logger;
import app.device.config.sync.BindPairingListener;
import app.device.config.sync.Iw1DeviceManager;
import app.device.enums.ConnectSource;
import app.device.enums.PairingMode;
import app.common.util.LogUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;

      public class PairingManager extends BaseLogger implements ConnectListener
{
  /**
   * Bound to the DataSyncHandler looper, so pair messages are processed in order on that thread
   * rather than the caller's.
   */
  public Handler handler;
  /**
   * Keyed by the formatted address with colons removed but case unchanged; holds at most one
   * listener per key.
   */
  public ConcurrentSkipListMap<String, OnPairingListener> pairingListeners;
  public static PairingManager instance;
  
  /**
   * Requires GattClientManager.init to have run, since the data sync thread is created there;
   * otherwise getDataSyncThread returns null and this constructor throws.
   */
  public PairingManager()
  {
    handler = new PairingHandler(this, GattClientManager.getInstance().getDataSyncThread().getLooper());
    pairingListeners = new ConcurrentSkipListMap<>();
  }
  
  public static synchronized PairingManager getInstance() {
    if (instance == null) {
      return instance = new PairingManager();
    }
    return instance;
  }
  
  /**
   * Sends the setting as a Write push message only when the client is in ConnectSuccess, returning
   * 0. A missing or not yet connected client is logged and returns 11.
   */
  public int pushPairSetting2(String macAddress, LSDevicePairSetting command) {
    GattConnection client = GattClientManager.getInstance().getClient(macAddress);
    if ((client != null) && (client.getState() == ConnectState.ConnectSuccess)) {
      PushMessage message = new PushMessage(PushType.Write);
      message.setData(command);
      client.sendPushMessage(message, null);
      return 0;
    }
    printLogMessage(getGeneralLogInfo(macAddress, "failed to send pair setting,not connect." + macAddress, LogType.Warning_Message, "", true));
    return 11;
  }
  
  /**
   * Aborting and removing the client is all this does; a listener stored for the device stays in
   * the map.
   */
  public void cancelPairing(String macAddress) {
    printLogMessage(getGeneralLogInfo(macAddress, "cancel device's pairing by app = " + macAddress, LogType.Warning_Message, null, true));
    if (GattClientManager.getInstance().getClient(macAddress) != null) {
      GattClientManager.getInstance().removeClient(macAddress);
    }
  }
  
  /**
   * Replaces any earlier listener for the same address; a null formatted address leaves the map
   * untouched.
   */
  private void putListener(String macAddress, OnPairingListener listener) {
    String mac = CharacteristicUtils.formatAddress(macAddress);
    if ((mac == null) || (pairingListeners == null)) return;
    String output = mac.replace(":", "");
    if (pairingListeners.containsKey(output)) {
      pairingListeners.remove(output);
    }
    pairingListeners.put(output, listener);
  }
  
  /**
   * Later lookups for the address return null after this, so a listener taken out here gets its
   * final callback only once.
   */
  private OnPairingListener removeListener(String macAddress) {
    String mac = CharacteristicUtils.formatAddress(macAddress);
    if ((mac == null) || (pairingListeners == null)) return null;
    String output = mac.replace(":", "");
    return pairingListeners.remove(output);
  }
  
  private OnPairingListener getListener(String macAddress) {
    String mac = CharacteristicUtils.formatAddress(macAddress);
    if ((mac == null) || (pairingListeners == null)) return null;
    String output = mac.replace(":", "");
    return pairingListeners.get(output);
  }
  
  /**
   * Logs the name and address of each connected device, then of each bonded device, skipping null
   * devices and null addresses.
   */
  private void logConnectedDevices() {
    List<BluetoothDevice> connectedDevices = BluetoothAdapterAccess.getInstance().getConnectedDevices();
    if ((connectedDevices != null) && (!connectedDevices.isEmpty())) {
      for (BluetoothDevice device : connectedDevices) {
        if ((device != null) && (device.getAddress() != null)) {
          BleScanResults bleScanResults = new BleScanResults();
          bleScanResults.setDevice(device);
          bleScanResults.setAddress(device.getAddress());
          bleScanResults.setName(device.getName());
          printLogMessage(getGeneralLogInfo(null, "#Connected Device={" + device.getName() + "[" + device.getAddress() + "]}", LogType.Check_Connected, null, true));
        }
      }
    }
    Set<BluetoothDevice> bondedDevices = BluetoothAdapterAccess.getInstance().getBondedDevices();
    if ((bondedDevices != null) && (!bondedDevices.isEmpty())) {
      for (BluetoothDevice device : bondedDevices) {
        if ((device != null) && (device.getAddress() != null)) {
          BleScanResults bleScanResults = new BleScanResults();
          bleScanResults.setDevice(device);
          bleScanResults.setAddress(device.getAddress());
          bleScanResults.setName(device.getName());
          printLogMessage(getGeneralLogInfo(null, "#Bonded Device={" + device.getName() + "[" + device.getAddress() + "]}", LogType.Check_Connected, null, true));
        }
      }
    }
  }
  
  /**
   * A null listener returns false with no callback. Missing device info, MAC or device type
   * reports -1 with a null device and returns false.
   */
  public boolean startPairing(LSDeviceInfo deviceInfo, OnPairingListener listener) {
    if (listener == null) return false;
    if ((deviceInfo == null) || (deviceInfo.getMacAddress() == null) || (deviceInfo.getDeviceType() == null)) {
      printLogMessage(getGeneralLogInfo(null, "failed to pair device,parameter error.", LogType.Warning_Message, null, true));
      listener.onStateChanged(null, -1);
      return false;
    }
    logConnectedDevices();
    // A client already registered for the address counts as locked: the request is logged with
    // that client's state and rejected without storing the listener.
    GattConnection connection = GattClientManager.getInstance().getClient(deviceInfo.getMacAddress());
    if (connection == null) {
      // Stored before the connection exists, so onConnectFailed and posted pair messages arriving
      // during connecting can find it; this manager is passed as the ConnectListener.
      putListener(deviceInfo.getMacAddress(), listener);
      connection = GattClientManager.getInstance().createConnection(deviceInfo, ConnectMode.Pair, this);
      if (connection != null) connection.scheduleTimeout(40000);
      return true;
    }
    printLogMessage(getGeneralLogInfo(null, new StringBuilder("failed to pair device,locked=").append(deviceInfo.getMacAddress()).append("(").append(connection.getState()).append(")").toString(), LogType.Warning_Message, null, true));
    return false;
  }
  
  /**
   * Runs on the data sync thread; it ignores null messages and null objects, and logs any object
   * that is not an LSDevicePairSetting.
   */
  public void handleMessage(Message param) {
    if ((param == null) || (param.obj == null)) return;
    if ((param.obj instanceof LSDevicePairSetting)) {
      LSDevicePairSetting pairSetting = (LSDevicePairSetting)param.obj;
      printLogMessage(getGeneralLogInfo(pairSetting.getDeviceMac(), "#" + pairSetting.logString(), LogType.Callback_Msg, null, true));
      // PairResults is the last step, so its listener is taken out of the map; every other command
      // only peeks, so later steps still find it.
      OnPairingListener listener = pairSetting.getPairCmd() == LSPairCommand.PairResults ? removeListener(pairSetting.getDeviceMac()) : getListener(pairSetting.getDeviceMac());
      if (listener == null) {
        printLogMessage(getGeneralLogInfo(null, "failed to callback pairing msg,no listener # " + (pairingListeners != null ? pairingListeners.isEmpty() ? "NULL" : pairingListeners.keySet().toString() : "NULL"), LogType.Warning_Message, null, true));
        return;
      }
      if (pairSetting.getPairCmd() == LSPairCommand.PairResults) {
        // The result object is cast to Integer. A value of 0 keeps the connection; any other value
        // removes and aborts the client before the listener is told.
        int state = ((Integer)pairSetting.getObj()).intValue();
        if (state != 0) {
          GattClientManager.getInstance().removeClient(pairSetting.getDeviceMac());
        }
        listener.onStateChanged(pairSetting.getDevice(), state);
      }
      else {
        String IW1macAddress = pairSetting.getDeviceMac();
        // Non-result commands need the stored listener to be a BindPairingListener; any other type
        // throws ClassCastException here.
        BindPairingListener deviceListener = (BindPairingListener)listener;
        LogUtils.logObject("IW1---绑定onMessageUpdate---> " + IW1macAddress, pairSetting, false);
        app.device.config.Iw1DeviceManager.getInstance();
        // isUpgrading is read from the app.device.config class, while currentDevice and
        // syncPending come from the imported sync class; during an upgrade the command is dropped
        // with no reply.
        if (app.device.config.Iw1DeviceManager.isUpgrading) {
          Logger.info("设备正在升级中，不处理绑定数据变化!", true);
          return;
        }
        LogUtils.logObject(new StringBuilder("IW1---绑定onMessageUpdate---连接的设备为---> ").append(Iw1DeviceManager.currentDevice.getModeEnum()).toString(), Iw1DeviceManager.currentDevice, false);
        
        if (pairSetting.getPairCmd() == LSPairCommand.RandomCodeConfirm) {
          // In any other pairing mode, RandomCodeConfirm gets no reply.
          if (Iw1DeviceManager.currentDevice.getModeEnum() == PairingMode.CODE_MODE) {
            LSDevicePairSetting pairConfirm = new LSDevicePairSetting();
            pairConfirm.setPairCmd(LSPairCommand.RandomCodeConfirm);
            pairConfirm.setObj(Iw1DeviceManager.currentDevice.code);
            Logger.debug("二维码绑定---状态---> " + LSBluetoothManager.getInstance().pushPairSetting(IW1macAddress, pairConfirm), false);
          }
        } else if (pairSetting.getPairCmd() == LSPairCommand.PairConfirm) {
          // The received setting is reused: its object becomes a Success confirmation with user
          // number 0, and it is pushed back with the same command.
          PairedConfirmInfo pairConfirmInfo = new PairedConfirmInfo(PairedConfirmState.Success);
          pairConfirmInfo.setUserNumber(0);
          pairSetting.setObj(pairConfirmInfo);
          LSBluetoothManager.getInstance().pushPairSetting(IW1macAddress, pairSetting);
        } else if (pairSetting.getPairCmd() == LSPairCommand.PairRequest) {
          // The request object is cast to ATLoginInfo, so any other type throws here.
          ATLoginInfo login = (ATLoginInfo)pairSetting.getObj();
          // For state 3, the user is prompted to reset only once. syncPending suppresses
          // repeats until something clears it.
          if (login.getStateOfBond() == 3)
          {
            if (Iw1DeviceManager.syncPending) {
              Logger.info("【提示】此设备已经绑定了，已经弹框提示用户重置，无需重复发送!", true);
            } else {
              Logger.info("【提示】此设备已经绑定了，需要弹框提示用户重置...", true);
              Iw1DeviceManager.syncPending = true;
              deviceListener.bindController.stopCurrentOperation();
              deviceListener.bindController.removeDevice(Iw1DeviceManager.currentDevice.deviceAddress);
              deviceListener.bindController.forceResSet(ConnectSource.SOURCE_BIND);
            }
            
          }
          else
          {
            Logger.debug("绑定请求----------------", false);
            // Any other bond state is accepted by echoing the request with true as its object.
            pairSetting.setObj(Boolean.valueOf(true));
            LSBluetoothManager.getInstance().pushPairSetting(IW1macAddress, pairSetting);
          }
        }
      } } else { printLogMessage(getGeneralLogInfo(null, "failed to callback pairing msg,undefined # " + param.obj, LogType.Warning_Message, null, true));
    }
  }
  
  @Override
  public void onConnectStateChanged(String macAddress, ConnectState connectState, GattConnection connection) {}
  
  @Override
  public void onConnectFailed(String macAddress, GattConnection connection) {
    if (connection == null) return;
    OnPairingListener listener = removeListener(macAddress);
    if (listener != null) {
      GattClientManager.getInstance().removeClient(macAddress);
      listener.onStateChanged((LSDeviceInfo)connection.getDeviceInfo(), -1);
    }
  }
  
  @Override
  public void onDataUpdate(String macAddress, GattConnection connection, Object updateObj) {
    if ((updateObj == null) || (macAddress == null)) return;
    Message msg = handler.obtainMessage();
    msg.obj = updateObj;
    msg.arg1 = 1;
    handler.sendMessage(msg);
  }
}
