// Part of the stand-in API server (see ApiServer): the profile calls under /v1/user/ that the app's
// AccountHttp makes (update the account, its targets, its sub-accounts), answered from and kept in
// the account of the request's token.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class ProfileApi {

    private static final String[] TARGETS = {"exercise", "standing", "stepCount", "activity", "t_weight"};
    private static final String[] MEMBER = {"name", "birthday", "gender", "height", "t_weight"};

    public static void register(ApiServer server) {
        server.handlers.put("user/update-account", call -> {
            ApiServer.Account account = call.account();
            account.name = call.string("name", account.name);
            account.birthday = call.string("birthday", account.birthday);
            account.gender = Integer.parseInt(call.string("gender", String.valueOf(account.gender)));
            account.height = Float.parseFloat(call.string("height", String.valueOf(account.height)));
            account.weight = Float.parseFloat(call.string("weight", String.valueOf(account.weight)));
            account.subscribe = Integer.parseInt(call.string("subscribe", String.valueOf(account.subscribe)));
            return null;
        });
        server.handlers.put("user/get-user-target", call -> {
            ApiServer.Account account = call.account();
            JsonObject target = account.target.deepCopy();
            target.addProperty("uid", account.uid);
            return target;
        });
        server.handlers.put("user/update-user-target", call -> {
            ApiServer.Account account = call.account();
            for (String name : TARGETS) {
                if (call.params.has(name)) {
                    account.target.add(name, call.params.get(name));
                }
            }
            return null;
        });
        server.handlers.put("user/get-sub-accounts", call -> {
            JsonArray members = new JsonArray();
            call.account().subAccounts.values().forEach(members::add);
            JsonObject result = new JsonObject();
            result.add("user_family", members);
            return result;
        });
        server.handlers.put("user/add-sub-account", call -> {
            JsonObject member = new JsonObject();
            int id = Integer.parseInt(server.newUid());
            member.addProperty("id", id);
            copyMember(call, member);
            call.account().subAccounts.put(id, member);
            JsonObject result = new JsonObject();
            result.addProperty("uid", id);
            return result;
        });
        server.handlers.put("user/update-sub-account", call -> {
            copyMember(call, subAccount(call));
            return null;
        });
        server.handlers.put("user/delete-sub-account", call -> {
            call.account().subAccounts.remove(subAccount(call).get("id").getAsInt());
            return null;
        });
    }

    private static JsonObject subAccount(ApiServer.Call call) throws ApiServer.ApiError {
        JsonObject member = call.account().subAccounts.get(Integer.parseInt(call.string("uid")));
        if (member == null) {
            throw new ApiServer.ApiError(ApiServer.PARAM_LOST, "no such sub-account");
        }
        return member;
    }

    private static void copyMember(ApiServer.Call call, JsonObject member) {
        for (String name : MEMBER) {
            if (call.params.has(name)) {
                member.add(name, call.params.get(name));
            }
        }
    }
}
