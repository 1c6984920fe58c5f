// Stand-in for the app's HTTP API server (the hosts in ElsadexInfo, which cannot be had): a small
// server on this machine that the start command and the tests run, and that the system property
// "elsadex.apiBaseUrl" points the app at. It reads requests the way the app's BaseHttp and
// AccountHttp build them (token, sign and timeStamp as headers or in a JSON body, the parameters
// AES-encrypted and Base64-encoded in "data", signed with MD5 over token, app key, data and
// timeStamp), keeps accounts and their tokens in its own state, and answers in the app's ResultBean
// envelope (code 0 with the result encrypted the same way, or the app's error codes).
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ApiServer {

    /** Codes of the app's HttpErrorCode. */
    public static final int SUCCESS = 0;
    public static final int TOKEN_TIME_OUT = 1000;
    public static final int LOGIN_OTHER_DEVICE = 1200;
    public static final int ILLEGAL_REQUEST = 1300;
    public static final int DATA_FORMAT_ERROR = 1302;
    public static final int PARAM_LOST = 1303;
    public static final int EMAIL_UN_REGISTERED = 1306;
    public static final int EMAIL_PASSWORD_ERROR = 1307;
    public static final int EMAIL_REGISTER = 1308;
    public static final int EMAIL_CHANGED = 1328;
    public static final int ROUTE_NOT_EXIST = 1405;

    /** A refused request: the code goes back in the envelope. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One decoded request: the path under /v1/, its parameters and the account of its token. */
    public static class Call {
        public String path;
        public JsonObject params;
        public String token;
        public Account account;

        public String string(String name) throws ApiError {
            JsonElement value = params.get(name);
            if (value == null || value.isJsonNull()) {
                throw new ApiError(PARAM_LOST, "missing " + name);
            }
            return value.getAsString();
        }

        public String string(String name, String fallback) {
            JsonElement value = params.get(name);
            return value == null || value.isJsonNull() ? fallback : value.getAsString();
        }

        public Account account() throws ApiError {
            if (account == null) {
                throw new ApiError(TOKEN_TIME_OUT, "token not valid");
            }
            return account;
        }
    }

    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** An account as the server keeps it. */
    public static class Account {
        public String uid;
        public String email;
        public String password;
        public String name = "";
        public int gender;
        public String birthday;
        public float height;
        public float weight;
        public int subscribe;
        public int status;
        public String token;
        public String uuid;
        /** Targets kept with user/update-user-target (AccountTargetBean's fields). */
        public JsonObject target = new JsonObject();
        /** Sub-accounts (family members on a scale) by id, as SubAccountResult reads them. */
        public Map<Integer, JsonObject> subAccounts = new java.util.TreeMap<>();
        /** Account mails asked for (activation, password reset). */
        public int mailsSent;
        /** Devices reported with device/bind-device, by mac. */
        public Map<String, JsonObject> devices = new HashMap<>();
        /** Daily activity uploaded with health/activity-add: the app's encoded data by day (yyyyMMdd). */
        public Map<Integer, String> activities = new java.util.TreeMap<>();
        /** Training records by tid, as the app uploaded them (TrainingApi). */
        public Map<String, JsonObject> trainings = new java.util.LinkedHashMap<>();
        /** Strides set with user/update-stride (StrideApi). */
        public JsonObject stride = new JsonObject();
        /** Weight records by wid, each with the uid of its member (WeightApi). */
        public Map<String, JsonObject> weights = new java.util.LinkedHashMap<>();
    }

    public final Map<String, Handler> handlers = new HashMap<>();
    /** Other paths than /v1/ (the file host's uploads), served as they are given. */
    public final Map<String, com.sun.net.httpserver.HttpHandler> contexts = new HashMap<>();
    public final Map<String, Account> accountsByEmail = new HashMap<>();
    /** Firmware offered by device type, and the upgrade reports the app sent (DeviceApi). */
    public final Map<String, DeviceApi.Firmware> firmware = new HashMap<>();
    public final java.util.List<JsonObject> otaReports = new java.util.ArrayList<>();
    /** Every token handed out, to tell a replaced token (login elsewhere) from an unknown one. */
    public final Map<String, Account> tokens = new HashMap<>();
    /** Sessions that a change of e-mail ended: their token and the new address (AccountApi). */
    public final Map<String, String> emailChanges = new HashMap<>();
    /** The dial market's catalogue: one JSON object a dial (DialApi). */
    public final java.util.List<JsonObject> dials = new java.util.ArrayList<>();
    /** The dials' files by the name they are served under (/files/<md5>.bin). */
    public final Map<String, byte[]> dialFiles = new HashMap<>();
    private final Supplier<String> appKey;
    private final Gson gson = new Gson();
    private HttpServer server;
    private int nextUid = 10001;

    /**
     * appKey gives the key the app signs and encrypts with (ElsadexInfo.getAppKey()); it is asked
     * for at each request, so it may depend on the app having started.
     */
    public ApiServer(Supplier<String> appKey) {
        this.appKey = appKey;
        AccountApi.register(this);
        TrainingApi.register(this);
        ProfileApi.register(this);
        FamilyApi.register(this);
        FeedbackApi.register(this);
        HealthApi.register(this);
        DialApi.register(this);
        DeviceApi.register(this);
        StravaApi.register(this);
        StrideApi.register(this);
        WeightApi.register(this);
    }

    /** Starts on 127.0.0.1 at the port (0 for a free one). */
    public ApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/", this::serve);
        server.createContext("/files/", exchange -> DeviceApi.serveFile(this, exchange));
        // the public-address service (ElsadexInfo.ipCheckUrl): the caller's address, as text
        server.createContext("/checkip/", exchange -> {
            byte[] address = exchange.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, address.length);
            exchange.getResponseBody().write(address);
            exchange.close();
        });
        contexts.forEach(server::createContext);
        server.start();
        return this;
    }

    /** The value for the system property "elsadex.apiBaseUrl". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String newUid() {
        return String.valueOf(nextUid++);
    }

    /** A new token for the account's login from the device uuid; the previous one stops working. */
    public synchronized String newToken(Account account, String uuid) {
        account.token = UUID.randomUUID().toString().replace("-", "");
        account.uuid = uuid;
        tokens.put(account.token, account);
        return account.token;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        long start = System.nanoTime();
        try {
            Call call = decode(exchange);
            Handler handler = handlers.get(call.path);
            if (handler == null) {
                throw new ApiError(ROUTE_NOT_EXIST, "no route " + call.path);
            }
            Object result;
            synchronized (this) {
                result = handler.handle(call);
            }
            envelope.addProperty("code", SUCCESS);
            envelope.addProperty("msg", "");
            if (result != null) {
                envelope.addProperty("data", encrypt(result instanceof String ? (String) result : gson.toJson(result)));
            }
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
        }
        envelope.addProperty("time", (System.nanoTime() - start) / 1e9f);
        byte[] body = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The Retrofit calls send token, sign and timeStamp as headers and data as a form field;
     * AccountHttp.request sends all four in a JSON body.
     */
    private Call decode(HttpExchange exchange) throws IOException, ApiError {
        Call call = new Call();
        call.path = exchange.getRequestURI().getPath().substring("/v1/".length());
        String body = readBody(exchange.getRequestBody());
        Map<String, String> fields = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            for (String name : new String[]{"token", "sign", "timeStamp", "data"}) {
                if (json.has(name) && !json.get(name).isJsonNull()) {
                    fields.put(name, json.get(name).getAsString());
                }
            }
        } else {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            for (String name : new String[]{"token", "sign", "timeStamp"}) {
                String value = exchange.getRequestHeaders().getFirst(name);
                if (value != null) {
                    fields.put(name, value);
                }
            }
        }
        String token = fields.getOrDefault("token", "");
        String data = fields.get("data");
        String timeStamp = fields.get("timeStamp");
        String sign = fields.get("sign");
        if (data == null || timeStamp == null || sign == null) {
            throw new ApiError(PARAM_LOST, "token, sign, timeStamp and data are needed");
        }
        String expected = md5("token=" + token + "&appkey=" + appKey.get() + "&data=" + data + "&timeStamp=" + timeStamp);
        if (!expected.equals(sign)) {
            throw new ApiError(ILLEGAL_REQUEST, "sign does not match");
        }
        String json = decrypt(data);
        try {
            call.params = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(DATA_FORMAT_ERROR, "data is not a JSON object");
        }
        call.token = token;
        if (!token.isEmpty()) {
            Account account = tokens.get(token);
            if (emailChanges.containsKey(token) && !call.path.equals("user/login")) {
                throw new ApiError(EMAIL_CHANGED, emailChanges.get(token));
            }
            // a login is decided by e-mail and password, whatever token the app still holds
            if (account != null && !token.equals(account.token) && !call.path.equals("user/login")) {
                throw new ApiError(LOGIN_OTHER_DEVICE, "the account logged in on another device");
            }
            call.account = account;
        }
        return call;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(appKey.get().getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    /** As the app's DeviceHelper.encodeData: the Base64 of the AES bytes. */
    public String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String decrypt(String data) throws ApiError {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(DATA_FORMAT_ERROR, "data cannot be decrypted");
        }
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
