// Part of the stand-in API server (see ApiServer): user/update-stride, which the app's AccountHttp
// calls when a walking or running stride is set (strideWalk/strideWalkAction,
// strideRun/strideRunAction; a pair the app leaves out stays as it was), kept in the account of the
// request's token.
package apiserver;

public class StrideApi {

    private static final String[] FIELDS = {"strideWalk", "strideWalkAction", "strideRun", "strideRunAction"};

    public static void register(ApiServer server) {
        server.handlers.put("user/update-stride", call -> {
            ApiServer.Account account = call.account();
            for (String name : FIELDS) {
                if (call.params.has(name)) {
                    account.stride.add(name, call.params.get(name));
                }
            }
            return null;
        });
    }
}
