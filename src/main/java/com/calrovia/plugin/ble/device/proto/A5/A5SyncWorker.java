/*
 * Drives one BLE connection to an A5-protocol device. After connecting, it runs a queue of sync
 * steps, answers each decoded device packet, sends app push requests to the device, and hands
 * firmware or dial file transfers to an OtaPlugin. Incoming notifications are routed by service
 * UUID to the A5 decoder, the ANCS text and image handlers, or the OTA plugin. Outgoing writes are
 * queued through writeCommandToDevice or the add…Packet helpers and sent when
 * handleNextBluetoothGattEvent runs, which the write, read and timeout callbacks call again to
 * keep the queue moving. Per-connection state such as mDeviceUpgradeStatus, mReadSetting,
 * mtuOfData and ancsMessageMap is reset in onConnected and decides which requests are accepted
 * while an upload or a read is pending.
 */
package com.calrovia.plugin.ble.device.proto.A5;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.LSAppCategory;
import com.calrovia.plugin.ble.data.LSConnectState;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.LSErrorCode;
import com.calrovia.plugin.ble.data.LSPhoneCallState;
import com.calrovia.plugin.ble.data.LSProtocolType;
import com.calrovia.plugin.ble.data.LSUpgradeState;
import com.calrovia.plugin.ble.data.tracker.ATBatteryInfo;
import com.calrovia.plugin.ble.data.tracker.ATControlCmd;
import com.calrovia.plugin.ble.data.tracker.ATControlData;
import com.calrovia.plugin.ble.data.tracker.ATDataProfile;
import com.calrovia.plugin.ble.data.tracker.ATDeviceData;
import com.calrovia.plugin.ble.data.tracker.ATDeviceInfo;
import com.calrovia.plugin.ble.data.tracker.ATDialInfoResp;
import com.calrovia.plugin.ble.data.tracker.ATDialSyncStatus;
import com.calrovia.plugin.ble.data.tracker.ATDialSyncStatusData;
import com.calrovia.plugin.ble.data.tracker.ATExerciseNotify;
import com.calrovia.plugin.ble.data.tracker.ATImageInfo;
import com.calrovia.plugin.ble.data.tracker.ATUserInfo;
import com.calrovia.plugin.ble.data.tracker.ATWorkStateData;
import com.calrovia.plugin.ble.data.tracker.setting.ATDataQueryCmd;
import com.calrovia.plugin.ble.data.tracker.setting.ATDialStatusSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATReadSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATStatusControlSetting;
import com.calrovia.plugin.ble.device.ancs.AncsMessage;
import com.calrovia.plugin.ble.device.ancs.AncsNotification;
import com.calrovia.plugin.ble.device.ancs.AncsPacketSplitter;
import com.calrovia.plugin.ble.device.logic.DeviceLogicRegistry;
import com.calrovia.plugin.ble.device.logic.push.DeviceLogicListener;
import com.calrovia.plugin.ble.device.logic.push.DeviceLogicManager;
import com.calrovia.plugin.ble.device.logic.push.PushMessage;
import com.calrovia.plugin.ble.device.proto.A5.parser.A5CommandBuilder;
import com.calrovia.plugin.ble.device.proto.A5.parser.A5ProtoDecoder;
import com.calrovia.plugin.ble.device.proto.BaseProtocolWorker;
import com.calrovia.plugin.ble.device.proto.DecodeListener;
import com.calrovia.plugin.ble.device.proto.GattUuids;
import com.calrovia.plugin.ble.device.proto.ProtoAction;
import com.calrovia.plugin.ble.device.proto.ProtoCodec;
import com.calrovia.plugin.ble.device.proto.ProtoMessage;
import com.calrovia.plugin.ble.device.proto.ProtoPacket;
import com.calrovia.plugin.ble.device.proto.ProtocolRegistry;
import com.calrovia.plugin.ble.link.BluetoothAdapterAccess;
import com.calrovia.plugin.ble.link.PushType;
import com.calrovia.plugin.ble.link.gatt.CancelReason;
import com.calrovia.plugin.ble.link.gatt.CharacteristicAction;
import com.calrovia.plugin.ble.link.gatt.ConnectMode;
import com.calrovia.plugin.ble.link.gatt.ConnectState;
import com.calrovia.plugin.ble.link.gatt.GattConfig;
import com.calrovia.plugin.ble.link.gatt.GattConnection;
import com.calrovia.plugin.ble.link.gatt.GattEvent;
import com.calrovia.plugin.ble.link.gatt.GattService;
import com.calrovia.plugin.ble.link.gatt.GattWriteResult;
import com.calrovia.plugin.ble.link.log.GeneralLogInfo;
import com.calrovia.plugin.ble.link.log.LogHelper;
import com.calrovia.plugin.ble.link.log.LogType;
import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.plugin.ble.utils.CharacteristicUtils;
import com.calrovia.plugin.ble.utils.DataParseUtils;

import java.io.File;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Protocol worker for one device address, built on BaseProtocolWorker. It reacts to GATT callbacks
 * and to PushMessage requests, and it keeps the sync step and upload state between those calls.
 */
@SuppressLint({"DefaultLocale", "InlinedApi"})
public class A5SyncWorker extends BaseProtocolWorker {
    // Not read in this class: getReconnectPermission passes the literals 5 and 3 instead, which
    // have the same values as these constants.
    public static final int MAX_RECONNECT_COUNT = 5;
    public static final int MIN_RECONNECT_COUNT = 3;
    // Packet codec, created anew in onConnected with decodeListener. Every encodePackage and
    // decodePackage call goes through it, so it must not be used before the first connection.
    public ProtoCodec mDecoder;
    // Cleared on every connect. handleCharacteristicEnableAction and the LOGIN_RESET write
    // callback only move on to WRITE_AUTH_RESPONSE when this is true.
    public boolean isLoginSuccess;
    // The last packet passed to analyzeDataPacket. WRITE_AUTH_RESPONSE reuses its serial number,
    // so a device packet must have arrived before that step runs.
    public ProtoPacket currentDataPackage;
    // Pending ANCS messages keyed by AncsMessage key (or by getMapKey for device replies). Entries
    // are added when a push is sent and removed when the device reply finishes or fails. It is
    // replaced with an empty sorted map on each connect.
    public Map ancsMessageMap;
    // Set to true only when an EnableCharacteristic action is reported for the ANCS service. Text
    // and call pushes are refused while it is false.
    public boolean isSupportAncs;
    // Active upload session. It is created only by upgradeDevice when none exists, and it is set
    // to null on success without a dial file, on failure, on cancel, on a terminal dial status,
    // and on reconnect.
    public OtaPlugin mOtaPlugin;
    public ATReadSetting mReadSetting; /**当前正在处理的读取请求，如电池信息、图片信息*/
    public ATDataQueryCmd currentQueryCmd; /**记录当前查询指令，回调数据时一并返回*/
    // Payload size used to split ANCS packets. It starts at 20 and becomes the negotiated MTU
    // minus 3 in postMtuChanged. Above 20, ANCS text writes go through addResponseBytes instead of
    // addRsponsePacket.
    public int mtuOfData = 20;
    public String mFileMsgKey;/**文件升级的msgKey*/
    public File mUpgadeFile;
    // Upgrading blocks most pushes and reads, sends MTU and DFU callbacks to the plugin, and turns
    // a disconnect into an upload failure. Unknown means idle.
    public LSUpgradeState mDeviceUpgradeStatus;
    // Non-null only for a dial push carrying a file. callbackUpgradeState then sends a dial status
    // command instead of reporting success directly.
    public File mDialStyleFile;
    public ATExerciseNotify mSportsNotify;/**缓存最近一次的运动状态通知*/

    // Listener given to each new A5ProtoDecoder; it is built with a back reference to this worker.
    public DecodeListener decodeListener=new A5SyncHandler(this);
    // The last ATStatusControlSetting pushed. onDisconnect reports it as successful and then
    // clears it.
    public ATStatusControlSetting mControlSetting;

    public A5SyncWorker(String mDeviceAddress) {
        super(mDeviceAddress);
    }

    @Override
    public void init(Context context, Handler callbackHandler, GattConfig config) {
        // No extra setup here; protocol state is prepared in onConnected instead, because it
        // depends on the connected service.
        super.init(context, callbackHandler, config);
    }

