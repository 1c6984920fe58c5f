// Part of the stand-in API server (see ApiServer): the feedback calls the app's AccountHttp makes.
// user/feedback-type-list answers the feedback types this server offers; user/feedback-add keeps
// the feedback and names the files it announces (screenshots, zipped log); the multipart
// /upload/feedback-upload on the file host keeps the uploaded files under those names.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeedbackApi {

    /** Feedback as the server keeps it: the parameters posted and the files uploaded by name. */
    public static class Feedback {
        public String uid;
        public JsonObject params;
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final List<String> expectedFiles = new ArrayList<>();
    }

    /** The feedback types this server offers in each of the app's categories (0 to 4: no device, a device, a supported device, no device type, a failed bind). */
    public static final String[] TYPES = {"Connection", "Data sync", "Other"};
    public static final int CATEGORIES = 5;

    public static long typeId(int category, int index) {
        return category * 100L + index + 1;
    }

    public static final List<Feedback> FEEDBACK = new ArrayList<>();

    public static void register(ApiServer server) {
        FEEDBACK.clear();
        server.handlers.put("user/feedback-type-list", call -> {
            call.account();
            JsonArray tags = new JsonArray();
            for (int category = 0; category < CATEGORIES; category++) {
                for (int i = 0; i < TYPES.length; i++) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("id", typeId(category, i));
                    tag.addProperty("category_id", category);
                    tag.addProperty("name", TYPES[i]);
                    tag.addProperty("language", call.string("language", ""));
                    tag.addProperty("order_sort", i);
                    tags.add(tag);
                }
            }
            JsonObject result = new JsonObject();
            result.add("feedback_tags", tags);
            return result;
        });
        server.handlers.put("user/feedback-add", call -> {
            Feedback feedback = new Feedback();
            feedback.uid = call.account().uid;
            feedback.params = call.params;
            call.string("content");
            call.string("feedback_cate_id");
            int number = FEEDBACK.size() + 1;
            JsonObject result = call.params.deepCopy();
            if (call.params.has("imgs_suffix")) {
                JsonObject suffixes = JsonParser.parseString(call.string("imgs_suffix")).getAsJsonObject();
                JsonObject imgs = new JsonObject();
                for (String key : suffixes.keySet()) {
                    String name = "feedback-" + number + "-" + key + "." + suffixes.get(key).getAsString();
                    imgs.addProperty(key, name);
                    feedback.expectedFiles.add(name);
                }
                result.addProperty("imgs", imgs.toString());
            }
            if (call.params.has("log_file_suffix")) {
                String name = "feedback-" + number + "-log." + call.string("log_file_suffix");
                result.addProperty("log_file_link", name);
                result.addProperty("is_log", 1);
                feedback.expectedFiles.add(name);
            }
            result.addProperty("value", call.string("content"));
            FEEDBACK.add(feedback);
            return result;
        });
        server.contexts.put("/upload/feedback-upload", exchange -> upload(server, exchange));
    }

    /** Keeps each uploaded part whose file name a feedback announced; answers the names kept. */
    private static void upload(ApiServer server, HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        ApiServer.Account account = server.tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
        if (account == null || !exchange.getRequestHeaders().getFirst("token").equals(account.token)) {
            envelope.addProperty("code", ApiServer.TOKEN_TIME_OUT);
            envelope.addProperty("msg", "token not valid");
        } else {
            JsonObject result = new JsonObject();
            JsonArray imgs = new JsonArray();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                int nameAt = part.indexOf("filename=\"");
                if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                    continue;
                }
                String fileName = part.substring(nameAt + 10, part.indexOf('"', nameAt + 10));
                byte[] content = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                synchronized (server) {
                    for (Feedback feedback : FEEDBACK) {
                        if (feedback.uid.equals(account.uid) && feedback.expectedFiles.contains(fileName)) {
                            feedback.files.put(fileName, content);
                            if (part.contains("name=\"log\"")) {
                                result.addProperty("log", fileName);
                            } else {
                                imgs.add(fileName);
                            }
                        }
                    }
                }
            }
            result.add("imgs", imgs);
            envelope.addProperty("code", ApiServer.SUCCESS);
            envelope.addProperty("msg", "");
            envelope.addProperty("data", server.encrypt(result.toString()));
        }
        byte[] reply = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
