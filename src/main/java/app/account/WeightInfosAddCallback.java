/*
 * Follows up a successful add of a batch of weight records. It passes the ids that
 * HealthSyncManager.collectWeightIds derives from the batch to CommonUtils.queryCheckedRecords,
 * whose PendingSyncCallback then triggers a weight update, and it adds the batch size to the
 * manager's uploadWeightCount.
 */
package app.account;

import app.callback2.ResultCallback;

import app.device.util.CommonUtils;
import com.brirenia.common.net.response.WeightInfosAddResult;

import java.util.List;

public class WeightInfosAddCallback
  implements ResultCallback
{
  public final List items;
  public final WeightListAddCallback owner;
  
  public WeightInfosAddCallback(WeightListAddCallback owner, List items)
  {
    this.owner = owner;
    this.items = items;
  }
  
  @Override
  public void onFail(int code) {}
  
  @Override
  public void onSuccess(Object result)
  {
    WeightInfosAddResult addResult = (WeightInfosAddResult)result;
    // With a null item list neither the query nor the count runs, and onFail changes nothing.
    if (this.items != null)
    {
      CommonUtils.queryCheckedRecords(HealthSyncManager.collectWeightIds(this.owner.owner, this.items), new PendingSyncCallback(this));
      // count the uploaded weight records
      HealthSyncManager manager = this.owner.owner;
      manager.uploadWeightCount += this.items.size();
    }
  }
}
