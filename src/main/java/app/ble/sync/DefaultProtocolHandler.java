/*
 * Builds a chain of nine protocol handlers when the class loads, with each handler wrapping the
 * one before it as its next handler. A parse started at stageNine therefore reaches the upgrade
 * handler first and BasicCommandHandler last. The class itself acts as an entry handler: it claims
 * nothing, accepts only frames whose first byte is 0x55, and passes them to its next handler.
 */
package app.ble.sync;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.StoragePaths;
import app.ble.log.Logger;

public class DefaultProtocolHandler extends ProtocolHandler implements StoragePaths {
    public static ProtocolHandler stageOne;
    public static ProtocolHandler stageTwo;
    public static ProtocolHandler stageThree;
    public static ProtocolHandler stageFour;
    public static ProtocolHandler stageFive;
    public static ProtocolHandler stageSix;
    public static FactoryResponseHandler stageSeven;
    public static ActiveCommandHandler stageEight;
    public static UpgradeResponseHandler stageNine;
    public static DefaultProtocolHandler INSTANCE;

    static {
        stageOne = new BasicCommandHandler(null);
        stageTwo = new ModuleInfoHandler(stageOne);
        stageThree = new SettingResponseHandler(stageTwo);
        stageFour = new ControlCommandHandler(stageThree);
        stageFive = new Protocol(stageFour);
        stageSix = new SettingCommandHandler(stageFive);
        stageSeven = new FactoryResponseHandler(stageSix);
        stageEight = new ActiveCommandHandler(stageSeven);
        stageNine = new UpgradeResponseHandler(stageEight);
    }

    public DefaultProtocolHandler(ProtocolHandler packetHandler) {
        super(packetHandler);
    }

    @Override
    public HandlerBleDataResult parse(byte[] packet) {
        HandlerBleDataResult result = new HandlerBleDataResult();
        // A null frame, or one with any other first byte, gets a fresh empty result instead of
        // null.
        if ((packet != null) && (packet[0] == (byte)0x55)) {
            result = super.parse(packet);
            if (result == null) {
                // A null from the chain means no handler claimed the frame.
                result = handleUnhandled(packet);
            }
        }
        return result;
    }

    @Override
    public HandlerBleDataResult handleUnhandled(byte[] packet) {
        Logger.log("没人处理...");
        fillResultData();
        return result;
    }

    @Override
    public boolean canHandle() {
        return false;
    }
}
