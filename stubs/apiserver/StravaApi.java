// Stand-in for Strava's web API (www.strava.com, an outside server), served on the stand-in API
// server's host; the system property "elsadex.stravaBaseUrl" points the app's StravaHttp and its
// authorisation page at it. It answers the calls the app makes: the authorisation page
// (oauth/authorize, approved at once for the one athlete of this server: no real sign-in; it sends
// the browser back to the redirect URI with a code), the code exchange (oauth/token) and the upload
// of a manual activity (api/v3/activities, with the access token as a Bearer header). It keeps the
// codes, tokens and uploaded activities in its own state and refuses what it did not hand out.
package apiserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StravaApi {

    /** The athlete whose approval the authorisation page gives. */
    public static final int ATHLETE_ID = 4242;

    /** A code or token as handed out: the app (client) it was handed to and the scope granted. */
    public static class Grant {
        public String clientId;
        public String scope;
    }

    public static final Map<String, Grant> CODES = new HashMap<>();
    public static final Map<String, Grant> TOKENS = new HashMap<>();
    /** Activities uploaded, as Strava keeps them (the fields posted, with an id). */
    public static final List<JsonObject> ACTIVITIES = new ArrayList<>();

    public static void register(ApiServer server) {
        CODES.clear();
        TOKENS.clear();
        ACTIVITIES.clear();
        server.contexts.put("/oauth/authorize", StravaApi::authorize);
        server.contexts.put("/oauth/token", StravaApi::token);
        server.contexts.put("/api/v3/activities", StravaApi::createActivity);
    }

    private static synchronized void authorize(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String redirect = query.get("redirect_uri");
        if (query.get("client_id") == null || redirect == null || !"code".equals(query.get("response_type"))) {
            answer(exchange, 400, error("Bad Request", "client_id, redirect_uri and response_type=code are needed"));
            return;
        }
        Grant grant = new Grant();
        grant.clientId = query.get("client_id");
        grant.scope = query.getOrDefault("scope", "read");
        String code = UUID.randomUUID().toString().replace("-", "");
        CODES.put(code, grant);
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "state=&code=" + code
                + "&scope=" + URLEncoder.encode(grant.scope, "UTF-8");
        exchange.getResponseHeaders().add("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private static synchronized void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        Grant grant = CODES.get(form.get("code"));
        if (!"authorization_code".equals(form.get("grant_type")) || grant == null || !grant.clientId.equals(form.get("client_id"))) {
            answer(exchange, 400, error("Bad Request", "code invalid"));
            return;
        }
        // a code is good for one exchange
        CODES.remove(form.get("code"));
        String accessToken = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(accessToken, grant);
        JsonObject athlete = new JsonObject();
        athlete.addProperty("id", ATHLETE_ID);
        athlete.addProperty("username", "walker");
        athlete.addProperty("resource_state", 2);
        JsonObject result = new JsonObject();
        result.addProperty("token_type", "Bearer");
        long now = System.currentTimeMillis() / 1000;
        result.addProperty("expires_at", now + 21600);
        result.addProperty("expires_in", 21600);
        result.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        result.addProperty("access_token", accessToken);
        result.add("athlete", athlete);
        answer(exchange, 200, result);
    }

    private static synchronized void createActivity(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Grant grant = authorization != null && authorization.startsWith("Bearer ") ? TOKENS.get(authorization.substring(7)) : null;
        if (grant == null || !grant.scope.contains("activity:write")) {
            answer(exchange, 401, error("Authorization Error", "access token invalid or without activity:write"));
            return;
        }
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject activity = new JsonObject();
        for (String name : new String[]{"name", "type", "start_date_local", "elapsed_time"}) {
            if (form.get(name) == null || form.get(name).isEmpty()) {
                answer(exchange, 400, error("Bad Request", name + " is needed"));
                return;
            }
        }
        activity.addProperty("id", 1000L + ACTIVITIES.size());
        form.forEach(activity::addProperty);
        ACTIVITIES.add(activity);
        answer(exchange, 201, activity);
    }

    private static JsonObject error(String message, String detail) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("detail", detail);
        return error;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text != null) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
