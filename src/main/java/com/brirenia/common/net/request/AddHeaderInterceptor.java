package com.brirenia.common.net.request;

import com.brirenia.elsadex.ElsadexInfo;

import app.bluetooth.prompt.CommonUtil;
import app.main.AppFlavor;

import java.io.IOException;

import v.f0;
import v.h0;
import v.l0.h.f_2;
import v.z;

public class AddHeaderInterceptor implements z {

    @Override
    public h0 intercept(z.a chain) throws IOException {
        // The cast requires the incoming chain to be an f_2; any other type throws
        // ClassCastException.
        f_2 realChain = (f_2) chain;
        f0.a builder = new f0.a(realChain.e);
        // The five keys are fixed. Their values are read again on every call, so a language or
        // flavour change applies to the next request.
        builder.c.a("appType", ElsadexInfo.getClientType());
        builder.c.a("appVer", CommonUtil.appVersionName());
        builder.c.a("devModel", ElsadexInfo.sessionPrefix);
        builder.c.a("appLan", CommonUtil.languageCountryCode());
        builder.c.a("brand", AppFlavor.getFlavor());

        h0 proceed = realChain.a(builder.a(), realChain.b, realChain.c);
        return proceed;

    }

}
