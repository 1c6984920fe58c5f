// Stand-in for play-services-fitness (com.google.android.gms.fitness.Fitness, not served): one history client per
// signed-in account.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.HashMap;
import java.util.Map;

public final class Fitness {
    private static final Map<String, HistoryClient> CLIENTS = new HashMap<>();

    private Fitness() {
    }

    public static synchronized HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        String key = account == null ? "" : String.valueOf(account.getEmail());
        HistoryClient client = CLIENTS.get(key);
        if (client == null) {
            client = new HistoryClient();
            CLIENTS.put(key, client);
        }
        return client;
    }
}
