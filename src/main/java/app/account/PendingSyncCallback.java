/*
 * Runs when the checked-record query started by WeightInfosAddCallback answers, then asks
 * HealthSyncManager to update weight for the manager reached through parent.owner.owner.
 */
package app.account;

import app.callback.ResultCallback;

public class PendingSyncCallback
  implements ResultCallback
{
  public final WeightInfosAddCallback parent;
  
  public PendingSyncCallback(WeightInfosAddCallback parent)
  {
    this.parent = parent;
  }
  
  @Override
  public void onResult(Object result)
  {
    Boolean checked = (Boolean)result;
    HealthSyncManager.updateWeight(this.parent.owner.owner);
  }
}
