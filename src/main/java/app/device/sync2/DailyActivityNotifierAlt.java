/*
 * Delivers a daily-activity bean to a result callback when run on the main thread, holding both as
 * final fields set once in the constructor.
 */
package app.device.sync2;

import com.hb.devices.bo.DailyActivityInfoBean;

import app.rx.action.MainThreadTask;
import app.callback.ResultCallback;

public class DailyActivityNotifierAlt implements MainThreadTask {
  public final ResultCallback callback;
  public final DailyActivityInfoBean bean;

  public DailyActivityNotifierAlt(
      DailyActivityQuery query, ResultCallback callback, DailyActivityInfoBean bean) {
    this.callback = callback;
    this.bean = bean;
  }

  @Override
  public void runMainThread() {
    // Without a callback nothing happens, so callers may pass null.
    if (callback != null) {
      callback.onResult(bean);
    }
  }
}
