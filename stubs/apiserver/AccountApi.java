// Part of the stand-in API server (see ApiServer): the account calls under /v1/user/ that the app's
// AccountHttp makes, answered from the server's accounts and tokens.
package apiserver;

import com.google.gson.JsonObject;

public class AccountApi {

    public static void register(ApiServer server) {
        server.handlers.put("user/is-registered", call -> {
            JsonObject result = new JsonObject();
            result.addProperty("isRegistered", server.accountsByEmail.containsKey(call.string("email")) ? 1 : 0);
            return result;
        });
        server.handlers.put("user/register", call -> {
            String email = call.string("email");
            if (server.accountsByEmail.containsKey(email)) {
                throw new ApiServer.ApiError(ApiServer.EMAIL_REGISTER, "e-mail already registered");
            }
            ApiServer.Account account = createAccount(server, email, call.string("password"));
            account.gender = Integer.parseInt(call.string("gender", "0"));
            account.birthday = call.string("birthday", null);
            account.height = Float.parseFloat(call.string("height", "0"));
            account.weight = Float.parseFloat(call.string("weight", "0"));
            account.subscribe = Integer.parseInt(call.string("subscribe", "0"));
            JsonObject result = new JsonObject();
            result.addProperty("uid", account.uid);
            result.addProperty("token", server.newToken(account, call.string("uuid", "")));
            result.addProperty("name", account.name);
            return result;
        });
        server.handlers.put("user/login", call -> {
            ApiServer.Account account = server.accountsByEmail.get(call.string("email"));
            if (account == null) {
                throw new ApiServer.ApiError(ApiServer.EMAIL_UN_REGISTERED, "e-mail not registered");
            }
            if (!account.password.equals(call.string("password"))) {
                throw new ApiServer.ApiError(ApiServer.EMAIL_PASSWORD_ERROR, "wrong e-mail or password");
            }
            server.newToken(account, call.string("uuid", ""));
            return loginResult(account);
        });
        server.handlers.put("user/logout", call -> {
            call.account().token = null;
            return null;
        });
    }

    /** A new account with the e-mail and the password as the app sends it; its name is the e-mail's local part. */
    public static ApiServer.Account createAccount(ApiServer server, String email, String password) {
        ApiServer.Account account = new ApiServer.Account();
        account.uid = server.newUid();
        account.email = email;
        account.password = password;
        account.name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        server.accountsByEmail.put(email, account);
        return account;
    }

    /** The account as the app's LoginResult reads it. */
    public static JsonObject loginResult(ApiServer.Account account) {
        JsonObject result = new JsonObject();
        result.addProperty("uid", account.uid);
        result.addProperty("token", account.token);
        result.addProperty("uuid", account.uuid);
        result.addProperty("email", account.email);
        result.addProperty("name", account.name);
        result.addProperty("gender", account.gender);
        result.addProperty("birthday", account.birthday);
        result.addProperty("height", account.height);
        result.addProperty("weight", account.weight);
        result.addProperty("subscribe", account.subscribe);
        result.addProperty("status", account.status);
        return result;
    }
}
