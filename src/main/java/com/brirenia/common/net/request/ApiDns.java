/*
 * Resolves host names for OkHttp through up to three fallbacks in order: the system resolver with
 * a timeout, a Google DNS-over-HTTPS query backed by a cache, and fixed addresses for the two API
 * hosts. One process-wide instance is built; when the server switch is on, its step flags and an
 * optional override domain are read from a config file. Each step runs only if its flag is set and
 * returns as soon as it has an answer. A failed step moves on to the next.
 */
package com.brirenia.common.net.request;

import android.text.TextUtils;

import com.brirenia.common.file.FileUtil;
import com.brirenia.common.net.response.GoogleDnsResult;
import com.brirenia.elsadex.ElsadexInfo;

import app.log.Analytics;
import app.log.Logger;
import app.account2.AccountUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;

public class ApiDns implements Dns {

    /**
     * Each flag enables one lookup step. All three start on, and only getInstance changes them.
     */
    public boolean dnsSystem = true;
    public boolean dnsGoogle = true;
    public boolean dnsDefault = true;

    /**
     * When non-empty, every lookup resolves this name instead of the one asked for.
     */
    public String domain = "";

    /**
     * Creates the instance with double-checked locking on the class lock and the volatile apiDns
     * field. Config values are read only on that first creation.
     */
    public static ApiDns getInstance() {
        if (apiDns == null) {
            synchronized (ApiDns.class) {
                if (apiDns != null) {
                    return apiDns;
                }
                apiDns = new ApiDns();

                if (ElsadexInfo.serverSwitchEnabled) {
                    String dnsSystem = FileUtil.getCfgProperty("dnsSystem");
                    if (!TextUtils.isEmpty(dnsSystem)) {
                        // Only "1" turns a step on; any other non-empty value turns it off, and an
                        // empty value keeps the default.
                        apiDns.dnsSystem = dnsSystem.equals("1");
                    }

                    String dnsGoogle = FileUtil.getCfgProperty("dnsGoogle");
                    if (!TextUtils.isEmpty(dnsGoogle)) {
                        apiDns.dnsGoogle = dnsGoogle.equals("1");
                    }

                    String dnsDefault = FileUtil.getCfgProperty("dnsDefault");
                    if (!TextUtils.isEmpty(dnsDefault)) {
                        apiDns.dnsDefault = dnsDefault.equals("1");
                    }

                    apiDns.domain = FileUtil.getCfgProperty("domain");

                    //最坏dns配置修复
                    if (!apiDns.dnsSystem && !apiDns.dnsGoogle && !apiDns.dnsDefault && TextUtils
                        .isEmpty(apiDns.domain)) {
                        apiDns.dnsDefault = true;
                    }
                }
            }
        }
        return apiDns;
    }

    public static volatile ApiDns apiDns;

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {

        // The override is applied before any step, so the cache key and the fixed-address host
        // checks also see the override, not the requested name.
        if (!TextUtils.isEmpty(domain)) {
            hostname = domain;
        }

        Logger.logInfo("try to use system dns", true);
        try {
            //使用系统DNS解析
            if (dnsSystem) {
                final String strDomain = hostname;
                FutureTask<List<InetAddress>> futureTask =
                    new FutureTask<List<InetAddress>>(new Callable<List<InetAddress>>() {
                        @Override
                        public List<InetAddress> call() throws Exception {
                            return Arrays.asList(InetAddress.getAllByName(strDomain));
                        }
                    });
                // getAllByName blocks, so it runs on its own thread while get waits at most 15
                // seconds. A timeout, an interruption or a lookup error all land in the catch
                // below.
                new Thread(futureTask).start();
                List<InetAddress> inetAddresses = futureTask.get(15, TimeUnit.SECONDS);
                return inetAddresses;
            }

        } catch (Exception e) {
            Logger.logInfo("try to use system dns error", true);
            // The exception is only built and printed, never thrown, so control falls through to
            // the Google step.
            UnknownHostException unknownHostException =
                new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
            unknownHostException.initCause(e);
            unknownHostException.printStackTrace();
        }

        //使用GoogleDNS解析
        if (dnsGoogle) {
            // A hit reuses the address that an earlier successful Google lookup stored for this
            // name.
            String cachedValue = AccountUtil.getCachedValue(hostname);
            if (!TextUtils.isEmpty(cachedValue)) {
                List<InetAddress> allByName = Arrays.asList(InetAddress.getAllByName(cachedValue));
                return allByName;
            }

            AccountHttp accountHttp = AccountHttp.getInstance();
            GoogleDnsResult googleDnsResult = accountHttp
                .requestGet("https://dns.google.com/resolve?name=" + hostname + "&type=A",
                    GoogleDnsResult.class);
            // Needs a parsed reply with Status 0, the DNS no-error code, and at least one answer.
            // Only the first answer's data is used and cached.
            if (googleDnsResult != null && googleDnsResult.Status == 0) {
                List<GoogleDnsResult.DNSAnswer> answer = googleDnsResult.Answer;
                if (answer != null && answer != null && answer.size() > 0) {
                    String ip = googleDnsResult.Answer.get(0).data;
                    if (!TextUtils.isEmpty(ip)) {
                        if (!TextUtils.isEmpty(hostname) && !TextUtils.isEmpty(ip)) {
                            AccountUtil.cache.put(hostname, ip);
                        }
                        Analytics.logEventWithInt("APP网络DNS", "dns_google", 1);

                        List<InetAddress> allByName = Arrays.asList(InetAddress.getAllByName(ip));
                        return allByName;
                    }
                }
            }
        }

        //使用应用服务器服务器IP解析
        if (dnsDefault) {
            Logger.logInfo("use default dns", true);
            Analytics.logEventWithInt("APP网络DNS", "dns_default", 1);
            // Hosts are matched by substring, test host first, so any longer name containing the
            // test host gets the test address.
            if (hostname.contains(ElsadexInfo.testApiHost)) {
                Logger.logInfo("ApiDns use test api default ip", true);
                List<InetAddress> allByName = Arrays.asList(InetAddress.getAllByName("203.0.113.10"));
                return allByName;
            } else if (hostname.contains(ElsadexInfo.apiHost)) {
                Logger.logInfo("ApiDns use api default ip", true);
                List<InetAddress> allByName = Arrays.asList(InetAddress.getAllByName("203.0.113.20"));
                return allByName;
            }
        }

        return Arrays.asList(InetAddress.getAllByName(""));
    }

}
