/*
 * Base for per-device protocol workers built on IBGattHandler. It keeps the device's info, the
 * connection start time and the running protocol flow: a queue of ProtoMessage objects whose head
 * is the current message, and whose action is the current working flow. Outgoing responses go
 * through addResponseBytes or addRsponsePacket. Each checks the payload, the UUIDs and the GATT
 * connection state, then hands off to writeBytes or writePacket, or logs instead when a check
 * fails. Reads from the Device Information characteristics are copied into mDeviceInfo.
 * getCurrentStatus turns the flow into the status text added to those log lines.
 */
package com.calrovia.plugin.ble.device.proto;

import android.text.TextUtils;

import com.calrovia.plugin.ble.data.LSConnectState;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.other.TimePeriod;
import com.calrovia.plugin.ble.device.logic.LSScanController;
import com.calrovia.plugin.ble.link.log.LogType;
import com.calrovia.ble.common.log.Logger;
import com.calrovia.plugin.ble.link.gatt.CancelReason;
import com.calrovia.plugin.ble.link.gatt.IBGattHandler;
import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.plugin.ble.utils.CharacteristicUtils;

import java.util.Queue;
import java.util.UUID;

/**
 * Subclasses share state through the public fields below; the queue, the current message and the
 * working flow are meant to move together, and getNextWorkingflow keeps them in step.
 */
public abstract class BaseProtocolWorker extends IBGattHandler {

    public static final String KEY_CHARACTERISTIC_UUID = "DataCharacteristic";
    public static final String KEY_DATA = "DataBytes";
    public static final String KEY_SERVICE_UUID = "DataService";

    /**
     * Filled by parseCharacteristicReadResults; while it is null that method returns without
     * reading anything.
     */
    public LSDeviceInfo mDeviceInfo;
    
    /**
     * Zero or less means no connection start has been recorded: getConnectionTime then returns "0"
     * and getConnectionTimePeriod returns TimePeriod.UNKNOWN.
     */
    public long mConnectedStartTime;
    public String currentCmdVersion;
    public ProtoAction currentWorkingflow;
    public ProtoMessage currentProtocolMessage;
    /**
     * Raw queue; getNextWorkingflow casts its head to ProtoMessage, so an element of any other
     * type fails there with ClassCastException. The head stays in the queue as
     * currentProtocolMessage until the next advance removes it.
     */
    public Queue currentProtocolMessageQueue;
    
    public boolean isSetNotifyDone;
    
    public BaseProtocolWorker(String address) {
        super(address);
    }
    
    public LSDeviceInfo getCurrentDevice(){
        return mDeviceInfo;
    }
    
    public final int WRITE_CHARACTERISTIC_TIMEOUT = 15*1000;
    public final String RESPONSE_SUCCESS = "01";
    public final String RESPONSE_FAILED = "00";
    public final String DEFAULT_PUSH_PACKET_SERILNUMBER = "8000";
    public final static String MOMBO_PLUS_COMMAND_VERSION = "AA01";
    /**
     * These instance codes and the static ones below both use the values 1 to 3, so a code only
     * has meaning together with the set it was taken from.
     */
    public final int MSG_CALLBACKS_DATA_PACKET = 1;
    public final int MSG_CALLBACK_MEASURE_DATA = 2;
    public final int MSG_CALLBACK_VOLTAGE = 3;
    public final int MSG_CALLBACK_USER_INFO = 4;
    public final int MSG_CALLBACK_IMAGE_INFO = 5;
    
    public final static int MSG_WRITE_FILE_DATA = 1;
    public final static int MSG_PARSE_DATA_PACKAGE = 2;
    public final static int MSG_CALLBACK_UPGRADE_PROGRESS = 3;
    
