package com.brirenia.common.feedback.db;

import android.content.Context;

import e.u.h_2;

import app.base.common.log.Logger;
import feedback.service.dao.FeedBackDao;
import feedback.service.dao.FeedbackTypeDao;

/**
 * 意见反馈数据库
 */
public abstract class FeedBackDbHelp extends h_2 {

    public volatile static FeedBackDbHelp instance;

    /**
     * The method is synchronized, so at most one instance is built per process. The file name is
     * always "feedback.db", whatever context is passed.
     */
    public synchronized static FeedBackDbHelp getInstance(Context context) {
        if (instance == null) {
            Logger.logInfo("........................device数据库 切换了，名称为： " + "feedback.db", false);
            instance = (FeedBackDbHelp) e.k.q.a.a.a(context, FeedBackDbHelp.class, "feedback.db").a();
        }
        return instance;
    }

    public abstract FeedBackDao getFeedBackDao();

    public abstract FeedbackTypeDao getFeedbackTypeDao();

}
