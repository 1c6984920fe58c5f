// Part of the stand-in API server (see ApiServer): the family-group calls under /v1/family-group/
// that the app's FamilyHttp makes, answered from family groups this server keeps (created, joined
// with an invitation code, left, family accounts the creator adds, deletes, restores, edits and
// logs in to, a family account upgraded to an e-mail account); a member's health data is the daily
// activity that member uploaded (Account.activities, kept by HealthApi).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FamilyApi {

    /** The family codes the app's family screens act on. */
    public static final int ALREADY_IN_FAMILY = 1703;
    public static final int NOT_IN_FAMILY = 1704;
    public static final int INVITATION_CODE_INVALID = 1705;

    /** Roles as the family screens read them: the creator, a sub-account, a member who joined. */
    static final int ROLE_OWNER = 1;
    static final int ROLE_ACCOUNT = 2;
    static final int ROLE_JOINED = 3;

    static class Family {
        int id;
        ApiServer.Account owner;
        String createTime;
        int invitCode;
        long invitExpire;
        final List<Member> members = new ArrayList<>();
    }

    static class Member {
        int id;
        ApiServer.Account account;
        int role;
        int chaperone;
        int activeStatus = 1;
        int healthStatus = 1;
        /** 2 while a deleted family account can still be restored. */
        int status;
        String joinTime;
        String extendData = "";
    }

    public static void register(ApiServer server) {
        Map<String, Family> familyOf = new HashMap<>();
        Random random = new Random();
        int[] nextId = {1};
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        server.handlers.put("family-group/create-family", call -> {
            ApiServer.Account account = call.account();
            if (familyOf.containsKey(account.uid)) {
                throw new ApiServer.ApiError(ALREADY_IN_FAMILY, "already in a family");
            }
            Family family = new Family();
            family.id = nextId[0]++;
            family.owner = account;
            family.createTime = timeFormat.format(System.currentTimeMillis());
            addMember(familyOf, family, account, ROLE_OWNER, nextId, timeFormat);
            return familyJson(family);
        });
        server.handlers.put("family-group/get-my-family", call -> membersJson(familyOf(familyOf, call.account())));
        server.handlers.put("family-group/get-invitation-code", call -> {
            Family family = familyOf(familyOf, call.account());
            family.invitCode = 100000 + random.nextInt(900000);
            family.invitExpire = System.currentTimeMillis() + 24 * 3600 * 1000L;
            return familyJson(family);
        });
        server.handlers.put("family-group/join-family", call -> {
            ApiServer.Account account = call.account();
            if (familyOf.containsKey(account.uid)) {
                throw new ApiServer.ApiError(ALREADY_IN_FAMILY, "already in a family");
            }
            String code = call.string("invit_code", "");
            for (Family family : new ArrayList<>(familyOf.values())) {
                if (family.invitCode != 0 && String.valueOf(family.invitCode).equals(code)
                        && family.invitExpire > System.currentTimeMillis()) {
                    addMember(familyOf, family, account, ROLE_JOINED, nextId, timeFormat);
                    return membersJson(family);
                }
            }
            throw new ApiServer.ApiError(INVITATION_CODE_INVALID, "invitation code not valid");
        });
        server.handlers.put("family-group/exit-family", call -> {
            ApiServer.Account account = call.account();
            Family family = familyOf(familyOf, account);
            if (family.owner == account) {
                deleteFamily(familyOf, family);
            } else {
                family.members.removeIf(member -> member.account == account);
                familyOf.remove(account.uid);
            }
            return null;
        });
        server.handlers.put("family-group/delete-family", call -> {
            ApiServer.Account account = call.account();
            Family family = familyOf(familyOf, account);
            if (family.owner != account) {
                throw new ApiServer.ApiError(ApiServer.ILLEGAL_REQUEST, "only the creator deletes the family");
            }
            deleteFamily(familyOf, family);
            return null;
        });
        server.handlers.put("family-group/update-health-switch", call -> {
            ApiServer.Account account = call.account();
            Member member = member(familyOf(familyOf, account), call.string("uid", account.uid));
            if (call.params.has("active_status")) {
                member.activeStatus = call.params.get("active_status").getAsInt();
                member.healthStatus = call.params.get("health_status").getAsInt();
            }
            if (call.params.has("chaperone")) {
                member.chaperone = call.params.get("chaperone").getAsInt();
            }
            return null;
        });
        // a family account: an account of its own, without a password, that the creator adds
        server.handlers.put("family-group/create-family-member", call -> {
            Family family = familyOf(familyOf, call.account());
            if (family.owner != call.account()) {
                throw new ApiServer.ApiError(ApiServer.ILLEGAL_REQUEST, "only the creator adds family accounts");
            }
            if (server.accountsByEmail.containsKey(call.string("email"))) {
                throw new ApiServer.ApiError(ApiServer.EMAIL_REGISTER, "e-mail already registered");
            }
            ApiServer.Account account = AccountApi.createAccount(server, call.string("email"), "");
            updateAccount(call, account);
            addMember(familyOf, family, account, ROLE_ACCOUNT, nextId, timeFormat);
            member(family, account.uid).extendData = call.string("extend_data", "");
            return membersJson(family);
        });
        // a family account stays, restorable, until it is restored; a member who joined leaves
        server.handlers.put("family-group/delete-family-member", call -> {
            Family family = familyOf(familyOf, call.account());
            Member member = member(family, call.string("uid"));
            if (member.role == ROLE_OWNER) {
                throw new ApiServer.ApiError(ApiServer.ILLEGAL_REQUEST, "the creator is not deleted");
            } else if (member.role == ROLE_ACCOUNT) {
                member.status = 2;
            } else {
                family.members.remove(member);
                familyOf.remove(member.account.uid);
            }
            return null;
        });
        server.handlers.put("family-group/restore-family-member", call -> {
            member(familyOf(familyOf, call.account()), call.string("uid")).status = 1;
            return null;
        });
        server.handlers.put("family-group/update-account", call -> {
            updateAccount(call, member(familyOf(familyOf, call.account()), call.string("uid")).account);
            return null;
        });
        // a family account is logged in to from its family, without a password
        server.handlers.put("family-group/login-family-account", call -> {
            Member member = member(familyOf(familyOf, call.account()), call.string("uid"));
            if (member.role != ROLE_ACCOUNT) {
                throw new ApiServer.ApiError(ApiServer.ILLEGAL_REQUEST, "not a family account");
            }
            server.newToken(member.account, call.account().uuid);
            return AccountApi.loginResult(member.account);
        });
        // the family account logged in takes an e-mail and a password (the mail's confirmation is
        // taken at once), after which it is an account like any other
        server.handlers.put("family-group/upgrade-account", call -> {
            ApiServer.Account account = call.account();
            String email = call.string("email");
            if (member(familyOf(familyOf, account), account.uid).role != ROLE_ACCOUNT) {
                throw new ApiServer.ApiError(ApiServer.ILLEGAL_REQUEST, "not a family account");
            }
            if (server.accountsByEmail.containsKey(email)) {
                throw new ApiServer.ApiError(ApiServer.EMAIL_REGISTER, "e-mail already registered");
            }
            server.accountsByEmail.remove(account.email);
            account.email = email;
            account.password = call.string("password");
            account.subscribe = Integer.parseInt(call.string("subscribe", "0"));
            account.mailsSent++;
            server.accountsByEmail.put(email, account);
            return null;
        });
        server.handlers.put("family-group/get-member-health-data", call -> {
            Member member = member(familyOf(familyOf, call.account()), call.string("uid"));
            long start = Long.parseLong(call.string("start")) * 1000;
            long end = Long.parseLong(call.string("end")) * 1000;
            JsonArray data = new JsonArray();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            for (Map.Entry<Integer, String> day : member.account.activities.entrySet()) {
                long time;
                try {
                    time = dateFormat.parse(String.valueOf(day.getKey())).getTime();
                } catch (ParseException e) {
                    continue;
                }
                if (time >= start && time <= end) {
                    JsonObject item = new JsonObject();
                    item.addProperty("date", day.getKey());
                    item.addProperty("data", day.getValue());
                    data.add(item);
                }
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            return result;
        });
    }

    private static void addMember(Map<String, Family> familyOf, Family family, ApiServer.Account account, int role, int[] nextId, SimpleDateFormat timeFormat) {
        Member member = new Member();
        member.id = nextId[0]++;
        member.account = account;
        member.role = role;
        member.joinTime = timeFormat.format(System.currentTimeMillis());
        family.members.add(member);
        familyOf.put(account.uid, family);
    }

    /** The profile fields the family screens send for a family account. */
    private static void updateAccount(ApiServer.Call call, ApiServer.Account account) {
        account.name = call.string("name", account.name);
        account.birthday = call.string("birthday", account.birthday);
        account.gender = Integer.parseInt(call.string("gender", String.valueOf(account.gender)));
        account.height = Float.parseFloat(call.string("height", String.valueOf(account.height)));
        account.weight = Float.parseFloat(call.string("weight", String.valueOf(account.weight)));
        account.subscribe = Integer.parseInt(call.string("subscribe", String.valueOf(account.subscribe)));
    }

    private static void deleteFamily(Map<String, Family> familyOf, Family family) {
        for (Member member : family.members) {
            familyOf.remove(member.account.uid);
        }
        family.members.clear();
    }

    private static Family familyOf(Map<String, Family> familyOf, ApiServer.Account account) throws ApiServer.ApiError {
        Family family = familyOf.get(account.uid);
        if (family == null) {
            throw new ApiServer.ApiError(NOT_IN_FAMILY, "not in a family");
        }
        return family;
    }

    private static Member member(Family family, String uid) throws ApiServer.ApiError {
        for (Member member : family.members) {
            if (member.account.uid.equals(uid)) {
                return member;
            }
        }
        throw new ApiServer.ApiError(NOT_IN_FAMILY, "not a member of this family");
    }

    private static JsonObject familyJson(Family family) {
        JsonObject json = new JsonObject();
        json.addProperty("id", family.id);
        json.addProperty("uid", Integer.parseInt(family.owner.uid));
        json.addProperty("create_time", family.createTime);
        json.addProperty("invit_code", family.invitCode);
        json.addProperty("invit_expire_time", family.invitExpire == 0 ? "" : String.valueOf(family.invitExpire / 1000));
        return json;
    }

    /** The reply FamilyMembersResult reads: the family and each member with its account. */
    private static JsonObject membersJson(Family family) {
        JsonArray members = new JsonArray();
        for (Member member : family.members) {
            JsonObject familyMember = new JsonObject();
            familyMember.addProperty("id", member.id);
            familyMember.addProperty("family_id", family.id);
            familyMember.addProperty("uid", Integer.parseInt(member.account.uid));
            familyMember.addProperty("role", member.role);
            familyMember.addProperty("chaperone", member.chaperone);
            familyMember.addProperty("active_status", member.activeStatus);
            familyMember.addProperty("health_status", member.healthStatus);
            familyMember.addProperty("join_time", member.joinTime);
            familyMember.addProperty("status", member.status);
            familyMember.addProperty("extend_data", member.extendData);
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("uid", member.account.uid);
            userInfo.addProperty("email", member.account.email);
            userInfo.addProperty("nickName", member.account.name);
            userInfo.addProperty("birthday", member.account.birthday);
            userInfo.addProperty("gender", member.account.gender);
            userInfo.addProperty("height", member.account.height);
            userInfo.addProperty("weight", member.account.weight);
            userInfo.addProperty("status", member.account.status);
            userInfo.addProperty("subscribe", member.account.subscribe);
            JsonObject item = new JsonObject();
            item.add("family_member", familyMember);
            item.add("user_info", userInfo);
            members.add(item);
        }
        JsonObject json = new JsonObject();
        json.add("family", familyJson(family));
        json.add("family_member", members);
        return json;
    }
}
