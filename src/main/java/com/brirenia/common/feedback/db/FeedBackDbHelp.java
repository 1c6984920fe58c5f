/*
 * Room database for the feedback and feedback-type tables, stored in a file named feedback.db. One
 * instance is built lazily and shared through a static field, and it hands out the two DAOs.
 */
package com.brirenia.common.feedback.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.log.Logger;
import feedback.service.dao.FeedBackDao;
import feedback.service.dao.FeedbackTypeDao;

/**
 * 意见反馈数据库
 */
public abstract class FeedBackDbHelp extends RoomDatabase {

    public volatile static FeedBackDbHelp instance;

    /**
     * Synchronized, so concurrent first calls build only one database. The context is used only on
     * the first call; later calls return the cached instance and ignore their argument.
     */
    public synchronized static FeedBackDbHelp getInstance(Context context) {
        if (instance == null) {
            Logger.logInfo("........................device数据库 切换了，名称为： " + "feedback.db", false);
            instance = (FeedBackDbHelp) androidx.room.Room.databaseBuilder(context, FeedBackDbHelp.class, "feedback.db").build();
        }
        return instance;
    }

    public abstract FeedBackDao getFeedBackDao();

    public abstract FeedbackTypeDao getFeedbackTypeDao();

}
