/*
 * Makes the network calls for device binding, firmware update checks, update status reports and
 * the public IP lookup, with one OkHttpClient shared by three Retrofit services. Most request
 * methods put their parameters in a JsonObject, pass its text through DeviceHelper.encode, sign
 * the encoded text and a timestamp with getSign, and enqueue the call with a callback from
 * getCallBack that delivers a typed result. getLatestV2 instead posts plain JSON to the firmware
 * service and parses the body itself. getNetWorkIp reads the raw body as text. The instance from
 * getInstance holds the services that init builds once, called from the constructor.
 */
package com.brirenia.common.net.request;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.net.response.IdoUpdateResult;
import com.brirenia.common.net.response.OTAUpdateResult;
import com.brirenia.common.net.response.ResultBean;
import com.brirenia.elsadex.ElsadexInfo;

import app.clockdial.cloud.DeviceHelper;
import app.log.Logger;
import app.callback2.ResultCallback;
import app.callback2.IdoUpdateCallback;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * @Description: 设备，绑定设备
 */

public class DeviceHttp extends BaseHttp {
    /**
     * Reassigned three times in init, so afterwards it holds the IP-check instance, not the one
     * behind request.
     */
    public Retrofit retrofit;
    public IDeviceRequest request;
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    public static volatile DeviceHttp deviceHttp;
    /**
     * Service bound to the fixed firmware base URL; only getLatestV2 uses it.
     */
    public IDeviceRequest requestIdo;
    /**
     * Built without a converter factory, so its methods can only take and return OkHttp body
     * types, as getIp's ResponseBody does.
     */
    public IDeviceRequest requestIP;

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating one. The constructor is public, so
     * other instances can still be made directly.
     */
    public static DeviceHttp getInstance() {
        if (deviceHttp == null) {
            synchronized (DeviceHttp.class) {
                if (deviceHttp == null) {
                    deviceHttp = new DeviceHttp();
                }
            }
        }
        return deviceHttp;
    }

    public DeviceHttp() {
        init();
    }

