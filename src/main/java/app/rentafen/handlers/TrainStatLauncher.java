/*
 * Opens TrainStatActivity from the training list, passing a TrainingFilter under the extra key
 * "intent_extra". Nothing happens when the list fragment has no adapter or the adapter has no
 * records. The filter's type is taken from the sport type of the first record whose dataType is 1;
 * when no record qualifies, the filter goes out as constructed.
 */
package app.rentafen.handlers;

import android.content.Intent;

import com.hb.devices.bo.HealthTrainBean;
import com.brirenia.elsadex.rentafen.activity.RentaFenActivity;
import com.brirenia.elsadex.rentafen.activity.TrainStatActivity;
import com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter.TrainingFilter;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;
import app.core.feature.rentafen.adapter.TrainingRecordAdapter;
import app.clockdial.cloud.DeviceHelper;

public class TrainStatLauncher extends ThrottledClickListener {

    public final RentaFenActivity activity;

    public TrainStatLauncher(final RentaFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        TrainingRecordAdapter adapter = this.activity.trainingFragment.adapter;
        if ((adapter == null) || !CommonUtil.isNotEmptyList(adapter.records)) {
            return;
        }
        final TrainingFilter filter = new TrainingFilter();
        Intent intent = new Intent(this.activity, TrainStatActivity.class);
        // First record with data type 1 decides the initial filter.
        HealthTrainBean bean = null;
        if (!CommonUtil.isEmptyList(adapter.records)) {
            for (int i = 0; i < adapter.records.size(); i++) {
                bean = adapter.records.get(i);
                if (bean.dataType == 1) {
                    break;
                }
                // bean is reset after each record that does not match, so it ends null unless the
                // loop broke on a match; e.g. records with dataType 2, 1, 1 stop at index 1 and
                // keep that record's sportType.
                bean = null;
            }
        }
        if (bean != null) {
            filter.filterType = bean.sportType;
        }
        intent.putExtra("intent_extra", filter);
        DeviceHelper.startActivity(this.activity, intent);
    }

}
