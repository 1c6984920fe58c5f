package app.device.sync2;

import app.callback.ResultCallback;
import app.dao.DialUserDao_Impl;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.util.AppUtils;

import e.u.l_2;
import e.w.a.f.f_2;

public class UnbindCloudDialAction implements Action {
    public final DialUserSaver manager;
    public final String mac;
    public final ResultCallback callback;

    public UnbindCloudDialAction(DialUserSaver manager, String mac, ResultCallback callback) {
        this.manager = manager;
        this.mac = mac;
        this.callback = callback;
    }

    @Override
    public void doAction(ThreadAction taskExecutor) {
        if (manager.getDbHelp() == null) {
            taskExecutor.execute(new MainThreadTask() {
                @Override
                public void runMainThread() {
                    if (callback != null) callback.onResult(false);
                }
            });
            return;
        }
        DialUserDao_Impl userDao = (DialUserDao_Impl) manager.getDbHelp().getUserDao();
        f_2 statement = userDao.deleteStatement.a();
        // i() is reached only after the delete runs. On any throw, f() runs, the statement is
        // handed back to deleteStatement.a, and the error is rethrown.
        userDao.database.c();
        try {
            // The single parameter is bound at index 1. A null mac binds NULL.
            if (mac == null) {
                statement.a.bindNull(1);
            } else {
                statement.a.bindString(1, mac);
            }
            statement.b();
            userDao.database.i();
        } catch (Throwable e) {
            userDao.database.f();
            userDao.deleteStatement.a(statement);
            throw e;
        }
        userDao.database.f();
        // 释放共享的删除语句
        l_2 sharedStatement = userDao.deleteStatement;
        // The flag is cleared only when the acquired statement is the same instance as the shared
        // c.
        if (statement == sharedStatement.c) {
            sharedStatement.a.set(false);
        }
        Logger.logInfo(AppUtils.newBuilderString("云表盘解除绑定").append(mac).toString(), false);
        taskExecutor.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                if (callback != null) callback.onResult(true);
            }
        });
    }
}
