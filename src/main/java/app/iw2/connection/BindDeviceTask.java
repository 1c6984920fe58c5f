/*
 * Builds a bind command frame for a device and sends it through BleDeviceApi, with the manager's
 * bindCmdCallback as the callback. BindStatusCallback posts this task on the manager's handler 200
 * ms after it decides a bind is needed. A non-blank device.code selects the BIND_WITH_CODE frame
 * and appends the code's hex pairs. Otherwise the BIND_WITHOUT_CODE frame is built. Both frames
 * share one layout, and nothing is sent unless ensureConnected returns true.
 */
package app.iw2.connection;

import android.text.TextUtils;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;

import app.ble.AutoResetListener;
import app.ble.AutoResetListenerCopy;
import app.ble.BleDeviceApi;
import app.ble.StoragePaths;
import app.ble.log.Logger;
import app.ble.sync.callback.BleResultCallback;
import app.ble.sync.command.CommandCodes;
import app.ble.sync.command.CommandFactory;
import app.ble.util.ByteUtils;
import app.ble.util.HexUtils;
import app.bluetooth.prompt.StringUtils;
import app.common.util.LogUtils;

public class BindDeviceTask implements Runnable {
    public final Iw2ConnectionManager bindManager;
    public final HbBleDevice device;

    public BindDeviceTask(Iw2ConnectionManager bindManager2, HbBleDevice device2) {
        this.bindManager = bindManager2;
        this.device = device2;
    }

    @Override
    public void run() {
        if (StringUtils.isNotBlank(this.device.code)) {
            // The id field and the owner field of the frame are both filled from the cached user
            // id.
            String deviceId = DeviceCache.getUserId();
            String ownerId = DeviceCache.getUserId();
            String codeHexString = this.device.code;
            if (TextUtils.isEmpty(codeHexString)) {
                throw new IllegalArgumentException("this hexString must not be empty");
            }
            String hexString = codeHexString.toLowerCase();
            // Each hex pair becomes a value from 0 to 255, and an odd-length string drops its last
            // character. Example: "1A2b" is lowered to "1a2b" and decodes to {26, 43}.
            int[] bindCode2 = new int[(hexString.length() / 2)];
            int j = 0;
            for (int i = 0; i < bindCode2.length; i++) {
                bindCode2[i] = ((Character.digit(hexString.charAt(j), 16) & 255) << 4) | (Character.digit(hexString.charAt(j + 1), 16) & 255);
                j += 2;
            }
            BleResultCallback callback = this.bindManager.bindCmdCallback;
            // When ensureConnected returns false, no frame is built and the task ends.
            if (BleDeviceApi.ensureConnected(callback)) {
                Logger.log("bindDevice-->:" + BleDeviceApi.joinArgs(deviceId, ownerId), StoragePaths.logDir);
                byte[] bindCode3 = LogUtils.toBytes(bindCode2);
                byte[] idByte = HexUtils.stringToBytes(deviceId);
                byte[] ownerByte = HexUtils.stringToBytes(ownerId);
                // count is the number of frame bytes after index 4: bytes 5 to 8, the owner length
                // byte, the id, the owner and the code. It is a byte, so these must total at most
                // 127 for the array size below to stay correct.
                byte count = (byte) (idByte.length + ownerByte.length + 5);
                if (bindCode3.length > 0) {
                    count = (byte) (count + bindCode3.length);
                }
                // Example: 4 id bytes, 4 owner bytes and 2 code bytes give count 15 and a 20-byte
                // frame. The header runs to index 7, the id length is at 8, the id at 9–12, the
                // owner length at 13, the owner at 14–17 and the code at 18–19.
                byte[] bindCmd2 = new byte[(count + 5)];
                byte[] cmd2 = CommandCodes.BIND_WITH_CODE;
                // Any command bytes at index 3 or later are overwritten by the fields set next.
                System.arraycopy(cmd2, 0, bindCmd2, 0, cmd2.length);
                bindCmd2[3] = 0;
                bindCmd2[4] = count;
                bindCmd2[5] = 0;
                bindCmd2[6] = 0;
                bindCmd2[7] = 1;
                bindCmd2[8] = (byte) idByte.length;
                System.arraycopy(idByte, 0, bindCmd2, 9, idByte.length);
                int index = 9 + idByte.length + 1;
                bindCmd2[index - 1] = (byte) ownerByte.length;
                System.arraycopy(ownerByte, 0, bindCmd2, index, ownerByte.length);
                Logger.log(ByteUtils.toHexString(idByte) + "," + ByteUtils.toHexString(ownerByte));
                if (bindCode3.length > 0) {
                    System.arraycopy(bindCode3, 0, bindCmd2, index + ownerByte.length, bindCode3.length);
                }
                BleDeviceApi.sendBytes(CommandFactory.buildCommand(bindCmd2), new AutoResetListenerCopy(callback));
                return;
            }
            return;
        }
        String deviceId2 = DeviceCache.getUserId();
        String ownerId2 = DeviceCache.getUserId();
        BleResultCallback callback2 = this.bindManager.bindCmdCallback;
        if (BleDeviceApi.ensureConnected(callback2)) {
            Logger.log("bindDevice-->:" + BleDeviceApi.joinArgs(deviceId2, ownerId2), StoragePaths.logDir);
            // Same layout as above. Here ownerByte2 holds the id bytes and ownerByte3 the owner
            // bytes. The trailing section is whatever LogUtils.toBytes(null) returns, appended
            // only when non-empty.
            byte[] idByte2 = LogUtils.toBytes((int[]) null);
            byte[] ownerByte2 = HexUtils.stringToBytes(deviceId2);
            byte[] ownerByte3 = HexUtils.stringToBytes(ownerId2);
            byte count2 = (byte) (ownerByte2.length + ownerByte3.length + 5);
            if (idByte2.length > 0) {
                count2 = (byte) (count2 + idByte2.length);
            }
            byte[] bindCmd = new byte[(count2 + 5)];
            byte[] cmd3 = CommandCodes.BIND_WITHOUT_CODE;
            System.arraycopy(cmd3, 0, bindCmd, 0, cmd3.length);
            bindCmd[3] = 0;
            bindCmd[4] = count2;
            bindCmd[5] = 0;
            bindCmd[6] = 0;
            bindCmd[7] = 1;
            bindCmd[8] = (byte) ownerByte2.length;
            System.arraycopy(ownerByte2, 0, bindCmd, 9, ownerByte2.length);
            int index2 = 9 + ownerByte2.length + 1;
            bindCmd[index2 - 1] = (byte) ownerByte3.length;
            System.arraycopy(ownerByte3, 0, bindCmd, index2, ownerByte3.length);
            Logger.log(ByteUtils.toHexString(ownerByte2) + "," + ByteUtils.toHexString(ownerByte3));
            if (idByte2.length > 0) {
                System.arraycopy(idByte2, 0, bindCmd, index2 + ownerByte3.length, idByte2.length);
            }
            BleDeviceApi.sendBytes(CommandFactory.buildCommand(bindCmd), new AutoResetListener(callback2));
        }
    }
}
