/*
 * Fetches the current account's targets by its uid once the check succeeds, handing the result to
 * an AccountTargetCallback; a failed check does nothing.
 */
package app.account;

import app.callback2.ResultCallback;

public class AccountCheckCallback
  implements ResultCallback
{
  public AccountCheckCallback(HttpTargetCallback callback) {}
  
  @Override
  public void onFail(int code, String message) {}
  
  @Override
  public void onSuccess(Object result)
  {
    Boolean checked = (Boolean)result;
    AccountDaoUtil.getAccountTarget(AccountManager.getCurrentAccount().uid, new AccountTargetCallback(this));
  }
}
