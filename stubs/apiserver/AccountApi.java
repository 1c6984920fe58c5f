// Part of the stand-in API server (see ApiServer): the account calls under /v1/user/ that the app's
// AccountHttp makes, answered from the server's accounts and tokens.
package apiserver;

import com.google.gson.JsonObject;

public class AccountApi {

    /** AccountStatus.STATUS_BIT_LOGOFF: the account is being logged off. */
    public static final int LOGOFF = 1 << 4;
    /** LoginResult.state of a login to an account that is being logged off: the app offers to cancel the log-off. */
    public static final int STATE_LOGGING_OFF = 2;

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
            String lastUuid = account.uuid == null ? "" : account.uuid;
            server.newToken(account, call.string("uuid", ""));
            JsonObject result = loginResult(account);
            // the device of the previous login: when it is another one, the app downloads the history
            result.addProperty("uuid", lastUuid);
            if ((account.status & LOGOFF) != 0) {
                result.addProperty("state", STATE_LOGGING_OFF);
            }
            return result;
        });
        server.handlers.put("user/logout", call -> {
            call.account().token = null;
            return null;
        });
        // log-off: the account is marked and its session ends; until the mark is cancelled, a login
        // answers with the logging-off state
        server.handlers.put("user/logoff-email", call -> {
            ApiServer.Account account = call.account();
            account.status |= LOGOFF;
            account.token = null;
            return null;
        });
        server.handlers.put("user/logoff-cancel", call -> {
            ApiServer.Account account = server.accountsByEmail.get(call.string("email"));
            if (account == null || !account.uid.equals(call.string("uid"))) {
                throw new ApiServer.ApiError(ApiServer.EMAIL_UN_REGISTERED, "e-mail not registered");
            }
            account.status &= ~LOGOFF;
            return null;
        });
        // a reset mail would carry a new password; here the request is checked and counted
        server.handlers.put("user/forget-password", call -> {
            ApiServer.Account account = server.accountsByEmail.get(call.string("email"));
            if (account == null) {
                // the code ForgetPasswordActivity reads as "not registered"
                throw new ApiServer.ApiError(ApiServer.EMAIL_PASSWORD_ERROR, "e-mail not registered");
            }
            account.mailsSent++;
            return null;
        });
        server.handlers.put("user/send-act-user-email-new", call -> {
            call.account().mailsSent++;
            return null;
        });
        // passwords come in the app's travelling form (Base64 of the AES bytes)
        server.handlers.put("user/change-password", call -> {
            ApiServer.Account account = call.account();
            if (!account.password.equals(server.decrypt(call.string("oldPassword")))) {
                throw new ApiServer.ApiError(ApiServer.EMAIL_PASSWORD_ERROR, "wrong password");
            }
            account.password = server.decrypt(call.string("newPassword"));
            return null;
        });
        server.handlers.put("user/change-email", call -> {
            ApiServer.Account account = call.account();
            String email = call.string("email");
            if (server.accountsByEmail.containsKey(email)) {
                throw new ApiServer.ApiError(ApiServer.EMAIL_REGISTER, "e-mail already registered");
            }
            server.accountsByEmail.remove(account.email);
            account.email = email;
            server.accountsByEmail.put(email, account);
            // the session ends with the change: its next request is answered with the new address
            server.emailChanges.put(call.token, email);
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
