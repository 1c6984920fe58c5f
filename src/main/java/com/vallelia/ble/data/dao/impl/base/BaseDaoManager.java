package com.vallelia.ble.data.dao.impl.base;

import android.content.Context;

import com.vallelia.ble.data.manage.database.DaoMaster;
import com.vallelia.ble.data.manage.database.DaoSession;

import java.util.Calendar;
import java.util.Date;

import app.bluetooth.prompt.CommonUtil;

/**
 * Base of the band SDK's record managers: one database (DB_NAME) shared by all of them, opened on
 * first use, and the month boundaries their queries use.
 */
public abstract class BaseDaoManager {
    public static final String DB_NAME = "vallelia_health.db";
    private static DaoSession daoSession;

    /** Opens the database with this context; later calls keep the open one. */
    public static synchronized void init(Context context) {
        if (daoSession == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            init(CommonUtil.application);
        }
        return daoSession;
    }

    /** The first millisecond of the month (month 1-based). */
    public Date getMonthStartDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1, 0, 0, 0);
        return calendar.getTime();
    }

    /** The last millisecond of the month (month 1-based). */
    public Date getMonthEndDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1, 0, 0, 0);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }
}
