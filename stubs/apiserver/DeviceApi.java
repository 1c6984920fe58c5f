// Part of the stand-in API server (see ApiServer): the device calls under /v1/device/ that the
// app's DeviceHttp makes, and the firmware files it downloads. bind-device keeps each device a
// signed-in account reports, by mac, with its status (1 bound, 0 unbound); check-ota-version
// answers from the firmware the server holds for a device type (ApiServer.firmware) when it is
// newer than the version the app sends, with the address of its file under /files/;
// update-ota-status keeps each report the app sends (ApiServer.otaReports).
package apiserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceApi {

    /** A firmware the server offers for a device type: its version text, notes and file. */
    public static class Firmware {
        public final String version;
        public final String desc;
        public final byte[] file;

        public Firmware(String version, String desc, byte[] file) {
            this.version = version;
            this.desc = desc;
            this.file = file;
        }

        String fileName() {
            return md5() + ".bin";
        }

        String md5() {
            try {
                return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(file)));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void register(ApiServer server) {
        server.handlers.put("device/bind-device", call -> {
            call.account().devices.put(call.string("mac"), call.params);
            return null;
        });
        server.handlers.put("device/check-ota-version", call -> {
            Firmware firmware = server.firmware.get(call.string("deviceType"));
            if (firmware == null || digits(firmware.version) <= digits(call.string("fwVer", "0"))) {
                return null;
            }
            JsonObject result = new JsonObject();
            result.addProperty("fwMode", call.string("fwMode", ""));
            result.addProperty("fwVer", firmware.version);
            result.addProperty("fileSize", String.valueOf(firmware.file.length));
            result.addProperty("fileUrl", server.baseUrl() + "/files/" + firmware.fileName());
            result.addProperty("md5", firmware.md5());
            result.addProperty("desc", firmware.desc);
            result.addProperty("language", call.string("appLan", ""));
            result.addProperty("flag", "0");
            return result;
        });
        server.handlers.put("device/update-ota-status", call -> {
            server.otaReports.add(call.params);
            return null;
        });
    }

    /** GET /files/<md5>.bin: the file of a firmware or dial the server offers, or 404. */
    static void serveFile(ApiServer server, HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] body = null;
        synchronized (server) {
            for (Firmware firmware : server.firmware.values()) {
                if (firmware.fileName().equals(name)) {
                    body = firmware.file;
                }
            }
        }
        if (body == null) {
            body = server.dialFiles.get(name);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A version's number as the app reads it: its digits ("1.0.5" is 105). */
    static int digits(String version) {
        String digits = version.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
