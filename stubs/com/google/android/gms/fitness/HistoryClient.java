// Stand-in for play-services-fitness (com.google.android.gms.fitness.HistoryClient, not served): Google Fit is not
// reached; inserted data sets are kept in memory for the signed-in account and the task succeeds.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class HistoryClient {
    private final List<DataSet> mInserted = new ArrayList<>();

    HistoryClient() {
    }

    public Task<Void> insertData(DataSet dataSet) {
        synchronized (mInserted) {
            mInserted.add(dataSet);
        }
        return Tasks.forResult(null);
    }
}
