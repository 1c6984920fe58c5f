/*
 * Keeps one GATT connection per device in a process-wide singleton, keyed by an upper-case address
 * string without colons. init must run first, because it creates the map and starts the
 * DataSyncHandler thread. Until then, lookups return null or false, getDataSyncThread returns
 * null, and createConnection fails on the null map. createConnection registers a connection and
 * starts it, while getClient, hasClient and getConnectState look connections up. removeClient,
 * removeAllClients and clearClients drop entries, and the first two also abort the connections
 * they remove.
 */
package com.calrovia.plugin.ble.device.logic;

import android.content.Context;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.calrovia.plugin.ble.data.LSConnectState;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.link.gatt.ConnectListener;
import com.calrovia.plugin.ble.link.gatt.ConnectMode;
import com.calrovia.plugin.ble.link.gatt.ConnectState;
import com.calrovia.plugin.ble.link.gatt.GattConnection;
import com.calrovia.plugin.ble.link.log.BaseLogger;
import com.calrovia.plugin.ble.link.log.LogType;
import com.calrovia.plugin.ble.utils.CharacteristicUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

      public final class GattClientManager extends BaseLogger
{
  /**
   * Set lazily by getInstance; being public and static, it can also be read directly.
   */
  public static GattClientManager instance;
  /**
   * Sorted concurrent map from device key to connection; it rejects null keys, and its iterators
   * tolerate entries changing while removeAllClients loops over them.
   */
  public ConcurrentSkipListMap<String, GattConnection> gattClients;
  public static int RECONNECT_COUNT = 3;
  public Context context;
  public static boolean LOG_ALL_UPGRADE_FILE_DATA_PERMISSION = false;
  public static boolean DISABLE_RECONNECT = false;
  /**
   * Started in init; its looper drives PairingManager's handler, so init has to run before
   * PairingManager.getInstance.
   */
  public HandlerThread dataSyncThread;
  
  /**
   * Synchronized so concurrent first calls create only one instance; the returned instance still
   * needs init before any connection work.
   */
  public static synchronized GattClientManager getInstance()
  {
    if (instance == null) {
      return instance = new GattClientManager();
    }
    return instance;
  }
  
  public HandlerThread getDataSyncThread() {
    return dataSyncThread;
  }
  
  /**
   * Returns null for a null device, an empty broadcast ID, or a broadcast ID already registered.
   * Otherwise it stores the new connection under the upper-cased broadcast ID and calls reconnect
   * with the listener to begin connecting.
   */
  public GattConnection createConnection(LSDeviceInfo deviceInfo, ConnectMode mode, ConnectListener listener) {
    if (deviceInfo == null) return null;
    // Also keeps a null key out of the map, where put would throw.
    if (TextUtils.isEmpty(deviceInfo.getBroadcastID())) {
      printLogMessage(getPrintLogInfo(new StringBuilder("failed to create connection with device=").append(deviceInfo.getBroadcastID()).toString(), 1));
      return null;
    }
    // hasClient upper-cases the ID, so "ab12" and "AB12" count as the same device.
    if (hasClient(deviceInfo.getBroadcastID())) {
      String msg = new StringBuilder("no permission to connect again，forDevice=").append(deviceInfo.getBroadcastID()).append(";protocol=").append(deviceInfo.getProtocolType()).toString();
      printLogMessage(getGeneralLogInfo(deviceInfo.getMacAddress(), msg, LogType.Warning_Message, null, true));
      return null;
    }
    GattConnection connection = new GattConnection(context, deviceInfo, mode);
    // The entry is in place before reconnect runs, so getClient can already find the connection
    // while it is connecting.
    gattClients.put(deviceInfo.getBroadcastID().toUpperCase(), connection);
    connection.reconnect(listener);
    return connection;
  }
  
  /**
   * Example: if formatAddress returns "aa:bb:cc:dd:ee:ff", the lookup key becomes "AABBCCDDEEFF".
   * A null from formatAddress, a null map or an empty map all give null.
   */
  public GattConnection getClient(String macAddress) {
    String mac = CharacteristicUtils.formatAddress(macAddress);
    if (mac == null) return null;
    if ((gattClients == null) || (gattClients.size() == 0)) return null;
    String output = mac.replace(":", "").toUpperCase();
    return gattClients.get(output);
  }
  
  public void init(Context mContext) {
    context = mContext;
    gattClients = new ConcurrentSkipListMap<>();
    dataSyncThread = new HandlerThread("DataSyncHandler");
    dataSyncThread.start();
  }
  
  public ConcurrentSkipListMap<String, GattConnection> getClients() {
    return gattClients;
  }
  
  /**
   * Upper-cases the argument but keeps any colons, so only a colon-free string can match a key;
   * null map, empty map or empty argument give false.
   */
  public boolean hasClient(String macAddress) {
    if ((gattClients == null) || (gattClients.size() == 0) || (TextUtils.isEmpty(macAddress))) {
      return false;
    }
    return gattClients.containsKey(macAddress.toUpperCase());
  }
  
  /**
   * Removes the entry under the formatted address with colons stripped and aborts its connection;
   * an empty map, an empty address or a null formatted address do nothing.
   */
  public void removeClient(String macAddress) {
    if ((gattClients == null) || (gattClients.isEmpty())) return;
    if (TextUtils.isEmpty(macAddress)) return;
    String mac = CharacteristicUtils.formatAddress(macAddress);
    if (mac == null) return;
    mac = mac.replace(":", "");
    GattConnection client = gattClients.remove(mac);
    if (client != null) {
      printLogMessage(getGeneralLogInfo(null, "remove gatt client=" + mac, LogType.Warning_Message, null, true));
      client.abortConnection();
    }
  }
  
  /**
   * Maps the connection's ConnectState value through LSConnectState.getConnectionStatus; returns
   * Unknown when no client is found or its state is null.
   */
  public LSConnectState getConnectState(String macAddress) {
    GattConnection connection = getClient(macAddress);
    if (connection != null) {
      ConnectState state = connection.getState();
      if (state != null) {
        return LSConnectState.getConnectionStatus(state.getValue());
      }
    }
    return LSConnectState.Unknown;
  }
  
  /**
   * Aborts every connection before clearing; an exception from abortConnection ends the loop
   * before clear runs and is only printed.
   */
  public void removeAllClients() {
    try {
      if ((gattClients == null) || (gattClients.isEmpty())) {
        return;
      }
      for (Map.Entry<String, GattConnection> entry : gattClients.entrySet()) {
        GattConnection item = entry.getValue();
        if (item != null) {
          printLogMessage(getGeneralLogInfo(item.getDeviceMac(), "remove all gatt client,item=" + item.getAddress(), LogType.Warning_Message, null, true));
          item.abortConnection();
        }
      }
      gattClients.clear();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Logs the count and keys, then empties the map but, unlike removeAllClients, aborts none of the
   * connections.
   */
  public void clearClients() {
    try {
      if (gattClients != null) {
        printLogMessage(getGeneralLogInfo(null, "clear gatt client,count=" + gattClients.size() + "{" + gattClients.keySet() + "}", LogType.Warning_Message, null, true));
        gattClients.clear();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