    public void init() {
        // Added below as a network interceptor, it logs full bodies after AddHeaderInterceptor's
        // headers are in place.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new LogInterceptor());
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        // Every service built on this client resolves host names through ApiDns.
        builder.dns(ApiDns.getInstance());
        builder.addInterceptor(new AddHeaderInterceptor());
        builder.addNetworkInterceptor(logInterceptor);
        // This one client backs all three Retrofit services, so timeouts, DNS, headers and logging
        // are the same for each.
        OkHttpClient client = builder.build();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://veryfitproapi.veryfitplus.com/firmware/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        requestIdo = retrofit.create(IDeviceRequest.class);

        // This service, at ElsadexInfo.apiBaseUrl, serves bindDevice, checkOTAVersion and
        // updateOTAStatus.
        retrofit = new Retrofit.Builder()
                .baseUrl(ElsadexInfo.apiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        request = retrofit.create(IDeviceRequest.class);

        retrofit = new Retrofit.Builder()
                .baseUrl(ElsadexInfo.ipCheckUrl)
                .client(client)
                .build();
        requestIP = retrofit.create(IDeviceRequest.class);
    }

    /**
     * 绑定设备用的
     */
    public void bindDevice(RequestDeviceBean deviceBean, final ResultCallback<ResultBean> callBack) {
        // With no logged-in account the method returns without calling callBack, so the caller
        // gets no answer.
        if (accountBean == null) return;
        JsonObject paramMap = new JsonObject();
        paramMap.addProperty("uid", accountBean.uid);
        paramMap.addProperty("deviceInfo", deviceBean.deviceInfo);
        paramMap.addProperty("deviceType", deviceBean.deviceType);
        paramMap.addProperty("mac", deviceBean.mac);
        paramMap.addProperty("status", deviceBean.status);
        // Phone brand, model and OS release come from android.os.Build, not from deviceBean.
        paramMap.addProperty("brand", Build.BRAND);
        paramMap.addProperty("model", Build.MODEL);
        paramMap.addProperty("sdkVersion", Build.VERSION.RELEASE);
        final Class<ResultBean> resultCls = ResultBean.class;
        // The signature is computed over this encoded text, not the raw JSON, and the same encoded
        // string is what gets sent.
        String json = DeviceHelper.encode(paramMap.toString());
        long currentTimeMillis = System.currentTimeMillis();
        // The same timestamp goes into getSign and as its own argument, so the server receives the
        // value the signature was made with.
        Call<ResultBean> call = request.bindDevice(accountBean.token, getSign(json, currentTimeMillis, accountBean.token), currentTimeMillis, json);
        call.enqueue(getCallBack(callBack, resultCls, call, "绑定设备"));
    }

    public void checkOTAVersion(RequestDeviceUpdateBean deviceUpdateBean, final ResultCallback<OTAUpdateResult> callBack) {
        JsonObject paramMap = new JsonObject();
        paramMap.addProperty("appVer", deviceUpdateBean.appVersionCode);
        paramMap.addProperty("appType", "0");
        paramMap.addProperty("fwId", deviceUpdateBean.firmwareId);
        paramMap.addProperty("fwVer", StringUtils.parseVersion(deviceUpdateBean.version));
        paramMap.addProperty("deviceName", deviceUpdateBean.deviceName);
        paramMap.addProperty("deviceType", deviceUpdateBean.deviceType);
        // deviceType is compared ignoring case: "IW1" or "iw1" sends fwMode "2", anything else
        // "1"; a null deviceType throws here.
        paramMap.addProperty("fwMode", "iw1".equals(deviceUpdateBean.deviceType.toLowerCase()) ? "2" : "1");
        paramMap.addProperty("os", deviceUpdateBean.os);
        paramMap.addProperty("age", deviceUpdateBean.age);
        paramMap.addProperty("gender", deviceUpdateBean.gender);
        paramMap.addProperty("mac", deviceUpdateBean.mac);
        paramMap.addProperty("appLan", CommonUtil.languageCode());
        final Class<OTAUpdateResult> resultCls = OTAUpdateResult.class;
        String json = DeviceHelper.encode(paramMap.toString());
        long currentTimeMillis = System.currentTimeMillis();
        // No account is needed: an empty token is sent and also used for signing, and
        // appVersionCode and appType "0" are passed again as separate arguments beside the encoded
        // body.
        Call<ResultBean> call = request.checkOTAVersion("", getSign(json, currentTimeMillis, ""), currentTimeMillis, json, deviceUpdateBean.appVersionCode, "0");
        call.enqueue(getCallBack(callBack, resultCls, call, "检查OTA升级", false));
    }

    public void updateOTAStatus(RequestDeviceUpdateStatusBean request, final ResultCallback<String> callBack) {
        JsonObject paramMap = new JsonObject();
        paramMap.addProperty("appVer", request.appVersionCode);
        paramMap.addProperty("appType", "0");
        // The checks run in order and the first match sets fwMode; a type matched by none gets
        // "1", the same as the IDoo branch.
        if (SelroVikType.isIDooDevice(request.deviceType)) {
            paramMap.addProperty("fwMode", "1");
        } else if (SelroVikType.isLXDevice(request.deviceType)) {
            // In the LX branch, an "iw1" type (any case) without a positive firmwareId gets 437
            // written into the caller's bean, so the change outlives this call and is sent as fwId
            // below.
            if ("iw1".equals(request.deviceType.toLowerCase()) && request.firmwareId <= 0) {
                request.firmwareId = 437;
            }
            paramMap.addProperty("fwMode", "2");
        } else if (SelroVikType.isXJDevice(request.deviceType)) {
            paramMap.addProperty("fwMode", "3");
        } else if (SelroVikType.isZHDevice(request.deviceType)) {
            paramMap.addProperty("fwMode", "4");
        } else {
            paramMap.addProperty("fwMode", "1");
        }
        paramMap.addProperty("fwId", request.firmwareId);
        paramMap.addProperty("fwVer", request.version);
        // deviceName is sent as the name, a space, and StringUtils.tail of the MAC with 4; the
        // full MAC still goes out under mac.
        paramMap.addProperty("deviceName", request.deviceName + " " + StringUtils.tail(request.mac, 4));
        paramMap.addProperty("deviceType", request.deviceType);
        paramMap.addProperty("status", request.status);
        paramMap.addProperty("mac", request.mac);
        paramMap.addProperty("phoneMode", Build.MODEL);
        paramMap.addProperty("phoneSys", Build.VERSION.RELEASE);
        // failSche is sent as text with a percent sign, so 35 becomes "35%".
        paramMap.addProperty("failSche", request.failSche + "%");
        paramMap.addProperty("preVer", request.preVer);
        paramMap.addProperty("errorCode", request.errorCode);
        String json = DeviceHelper.encode(paramMap.toString());
        // The log holds the plain JSON, which is readable, unlike the encoded body that is sent.
        Logger.logInfo("updateOTAStatus:" + paramMap.toString(), false);
        final Class<String> resultCls = String.class;
        long currentTimeMillis = System.currentTimeMillis();
        // The parameter named request hides the field, so this.request is needed to reach the
        // service.
        Call<ResultBean> call = this.request.updateOTAStatus("", getSign(json, currentTimeMillis, ""), currentTimeMillis, json, request.appVersionCode, "0");
        call.enqueue(getCallBack(callBack, resultCls, call, "OTA升级状态", false));
    }

    public void getLatestV2(RequestDeviceUpdateBean req, final IdoUpdateCallback callBack) {
        // A null request returns without calling callBack.
        if (req == null) return;
        JsonObject paramMap = new JsonObject();
        paramMap.addProperty("firmwareId", req.firmwareId);
        paramMap.addProperty("appVersionCode", req.appVersionCode);
        paramMap.addProperty("version", req.version);
        paramMap.addProperty("os", req.os);
        paramMap.addProperty("age", req.age);
        paramMap.addProperty("gender", req.gender);
        paramMap.addProperty("mac", req.mac);
        paramMap.addProperty("mobileBrand", req.mobileBrand);
        paramMap.addProperty("phoneModel", req.phoneModel);
        // This body is neither encoded nor signed, unlike the calls made through request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramMap.toString());
        requestIdo.getLatestV2(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body or a parse error is caught here, printed and reported to
                // callBack through onFail with code -1.
                try {
                    // The bytes are turned into text with the platform default charset.
                    String string = new String(response.body().bytes());
                    Gson gson = new Gson();
                    // The cast only narrows what Gson already returns; if Gson yields null for an
                    // empty body, toString on the next line throws and onFail(-1) follows.
                    IdoUpdateResult result = IdoUpdateResult.class.cast(gson.fromJson(string, (Type) IdoUpdateResult.class));
                    Logger.logInfo(result.toString(), false);
                    if (callBack != null) {
                        callBack.onSuccess(result);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onFail(-1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onFail(-1);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures and cancellation report -1, the same code used for parse
                // errors.
                if (callBack != null) {
                    callBack.onFail(-1);
                }
            }
        });
    }

    public void getNetWorkIp(ResultCallback<String> callBack) {
        requestIP.getIp().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A missing body or a read error still ends in onSuccess with this initial value,
                // so callers cannot tell those cases from a real empty reply.
                String ip = "";
                if (response != null && response.body() != null) {
                    try {
                        // string() reads the whole body and closes it, so it can be called only
                        // once.
                        ip = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (callBack != null) {
                    callBack.onSuccess(ip);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFail(-1);
                }
            }
        });
    }
}
