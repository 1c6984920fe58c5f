/*
 * Handles the server's list of account targets by sending each one back through
 * AccountHttp.updateUserTarget with a TargetUploadCallback, working in list order while each
 * target's uid matches the current account. A failure is recorded through AppUtils.setBoolFlag
 * together with the error code.
 */
package app.account;

import app.account.callback.AccountCallback;
import app.log.Logger;
import app.account2.AccountUtil;
import app.util.AppUtils;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.request.AccountTargetBean;

import java.util.List;

public class TargetSyncCallback
  implements AccountCallback
{
  public TargetSyncCallback(AccountManager manager) {}
  
  @Override
  public void onFail(int code, String message)
  {
    AppUtils.setBoolFlag("updateTargetToServer onFail ", code, false);
  }
  
  @Override
  public void onSuccess(Object result)
  {
    List targets = (List)result;
    // Null and empty lists are both logged and end here without any upload.
    if ((targets == null) || (targets.size() == 0))
    {
      Logger.logInfo("updateTargetToServer data null", false);
      return;
    }
    // With targets [A, B, C] where A matches the current uid and B does not, only A is uploaded
    // and C is never reached.
    for (int i = 0; i < targets.size(); i++) {
      AccountTargetBean target = (AccountTargetBean)targets.get(i);
      String uid = target.uid;
      if (AccountManager.getInstance() == null) {
        throw new NullPointerException();
      }
      // stop at the first target that does not belong to the current account
      if (!uid.equals(AccountUtil.account.uid)) {
        return;
      }
      AccountHttp.getInstance().updateUserTarget((AccountTargetBean)targets.get(i), new TargetUploadCallback(this, target));
    }
  }
}
