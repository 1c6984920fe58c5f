package com.zaldevel.ble.parsing;

import com.zh.ble.wear.protobuf.CommonProtos;
import com.zh.ble.wear.protobuf.WearProtos;

import bracelet.service.BleLog;

/**
 * A complete message from the watch's PROTOBUF characteristic: a SEWear whose id names the
 * command it answers. An answer that carries sport ids starts reading those sport records;
 * every answer completes the command of its id.
 */
public class BleParsing {
    private static final String TAG = "BleParsing";

    public static void parsing(byte[] data) {
        WearProtos.SEWear wear;
        try {
            wear = WearProtos.SEWear.parseFrom(data);
        } catch (Exception e) {
            BleLog.error(TAG, "parsing Exception : " + e);
            return;
        }
        if (wear.hasFitness() && wear.getFitness().hasSportIds()) {
            SportParsing.getInstance().parsingFitnessSportIds(wear);
        }
        ParsingStateManager.callbackState(wear.getId(), CommonProtos.SEErrorCode.NO_ERROR);
    }
}