    /**
     * 解析数据包，并进行蓝牙写操作，以响应对应的数据(注意:此处编写有针对一些指令的响应，而计步器的同步数据，则统一回应成功即可)
     */
    @SuppressLint("InlinedApi")
    final void analyzeDataPacket(ProtoPacket packet) {
        // The command string is parsed twice. parsePackageCommand returns 255 on failure, and then
        // no reply is sent. Otherwise the string is read as base-16 for the branches below, so
        // "50" becomes 80.
        String packetCmd = packet.getPacketCommand();
        String packetNum = packet.getPacketSerialNumber();

        int contentCmd = A5ProtoDecoder.parsePackageCommand(packetCmd);
        if (255 == contentCmd) {
            String msg = "failed to parse data package command,has exception...".concat(packet.toString());
            GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
            printLogMessage(logInfo);
            return;
        }

        int intCmd = Integer.parseInt(packetCmd, 16);
        // Stored before replying so that a later WRITE_AUTH_RESPONSE step can reuse this packet's
        // serial number and command version.
        currentDataPackage = packet;
        currentCmdVersion = currentDataPackage.getCommandVersion();
        // Every branch below replies with the incoming packetNum, so the reply carries the same
        // serial number as the packet it answers.
        if (80 == intCmd) {
            //回应用户信息
            ATUserInfo userInfo = mDeviceInfo.getUserInfo();
            // With no user info on the device record, a default built by A5CommandBuilder is sent,
            // so the reply always has content.
            if (userInfo == null) {
                userInfo = A5CommandBuilder.defaultUserInfo();
            } else {
                String msg = "syncing,update user info=".concat(userInfo.toString());
                GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
                printLogMessage(logInfo);
            }

            byte[] cmdBytes = A5CommandBuilder.encodeUserInfo(userInfo);
            byte[] respPacketBytes = mDecoder.encodePackage(packetNum, cmdBytes, currentCmdVersion);
            writeCommandToDevice(respPacketBytes, false, 0x01, null);

            // Answering command 80 also marks the connection as ConnectSuccess, but only once;
            // later packets see the state already set and report nothing.
            LSConnectState connectState = getDeviceConnectState();
            if (connectState != LSConnectState.ConnectSuccess) {
                updateDeviceConnectState(LSConnectState.ConnectSuccess);
            }
        }else if (225 == intCmd) {
            //运动模式通知
            analyzeSportsModePacket(packet);
        }else if (26 == intCmd) {
            // For command 26, a parsed ATWorkStateData builds its own reply via
            // formatRespPacket(true). Any other result, including null, falls back to the generic
            // "01" reply used for every other command.
            ATDeviceData deviceData = ATDataProfile.parseData(packet.getContentData(), mDeviceAddress);
            if (deviceData != null && deviceData instanceof ATWorkStateData) {
                ATWorkStateData stateData = (ATWorkStateData) deviceData;
                byte[] contentBytes = stateData.formatRespPacket(true);
                byte[] cmdBytes = mDecoder.encodePackage(packetNum, contentBytes, currentCmdVersion);
                writeCommandToDevice(cmdBytes, false, 0x01, null);
            } else {
                byte[] contentBytes = A5CommandBuilder.encodeResponse("01", packetCmd);
                byte[] notifyBytes = mDecoder.encodePackage(packetNum, contentBytes, currentCmdVersion);
                writeCommandToDevice(notifyBytes, false, 0x01, null);
            }
        }else {
            // Generic acknowledgement for all commands not handled above.
            byte[] contentBytes = A5CommandBuilder.encodeResponse("01", packetCmd);
            byte[] notifyBytes = mDecoder.encodePackage(packetNum, contentBytes, currentCmdVersion);
            writeCommandToDevice(notifyBytes, false, 0x01, null);
        }
    }

    private void analyzeSportsModePacket(ProtoPacket packet) {
        // The sports data is taken from the frame type string. For command version "AA01" the
        // first four characters are removed before hex decoding, so "AA01" plus payload leaves
        // just the payload.
        String packetContent = packet.getFrameType();
        if ("AA01".equalsIgnoreCase(packet.getCommandVersion()))
            packetContent = new String(packet.getFrameType().substring(4));
        byte[] bytesContent = ByteUtils.toBytes(packetContent);

        ATDeviceData deviceData = ATDataProfile.parseData(bytesContent, mDeviceAddress);
        // The parsed data is cast to ATExerciseNotify and kept in mSportsNotify as the latest
        // notification; a null result is logged and nothing is answered.
        mSportsNotify = (ATExerciseNotify) deviceData;
        if (mSportsNotify == null) {
            String msg = "failed to parse sports mode,has exception...";
            GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, false);
            printLogMessage(logInfo);
            return;
        }

        String dataIdentifier = packet.getPacketSerialNumber();

