/*
 * Parses incoming pedometer packets for one A5PairingWorker and advances its pairing state. The
 * random-number and confirm commands are acted on at once when the worker's directive already
 * waits for them; otherwise they only set a flag. onLoginRequest stores the login data. When the
 * worker waits at SET_INDICATE_FOR_CHARACTERISTICS, it sends the auth response if
 * WRITE_AUTH_RESPONSE is next and disconnects with code 3 if not. Invalid packets are only logged.
 */
package com.calrovia.ble.connect.device;

import app.util.AppUtils;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.OperationCommand;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.common.log.Logger;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.device.callback.BaseCommandCallback;
import com.calrovia.ble.device.data.Packet;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.parser.ByteUtils;

import java.util.Collection;

public class PedometerProtocolHandler extends BaseCommandCallback {
    public final A5PairingWorker manager;

    public PedometerProtocolHandler(A5PairingWorker a5pairingworker) {
        this.manager = a5pairingworker;
    }

    @Override // com.calrovia.ble.device.callback.BaseCommandCallback
    public void onPacketReceived(String str, Packet packet) {
        // A null packet is ignored without logging.
        if (packet != null) {
            A5PairingWorker.setPacket(this.manager, packet);
            Logger.log(this, "receive data package=" + packet.toString(), 3);
            A5PairingWorker.storeString(this.manager, packet.getPayload());
            String commandHex = packet.getCommandHex();
            if (packet.isValid()) {
                // The command hex is parsed base 16 only for valid packets; "A1", for example,
                // gives 161, and non-hex text would throw NumberFormatException.
                int i = Integer.parseInt(commandHex, 16);
                if (i == PacketProfile.PEDOMETER_PAIRING_RANDOM.getCommndValue()) {
                    // The random value starts after the prefix plus 2 more hex characters, so with
                    // a 4-character prefix decoding starts at index 6. The hex becomes bytes, then
                    // a string.
                    String strSubstring = packet.getHexString().substring(A5PairingWorker.getRandomPrefix(this.manager).length() + 2);
                    A5PairingWorker.storeString2(this.manager, ByteUtils.bytesToString(ByteUtils.hexToBytes(strSubstring)));
                    if (A5PairingWorker.getPendingDirective(this.manager) == OperatingDirective.RECEIVE_RANDOM_NUMBER) {
                        A5PairingWorker a5PairingWorker = this.manager;
                        A5PairingWorker.storeString(a5PairingWorker, A5PairingWorker.getRandomNumber(a5PairingWorker));
                        A5PairingWorker a5PairingWorker2 = this.manager;
                        A5PairingWorker.storeString(a5PairingWorker2, A5PairingWorker.logPairing(a5PairingWorker2, A5PairingWorker.getLocalMacAddress(a5PairingWorker2), "call back paired request random number", LogCategory.Pair_Results, null, true));
                        A5PairingWorker.getSender(this.manager).onPairingCommand(A5PairingWorker.getDeviceInfo(this.manager).getMacAddress(), OperationCommand.CMD_RANDOM_NUMBER);
                        return;
                    }
                    // When no directive waits for the random number, the decoded value stays
                    // stored and only the flag records its arrival.
                    A5PairingWorker.setPairingFlag(this.manager, true);
                    return;
                }
                if (i == PacketProfile.PEDOMETER_PAIRING_CONFIRM.getCommndValue()) {
                    // Confirm follows the same pattern: it is acted on only when the worker waits
                    // for RECEIVE_CONFIRM_PAIR, and is otherwise just flagged.
                    if (A5PairingWorker.getConfirmDirective(this.manager) != OperatingDirective.RECEIVE_CONFIRM_PAIR) {
                        A5PairingWorker.setConfirmFlag(this.manager, true);
                        return;
                    }
                    A5PairingWorker.handleConfirm(this.manager);
                    A5PairingWorker a5PairingWorker3 = this.manager;
                    A5PairingWorker.storeString2(a5PairingWorker3, A5PairingWorker.logConfirm(a5PairingWorker3, A5PairingWorker.getConfirmMacAddress(a5PairingWorker3), "call back paired confirm", LogCategory.Pair_Results, null, true));
                    A5PairingWorker.getPairingSender(this.manager).onPairingConfirm(A5PairingWorker.getConnectedDevice(this.manager).getMacAddress());
                    return;
                }
                // Valid packets with any other command are ignored.
                return;
            }
            // Invalid packets are logged at level 1 and set no flags, though the packet and
            // payload were already stored above.
            Logger.log(this, "Error! failed to receive data packet...reason crc error.", 1);
        }
    }

    @Override // com.calrovia.ble.device.callback.BaseCommandCallback
    public void onIgnoredEvent(String str, String text) {
    }

    @Override // com.calrovia.ble.device.callback.BaseCommandCallback
    public void onUntreatedPacket(String str, Collection collection) {
        // Untreated packets are only logged at level 3, and only when the collection is non-null.
        if (collection != null) {
            Logger.log(this, AppUtils.newBuilderString("PedometerProtocolHandler Warning....receive untreated packet").append(collection.toString()).toString(), 3);
        }
    }

    @Override // com.calrovia.ble.device.callback.BaseCommandCallback
    public void onLoginRequest(String str, Packet packet) {
        // A null login packet ends the connection with CANCEL and code -1.
        if (packet == null) {
            Logger.log(this, "Error ,failed to parse login request package=" + packet, 3);
            A5PairingWorker.disconnect(this.manager, DisconnectStatus.CANCEL, -1);
            return;
        }
        A5PairingWorker.setPacket(this.manager, packet);
        A5PairingWorker a5PairingWorker = this.manager;
        // The login key is set before the validity check, so it changes even when the packet fails
        // isValid.
        A5PairingWorker.setLoginKey(a5PairingWorker, A5PairingWorker.getLoginPacket(a5PairingWorker).getPayload());
        if (packet.isValid()) {
            Logger.log(this, AppUtils.newBuilderString("receive login request package=").append(packet.toString()).toString(), 3);
            // The flag is set for every valid login request. The auth step runs at once only when
            // the worker is waiting at SET_INDICATE_FOR_CHARACTERISTICS.
            A5PairingWorker.setLoginFlag(this.manager, true);
            if (A5PairingWorker.isLoginWaiting(this.manager) && A5PairingWorker.getLoginDirective(this.manager) == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
                A5PairingWorker a5PairingWorker2 = this.manager;
                A5PairingWorker.storeString2(a5PairingWorker2, A5PairingWorker.getLoginString(a5PairingWorker2));
                // If the next directive is not WRITE_AUTH_RESPONSE, the connection is cancelled
                // with code 3 instead of answering.
                if (A5PairingWorker.getAuthDirective(this.manager) == OperatingDirective.WRITE_AUTH_RESPONSE) {
                    A5PairingWorker a5PairingWorker3 = this.manager;
                    A5PairingWorker.sendDirective(a5PairingWorker3, A5PairingWorker.getAuthResponse(a5PairingWorker3));
                    return;
                } else {
                    A5PairingWorker.disconnect(this.manager, DisconnectStatus.CANCEL, 3);
                    return;
                }
            }
            return;
        }
        // An invalid login request is logged but does not disconnect.
        Logger.log(this, "Error,failed to receive auth request packet...reason crc error", 1);
    }
}
