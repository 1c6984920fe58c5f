/*
 * Receives each log line from OkHttp's logging interceptor; log only calls ElsadexInfo.isDebug()
 * and writes nothing.
 */
package com.brirenia.common.net.request;

import com.brirenia.elsadex.ElsadexInfo;
import okhttp3.logging.HttpLoggingInterceptor;

public class LogInterceptor implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        ElsadexInfo.isDebug();
    }
}