    /**
     * Strips every colon and upper-cases the rest, so c4:7f becomes C47F; a null or empty address
     * gives null rather than an empty string.
     */
    public String getDeviceBroadcastId(){
        if(null==mDeviceAddress|| mDeviceAddress .length() == 0){
            return null;
        }
        return mDeviceAddress.replace(":", "").toUpperCase();
    }
    
    
    @Override
    public String getCurrentStatus(){
        String status = "";
        try {
            if(currentWorkingflow == null){
                status = "null";
            }else {
                if(TextUtils.isEmpty(currentWorkingflow.toString()) ){
                    status = "null";
                }else {
                    status = new String(currentWorkingflow.toString()).replace('_', '/').replace("XOR", "default").toLowerCase();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = "exception";
        }
        return status;
    }

    /**
     * Unknown when there is no gattClient; otherwise the client's numeric state is mapped by
     * LSConnectState.getConnectionStatus.
     */
    public LSConnectState getDeviceConnectState(){
        LSConnectState state = LSConnectState.Unknown;
        
        if(null!=gattClient){
            int status = gattClient.getState().getValue(); 
            state = LSConnectState.getConnectionStatus(status);
        }
        return state;
    }
    
    /*
     * Drops the current protocol message from the queue and moves on to the next one.
     */
    public synchronized ProtoAction getNextWorkingflow(){
        // With no queue there is nothing to advance, so both current fields are cleared to null.
        if(null == currentProtocolMessageQueue){
            currentProtocolMessage = null;
            currentWorkingflow = null;
            Logger.log(this, "failed to get next protocol message froma queue,is empty...", 1);
            return null;
        }
        // The head was only peeked on the previous advance, so the finished message is removed
        // here and the new head is peeked, not polled; it stays queued until the next call.
        currentProtocolMessageQueue.remove(currentProtocolMessage);
        currentProtocolMessage = (ProtoMessage) currentProtocolMessageQueue.peek();
        // If the queue is now empty or the head has no action, currentProtocolMessage takes the
        // new head (possibly null) but currentWorkingflow keeps its previous value, and null is
        // returned.
        if(null != currentProtocolMessage && null != currentProtocolMessage.getAction()){
            currentWorkingflow = currentProtocolMessage.getAction();
            Logger.log(this, "next step is :"+currentWorkingflow, 3);
            return currentWorkingflow;
        }
        Logger.log(this, "failed to get next protocol message from queue >> "+currentProtocolMessage, 1);
        return null;
    }
    
  //Add response
    public synchronized void addResponseBytes(byte[] data,UUID service,UUID characteristic, int writeType,int stepTimeout, String packSn){
        LogType type = LogType.Write_Response;
        if(1 == writeType){
            type = LogType.Write_No_Response;
        }
        String characteristicName = CharacteristicUtils.getCharacteristicName(characteristic);
        if(null == data || data.length == 0){
            
            
            String logInfo = "failed to write response packet with null,status >>"+getCurrentStatus();
            printLogMessage(getGeneralLogInfo(mDeviceAddress, logInfo, type, characteristicName, false));
            return;
        }
        if(service == null || characteristic == null){
            String logInfo = "failed to write response packet with error service or characteristic,status >>"+getCurrentStatus();
            printLogMessage(getGeneralLogInfo(mDeviceAddress, logInfo, type, characteristicName, false));
            return ;
        }
        
        LSConnectState currentConnectState = getDeviceConnectState();
        
        // Connecting is accepted along with the two connected states, so a write can be handed to
        // writeBytes before the connection finishes.
        if(currentConnectState==LSConnectState.ConnectSuccess || currentConnectState==LSConnectState.GattConnected || currentConnectState==LSConnectState.Connecting){
            writeBytes(data, service, characteristic, writeType ,stepTimeout , packSn);
        }else{
            
            String logInfo = "failed to add response bytes,device is not connected..."+currentConnectState+" ,status >>"+getCurrentStatus();
            printLogMessage(getGeneralLogInfo(mDeviceAddress, logInfo, type, characteristicName, false));
            return;
        }
    }
    
    
    /**
     * Same checks and logging as addResponseBytes; only the hand-off differs, going to writePacket
     * instead of writeBytes.
     */
    public synchronized void addRsponsePacket(byte[] data,UUID service,UUID characteristic, int writeType,int stepTimeout, String packSn){
        LogType type = LogType.Write_Response;
        if(1 == writeType){
            type = LogType.Write_No_Response;
        }
        String characteristicName = CharacteristicUtils.getCharacteristicName(characteristic);
        if(null == data || data.length == 0){
            
            
            String logInfo = "failed to write response packet with null,status >>"+getCurrentStatus();
            printLogMessage(getGeneralLogInfo(mDeviceAddress, logInfo, type, characteristicName, false));
            return;
        }
        if(service == null || characteristic == null){
            String logInfo = "failed to write response packet with error service or characteristic,status >>"+getCurrentStatus();
            printLogMessage(getGeneralLogInfo(mDeviceAddress, logInfo, type, characteristicName, false));
            return ;
        }
        
        LSConnectState currentConnectState = getDeviceConnectState();
        
        if(currentConnectState==LSConnectState.ConnectSuccess || currentConnectState==LSConnectState.GattConnected || currentConnectState==LSConnectState.Connecting){
            writePacket(data, service, characteristic, writeType ,stepTimeout , packSn);
        }else{
            
            String logInfo = "failed to add response packet,device is not connected..."+currentConnectState+" ,status >>"+getCurrentStatus();
            printLogMessage(getGeneralLogInfo(mDeviceAddress, logInfo, type, characteristicName, false));
            return;
        }
    }
    
    
    /**
     * The limit depends on whether LSScanController still holds a scan-cache entry for this
     * address: with one, device_reconnect_times applies, otherwise scanned_device_reconnect_times.
     * The test is strict, so with a limit of 3, retries 0 to 2 are allowed and 3 is refused.
     */
    public boolean checkReconnectPermission(int retries,int device_reconnect_times,int scanned_device_reconnect_times){
        if(null!=LSScanController.getInstance().getDeviceScanCache(mDeviceAddress)){
            return retries < device_reconnect_times;
        }else{
            return retries < scanned_device_reconnect_times;
        }
    }
    
    
    public String getScanCacheTime(){
        return LSScanController.getInstance().getDeviceScanCacheTime(mDeviceAddress);
    }
    
    
    /**
     * Closes through the GATT client with CancelReason.Request; without a client nothing happens.
     */
    public void disconnect(){
        if(null!=gattClient){
            gattClient.closeGatt(CancelReason.Request);
        }
    }
    
    
    public String getConnectionTime(){
        if(mConnectedStartTime <= 0){
            return "0";
        }
        return CharacteristicUtils.formatTime(mConnectedStartTime);
        
    }
    
    public TimePeriod getConnectionTimePeriod(){
        if(mConnectedStartTime <= 0){
            return TimePeriod.UNKNOWN;
        }
        TimePeriod period = CharacteristicUtils.getTimePeriod(mConnectedStartTime);
        return period;
    }
    
    
    /**
     * characteristic is dereferenced with equals, so it must not be null. The model number is
     * decoded with new String(bytes).trim() in the platform default charset, and the other stored
     * fields go through ByteUtils.bytesToAscii. Characteristics not matched here, such as system
     * ID or PNP ID, are ignored.
     */
    public void parseCharacteristicReadResults(UUID service,UUID characteristic,byte[] bytes){
        if(null==mDeviceInfo){
            return;
        }
        String resultValue = "";
        if(characteristic.equals(GattUuids.DEVICEINFO_SERVICE_MANUFACTURER_CHARACTERISTIC_UUID)){
            mDeviceInfo.setManufactureName(ByteUtils.bytesToAscii(bytes));
        }else if(characteristic.equals(GattUuids.DEVICEINFO_SERVICE_MODEL_CHARACTERISTIC_UUID)){
            resultValue = new String(bytes).trim();
            mDeviceInfo.setModelNumber(resultValue);
        }else if(characteristic.equals(GattUuids.DEVICEINFO_SERVICE_SERIAL_NUMBER_CHARACTERISTIC_UUID)){
            // serial number is read but not stored
        }else if(characteristic.equals(GattUuids.DEVICEINFO_SERVICE_HARDWARE_REVISION_CHARACTERISTIC_UUID)){
            mDeviceInfo.setHardwareVersion(ByteUtils.bytesToAscii(bytes));
        }else if(characteristic.equals(GattUuids.DEVICEINFO_SERVICE_FIRMWARE_REVISION_CHARACTERISTIC_UUID)){
            String hardwareVersionFinal = ByteUtils.bytesToAscii(bytes); 
            mDeviceInfo.setFirmwareVersion(hardwareVersionFinal);
        }else if(characteristic.equals(GattUuids.DEVICEINFO_SERVICE_SOFTWARE_REVISION_CHARACTERISTIC_UUID)){
            mDeviceInfo.setSoftwareVersion(ByteUtils.bytesToAscii(bytes));
        }
        
        else if(characteristic.equals(GattUuids.CHARACTERISTIC_UUID_ANCS_TEXT_READ)){
            // This read is not stored; its bytes are only printed as hex to standard error.
            System.err.println("unhandle device info==="+ByteUtils.bytesToHex(bytes));
        }
    }
    
}
