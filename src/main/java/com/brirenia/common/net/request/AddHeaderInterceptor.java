/*
 * Adds five client headers (app type, version, device model, language and brand) to every request
 * in an OkHttp chain, then forwards the rebuilt request.
 */
package com.brirenia.common.net.request;

import com.brirenia.elsadex.ElsadexInfo;

import app.bluetooth.prompt.CommonUtil;
import app.main.AppFlavor;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.Interceptor;

public class AddHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The cast requires the incoming chain to be a RealInterceptorChain; any other type throws
        // ClassCastException.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        // newBuilder starts from the original request, so URL, body and existing headers carry
        // over. addHeader appends, so a header already present under the same name stays alongside
        // the new one.
        Request.Builder builder = realChain.request().newBuilder();
        builder.addHeader("appType", ElsadexInfo.getClientType());
        builder.addHeader("appVer", CommonUtil.appVersionName());
        builder.addHeader("devModel", ElsadexInfo.sessionPrefix);
        builder.addHeader("appLan", CommonUtil.languageCode());
        builder.addHeader("brand", AppFlavor.getFlavor());

        Response proceed = realChain.proceed(builder.build());
        return proceed;

    }

}
