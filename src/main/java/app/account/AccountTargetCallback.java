/*
 * Receives an account's target record, copies it into the shared AccountUtil.accountTarget, posts
 * an AccountEvent on EventBus and passes the target to DeviceSettingsFacade.setTargetStep.
 */
package app.account;

import app.callback2.ResultCallback;
import app.event.AccountEvent;
import app.account2.AccountUtil;
import app.clockdial.cloud.DeviceSettingsFacade;
import com.brirenia.common.net.request.AccountTargetBean;

public class AccountTargetCallback
  implements ResultCallback
{
  public AccountTargetCallback(AccountCheckCallback callback) {}
  
  @Override
  public void onFail(int code, String message) {}
  
  @Override
  public void onSuccess(Object result)
  {
    AccountTargetBean target = (AccountTargetBean)result;
    // A null result leaves the shared target, event subscribers and device settings untouched.
    if (target != null)
    {
      AccountUtil.accountTarget.clone(target);
      org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvent(5));
      DeviceSettingsFacade.setTargetStep(target, null);
    }
  }
}
