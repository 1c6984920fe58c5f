/*
 * Looks up device-info records for the given id while holding DeviceBindRepository.lock, then
 * posts the resulting list to the callback on the main thread.
 */
package app.device.sync2;

import java.util.List;

import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.callback.ResultCallback;
import app.dao.DeviceInfoDao;
import app.dao.DeviceInfoDaoImpl;

public class TrainingListAction implements Action {
  public final DeviceBindRepository owner;
  public final String trainingId;
  public final ResultCallback callback;

  public TrainingListAction(DeviceBindRepository owner, String trainingId, ResultCallback callback) {
    this.owner = owner;
    this.trainingId = trainingId;
    this.callback = callback;
  }

  @Override
  public void doAction(ThreadAction threadAction) {
    // The lookup and the posting of the result task both happen inside the lock, so they do not
    // interleave with other code that locks on DeviceBindRepository.lock.
    synchronized (DeviceBindRepository.lock) {//所有线程访问同步块前，进行上锁处理
      // When the DB helper is null no task is posted and the callback never fires.
      if (owner.getDbHelp() != null) {
        DeviceInfoDao deviceInfoDao = owner.getDbHelp().getDeviceInfoDao();
        // list is final so the anonymous main-thread task can capture it.
        final List list = ((DeviceInfoDaoImpl) deviceInfoDao).findByUid(trainingId);

        threadAction.execute(new MainThreadTask() {
          @Override
          public void runMainThread() {
            if (callback != null) {
              callback.onResult(list);
            }
          }
        });
      }
    }
  }
}
