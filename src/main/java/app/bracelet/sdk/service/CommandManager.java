package app.bracelet.sdk.service;

import bracelet.service.BleProtocol;
import bracelet.service.BraceletService;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The band's frame transport as the sync code sees it: its receive buffers under the names
 * customizationData/customizationBuffer, and the named sport-id request.
 */
public class CommandManager extends BleProtocol {
    public byte[] customizationData;
    public byte[] customizationBuffer;

    public CommandManager(BraceletService service) {
        super(service);
    }

    /** A named request for the sport ids of the service's current sportSyncType. */
    public byte[] createSportIdsCommand(int version) {
        JSONObject json = new JSONObject();
        try {
            json.put("request", service.sportSyncType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return buildFrame(json.toString().getBytes(StandardCharsets.UTF_8), version, NAMED_REQUEST, false);
    }
}