        // Flag 1 is only logged and left without a reply. Every other flag value is answered with
        // encodeSportsResponse under the notification's serial number.
        int workState = mSportsNotify.getFlag();
        if (workState == 1) {
            String msg = "waiting for gps state and positioning confirm......";
            GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, false);
            printLogMessage(logInfo);
        } else {
            String msg = "response sport status notify...";
            GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, false);
            printLogMessage(logInfo);
            byte[] contentBytes = A5CommandBuilder.encodeSportsResponse(mSportsNotify, null);
            byte[] respBytes = mDecoder.encodePackage(dataIdentifier, contentBytes, currentCmdVersion);
            writeCommandToDevice(respBytes,false, 0x01, null);
        }
    }

    /**
     * 回调解析后的数据包
     */
    private void callbackDataPackage(ProtoPacket packet) {
        if (packet == null) {
            GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, "failed to call back data package,is null...", LogType.Warning_Message, null, true);
            printLogMessage(logInfo);
            return;
        }
        String packetCmd = packet.getPacketCommand();
        // Same 255 failure check as in analyzeDataPacket. A null or unparseable packet produces a
        // log line and no callback.
        int commandFlag = A5ProtoDecoder.parsePackageCommand(packetCmd);
        if (commandFlag == 255) {
            GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, "failed to call back data package,has exception...", LogType.Warning_Message, null, true);
            printLogMessage(logInfo);
            return;
        }
        byte[] content = packet.getContentData();
        ATDeviceData deviceData = null;
        // Command 80 is parsed as ATDeviceInfo. Its model number is copied onto mDeviceInfo, and
        // the data is still passed to callbackDeviceData.
        if (80 == commandFlag) {
            ATDeviceInfo deviceInfo = (ATDeviceInfo) ATDataProfile.parseData(content, mDeviceAddress);
            deviceData = deviceInfo;
            if (deviceData != null && mDeviceInfo != null) {
                mDeviceInfo.setModelNumber(deviceInfo.getModel());
            }
        }else if (commandFlag == 249) {
            ATDialInfoResp infoResp = (ATDialInfoResp) ATDataProfile.parseData(content, mDeviceAddress);
            if (infoResp != null && infoResp.isRespSuccess()) {
                upgradeDevice(mDialStyleFile, mFileMsgKey);
            } else
                onFilePushStateChanged(mDeviceAddress, mFileMsgKey, LSUpgradeState.UpgradeFailure.getValue(), LSErrorCode.DeviceUnsupported.getCode());
            return;
        }else if (commandFlag == 185 && mDeviceUpgradeStatus == LSUpgradeState.Upgrading) {//发送表盘请求 回应的数据
            ATDialSyncStatusData dialSyncStatusData = (ATDialSyncStatusData) ATDataProfile.parseData(content, mDeviceAddress);
            if (dialSyncStatusData == null) return;

            String msg = "#onDialSyncStatusChanged = " + dialSyncStatusData.getStatus();
            GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Callback_Msg, null, true);
            printLogMessage(logInfo);

            onFilePushStateChanged(mDeviceAddress, mFileMsgKey, dialSyncStatusData.getStatus().getValue(), 0);
            // Verify or install failure also cancels the running OTA plugin before the state is
            // cleared below.
            if (dialSyncStatusData.getStatus() == ATDialSyncStatus.VerifyFailure || dialSyncStatusData.getStatus() == ATDialSyncStatus.InstallFailure) {
                if (mOtaPlugin != null) mOtaPlugin.cancel();
            }

            // Only InstallSuccess, InstallFailure, CancelConfirm and VerifyFailure end the dial
            // upload. Other statuses are reported and leave mDeviceUpgradeStatus at Upgrading.
            if (dialSyncStatusData.getStatus() != ATDialSyncStatus.InstallSuccess && dialSyncStatusData.getStatus() != ATDialSyncStatus.InstallFailure
                    && dialSyncStatusData.getStatus() != ATDialSyncStatus.CancelConfirm && dialSyncStatusData.getStatus() != ATDialSyncStatus.VerifyFailure)
                return;

            mDeviceUpgradeStatus = LSUpgradeState.Unknown;
            mOtaPlugin = null;
            return;
        }else {
            // Generic packets are parsed with the broadcast ID rather than the address, and the
            // query command from the last push is attached so the caller can match the data to its
            // request.
            deviceData = ATDataProfile.parseData(content, this.mDeviceInfo.getBroadcastID());
            if (deviceData != null) deviceData.setQueryCmd(currentQueryCmd);
        }

        callbackDeviceData(deviceData);
    }

    /**
     * 请求设置MTU，无法请求时进入下一步流程
     */
    private void resetMtuValue(int mtu) {
        String msg = "request mtu on syncing:" + mtu + "; status=" + currentWorkingflow;
        GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
        printLogMessage(logInfo);

        // The value read from the device is a payload size; 3 is added before requesting, so 244
        // leads to requestMtu(247). A negative value, or a request that cannot be made, skips
        // straight to the next sync step instead of waiting for postMtuChanged.
        if (mtu < 0 || !requestMtu(mtu+3))
            handleProtocolWorkingflow(getNextWorkingflow());
    }

    private void updatePedometerAlarmClock(PushMessage pushMessage) {
        byte[] receivedContent = pushMessage.getContentBytes();
        // Alarm settings are framed with serial number "8000" and the push's own command type, so
        // the write callback can report against its msgKey.
        byte[] contentBytes = mDecoder.encodePackage("8000", receivedContent, currentCmdVersion);
        writeCommandToDevice(contentBytes, false, pushMessage.getCmd(), pushMessage.getMsgKey());
    }

    private void updateCallReminderToDevice(PushMessage pushMessage) {
        byte[] contentBytes = pushMessage.getContentBytes();
        byte[] receivedContent = mDecoder.encodePackage("8000", contentBytes, currentCmdVersion);
        // Same framing as the alarm update, but the command type is always 106, whatever the push
        // carried.
        writeCommandToDevice(receivedContent, false, 106, pushMessage.getMsgKey());
    }

    // Sends a push by its command type: 3 for ANCS text or image, 2 for a call state, 105 and 106
    // for the helpers above, and anything else as a plain A5 packet with serial number "8000".
    private void writePushMessage(PushMessage pushMessage) {
        int type = pushMessage.getCmd();
        String msgKey = pushMessage.getMsgKey();
        if (3 == type) {
            // Without the ANCS characteristic the push is answered at once with the message and a
            // ParameterError result, so the caller is not left waiting.
            if (!isSupportAncs) {
                String msg = "no permission to send ancs message,characteristic no enable...";
                GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
                printLogMessage(logInfo);
                onSettingPushResponse(mDeviceAddress, msgKey, pushMessage.getAncsMessage());
                callbackTextMessageResp(null, false, LSErrorCode.ParameterError);
                return;
            }

            AncsMessage ancsMessage = pushMessage.getAncsMessage();
            if (ancsMessage == null) {
                String msg = "failed to send ancs message,no data...";
                GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
                printLogMessage(logInfo);
                onSettingPushResponse(mDeviceAddress, msgKey, pushMessage.getAncsMessage());
                callbackTextMessageResp(null, false, LSErrorCode.ParameterError);
                return;
            } else if (!ancsMessageMap.containsKey(ancsMessage.getKey())) {
                ancsMessageMap.put(ancsMessage.getKey(), ancsMessage);
            }

            // A message with image info sends only its summary here; the image data itself is sent
            // later, when the device asks for it in handleImageMessageResp.
            if (ancsMessage.getImageInfo() != null) { //图片消息
                LSAppCategory category = LSAppCategory.getMessageID(ancsMessage.getCategory());
                String msg = "push image message,msgId=" + ancsMessage.getMsgId() + "; msgType=" + category
                        + "; title=" + ancsMessage.getTitle() + "; width=" + ancsMessage.getImageInfo().getHorizontalPx()
                        + "; height=" + ancsMessage.getImageInfo().getVerticalPx();
                GeneralLogInfo logInfo = getSupperLogInfo(mDeviceAddress, msg, LogType.Push_Message, null, true);
                printLogMessage(logInfo);

                sendImageSummary(ancsMessage,ancsMessage.getKey());
            } else { //文本消息
                LSAppCategory category = LSAppCategory.getMessageID(ancsMessage.getCategory());
                String msg = "push text message,msgId=" + ancsMessage.getMsgId() + "; msgType=" + category
                        + "; title=" + ancsMessage.getTitle() + "";
                GeneralLogInfo logInfo = getSupperLogInfo(mDeviceAddress, msg, LogType.Push_Message, null, true);
                printLogMessage(logInfo);

                byte[] contentBytes = ancsMessage.getTextBytes();
                AncsPacketSplitter packetSplitter = new AncsPacketSplitter(contentBytes);
                // Text is split into packets no larger than mtuOfData. A null split fails the push
                // and removes the map entry; otherwise each packet is queued on the ANCS text
                // characteristic with no msgKey, and the result comes from the device reply.
                List<byte[]> list = packetSplitter.splitTextPackets(mtuOfData);
                if (list == null) {
                    onSettingPushResponse(mDeviceAddress, msgKey, ancsMessage);
                    ancsMessageMap.remove(ancsMessage.getKey());
                    callbackTextMessageResp(ancsMessage, false, LSErrorCode.ParameterError);
                    return;
                }

                for (byte[] bytes : list)
                    writeCommandToDevice(bytes, true, type, null);
            }
        } else if (2 == type) {
            // Call pushes need the ANCS characteristic too, but unlike text they are dropped with
            // only a log line and no result callback.
            if (!isSupportAncs) {
                String msg = "no permission to send call message to device,characteristic no enable...";
                GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
                printLogMessage(logInfo);
                return;
            }
            AncsMessage ancsMessage = pushMessage.getAncsMessage();
            if (!ancsMessageMap.containsKey(ancsMessage.getKey())) {
                ancsMessageMap.put(ancsMessage.getKey(), ancsMessage);
            }

            // The title of the AncsMessage carries the phone number for a call push.
            String phoneNumber = ancsMessage.getTitle();
            int callState = ancsMessage.getCallState();
            sendPhoneStateMessageToDevice(phoneNumber, callState);
        } else if (105 == type) {
            updatePedometerAlarmClock(pushMessage);
        } else if (106 == type) {
            updateCallReminderToDevice(pushMessage);
        } else {
            byte[] contentBytes = pushMessage.getContentBytes();
            byte[] sendBytes = mDecoder.encodePackage("8000", contentBytes, currentCmdVersion);
            writeCommandToDevice(sendBytes, false, type, pushMessage.getMsgKey());
        }

    }

    /**
     * 回调固件升级进度
     */
    public void callbackUpgradeProgress(int progress) {
        // Progress is always reported under mFileMsgKey, the key of the push that started the
        // upload.
        onFilePushProgressChanged(mDeviceAddress, mFileMsgKey, progress);
    }

    public void callbackUpgradeState(LSUpgradeState state, int errorCode) {
        // A successful transfer of a dial file is not reported yet. A Sent status command goes to
        // the device instead, and the final result comes from the command 185 path in
        // callbackDataPackage.
        if (LSUpgradeState.UpgradeSuccess == state) {
            if (mDialStyleFile != null) {
                ATDialStatusSetting dialStatusSetting = new ATDialStatusSetting(ATDialSyncStatus.Sent.getValue());
                byte[] contentBytes = mDecoder.encodePackage("8000", dialStatusSetting.encodeCmdBytes(), currentCmdVersion);
                String msg = "sync dial file status,cmd=" + ByteUtils.toHexString(dialStatusSetting.encodeCmdBytes());
                GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
                printLogMessage(logInfo);
                writeCommandToDevice(contentBytes, false, dialStatusSetting.getCmd(), dialStatusSetting.getMsgKey());
                return;
            } else {
                // Firmware success and any failure clear the upload state before reporting. Other
                // states are passed on without changing it.
                isFirmwareUpdating = false;
                mDeviceUpgradeStatus = LSUpgradeState.Unknown;
                this.mOtaPlugin = null;
            }
        } else if (LSUpgradeState.UpgradeFailure == state) {
            isFirmwareUpdating = false;
            mDeviceUpgradeStatus = LSUpgradeState.Unknown;
            this.mOtaPlugin = null;
        }
        onFilePushStateChanged(mDeviceAddress, mFileMsgKey, state.getValue(), errorCode);


    }

    public void writeOtaFileData(byte[] packet, UUID UID, int index) {
        // Index 1 maps to write type 1 and every other index to 2, for both OTA writers. The
        // packet goes to the DFU service and is queued before the queue is advanced.
        int otaType = (1 == index) ? 1 : 2;
        addResponseBytes(packet, GattUuids.APOLLO_DEVICE_DFU_SERVICE_UUID, UID, otaType, 0, null);
        handleNextBluetoothGattEvent();
    }

    public void writeOtaDataPacket(byte[] packet, UUID UID, int index) {
        int otaType = (1 == index) ? 1 : 2;
        // Same as writeOtaFileData, but queued through addRsponsePacket instead of
        // addResponseBytes.
        addRsponsePacket(packet, GattUuids.APOLLO_DEVICE_DFU_SERVICE_UUID, UID, otaType, 0, null);
        handleNextBluetoothGattEvent();
    }

    public boolean applyMtuValue(int mtu) {
        return requestMtu(mtu);
    }

    /**
     * 开始文件升级
     */
    public void upgradeDevice(File file, String messageKey) {
        // A file rejected by the registry check ends the push with FileFormatError and leaves the
        // upload state untouched.
        if (!ProtocolRegistry.getInstance().checkUpgradeFile(mDeviceAddress, file, null)) {
            onFilePushStateChanged(mDeviceAddress, messageKey, LSUpgradeState.UpgradeFailure.getValue(), LSErrorCode.FileFormatError.getCode());
        } else {
            String msg = "enable upgrade service for cmd=" + messageKey + ", otaPlugin=" + mOtaPlugin;
            GeneralLogInfo logInfo = getSupperLogInfo(mDeviceAddress, msg, LogType.Upgrade_Message, null, true);
            printLogMessage(logInfo);

            mUpgadeFile = file;
            mDeviceUpgradeStatus = LSUpgradeState.Upgrading;
            // A plugin is started only when none exists. A second call during an upload updates
            // mUpgadeFile and the status but does not restart the transfer.
            if (mOtaPlugin == null) {
                isFirmwareUpdating = true;
                mOtaPlugin = new OtaPlugin(this, mDeviceAddress, file);
                mOtaPlugin.start();
            }
        }
    }


    /**
     * 通知连接状态改变
     */
    private void updateDeviceConnectState(LSConnectState mConnectState) {
        // Only these four states are forwarded, converted through their status value. Any other
        // LSConnectState is ignored.
        if (LSConnectState.ConnectSuccess == mConnectState || LSConnectState.Disconnect == mConnectState
                || LSConnectState.ConnectFailure == mConnectState || LSConnectState.Connecting == mConnectState) {
            int statemachine = mConnectState.getStatus();
            ConnectState connectState = ConnectState.fromStatus(statemachine);
            callbackConnectState(connectState);
        }
    }

    /**
     * 连接成功后重置状态，并开始同步流程
     */
    @Override
    public void onConnected(GattConnection gattConnection, GattService gattService, int profileState) {
        super.onConnected(gattConnection, gattService, profileState);
        // Replaces the device record with the one held by the connection before any sync step
        // reads it.
        mDeviceInfo = (LSDeviceInfo) gattConnection.getDeviceInfo();
        // Any logic listener still registered for this address is cancelled, and this worker's
        // handler is registered in its place for the new connection.
        DeviceLogicListener listener = DeviceLogicManager.getInstance().getListener(mDeviceAddress);
        if (listener != null) listener.cancel(mDeviceAddress);
        DeviceLogicManager.getInstance().registerHandler(mDeviceAddress, mWorkerHandler);

        // State from the previous connection is cleared here, including any unfinished upload,
        // read or ANCS permission, so nothing carries over to the new session.
        mFileMsgKey = null;
        isLoginSuccess=false;
        mUpgadeFile = null;
        currentCmdVersion = null;
        isSetNotifyDone = false;
        isSupportAncs = false;
        mOtaPlugin = null;
        mReadSetting = null;
        isFirmwareUpdating = false;
        mDeviceUpgradeStatus = LSUpgradeState.Unknown;

        // A new empty map per connection; any pending ANCS messages from before are dropped.
        ancsMessageMap = new ConcurrentSkipListMap();

        mDecoder=new A5ProtoDecoder(this.mDeviceAddress, decodeListener);

        mDialStyleFile = null;
        LSProtocolType pType = ProtocolRegistry.getInstance().getProtocolType(gattService.getServiceUuid());
        // An unknown service UUID skips the whole sync queue and reports ConnectSuccess at once.
        if (pType == LSProtocolType.Unknown) {
            String msg = "failed to parse protocol,undefined service = ";
            if (gattService.getServiceUuid() == null)
                msg = msg.concat("null");
            else
                msg = msg.concat(gattService.getServiceUuid().toString());
            GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
            printLogMessage(logInfo);
            updateDeviceConnectState(LSConnectState.ConnectSuccess);
        } else {
            // The characteristics are ordered for this protocol type and handed to the service
            // object before the sync queue starts.
            Queue uuidQueue = CharacteristicUtils.getCharacteristicQueue(gattService.getCharacteristics(), pType);
            mDeviceGattService.setCharacteristicQueue(uuidQueue);
            String msg = "protocol=" + pType.toString() + "; characteristics{" + CharacteristicUtils.queueToString(uuidQueue) + "}";
            GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Data_Parse, null, true);
            printLogMessage(logInfo);
            mDeviceInfo.setProtocolType(pType.toString());

            // The first step is taken from the queue and run directly. Later steps are taken
            // through getNextWorkingflow from the various completion callbacks.
            currentProtocolMessageQueue = createSyncMsgQueue();
            currentProtocolMessage = (ProtoMessage) currentProtocolMessageQueue.remove();
            currentWorkingflow = currentProtocolMessage.getAction();
            handleProtocolWorkingflow(currentWorkingflow);
        }
    }

    @SuppressLint("InlinedApi")
    final synchronized void writeCommandToDevice(byte[] cmdBytes, boolean isMessage, int cmdType, String uuid) {
        // Message writes go to the ANCS text characteristic, the rest to the A5 write
        // characteristic. Each write is queued and then the GATT queue is advanced at once; the
        // method is synchronized, so concurrent callers queue one write at a time.
        if (isMessage) {
            UUID serviceUUID = GattUuids.SERVICE_UUID_ANCS;
            UUID characteristicUUID = GattUuids.CHARACTERISTIC_UUID_ANCS_TEXT_WRITE;
            if (mtuOfData > 20)
                addResponseBytes(cmdBytes, serviceUUID, characteristicUUID, 1, cmdType, uuid);
            else
                addRsponsePacket(cmdBytes, serviceUUID, characteristicUUID, 1, cmdType, uuid);
        } else {
            UUID serviceUUID = GattUuids.PEDOMETER_SERVICE_UUID_A5;
            UUID characteristicUUID = GattUuids.PEDOMETER_A5_WRITE_CHARACTERISTIC_UUID;
            addRsponsePacket(cmdBytes, serviceUUID, characteristicUUID, 2, cmdType, uuid);
        }
        handleNextBluetoothGattEvent();
    }

    private void callbackTextMessageResp(AncsMessage ancsMessage, boolean status, LSErrorCode errorCode) {
        // The message id is written with two digits, so 7 becomes "07"; "#" stands in when there
        // is no message.
        String msgId = ancsMessage != null ? String.format("%02d", ancsMessage.getMsgId()) : "#";
        int type = 0x03;
        // The result key uses type 2 for incoming call messages and 3 for all others. The key is
        // rebuilt from type and address, not taken from the original push.
        if ((ancsMessage != null) && ancsMessage.getCategory() == LSAppCategory.IncomingCall.getValue()) {
            type = 0x02;
        }

        String msg = "#OnTextMessage.Resp=[".concat(String.valueOf(type)).concat("]; status=")
                .concat(String.valueOf(status)).concat("; errorCode=").concat(String.valueOf(errorCode))
                .concat("; msgId=").concat(msgId);
        GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
        printLogMessage(logInfo);

        String msgKey = CharacteristicUtils.getMessageKey(type, mDeviceAddress);
        onSettingPushResults(mDeviceAddress, msgKey, status, errorCode);
    }

    private void callbackImageMessageResp(AncsMessage ancsMessage, boolean status, LSErrorCode errorCode) {
        // Image results always use type 3 to build the result key.
        String msgId = ancsMessage != null ? String.format("%02d", ancsMessage.getMsgId()) : "#";
        int type = 0x03;

        String msg = "#OnImageMessage.Resp=[".concat(String.valueOf(type)).concat("]; status=").concat(String.valueOf(status))
                .concat("; errorCode=").concat(String.valueOf(errorCode)).concat("; msgId=").concat(msgId);
        GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
        printLogMessage(logInfo);

        String msgKey = CharacteristicUtils.getMessageKey(type, mDeviceAddress);
        onSettingPushResults(mDeviceAddress, msgKey, status, errorCode);
    }

    /**
     * 发送图片的概要
     */
    private synchronized void sendImageSummary(AncsMessage message, String imsgId) {
        // With no summary bytes, or a split that returns null, the entry is removed and nothing is
        // reported to the caller.
        byte[] summaryBytes = message.getImageSummary();
        if (summaryBytes == null) {
            GeneralLogInfo logInfo = getSupperLogInfo(mDeviceAddress, "failed to get image summary info,no data..", LogType.Warning_Message, null, true);
            printLogMessage(logInfo);
            ancsMessageMap.remove(imsgId);
            return;
        }

        AncsPacketSplitter packetSplitter = new AncsPacketSplitter(summaryBytes);
        List<byte[]> list = packetSplitter.splitImagePackets(mtuOfData);
        if (list == null) {
            ancsMessageMap.remove(imsgId);
            return;
        }

        for (byte[] bytes : list)
            writeImageData(bytes);
    }

    /**
     * 发送图片数据
     */
    @SuppressLint("InlinedApi")
    private synchronized void writeImageData(byte[] bytes) {
        // Image packets always use addResponseBytes on the ANCS image characteristic, whatever
        // mtuOfData is.
        addResponseBytes(bytes, GattUuids.SERVICE_UUID_ANCS, GattUuids.CHARACTERISTIC_UUID_ANCS_IMAGE_WRITE, 1, 0x01, null);
        handleNextBluetoothGattEvent();
    }

    private void handleTextMessageResp(byte[] packet, UUID UID) {
        // The stored message is looked up with the reply's message id and its command with the top
        // bit masked off, so a 0xA1 reply looks up command 0x21.
        AncsNotification ancsNotification = new AncsNotification(packet, false);
        String mapKey = AncsMessage.getMapKey(false, ancsNotification.getMsgId(), ancsNotification.getCommand() & 0x7F);
        AncsMessage ancsMessage = (AncsMessage) ancsMessageMap.get(mapKey);
        // 0xA0 is a call control request: control code 1 maps to Answer, 2 to Mute, and anything
        // else to Hangup. The choice is passed upward, then the same packet is sent back with its
        // command set to 0xC0.
        if (ancsNotification.getCommand() == 0xA0) { //来电控制指令
            ATControlData atControlData = new ATControlData(null);
            ATControlCmd controlCmd = ATControlCmd.Hangup;
            if (ancsNotification.getControlCode() == 0x01)
                controlCmd = ATControlCmd.Answer;
            else if (ancsNotification.getControlCode() == 0x02)
                controlCmd = ATControlCmd.Mute;
            atControlData.setControlCmd(controlCmd);
            callbackDeviceData(atControlData);

            AncsPacketSplitter packetSplitter = new AncsPacketSplitter(ancsNotification.getPacketData(), true);
            packetSplitter.setCommand(0xC0);
            writeCommandToDevice(packetSplitter.toBytes(), true, 0x01, null);
        } else if (ancsNotification.getCommand() == 0x01) { //电话类消息
            // A 0x01 reply completes the call message stored under the fixed key "0001" and
            // reports success for it.
            AncsMessage desAncsMessage = (AncsMessage) ancsMessageMap.get("0001");
            ancsMessageMap.remove("0001");
            onSettingPushResponse(mDeviceAddress, null, desAncsMessage);
            callbackTextMessageResp(desAncsMessage, true, LSErrorCode.Success);
        } else if (ancsNotification.getCommand() == 0x04) { //消息通知
            // For a 0x04 reply, a positive message id forwards the notification itself. An id of
            // zero or below fails the stored message as DeviceUnsupported and removes it.
            if (ancsNotification.getMsgId() > 0)
                onSettingPushResponse(mDeviceAddress, null, ancsNotification);
            else {
                onSettingPushResponse(mDeviceAddress, null, ancsMessage);
                ancsMessageMap.remove(mapKey);
                callbackTextMessageResp(ancsMessage, false, LSErrorCode.DeviceUnsupported);
            }
        } else if (ancsNotification.getCommand() == 0xA1) {
            // 0xA1 asks for the text body. With no matching stored message, it is only logged.
            if (ancsMessage == null) {
                String msg = "failed to get txt message,msgId=".concat(ancsNotification.toString());
                GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
                printLogMessage(logInfo);
                return;
            }

            if (ancsNotification.getMsgId() > 0)
                onSettingPushResponse(mDeviceAddress, null, ancsMessage);
            // The message builds the packets requested by the reply, and each is split again to
            // mtuOfData before being queued. Success is reported even if no packets result.
            List<byte[]> bytesList = ancsMessage.getTextPackets(ancsNotification);
            if (bytesList != null && bytesList.size() > 0) {
                for (byte[] bytes : bytesList) {
                    AncsPacketSplitter packetSplitter = new AncsPacketSplitter(bytes);
                    List<byte[]> list = packetSplitter.splitTextPackets(mtuOfData);
                    if (list != null) {
                        for (byte[] by : list)
                            writeCommandToDevice(by, true, 0x01, null);
                    }
                }
            }

            ancsMessageMap.remove(mapKey);
            callbackTextMessageResp(ancsMessage, true, LSErrorCode.Success);
        }

    }

    private void handleImageMessageResp(byte[] packet, UUID characteristicUUID) {
        AncsNotification ancsNotification = new AncsNotification(packet, true);
        String mapKey = AncsMessage.getMapKey(true, ancsNotification.getMsgId(), ancsNotification.getCommand() & 0x7F);
        AncsMessage ancsMessage = (AncsMessage) ancsMessageMap.get(mapKey);
        // Image replies that are not complete are ignored. Once complete, a missing stored message
        // is still reported as success.
        if (ancsNotification.isComplete()) {
            if (ancsMessage == null) {
                callbackImageMessageResp(null, true, LSErrorCode.Success);
                return;
            }

            onSettingPushResponse(mDeviceAddress, null, ancsMessage);
            // Status 2 means the device rejected the image: the entry is removed and
            // DeviceUnsupported is reported.
            if (ancsNotification.getStatus() == 2) {
                String msg = "failed to download image info,unsupported=" + ancsNotification.getDetail();
                GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
                printLogMessage(logInfo);
                ancsMessageMap.remove(mapKey);
                callbackImageMessageResp(ancsMessage, false, LSErrorCode.DeviceUnsupported);
                return;
            }

            byte[] imageBytes = ancsMessage.getImageData(ancsNotification);
            // No image data for this reply removes the entry but still reports success.
            if (imageBytes == null) {
                String msg = "failed to download image info,no data" + ancsNotification.getDetail();
                GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
                printLogMessage(logInfo);
                ancsMessageMap.remove(mapKey);
                callbackImageMessageResp(ancsMessage, true, LSErrorCode.Success);
                return;
            }

            // Image data sent in reply to the device is not followed by a result callback here;
            // only the map entry is removed.
            AncsPacketSplitter packetSplitter = new AncsPacketSplitter(imageBytes);
            List<byte[]> list = packetSplitter.splitImagePackets(mtuOfData);
            if (list != null) {
                for (byte[] bytes : list)
                    writeImageData(bytes);
            }
            ancsMessageMap.remove(mapKey);
        }
    }

    private void handleCharacteristicEnableAction(CharacteristicAction action, UUID serviceUUID, UUID characteristicUUID) {
        // Enabling notifications is recorded first, so queued call packets can be sent afterwards
        // even when the flow does not advance.
        isSetNotifyDone = true;
        // The flow advances only after login, and only while the current step is
        // ENABLE_CHARACTERISTIC. Only WRITE_AUTH_RESPONSE as the next step is run from here.
        if (isLoginSuccess && (currentWorkingflow == ProtoAction.ENABLE_CHARACTERISTIC)) {
            currentWorkingflow = getNextWorkingflow();
            if (currentWorkingflow == ProtoAction.WRITE_AUTH_RESPONSE)
                handleProtocolWorkingflow(currentWorkingflow);
        }
    }

    @Override
    public boolean getReconnectPermission(int count) {
        // Passes 5 and 3, the values of MAX_RECONNECT_COUNT and MIN_RECONNECT_COUNT, to the base
        // reconnect check.
        return super.checkReconnectPermission(count, 5, 3);
    }

    @Override
    public void postCharacteristicActionStateChange(CharacteristicAction action, UUID serviceUUID, UUID characteristicUUID) {
        // DisableDone runs the next sync step, EnableDone goes through the login check, and
        // ReadDone only advances the GATT queue. EnableCharacteristic on the ANCS service is what
        // allows ANCS pushes.
        if (CharacteristicAction.DisableDone == action)
            handleProtocolWorkingflow(getNextWorkingflow());
        else if (CharacteristicAction.EnableDone == action)
            handleCharacteristicEnableAction(action, serviceUUID, characteristicUUID);
        else if (CharacteristicAction.ReadDone == action)
            handleNextBluetoothGattEvent();
        else if (CharacteristicAction.EnableCharacteristic == action) {
            if (null != serviceUUID && serviceUUID.equals(GattUuids.SERVICE_UUID_ANCS))
                isSupportAncs = true;
        }
    }

    @Override
    public void onDisconnect(CancelReason reason) {
        super.onDisconnect(reason);
        // The logic registry entry for this address is removed on both disconnect and cancel.
        DeviceLogicRegistry.getInstance().remove(mDeviceAddress);

        // An upload cut off by the disconnect is reported as failed. The error starts as
        // AbnormalDisconnect, becomes UserCancel for a requested disconnect, and becomes
        // BluetoothUnavailable when the adapter is off; that check comes last, so it wins.
        if (LSUpgradeState.Upgrading == mDeviceUpgradeStatus) {
            mDeviceUpgradeStatus = LSUpgradeState.Unknown;
            isFirmwareUpdating = false;

            int errorCode = LSErrorCode.AbnormalDisconnect.getCode();
            boolean isOpen = BluetoothAdapterAccess.getInstance().isBluetoothEnabled();
            if (reason == CancelReason.Request)
                errorCode = LSErrorCode.UserCancel.getCode();
            if (!isOpen)
                errorCode = LSErrorCode.BluetoothUnavailable.getCode();

            String msg = "file update failed,errorCode=".concat(String.valueOf(errorCode));
            GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Upgrade_Message, null, true);
            printLogMessage(logInfo);

            onFilePushStateChanged(mDeviceAddress, mFileMsgKey, LSUpgradeState.UpgradeFailure.getValue(), errorCode);
        }

        // A pending status control setting is reported as successful on disconnect, then cleared
        // so it is reported only once.
        if (mControlSetting != null) {

            String msgStr = "control setting resp=".concat(String.valueOf(mControlSetting.getState()));
            GeneralLogInfo msg = getGeneralLogInfo(mDeviceAddress, msgStr, LogType.Callback_Msg, null, true);
            printLogMessage(msg);

            onSettingPushResults(mDeviceAddress, mControlSetting.getMsgKey(), true, LSErrorCode.Success);
            mControlSetting = null;
        }
    }

    @Override
    public void onCancel(int code) {
        super.onCancel(code);
        DeviceLogicRegistry.getInstance().remove(mDeviceAddress);
    }

    @Override
    public void postMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // While uploading, MTU changes belong to the OTA plugin and do not change mtuOfData or the
        // sync flow.
        if (LSUpgradeState.Upgrading == mDeviceUpgradeStatus) {
            if (mOtaPlugin != null)
                mOtaPlugin.getGattHandler().postMtuChanged(gatt, mtu, status);
            return;
        }
        // The usable payload is the MTU minus 3, so 247 gives 244. A result of 0 or below, for
        // example from an MTU of 3, falls back to 20.
        mtuOfData = mtu - 3;
        mtuOfData = mtuOfData > 0 ? mtuOfData : 20;
        String msg = "A5SyncWorkerDel.onMtuChanged:".concat(String.valueOf(mtu)).concat("(").concat(String.valueOf(mtuOfData)).concat(")")
                .concat("; staus=").concat(String.valueOf(status));

        GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
        printLogMessage(logInfo);
        // The sync flow advances here only if it is still waiting at RESET_MTU.
        if (currentWorkingflow == ProtoAction.RESET_MTU)
            handleProtocolWorkingflow(getNextWorkingflow());

    }

    /**
     * 此处为推送事件是否成功的回调
     */
    @Override
    public void postCharacteristicWrite(UUID serviceUUID, UUID characteristicUUID, byte[] writtenValue, GattWriteResult writeResult) {
        //表盘信息指令需等待设备回应
        if (writeResult != null && writeResult.isCallbackEnabled() && writeResult.getPacketIndex() == writeResult.getPacketCount()) {
            if (writeResult.getCmd() == 249) {
                String msg = "waiting for dial info resp,cmd=".concat(String.valueOf(writeResult.getCmd()));
                GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Callback_Msg, null, true);
                printLogMessage(logInfo);
                return;
            }
            onSettingPushResults(mDeviceAddress, writeResult.getMsgKey(), true, LSErrorCode.Success);
        }

        if (serviceUUID.equals(GattUuids.PEDOMETER_SERVICE_UUID_A5)) {
            // The LOGIN_RESET write completing counts as notifications ready, and the flow moves
            // on. The auth reply is sent only if login has already succeeded.
            if (currentWorkingflow == ProtoAction.LOGIN_RESET) {
                isSetNotifyDone = true;
                currentWorkingflow = getNextWorkingflow();
                if (currentWorkingflow == ProtoAction.WRITE_AUTH_RESPONSE&&isLoginSuccess)
                    handleProtocolWorkingflow(currentWorkingflow);
            } else if (currentWorkingflow == ProtoAction.WRITE_AUTH_RESPONSE) {
                // Once the auth reply is written, the next step is run directly, which is normally
                // WAITING_TO_RECEIVE_DATA.
                ProtoAction nextStep = getNextWorkingflow();
                handleProtocolWorkingflow(nextStep);
            } else {
                handleNextBluetoothGattEvent();
            }

        } else if (serviceUUID.equals(GattUuids.SERVICE_UUID_ANCS)) {
            handleNextBluetoothGattEvent();
        } else if (serviceUUID.equals(GattUuids.APOLLO_DEVICE_DFU_SERVICE_UUID)) {
            // DFU writes advance the queue first, then pass the callback to the OTA plugin.
            handleNextBluetoothGattEvent();

            if (mOtaPlugin != null)
                mOtaPlugin.getGattHandler().postCharacteristicWrite(serviceUUID, characteristicUUID, writtenValue, writeResult);
        }

    }

    @Override
    public void postPushMessage(PushMessage pushMessage) {
        // Pushes are refused with DeviceNotConnected unless the worker is in ConnectSuccess, even
        // cancel requests.
        if (LSConnectState.ConnectSuccess != getDeviceConnectState()) {
            onSettingPushResults(mDeviceAddress, pushMessage.getMsgKey(), false, LSErrorCode.DeviceNotConnected);
            return;
        }

        // Stored before any branch so that the next generic data callback carries this push's
        // query command.
        currentQueryCmd = pushMessage.getQueryCmd();

        // Command 65534 cancels a file push even while uploading, because it is checked before the
        // upload guard.
        if (pushMessage.getCmd() == 65534) {
            cancelFileUpdating(pushMessage.getMsgKey());
            return;
        }

        if (mDeviceUpgradeStatus == LSUpgradeState.Upgrading) {
            String msg = "no permission to push setting=" + pushMessage.getCmd() + ", file updating." + mFileMsgKey;
            GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
            printLogMessage(logInfo);
            // During an upload, file pushes (65535 or 249) are dropped without any result. All
            // other pushes are refused with FileUpdating.
            if (pushMessage.getCmd() != 65535 && pushMessage.getCmd() != 249) {
                onSettingPushResults(mDeviceAddress, pushMessage.getMsgKey(), false, LSErrorCode.FileUpdating);
            }
            return;
        }

        if (pushMessage.getCmd() == 65535 || pushMessage.getCmd() == 249) {
            mFileMsgKey = pushMessage.getMsgKey();
            // 65535 starts a firmware upload directly. mDialStyleFile is cleared so that a
            // successful transfer is reported as finished instead of sending a dial status.
            if (pushMessage.getCmd() == 65535) {
                mDialStyleFile = null;
                upgradeDevice(pushMessage.getFile(), pushMessage.getMsgKey());
                return;
            } else if (pushMessage.getCmd() == 249 && pushMessage.getFile() != null) {
                mDialStyleFile = pushMessage.getFile();
            } else {
                onFilePushStateChanged(mDeviceAddress, pushMessage.getMsgKey(), LSUpgradeState.UpgradeFailure.getValue(), LSErrorCode.DeviceUnsupported.getCode());
                return;
            }
        } else if (pushMessage.getPushType() == (PushType.Read)) {
            handleReadMessage(pushMessage);
            return;
        } else if (pushMessage.getSetting() != null) {//普通写指令
            // Status control settings are remembered so onDisconnect can report them; the push
            // itself is written like any other setting.
            if (pushMessage.getSetting() instanceof ATStatusControlSetting) {
                mControlSetting = (ATStatusControlSetting) pushMessage.getSetting();
            }
        }

        writePushMessage(pushMessage);
    }

    private void handleReadMessage(PushMessage pushMessage) {
        // Reads during an upload, or with no ATReadSetting, are answered at once with an empty
        // ATBatteryInfo, so the caller always gets a response.
        if (LSUpgradeState.Upgrading == mDeviceUpgradeStatus && this.mUpgadeFile != null) {
            String msg = "no permission to read device's voltage,status error >> " + mDeviceUpgradeStatus;
            GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Read_Character, null, false);
            printLogMessage(logInfo);

            ATBatteryInfo batteryInfo = new ATBatteryInfo(null);
            onSettingPushResponse(mDeviceAddress, pushMessage.getMsgKey(), batteryInfo);
            return;
        }

        LSDeviceSyncSetting deviceSetting = pushMessage.getSetting();
        if (deviceSetting == null || !(deviceSetting instanceof ATReadSetting)) {
            ATBatteryInfo batteryInfo = new ATBatteryInfo(null);
            onSettingPushResponse(mDeviceAddress, pushMessage.getMsgKey(), batteryInfo);
            return;
        }

        // A read fails only when the worker is not connected and also not waiting for data; either
        // condition alone lets it through.
        if (getDeviceConnectState() != LSConnectState.ConnectSuccess && currentWorkingflow != ProtoAction.WAITING_TO_RECEIVE_DATA) {
            String msg = "failed to read device voltage,status error >> " + getDeviceConnectState() + " ;flow >> " + currentWorkingflow;
            GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Read_Character, null, false);
            printLogMessage(logInfo);

            ATBatteryInfo batteryInfo = new ATBatteryInfo(null);
            onSettingPushResponse(mDeviceAddress, pushMessage.getMsgKey(), batteryInfo);
            return;
        }

        // Only one read may be pending. A second request while mReadSetting is set is dropped
        // without any response.
        if (mReadSetting != null) {
            String msg = "no permission to read device's battery again,waiting.";
            GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Read_Character, null, false);
            printLogMessage(logInfo);
            return;
        }

        // The pending setting is kept until postHandleMessage or a read timeout answers it under
        // its msgKey. It is cleared here only if the read could not even be requested.
        mReadSetting = (ATReadSetting) deviceSetting;
        ArrayList list = new ArrayList();
        list.add(mReadSetting.getReadName());
        boolean isRequested = super.readCharacteristic(list);
        if (!isRequested) {
            String msg = "failed to read device voltage,unsupported...." + mDeviceGattService.getCharacteristicNames();
            GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Read_Character, null, false);
            printLogMessage(logInfo);

            ATBatteryInfo batteryInfo = new ATBatteryInfo(null);
            onSettingPushResponse(mDeviceAddress, pushMessage.getMsgKey(), batteryInfo);
            mReadSetting = null;
        }
    }

    private void sendPhoneStateMessageToDevice(String phoneNumber, int callType) {
        UUID serviceUUID = GattUuids.SERVICE_UUID_ANCS;
        UUID characteristicUUID = GattUuids.CHARACTERISTIC_UUID_ANCS_TEXT_WRITE;
        // Ringing sends the formatted incoming call packets; every other call state sends one
        // fixed packet. Both are queued on the ANCS text characteristic.
        if (callType == LSPhoneCallState.Ringing.getValue()) {
            List<byte[]> list = A5ProtoDecoder.formatIncomingCallMessage(phoneNumber);
            if (list != null && list.size() > 0) {
                for (byte[] bytes : list)
                    addRsponsePacket(bytes, serviceUUID, characteristicUUID, 1, 0x02, null);

                // Before notifications are set up, the packets stay queued and are sent by a later
                // queue advance.
                if (!isSetNotifyDone) return;

                handleNextBluetoothGattEvent();
            }
        } else {
            byte[] reqBytes = new byte[]{0x01, 0x04, 0x01, 0x02, 0x00, 0x03};
            addRsponsePacket(reqBytes, serviceUUID, characteristicUUID, 1, 0x02, null);
            if (!isSetNotifyDone) return;
            handleNextBluetoothGattEvent();
        }
    }

    /**
     * 停止文件推送
     */
    private void cancelFileUpdating(String messageKey) {
        // The running file push gets UserCancel under its own key, and the cancel request gets a
        // separate success under the cancel message's key.
        onFilePushStateChanged(mDeviceAddress, mFileMsgKey, LSUpgradeState.UpgradeFailure.getValue(), LSErrorCode.UserCancel.getCode());
        if (mOtaPlugin != null) mOtaPlugin.cancel();
        mDeviceUpgradeStatus = LSUpgradeState.Unknown;
        this.mOtaPlugin = null;
        mFileMsgKey = null;
        onSettingPushResults(mDeviceAddress, messageKey, true, LSErrorCode.Success);
    }

    /**
     * 处理同步流程中的各个步骤
     */
    final void handleProtocolWorkingflow(ProtoAction flowAction) {
        String msg;
        if (flowAction != null) {
            // READ_DEVICE_INFO and RESET_MTU do no work here; each is skipped by running the next
            // step recursively. MTU changes come from resetMtuValue, which the A5 read
            // characteristic triggers.
            if ((flowAction == ProtoAction.READ_DEVICE_INFO) || (flowAction == ProtoAction.RESET_MTU)) {
                flowAction = getNextWorkingflow();
                handleProtocolWorkingflow(flowAction);
                return;
            } else if (flowAction == ProtoAction.DISABLE_CHARACTERISTIC) {
                // The two characteristic names listed here are the ones disabled; DisableDone then
                // advances the flow.
                List<String> uuidList = new ArrayList();
                uuidList.add("A501");
                uuidList.add("FEC8");
                disableCharacteristic(uuidList, mDeviceGattService.getServiceUuid());
                return;
            } else if (flowAction == ProtoAction.ENABLE_CHARACTERISTIC) {
                // Passes null rather than a list of names; completion comes back as EnableDone.
                enableCharacteristic(null, mDeviceGattService.getServiceUuid());
                return;
            } else if (flowAction == ProtoAction.WRITE_AUTH_RESPONSE) {
                // The auth reply reuses the serial number of the last device packet, so
                // currentDataPackage must already be set by analyzeDataPacket.
                byte[] authBytes = A5CommandBuilder.encodeAuthResponse("01", currentCmdVersion);
                String packttNum = currentDataPackage.getPacketSerialNumber();
                byte[] respBytes = mDecoder.encodePackage(packttNum, authBytes, currentCmdVersion);
                writeCommandToDevice(respBytes, false, 1, null);
                return;
            } else if (flowAction == ProtoAction.LOGIN_RESET) {
                // A control setting built with 0 is written; its write callback in
                // postCharacteristicWrite moves the flow on.
                ATStatusControlSetting controlSetting=new ATStatusControlSetting(0);
                byte[] contentBytes = controlSetting.encodeCmdBytes();
                byte[] contentCmd = mDecoder.encodePackage("8000", contentBytes, currentCmdVersion);
                writeCommandToDevice(contentCmd, false, controlSetting.getCmd(), null);
            }else if (flowAction == ProtoAction.WAITING_TO_RECEIVE_DATA) {
                msg = "waiting for measurement data update...";
                GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
                printLogMessage(logInfo);
            } else {
                msg = "failed to handle msg action,undefined=".concat(String.valueOf(flowAction));
                GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
                printLogMessage(logInfo);
            }
        } else {
            msg = "failed to handle msg action,is null.";
            GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, msg, LogType.Warning_Message, null, true);
            printLogMessage(logInfo);
        }
    }

    /**
     * 由插件通知处理下一个任务
     */
    public void notifyMessageChanged() {
        // Lets the OTA plugin restart the GATT queue from outside.
        printLogMessage(getGeneralLogInfo(mDeviceAddress, "notify next task from plugin.", LogType.Warning_Message, null, true));
        handleNextBluetoothGattEvent();
    }

    @Override
    public boolean isEnableLogUpgradeFileAllData(UUID UID, int index, byte[] packet) {
        boolean isLog = true;
        // Full upload data is logged by default. During an upload the OTA plugin decides for each
        // packet.
        if (mDeviceUpgradeStatus == LSUpgradeState.Upgrading && mOtaPlugin != null) {
            isLog = mOtaPlugin.isEnableLog(UID, index, packet);
        }
        return isLog;
    }

    /**
     * 断开时回调未完成的写请求
     */
    private void checkUnfinishedResponsePacket() {
        // Queued events are removed from the head of the queue. Each callback-enabled write among
        // them is reported as AbnormalDisconnect under a key rebuilt from its command, and then
        // the queue is cleared.
        Queue eventQueue = getBluetoothGattEventQueue();
        if (eventQueue != null && eventQueue.size() != 0) {
            LSErrorCode.AbnormalDisconnect.getCode();
            for (int i = 0; i < eventQueue.size(); i++) {
                GattEvent gattEvent = (GattEvent) eventQueue.remove();
                if (gattEvent != null && CharacteristicAction.WriteCharacteristic == gattEvent.getAction()) {
                    GattWriteResult writeResult = gattEvent.getWriteResult();
                    if (writeResult != null && writeResult.isCallbackEnabled()) {
                        String msgKey = CharacteristicUtils.getMessageKey(writeResult.getCmd(), mDeviceAddress);
                        onSettingPushResults(mDeviceAddress, msgKey, false, LSErrorCode.AbnormalDisconnect);
                    }
                }
            }
            clearBluetoothGattEventQueue();
        }
    }

    @Override
    public void postCharacteristicChange(UUID serviceUUID, UUID characteristicUUID, byte[] value) {
        // A5 packets are decoded with command version "AA01", and packets from the other pedometer
        // service with none.
        if (serviceUUID.equals(GattUuids.PEDOMETER_SERVICE_UUID_A5)) {
            mDecoder.decodePackage(characteristicUUID, value, "AA01");
        } else if (serviceUUID.equals(GattUuids.PEDOMETER_SERVICE_UUID_WECHAT)) {
            mDecoder.decodePackage(characteristicUUID, value, null);
        } else if (serviceUUID.equals(GattUuids.SERVICE_UUID_ANCS)) {
            // ANCS replies are ignored while an upload is running, so message pushes cannot
            // interleave with the transfer.
            if (mOtaPlugin != null && mDeviceUpgradeStatus == LSUpgradeState.Upgrading) {
                GeneralLogInfo logInfo = getGeneralLogInfo(mDeviceAddress, "no permission to handle msg req, updating...", LogType.Warning_Message, null, true);
                printLogMessage(logInfo);
                return;
            }
            if (GattUuids.CHARACTERISTIC_UUID_ANCS_TEXT_INDICATE.equals(characteristicUUID))
                handleTextMessageResp(value, characteristicUUID);
            else if (GattUuids.CHARACTERISTIC_UUID_ANCS_IMAGE_INDICATE.equals(characteristicUUID))
                handleImageMessageResp(value, characteristicUUID);
        } else if (serviceUUID.equals(GattUuids.APOLLO_DEVICE_DFU_SERVICE_UUID)) {
            // DFU notifications go only to the OTA plugin; with no plugin they are dropped.
            if (mOtaPlugin != null)
                mOtaPlugin.getGattHandler().postCharacteristicChange(serviceUUID, characteristicUUID, value);
        }
    }

    @Override
    public void postCharacteristicRead(UUID serviceUUID, UUID characteristicUUID, byte[] value) {
        if (GattUuids.SERVICE_UUID_ANCS.equals(serviceUUID)) {
            // ANCS reads go through the worker handler to postHandleMessage: image info as type 5,
            // anything else as raw bytes of type 3.
            if (characteristicUUID.equals(GattUuids.CHARACTERISTIC_UUID_ANCS_IMAGE_READ)) {
                ATImageInfo imageInfo = new ATImageInfo(value);
                Message message = mWorkerHandler.obtainMessage();
                message.arg1 = 5;
                message.obj = imageInfo;
                mWorkerHandler.sendMessage(message);
            } else {
                Message message = mWorkerHandler.obtainMessage();
                message.arg1 = 3;
                message.obj = value;
                mWorkerHandler.sendMessage(message);
            }
        } else if (GattUuids.PEDOMETER_SERVICE_UUID_A5.equals(serviceUUID) && characteristicUUID.equals(GattUuids.PEDOMETER_A5_READ_CHARACTERISTIC_UUID)) {
            // The A5 read characteristic holds the payload size, read little-endian, which starts
            // an MTU request.
            resetMtuValue(ByteUtils.toInt(value, ByteOrder.LITTLE_ENDIAN));
        }
        // The queue advances after every read, whatever characteristic was read.
        handleNextBluetoothGattEvent();
    }

    @Override
    public void postGattOperationTimeout(CharacteristicAction action, GattEvent gattEvent) {
        // A timed-out MTU request only advances the queue. A timed-out enable is ignored, and
        // other non-read actions do nothing.
        if (action == CharacteristicAction.RequestMtu) {
            handleNextBluetoothGattEvent();
        } else if (action != CharacteristicAction.EnableCharacteristic) {
            if (action == CharacteristicAction.ReadCharacteristic) {
                printLogMessage(getSupperLogInfo(mDeviceAddress, "failed to read character,times out....", LogType.Read_Character, null, false));
                // With Bluetooth off, the pending read is answered with empty battery info, but
                // the queue is not advanced.
                if (!BluetoothAdapterAccess.getInstance().isBluetoothEnabled()) {
                    printLogMessage(getSupperLogInfo(mDeviceAddress, "unhandle read character request,bluetooth status error..", LogType.Warning_Message, null, false));
                    if (mReadSetting != null) {
                        ATBatteryInfo batteryInfo = new ATBatteryInfo(null);
                        onSettingPushResponse(mDeviceAddress, mReadSetting.getMsgKey(), batteryInfo);
                        mReadSetting = null;
                    }
                    return;
                }
                handleNextBluetoothGattEvent();
                // With Bluetooth on, the queue advances first and then any pending read is
                // answered with empty battery info.
                if (mReadSetting != null) {
                    ATBatteryInfo batteryInfo = new ATBatteryInfo(null);
                    onSettingPushResponse(mDeviceAddress, mReadSetting.getMsgKey(), batteryInfo);
                    mReadSetting = null;
                }
            }
        }
    }

    @Override
    public void postHandleMessage(Message message) {
        if (message != null) {
            Object obj = message.obj;
            if (obj != null) {
                int msgType = message.arg1;
                // Type 3 is battery bytes. When bit value 2 of the flag is clear, the level is
                // computed from the voltage: flag 1 gives 1 & 2 = 0, so it is computed, while flag
                // 3 keeps the device value.
                if (3 == msgType) {
                    byte[] value = (byte[]) obj;
                    if (mReadSetting == null) {
                        return;
                    }
                    ATBatteryInfo batteryInfo = new ATBatteryInfo(value);
                    if ((batteryInfo.getFlag() & 2) != 2) {
                        batteryInfo.setBattery(DataParseUtils.getPedometerBattery(mDeviceInfo, batteryInfo.getVoltage()));
                    }
                    String msg = "# " + batteryInfo.toString();
                    LogHelper.getInstance().printLog(mDeviceAddress, LogType.Data_Parse, true, msg, null);
                    onSettingPushResponse(mDeviceAddress, mReadSetting.getMsgKey(), batteryInfo);
                } else {
                    // Type 1 carries a decoded packet for callbackDataPackage and returns before
                    // mReadSetting is touched; other unknown types are ignored.
                    if (5 != msgType) {
                        if (1 == msgType) {
                            callbackDataPackage((ProtoPacket) obj);
                        }
                        return;
                    }
                    // A reply of type 3 or 5 with no pending read is dropped; otherwise the
                    // pending read is answered and cleared below.
                    if (mReadSetting == null) {
                        return;
                    }
                    ATImageInfo imageInfo = (ATImageInfo) obj;
                    String msg = "call back image info >> " + imageInfo.toString();
                    LogHelper.getInstance().printLog(mDeviceAddress, LogType.Callback_Msg, true, msg, null);
                    onSettingPushResponse(mDeviceAddress, mReadSetting.getMsgKey(), imageInfo);
                }
                mReadSetting = null;
            }
        }
    }

    private Queue createSyncMsgQueue() {
        LinkedList bluetoothTaskQueue = new LinkedList();
        ProtoMessage readDeviceInfo = new ProtoMessage(ProtoAction.READ_DEVICE_INFO);
        ProtoMessage resetMtu = new ProtoMessage(ProtoAction.RESET_MTU);
        ProtoMessage disableCharacteristic=new ProtoMessage(ProtoAction.DISABLE_CHARACTERISTIC);
        ProtoMessage enableCharacteristic=new ProtoMessage(ProtoAction.ENABLE_CHARACTERISTIC);
        ProtoMessage writeAuthResponse = new ProtoMessage(ProtoAction.WRITE_AUTH_RESPONSE);
        ProtoMessage waiting = new ProtoMessage(ProtoAction.WAITING_TO_RECEIVE_DATA);
        ProtoMessage loginReset=new ProtoMessage(ProtoAction.LOGIN_RESET);

        // Pair-to-sync connections only send LOGIN_RESET before the auth reply. Other modes run
        // the device info, MTU, disable and enable steps first. Both end with WRITE_AUTH_RESPONSE
        // and WAITING_TO_RECEIVE_DATA.
        if(gattClient.getConnectMode()== ConnectMode.PairToSync){
            bluetoothTaskQueue.add(loginReset);
        }else {
            bluetoothTaskQueue.add(readDeviceInfo);
            bluetoothTaskQueue.add(resetMtu);
            bluetoothTaskQueue.add(disableCharacteristic);
            bluetoothTaskQueue.add(enableCharacteristic);
        }
        bluetoothTaskQueue.add(writeAuthResponse);
        bluetoothTaskQueue.add(waiting);
        return bluetoothTaskQueue;
    }

    @Override
    public String getCurrentStatus() {
        // Both status getters return null in this worker.
        return null;
    }

    @Override
    public String getWriteCharacteristicStatus() {
        return null;
    }
}
