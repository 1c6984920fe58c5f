/*
 * Sends the app's account, feedback, sub-account, watch-face market and activity requests to a
 * remote API and hands the results to ResultCallback listeners. Most public methods follow one
 * path: check the shared static accountBean (and often network availability, failing with code
 * 10000), build a JSON object of parameters, encode it with DeviceHelper.encodeData, sign the
 * encoded string with a millisecond timestamp and the user's token, then enqueue a Retrofit call
 * whose ResultBean reply is unwrapped by getCallBack. init() must run before any request, and the
 * constructor makes sure of that. A few methods bypass Retrofit and use HttpURLConnection
 * directly; the asynchronous ones post their results back through a MainThreadTask.
 */
package com.brirenia.common.net.request;

import android.os.Build;
import android.text.TextUtils;

import app.clockdial.cloud.DeviceHelper;
import app.log.Logger;
import app.callback2.ResultCallback;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.brirenia.common.net.response.AmazonResult;
import com.brirenia.common.net.response.DialBannerListResult;
import com.brirenia.common.net.response.DialMarketSpecListResult;
import com.brirenia.common.net.response.DialMarketTypeListResult;
import com.brirenia.common.net.response.DialReportBean;
import com.brirenia.common.net.response.DialReportResult;
import com.brirenia.common.net.response.DialSkinDetailResult;
import com.brirenia.common.net.response.DialUserListResult;
import com.brirenia.common.net.response.FeedbackAddResult;
import com.brirenia.common.net.response.FeedbackTypeResult;
import com.brirenia.common.net.response.FeedbackUploadResult;
import com.brirenia.common.net.response.LoginResult;
import com.brirenia.common.net.response.RegisterResult;
import com.brirenia.common.net.response.RegisteredResult;
import com.brirenia.common.net.response.ResultBean;
import com.brirenia.common.net.response.SleepFeelElementResult;
import com.brirenia.common.net.response.SleepFeelListResult;
import com.brirenia.common.net.response.SubAccountAddResult;
import com.brirenia.common.net.response.SubAccountListResult;
import com.brirenia.elsadex.ElsadexInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds two Retrofit interfaces built over one OkHttp client. Each request body comes from the
 * caller's arguments or from the shared accountBean, which is reached through this class but
 * declared outside this file.
 */
public class AccountHttp extends BaseHttp {
    /**
     * Bound to ElsadexInfo.apiBaseUrl by init(). Used by every signed JSON call.
     */
    public IAccountRequest request;
    /**
     * Bound to ElsadexInfo.fileBaseUrl by init(). Only the multipart feedback upload uses it.
     */
    public IAccountRequest uploadRequest;
    /**
     * Reassigned during init(), so after construction it holds the Retrofit built on apiBaseUrl,
     * not the file-upload one.
     */
    public Retrofit retrofit;

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly built instance.
     */
    public static volatile AccountHttp accountManager;
    /**
     * The constructor is public, so each extra instance runs init() again and builds its own
     * client and interfaces instead of sharing the singleton's.
     */
    public AccountHttp() {
        init();
    }

    /**
     * The first check skips locking once the instance exists. The second check, inside the class
     * lock, stops two threads that both saw null from creating two instances.
     */
    public static AccountHttp getInstance() {
        if (accountManager == null) {
            synchronized (AccountHttp.class) {
                if (accountManager == null) {
                    accountManager = new AccountHttp();
                }
            }
        }
        return accountManager;
    }

    /**
     * Builds one OkHttpClient and one Gson, then creates two IAccountRequest proxies from them
     * that differ only in base URL. Every request method in this class depends on the request and
     * uploadRequest fields set here.
     */
    public void init() {
        //网络请求日志
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LogInterceptor());
        // BODY level logs headers and full request and response bodies for every call, including
        // the encoded data and the sign.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The connect timeout is 15 s and the read and write timeouts are 20 s. These apply to all
        // Retrofit calls, but not to the HttpURLConnection methods below, which set 10 s on their
        // own.
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        // Host names for both base URLs are resolved through ApiDns rather than the system
        // resolver.
        builder.dns(ApiDns.getInstance());//HTTP dns解析

        //添加共同Header
        AddHeaderInterceptor headerInterceptor = new AddHeaderInterceptor();
        // Added as an application interceptor, so it runs once per call, before retries and
        // redirects.
        builder.addInterceptor(headerInterceptor);
        // Added as a network interceptor, so the log shows the request as actually sent, including
        // headers added by the interceptor above and by OkHttp itself.
        builder.addNetworkInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient = builder.build();

        // Gson的设置样式
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lets Gson serialize NaN and Infinity values instead of throwing when a request object
        // holds them.
        gsonBuilder.serializeSpecialFloatingPointValues();
        Gson gson = gsonBuilder.create();
        // 文件上传请求接口
        retrofit = new Retrofit.Builder().baseUrl(ElsadexInfo.fileBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Must be created before the retrofit field is overwritten below; otherwise the upload
        // interface would point at apiBaseUrl.
        uploadRequest = retrofit.create(IAccountRequest.class);
        // 手机账户请求接口
        retrofit = new Retrofit.Builder().baseUrl(ElsadexInfo.apiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // The main interface. Every signed JSON method here uses it, and so does loginCommon,
        // through request().
        request = retrofit.create(IAccountRequest.class);
    }


    // <editor-fold defaultstate="collapsed" desc="====== 登录 / 注册 ======">

    /**
     * 用户注册
     */
    public void register(final RequestAccountBean accountBean, boolean showError, final ResultCallback<RegisterResult> callback){
        // A null bean returns at once without calling the callback at all, so the caller gets no
        // reply.
        if (accountBean == null) {
            return;
        }
        // When the device is offline, the callback receives code 10000 and nothing is sent. Many
        // methods below repeat this check; the ones without it go straight to the network.
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("email", accountBean.email);
        paramsMap.addProperty("uuid", accountBean.uuid);
        paramsMap.addProperty("password", accountBean.password);
        paramsMap.addProperty("gender", accountBean.gender);
        // The birthday is normalized by StringUtils.formatBirthday before sending, so the raw
        // field format on the bean may differ from what the server receives.
        paramsMap.addProperty("birthday", StringUtils.formatBirthday(accountBean.birthday));
        paramsMap.addProperty("height", accountBean.height);
        paramsMap.addProperty("weight", accountBean.weight);
        // The language is read from the device on every call rather than taken from the bean.
        paramsMap.addProperty("language", CommonUtil.languageCode());
        paramsMap.addProperty("subscribe", accountBean.subscribe);

        Class<RegisterResult> clazz=RegisterResult.class;
        // The sign is computed over the encoded string, not the raw JSON, so data must be encoded
        // before getSign is called, and the same string must then be sent.
        String data = DeviceHelper.encodeData(paramsMap.toString());
        long timeStamp = System.currentTimeMillis();
        // The token, sign, timestamp and encoded data travel together. The timestamp passed to
        // getSign must be the same value sent here, or the sign will not match.
        Call<ResultBean> apiCall = request.register(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        // getCallBack receives the call, the result class and a label, and turns the ResultBean
        // envelope into a callback of type RegisterResult; showError is passed straight through to
        // it.
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"用户注册",showError));
    }

    /**
     * 直接通过HttpURLConnection发送POST请求，结果在主线程回调
     */
    public <T> void request(final String strUrl,final String token,final long timeStamp,final String data, final Class<T> clazz,final ResultCallback<T> callBack){
        // Performs a blocking POST inside an Action run by DeviceHelper.runAction. The JSON body
        // holds timeStamp, token, sign and data. The reply is unwrapped the same way as a
        // ResultBean: a nonzero code fails, and non-empty data is decoded and parsed into clazz.
        Action action = new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                HttpURLConnection connection = null;
                try{
                    URL url = new URL(strUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    // The connect and read timeouts are 10 s each, independent of the OkHttp
                    // client settings.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    // The body is a plain JSON object in UTF-8, unlike the Retrofit path, which
                    // sends these four values as separate parameters.
                    connection.setRequestProperty("Content-Type", "application/json");
                    OutputStream outputStream = connection.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                    JSONObject jsonObject1=new JSONObject();
                    jsonObject1.put("timeStamp",timeStamp);
                    jsonObject1.put("token",token);
                    // The sign is computed here from the raw arguments, so callers pass only
                    // token, timestamp and encoded data.
                    jsonObject1.put("sign",getSign(data, timeStamp, token));
                    jsonObject1.put("data",data);
                    writer.write(jsonObject1.toString());
                    // Closing the writer flushes the buffered JSON into the connection; without
                    // it, the body could be left in the buffer when the response is read.
                    writer.close();
                    outputStream.close();
                    // HttpURLConnection throws here for an HTTP error status such as 404 or 500,
                    // so those replies never reach the parsing below and end in the catch block
                    // with code -1.
                    InputStream inputStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder response = new StringBuilder();
                    String line;
                    // readLine strips line breaks, so a multi-line JSON reply is joined into one
                    // line before parsing, which Gson accepts.
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    // The parsing and the callback run inside this MainThreadTask, so the user's
                    // callback is invoked from whatever thread ThreadAction.execute posts to, not
                    // from the I/O thread.
                    threadAction.execute(new MainThreadTask() {
                        @Override
                        public void runMainThread() {
                            ResultBean resultBean = null;
                            // code starts at -1 and handled at false. Any path that does not end
                            // in onSuccess or a server error code reaches the fallback at the
                            // bottom with the best known code.
                            int code = -1;
                            boolean handled = false;
                            if (response != null) {
                                try {
                                    resultBean = new Gson().fromJson(response.toString(),ResultBean.class);
                                    if (resultBean != null) {
                                        code = resultBean.code;
                                    }
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                                if (resultBean != null) {
                                    // A nonzero server code is reported as is, for example a reply
                                    // with code 3 calls onFail(3), and nothing is decoded.
                                    if (resultBean.code != 0) {
                                        handled=true;
                                        callBack.onFail(resultBean.code);
                                    } else{
                                        if (!TextUtils.isEmpty(resultBean.data)) {
                                            // The data field is passed to DeviceHelper.decodeData
                                            // with true. A null result becomes an empty string,
                                            // which Gson turns into a null object, so onSuccess
                                            // then receives null.
                                            byte[] bytes = DeviceHelper.decodeData(resultBean.data, true);
                                            String jsonStr = bytes == null ? "" : new String(bytes);
                                            try {
                                                T t = new Gson().fromJson(jsonStr, clazz);
                                                callBack.onSuccess(t);
                                                handled=true;
                                            } catch (JsonSyntaxException e) {
                                                // A decoded payload that is not valid JSON for clazz
                                                // leaves handled false while code is already 0, so
                                                // the fallback below calls onFail(0).
                                                e.printStackTrace();
                                            }
                                        } else {
                                            try {
                                                // When there is no data payload, the result is a
                                                // fresh instance of clazz, for example "" for
                                                // String.class. This needs an accessible no-argument
                                                // constructor; otherwise the exception is caught and
                                                // the fallback reports onFail(0).
                                                callBack.onSuccess(clazz.newInstance());
                                                handled=true;
                                            } catch (InstantiationException e) {
                                                e.printStackTrace();
                                            } catch (IllegalAccessException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when the envelope could not be parsed (code stays -1) or
                            // when a success envelope could not be turned into T (code 0).
                            if (!handled){
                                if (response!=null){
                                    callBack.onFail(code);
                                }else {
                                    callBack.onFail(-1);
                                }
                            }
                        }
                    });
                }catch (Exception e){
                    // Any exception, whether a bad URL, timeout, HTTP error status or write
                    // failure, is logged and reported as -1 on the main-thread task.
                    Logger.logInfo("request exception:"+e.toString(),true);
                    threadAction.execute(new MainThreadTask() {
                        @Override
                        public void runMainThread() {
                            if (callBack != null) {
                                callBack.onFail(-1);//请求异常
                            }
                        }
                    });
                }finally {
                    // The connection is released in finally, after the whole body has been read
                    // into memory, so the posted task does not need the connection.
                    if (connection!=null){
                        connection.disconnect();
                    }
                }
            }
        };
        // DeviceHelper.runAction receives the action and supplies the ThreadAction that the task
        // uses to post results back.
        DeviceHelper.runAction(String.class, action);
    }

    /**
     * Async GET that parses the whole body directly into clazz. Unlike request(), there is no
     * ResultBean envelope, no code check and no decodeData step, so the server must return the
     * target JSON unencoded.
     */
    public <T> void requestGet(final String strUrl,final Class<T> clazz,final ResultCallback<T> callBack){
        Action action = new Action() {
            @Override
            public void doAction(ThreadAction threadAction) {
                HttpURLConnection connection = null;
                try{
                    URL url = new URL(strUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setDoInput(true);
                    // GET has no body, so output is disabled; the Content-Type header is still
                    // sent.
                    connection.setDoOutput(false);
                    connection.setRequestProperty("Content-Type", "application/json");
                    InputStream inputStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    // The full reply is logged before parsing, whatever its size.
                    Logger.logInfo("requestGet response:"+response.toString(),false);
                    threadAction.execute(new MainThreadTask() {
                        @Override
                        public void runMainThread() {
                            T t = null;
                            if (response != null) {
                                try {
                                    t = new Gson().fromJson(response.toString(), clazz);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            }
                            // onSuccess is called even when parsing failed, with t left null; only
                            // a network exception leads to onFail(-1).
                            if (callBack != null) {
                                callBack.onSuccess(t);
                            }
                        }
                    });
                }catch (Exception e){
                    Logger.logInfo("request exception:"+e.toString(),true);
                    threadAction.execute(new MainThreadTask() {
                        @Override
                        public void runMainThread() {
                            if (callBack != null) {
                                callBack.onFail(-1);//请求异常
                            }
                        }
                    });
                }finally {
                    if (connection!=null){
                        connection.disconnect();
                    }
                }
            }
        };
        DeviceHelper.runAction(String.class, action);
    }

    /**
     * Synchronous twin of the method above. It blocks the calling thread until the reply arrives
     * or the 10 s timeouts expire, so on Android it must not be called from the main thread. It
     * returns null both on any exception and when the body cannot be parsed into clazz, so callers
     * cannot tell those cases apart.
     */
    public <T> T requestGet(final String strUrl,final Class<T> clazz){
        HttpURLConnection connection = null;
        try{
            URL url = new URL(strUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoInput(true);
            connection.setDoOutput(false);
            connection.setRequestProperty("Content-Type", "application/json");
            InputStream inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
            Logger.logInfo("requestGet response:"+response.toString(),false);
            T t = null;
            if (response != null) {
                try {
                    t = new Gson().fromJson(response.toString(), clazz);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            return t;
        }catch (Exception e){
            Logger.logInfo("request exception:"+e.toString(),true);
            return null;
        }finally {
            if (connection!=null){
                connection.disconnect();
            }
        }
    }

    /**
     * 登录
     */
    public void login(List<String> mac, List<String> type, List<String> deviceName, final RequestAccountBean accountBean, boolean showError, final ResultCallback<LoginResult> callback){
        // Passes -1 as loginType, which the full overload treats as "omit loginType from the
        // request".
        login(-1, mac, type, deviceName, accountBean, showError, callback);
    }

    /**
     * 登录
     */
    public void login(int loginType, List<String> mac, List<String> type, List<String> deviceName, final RequestAccountBean accountBean, boolean showError, final ResultCallback<LoginResult> callback){
        if (accountBean == null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        // The timestamp is taken before the parameters are built. Its value must be the same one
        // given to getSign and request.login below.
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("email", accountBean.email);
        paramsMap.addProperty("uuid", accountBean.uuid);
        paramsMap.addProperty("password", accountBean.password);
        // Zero is a valid loginType and is sent; only negative values leave the field out.
        if (loginType>=0){
            paramsMap.addProperty("loginType", loginType);
        }
        // The mac, deviceType and deviceName fields are each sent only when their joined string is
        // non-empty. For example, mac ["AA","_","BB"] becomes "AA||BB", while a null or all-"_"
        // list leaves mac out.
        if (!TextUtils.isEmpty(loginParamFormat(mac))) {
            paramsMap.addProperty("mac", loginParamFormat(mac));
        }
        if (!TextUtils.isEmpty(loginParamFormat(type))) {
            paramsMap.addProperty("deviceType", loginParamFormat(type));
        }
        if (!TextUtils.isEmpty(loginParamFormat(deviceName))) {
            paramsMap.addProperty("deviceName", loginParamFormat(deviceName));
        }
        Class<LoginResult> clazz=LoginResult.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        // The sign uses the bean's token, which may be empty for a user who is not yet logged in.
        // The server receives the same token value in the call.
        String sign=getSign(data, timeStamp, accountBean.token);
        Call<ResultBean> apiCall = request.login(accountBean.token, sign, timeStamp, data);
        // Unlike loginCommon, this goes through Retrofit and getCallBack, so errors may be shown
        // when showError is true.
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"登录",showError));
    }

    /**
     * 登录
     */
    public void loginCommon(final RequestAccountBean accountBean, final ResultCallback<LoginResult> callback){
        // Logs in through the direct HttpURLConnection path instead of Retrofit. There is no null
        // or network check, so a null bean throws here, and an offline device reports -1 from the
        // catch in request() rather than 10000.
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("email", accountBean.email);
        paramsMap.addProperty("uuid", accountBean.uuid);
        paramsMap.addProperty("password", accountBean.password);
        Class<LoginResult> clazz=LoginResult.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        String sign=getSign(data, timeStamp, accountBean.token);
        request.login(accountBean.token, sign, timeStamp, data);
        // The URL is built by string concatenation onto apiBaseUrl, so the result depends on that
        // value ending in a path separator.
        request(ElsadexInfo.apiBaseUrl+"user/login",accountBean.token,timeStamp,data,clazz, new ResultCallback<LoginResult>() {
            @Override
            public void onFail(int code) {
                // Failures are logged with their code before being forwarded; a null outer
                // callback is simply skipped.
                Logger.logInfo("loginCommon onFail:"+code,true);
                if (callback!=null){
                    callback.onFail(code);
                }
            }

            @Override
            public void onSuccess(LoginResult data) {
                // Logs the parsed result through its toString before passing it on unchanged.
                Logger.logInfo("loginCommon success:"+data,true);
                if (callback!=null){
                    callback.onSuccess(data);
                }
            }
        });
    }




    /**
     * 登出
     */
    public void logout(final ResultCallback<String> callback){
        // Uses the shared logged-in accountBean. Without one, the method returns silently and the
        // callback is never called.
        if (accountBean == null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        // Only the uid goes into the body; the token identifies the session separately.
        paramsMap.addProperty("uid", accountBean.uid);
        Class<String> clazz=String.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.logout(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        // showError is fixed at false, so getCallBack is asked not to display errors for logout.
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"退出登录",false));
    }

    /**
     * 邮箱是否注册
     */
    public void isRegistered(final String email, final ResultCallback<RegisteredResult> callback, boolean showError){
        // An empty or null email returns without calling the callback.
        if (TextUtils.isEmpty(email)) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("email", email);
        Class<RegisteredResult> clazz=RegisteredResult.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        // Signed with an empty token because this check is made before the user has an account
        // session.
        Call<ResultBean> apiCall = request.isRegistered("", getSign(data, timeStamp, ""), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"邮箱是否注册",showError));
    }


    /**
     * 邮箱是否注册
     */
    public void isRegisteredCommon(final String email, final ResultCallback<RegisteredResult> callback){
        // Same query as isRegistered but over the direct HttpURLConnection path. There is no
        // empty-email or network check, so failures arrive as -1 or the server code.
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("email", email);
        Class<RegisteredResult> clazz=RegisteredResult.class;
//        用户是否注册
        String data = DeviceHelper.encodeData(paramsMap.toString());
        // The empty token is used for both the sign and the JSON body.
        request(ElsadexInfo.apiBaseUrl+"user/is-registered","",timeStamp,data,clazz, new ResultCallback<RegisteredResult>() {
            @Override
            public void onFail(int code) {
                Logger.logInfo("isRegisteredCommon onFail:"+code,true);
                if (callback!=null){
                    callback.onFail(code);
                }
            }

            @Override
            public void onSuccess(RegisteredResult data) {
                Logger.logInfo("isRegisteredCommon success:"+data,true);
                if (callback!=null){
                    callback.onSuccess(data);
                }
            }
        });

    }


    /**
     * 取消用户注销
     */
    public void logoffCancel(final ResultCallback<String> callback){
        // There is no network check, so an offline device fails inside the Retrofit call instead
        // of with code 10000.
        if (accountBean == null) {
            return;
        }
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("email", accountBean.email);
        paramsMap.addProperty("uid", accountBean.uid);
        Class<String> clazz=String.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.logoffCancel(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        // Uses the getCallBack overload without showError, whose default is set outside this file.
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"取消用户注销"));
    }
    
    /**
     * 注销账户  发送邮件
     */
    public void logoff(final ResultCallback<String> callback){
        // Sends the uid and the device language code to the logoff endpoint, with error display
        // turned off.
        if (accountBean == null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("uid", accountBean.uid);
        paramsMap.addProperty("language", CommonUtil.languageCode());

        Class<String> clazz=String.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.logoffEmail(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"注销账户发送邮件",false));
    }

    /**
     * 账户激活，发送邮件
     */
    public void sendActUserEmail(final ResultCallback<String> callback){
        // Like logoffCancel, there is no network check before enqueuing.
        if (accountBean == null) {
            return;
        }

        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("uid", accountBean.uid);
        paramsMap.addProperty("language", CommonUtil.languageCode());

        Class<String> clazz=String.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        // Calls the sendActUserEmailNew endpoint with the uid and language code.
        Call<ResultBean> apiCall = request.sendActUserEmailNew(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"发送激活账号邮件"));
    }

//     </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="====== 个人信息 ======">


    /**
     * 修改密码
     */
    public void changePassword(String password,String newPassword,final ResultCallback<String> callback){
        // Empty passwords or a missing session return silently; the callback receives nothing.
        if (TextUtils.isEmpty(password)||TextUtils.isEmpty(newPassword)||accountBean == null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        // Both passwords are sent as given, with no trimming, inside the encoded data.
        paramsMap.addProperty("oldPassword", password);
        paramsMap.addProperty("newPassword", newPassword);
        Class<String> clazz=String.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.changePassword(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"修改密码"));
    }

    /**
     * 清除云端数据
     */
    public void clearCloudData(final ResultCallback<String> callback){
        // Sends an empty JSON object, so only the token and sign identify whose cloud data is
        // cleared.
        if (accountBean == null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        Class<String> clazz=String.class;
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        // The empty object serializes as "{}", and that string is what gets encoded and signed.
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.clearCloudData(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"更改邮箱",false));
    }

    /**
     * 更改邮箱
     */
    public void changeEmail(RequestAccountBean accountBean, String email, final ResultCallback<String> callback){
        // The accountBean parameter hides the shared static one here, so the token and password
        // come from the caller's bean, not from the logged-in session.
        if (TextUtils.isEmpty(email) || accountBean == null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        // The new address is trimmed before sending, so leading or trailing spaces typed by the
        // user are dropped.
        paramsMap.addProperty("email", email.trim());
        paramsMap.addProperty("password", accountBean.password);
        paramsMap.addProperty("language", CommonUtil.languageCode());
        Class<String> clazz=String.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.changeEmail(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"更改邮箱",false));
    }

    /**
     * 更新账户信息
     */
    public void updateAccount(final ResultCallback<String> callback){
        // Sends the shared bean's profile fields, with nickName sent as "name". There is no
        // network check before enqueuing.
        if (accountBean == null) {
            return;
        }
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("uid", accountBean.uid);
        paramsMap.addProperty("name", accountBean.nickName);
        paramsMap.addProperty("birthday", StringUtils.formatBirthday(accountBean.birthday));
        paramsMap.addProperty("gender", accountBean.gender);
        paramsMap.addProperty("height", accountBean.height);
        paramsMap.addProperty("weight", accountBean.weight);
        // The subscribe flag is sent with every update, so it must already hold the intended value
        // on the bean.
        paramsMap.addProperty("subscribe", accountBean.subscribe);

        Class<String> clazz=String.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.updateAccount(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"修改信息"));
    }


//     </editor-fold>

    /**
     * 文件上传接口调用
     */
    public void feedbackUpload(final List<String> imgs, final List<String> imgsSuffix, File logFile, String logSuffix, final ResultCallback<FeedbackUploadResult> callback){
        // Uploads feedback images and an optional log as multipart parts through uploadRequest,
        // which targets fileBaseUrl. Mismatched image and suffix list sizes return silently
        // without calling the callback.
        if (accountBean == null) {
            return;
        }
        if (imgs.size()!=imgsSuffix.size()){
            return;
        }
        // This timestamp is both signed by getUploadSign and sent as the timeStamp part, so the
        // two must come from this one value.
        long timeStamp = System.currentTimeMillis();
//        图片 RequestBody
        ArrayList<MultipartBody.Part> multipartBodyParts = new ArrayList<>();
        if (imgs.size() > 0) {
            for (int i = 0; i < imgs.size(); i++) {
                // The file content comes from imgs[i], while the part's file name comes from the
                // last path segment of imgsSuffix[i]; for example "x/y/photo.png" gives
                // "photo.png".
                File file = new File(imgs.get(i));
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                String fileName=imgsSuffix.size()>=i?imgsSuffix.get(i):"";
                // Every image shares the form field name "imgs[]", so the server receives them as
                // one repeated field.
                MultipartBody.Part photoPart = MultipartBody.Part.createFormData("imgs[]", new File(fileName).getName(), requestFile);
                multipartBodyParts.add(photoPart);
            }

        }
//        日志 RequestBody
        if (logFile!=null&&logFile.exists()&&!TextUtils.isEmpty(logSuffix)){
            // The log part is added only when the file exists and a suffix name was given;
            // otherwise the upload carries images only.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), logFile);
            MultipartBody.Part photoPart = MultipartBody.Part.createFormData("log", new File(logSuffix).getName(), requestFile);
            multipartBodyParts.add(photoPart);
        }
//        参数 RequestBody
        Map<String, RequestBody> params = new HashMap<>();
        // Unlike the JSON calls, the upload sign is computed from the timestamp alone, because
        // there is no encoded data string to sign.
        RequestBody sign = RequestBody.create(MediaType.parse("multipart/form-data"), getUploadSign(timeStamp));
        params.put("sign", sign);
        RequestBody time = RequestBody.create(MediaType.parse("multipart/form-data"), timeStamp+"");
        params.put("timeStamp", time);
        RequestBody uid = RequestBody.create(MediaType.parse("multipart/form-data"), accountBean.uid);
        params.put("uid",uid);
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "feedback");
        params.put("type",type);
        // usedFileName is sent as the text "1" alongside the fixed type "feedback".
        RequestBody number = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        params.put("usedFileName",number);

        // The token is passed separately from the form parts, and the parts map and the file parts
        // are sent as one multipart request.
        Call<ResultBean> apiCall = uploadRequest.feedbackUpload(accountBean.token, params, multipartBodyParts);
        // The anonymous callback forwards onFail and onSuccess unchanged to the caller's callback.
        RetryCallback retryCallback = getCallBack(new ResultCallback<FeedbackUploadResult>() {
            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }

            @Override
            public void onSuccess(FeedbackUploadResult data) {
                callback.onSuccess(data);
            }
        },FeedbackUploadResult.class,apiCall,"用户反馈上传接口");
        // The upload's RetryCallback is set with a count of 2 and 10000 ms, the same setting
        // addSleepFeelData uses; other calls enqueue their callback unchanged.
        retryCallback.setRetryCount(2, 10000L);
        apiCall.enqueue(retryCallback);

    }


    /**
     * 忘记密码
     */
    public void forgetPassword(RequestAccountBean accountBean,String email,final ResultCallback<String> callback){
        // The caller's bean supplies the token, which may be empty for a signed-out user. The
        // email itself is sent untrimmed, unlike in changeEmail.
        if (TextUtils.isEmpty(email) || accountBean == null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("email", email);
        paramsMap.addProperty("language", CommonUtil.languageCode());
        Class<String> clazz=String.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.forgetPassword(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"忘记密码发送邮件",false));
    }


    /**
     * 用户反馈类型列表
     */
    public void feedbackTypeList(final ResultCallback<FeedbackTypeResult> retrofitBack){
        // The only parameter is the language code, so the list returned depends on the device
        // language.
        if (accountBean == null) {
            return;
        }
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("language",CommonUtil.languageCode());

        Class<FeedbackTypeResult> clazz=FeedbackTypeResult.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.feedbackTypeList(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(retrofitBack,clazz,apiCall,"获取用户反馈类型列表"));
    }


    /**
     * 用户反馈添加
     */
    public void feedbackAdd(String feedbackType,String type,String content,String feedbackCateId,boolean isLog,List<String> imgs,String email,final ResultCallback<FeedbackAddResult> retrofitBack){
        // Builds a feedback record from the arguments plus device model, brand and OS release. The
        // images themselves are sent separately by feedbackUpload.
        if (accountBean == null) {
            return;
        }
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("feedback_cate_id",feedbackCateId);
        paramsMap.addProperty("content",content);
        paramsMap.addProperty("extend",feedbackType);
        // The datetime is formatted from the current time in milliseconds, passed as a string, and
        // is separate from the timestamp used for signing.
        paramsMap.addProperty("datetime", CommonUtil.formatDateTimeSecondsStr(System.currentTimeMillis()+""));
        if (isLog){
            // The log suffix is always "zip" when a log is attached.
            paramsMap.addProperty("log_file_suffix","zip");
        }
        if (imgs!=null&&imgs.size()>0){
            // Builds a map with one "png" entry per image, keyed url0 to urlN-1; for two images it
            // is {"url0":"png","url1":"png"}.
            JsonObject imgsParams = new JsonObject();
            for ( int i = 0; i < imgs.size(); i++) {
                imgsParams.addProperty("url" + i, "png");
            }
            // The map is added as a string property, so it reaches the server as escaped JSON text
            // nested inside the data, not as an object.
            paramsMap.addProperty("imgs_suffix",imgsParams.toString());
        }
        // The email is added even when null; Gson then writes it as a JSON null.
        paramsMap.addProperty("email", email);
        paramsMap.addProperty("deviceType", type);
        paramsMap.addProperty("model", Build.MODEL);
        paramsMap.addProperty("brand", Build.BRAND);
        paramsMap.addProperty("sdkVersion", Build.VERSION.RELEASE);
        paramsMap.addProperty("language",CommonUtil.languageCode());
        Class<FeedbackAddResult> clazz=FeedbackAddResult.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.feedbackAdd(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(retrofitBack,clazz,apiCall,"获取用户反馈类型列表"));
    }

    /**
     * 更新用户目标
     */
    public void updateUserTarget(final AccountTargetBean targetBean,final ResultCallback<String> callback){
        // Sends the five goal values from targetBean. A missing session or null targetBean returns
        // silently.
        if (accountBean == null||targetBean==null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("exercise",targetBean.exercise);
        paramsMap.addProperty("standing",targetBean.standing);
        paramsMap.addProperty("stepCount",targetBean.stepCount);
        paramsMap.addProperty("activity",targetBean.activity);
        paramsMap.addProperty("t_weight",targetBean.t_weight);
        Class<String> clazz=String.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.updateUserTarget(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"更新子账号",false));
    }

    /**
     * 更新子账号信息
     */
    public void updateSubAccount(AccountBean childBean, final ResultCallback<String> callback){
        // Convenience overload that takes the uid from childBean itself.
        if (accountBean == null||childBean==null) {
            return;
        }
        updateSubAccount(childBean.uid,childBean,callback);
    }

    /**
     * 更新子账号信息
     */
    public void updateSubAccount(String uid,AccountBean childBean, final ResultCallback<String> callback){
        // The uid argument selects which sub-account is updated, so it can differ from
        // childBean.uid.
        if (accountBean == null||childBean==null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("uid",uid);
        paramsMap.addProperty("name", childBean.nickName);
        // type is fixed at 1 here, as in addSubAccount.
        paramsMap.addProperty("type", 1);
        paramsMap.addProperty("birthday", StringUtils.formatBirthday(childBean.birthday));
        paramsMap.addProperty("gender", childBean.gender);
        paramsMap.addProperty("height", childBean.height);
        // Target weight is sent only when positive, so zero or negative values leave the stored
        // value out of the request.
        if (childBean.targe_weight>0){
            paramsMap.addProperty("t_weight", childBean.targe_weight);
        }
        Class<String> clazz=String.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.updateSubAccount(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"更新子账号",false));
    }

    /**
     * 更新用户偏好设置
     */
    public void updateUserConfig(RequestUserConfigBean configBean, final ResultCallback<String> callback){
        // Sends the goals plus any unit settings through the same updateUserTarget endpoint as
        // updateUserTarget.
        if (accountBean == null||configBean==null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("exercise", configBean.exercise);
        paramsMap.addProperty("standing", configBean.standing);
        paramsMap.addProperty("stepCount", configBean.stepCount);
        paramsMap.addProperty("activity", configBean.activity);
        // Each unit field is sent only when it is zero or more, so a negative value leaves that
        // field out of the request.
        if (configBean.height_unit>=0){
            paramsMap.addProperty("height_unit", configBean.height_unit);
        }
        if (configBean.weekStart_unit>=0){
            paramsMap.addProperty("weekStart_unit", configBean.weekStart_unit);
        }
        if (configBean.distance_unit>=0){
            paramsMap.addProperty("distance_unit", configBean.distance_unit);
        }
        if (configBean.weight_unit>=0){
            paramsMap.addProperty("weight_unit", configBean.weight_unit);
        }
        Class<String> clazz=String.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.updateUserTarget(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"更新子账号",false));
    }

    /**
     * 更新运动步长
     */
    public void updateStride(float strideIn, int changeModeIn, float strideOut, int changeModeOut, final ResultCallback<String> callback){
        // Updates walking and running stride lengths separately. There is no network check before
        // enqueuing.
        if (accountBean == null) {
            return;
        }
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        // A stride and its change mode are sent only when the stride is positive. If both are zero
        // or less, data is just "{}".
        if (strideIn>0){
            paramsMap.addProperty("strideWalk", strideIn);
            paramsMap.addProperty("strideWalkAction", changeModeIn);
        }
        if (strideOut>0){
            paramsMap.addProperty("strideRun", strideOut);
            paramsMap.addProperty("strideRunAction", changeModeOut);
        }

        Class<String> clazz=String.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.updateStride(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"更新步长"));
    }

    /**
     * 获取用户偏好设置
     */
    public void getUserConfig(final ResultCallback<RequestUserConfigBean> callback){
        // Reads from the getUserTarget endpoint, like getUserTarget, but parses the same reply
        // into RequestUserConfigBean instead of AccountTargetBean.
        if (accountBean == null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        Class<RequestUserConfigBean> clazz=RequestUserConfigBean.class;
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        String data = DeviceHelper.encodeData(paramsMap.toString());
        // The body is an encoded empty object, so the token alone selects the user.
        Call<ResultBean> apiCall = request.getUserTarget(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"更新子账号",false));
    }

    /**
     * 获取用户目标
     */
    public void getUserTarget(final ResultCallback<AccountTargetBean> callback){
        // Same request as getUserConfig; only the result type differs.
        if (accountBean == null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        Class<AccountTargetBean> clazz=AccountTargetBean.class;
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.getUserTarget(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"更新子账号",false));
    }

    /**
     * 获取子账号列表
     */
    public void getSubAccounts(final ResultCallback<SubAccountListResult> callback){
        // There is no network check. data is the empty string, neither encoded nor built from
        // JSON, so the sign covers an empty payload.
        if (accountBean == null) {
            return;
        }
        Class<SubAccountListResult> clazz=SubAccountListResult.class;
        long timeStamp = System.currentTimeMillis();
        String data = "";
        Call<ResultBean> apiCall = request.getSubAccounts(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"子账号列表"));
    }

    /**
     * 添加子账号
     */
    public void addSubAccount(AccountBean accountBean, final ResultCallback<SubAccountAddResult> callback){
        // The accountBean parameter is the new sub-account, while AccountHttp.accountBean is the
        // logged-in user whose token authorizes the call.
        if (AccountHttp.accountBean == null||accountBean==null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("name", accountBean.nickName);
        // type is 1 here too; the uid is not sent because the new sub-account has none yet.
        paramsMap.addProperty("type", 1);
        paramsMap.addProperty("birthday", StringUtils.formatBirthday(accountBean.birthday));
        paramsMap.addProperty("gender", accountBean.gender);
        paramsMap.addProperty("height", accountBean.height);
        if (accountBean.targe_weight>0){
            paramsMap.addProperty("t_weight", accountBean.targe_weight);
        }
        Class<SubAccountAddResult> clazz=SubAccountAddResult.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        // The class-qualified name is needed because the parameter hides the static field; an
        // unqualified accountBean.token here would read the sub-account's token.
        Call<ResultBean> apiCall = request.addSubAccount(AccountHttp.accountBean.token, getSign(data, timeStamp, AccountHttp.accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"新增子账号",false));
    }

    /**
     * 删除子账号
     */
    public void deleteSubAccount(AccountBean accountBean, final ResultCallback<String> callback){
        // As in addSubAccount, the parameter is the sub-account to delete and the class-qualified
        // field supplies the session.
        if (AccountHttp.accountBean == null||accountBean==null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        // Only the uid of the sub-account goes into the body.
        paramsMap.addProperty("uid", accountBean.uid);
        Class<String> clazz=String.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.deleteSubAccount(AccountHttp.accountBean.token, getSign(data, timeStamp, AccountHttp.accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"删除子账号",false));
    }


    /**
     * 云表盘 主题列表
     */
    public void getMarketCloudDialList(int pageSize, int pageIndex, RequestCloudDialBean bean, final ResultCallback<DialMarketTypeListResult> callback){
        // Requests one page of watch-face themes for the given firmware and device type. There is
        // no network check before enqueuing.
        if (bean == null||accountBean==null) {
            return;
        }
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("fwId", bean.fwId);
        paramsMap.addProperty("fwVer", bean.fwVer);
        paramsMap.addProperty("deviceType", bean.deviceType);
        paramsMap.addProperty("language", CommonUtil.languageCode());
        // isDiff is sent as the string "1", not a number; pageSize and pageIndex are numbers.
        paramsMap.addProperty("isDiff", "1");
        paramsMap.addProperty("pageSize", pageSize);
        paramsMap.addProperty("pageIndex", pageIndex);
        Class<DialMarketTypeListResult> clazz=DialMarketTypeListResult.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        long timeStamp=System.currentTimeMillis();
        Call<ResultBean> apiCall = request.getDeviceThemeList(AccountHttp.accountBean.token, getSign(data, timeStamp, AccountHttp.accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"云表盘主题列表"));
    }


    /**
     * 云表盘 按分类获取皮肤列表
     */
    public void getCloudListByTypeId(String typId,int pageSize, int pageIndex, RequestCloudDialBean bean, final ResultCallback<DialMarketSpecListResult> callback){
        // Same firmware and device fields as the theme list, plus typeId to pick one category and
        // its paging values.
        if (bean == null||accountBean==null) {
            return;
        }
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("fwId", bean.fwId);
        paramsMap.addProperty("fwVer", bean.fwVer);
        paramsMap.addProperty("deviceType", bean.deviceType);
        paramsMap.addProperty("language", CommonUtil.languageCode());
        paramsMap.addProperty("pageSize", pageSize);
        paramsMap.addProperty("pageIndex",pageIndex);
        paramsMap.addProperty("isDiff", "1");
        paramsMap.addProperty("typeId", typId);

        Class<DialMarketSpecListResult> clazz=DialMarketSpecListResult.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        long timeStamp=System.currentTimeMillis();
        Call<ResultBean> apiCall = request.getDeviceList(AccountHttp.accountBean.token, getSign(data, timeStamp, AccountHttp.accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"云表盘皮肤列表"));
    }

    /**
     * 云表盘banner列表
     */
    public void getMarketDialBannerList(RequestCloudDialBean bean, final ResultCallback<DialBannerListResult> callback){
        // Requests the market banners for the given firmware and device type.
        if (bean == null||accountBean==null) {
            return;
        }
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("fwId", bean.fwId);
        paramsMap.addProperty("fwVer", bean.fwVer);
        paramsMap.addProperty("deviceType", bean.deviceType);

        // The banner language is fixed at "us" instead of the device language used by the other
        // market lists.
        paramsMap.addProperty("language","us");
        Class<DialBannerListResult> clazz=DialBannerListResult.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        long timeStamp=System.currentTimeMillis();
        Call<ResultBean> apiCall = request.getMarketDialBannerList(AccountHttp.accountBean.token, getSign(data, timeStamp, AccountHttp.accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"云表盘banner列表"));
    }

    /**
     * 云表盘上报
     */
    public void upateSkinReport(RequestCloudList cloudList, final ResultCallback<DialReportResult> callback){
        // Reports downloads or installs for a RequestCloudList. There is no network check before
        // enqueuing.
        if (cloudList == null||accountBean==null) {
            return;
        }

        Class<DialReportResult> clazz=DialReportResult.class;
        // The whole cloudList is serialized with a fresh default Gson, not the one configured in
        // init(), and the result is encoded and signed.
        String data = DeviceHelper.encodeData(new Gson().toJson(cloudList));
        long timeStamp=System.currentTimeMillis();
        Call<ResultBean> apiCall = request.upateSkinReport(AccountHttp.accountBean.token, getSign(data, timeStamp, AccountHttp.accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"云表盘下载安装上报"));
    }

    /**
     * 我的云表盘列表
     */
    public void getMyCloudDialList(int type,RequestCloudDialBean bean,final ResultCallback<DialUserListResult> callback){
        // Lists the user's own watch faces for one device, identified by d_mac; type is passed
        // through as a number.
        if (bean == null) {
            return;
        }
        if (accountBean==null){
            return;
        }
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("fwId", bean.fwId);
        paramsMap.addProperty("fwVer", bean.fwVer);
        paramsMap.addProperty("deviceType", bean.deviceType);
        paramsMap.addProperty("language", CommonUtil.languageCode());
        paramsMap.addProperty("d_mac", bean.d_mac);
        paramsMap.addProperty("type", type);
        Class<DialUserListResult> clazz=DialUserListResult.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        long timeStamp=System.currentTimeMillis();
        Call<ResultBean> apiCall = request.getMySkinList(AccountHttp.accountBean.token, getSign(data, timeStamp, AccountHttp.accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"云表盘皮肤列表"));
    }

    /**
     * 云表盘删除
     */
    public void deviceSkinDel(RequestCloudList cloudList, final ResultCallback<DialReportBean> callback){
        if (cloudList == null||accountBean==null) {
            return;
        }
        Class<DialReportBean> clazz=DialReportBean.class;
        // Serializes the RequestCloudList the same way as the report call; the parsed result type
        // is DialReportBean.
        String data = DeviceHelper.encodeData(new Gson().toJson(cloudList));
        long timeStamp=System.currentTimeMillis();
        Call<ResultBean> apiCall = request.deviceSkinDel(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"云表盘皮肤排序"));
    }

    /**
     * 云表盘排序
     */
    public void updateSkinSort(RequestCloudList cloudList, final ResultCallback<String> callback){
        if (cloudList == null||accountBean==null) {
            return;
        }
        Class<String> clazz=String.class;
        // The sort order is whatever order the items hold inside cloudList when serialized.
        String data = DeviceHelper.encodeData(new Gson().toJson(cloudList));
        long timeStamp=System.currentTimeMillis();
        Call<ResultBean> apiCall = request.updateSkinSort(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"云表盘皮肤排序"));
    }

    /**
     * 云表盘详情
     */
    public void getSkinDetail(String skinId, RequestCloudDialBean bean, final ResultCallback<DialSkinDetailResult> callback){
        // Unlike the list calls, the detail request sends no deviceType and fixes the language at
        // "us".
        if (bean == null) {
            return;
        }
        if (accountBean==null){
            return;
        }
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("fwId", bean.fwId);
        paramsMap.addProperty("fwVer", bean.fwVer);
        paramsMap.addProperty("language", "us");
        paramsMap.addProperty("skinId", skinId);

        Class<DialSkinDetailResult> clazz=DialSkinDetailResult.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        long timeStamp=System.currentTimeMillis();
        Call<ResultBean> apiCall = request.getSkinDetail(AccountHttp.accountBean.token, getSign(data, timeStamp, AccountHttp.accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"云表盘皮肤详情"));
    }

    //     <editor-fold defaultstate="collapsed" desc="====== 云活动数据上传下载 ======">
    /**
     * 上传活动信息
     */
    public void addSleepFeelData(RequestSleepFeelListBean bean, final ResultCallback<String> callback){
        // Uploads activity entries for the logged-in user. A missing session, bean or data array
        // returns silently.
        if (accountBean==null||bean==null||bean.data==null){
            return;
        }
        // The JSON is assembled by hand. The uid is wrapped in quotes without escaping, and the
        // array comes from Arrays.toString, so the result is valid JSON only if each element's
        // toString produces JSON text.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append("\"uid\":\"");
        stringBuilder.append(accountBean.uid).append('"');
        stringBuilder.append(",\"data\":");
        // Arrays.toString joins elements as "[a, b]"; for two elements whose toString gives {...},
        // the body becomes {"uid":"u","data":[{...}, {...}]}.
        stringBuilder.append(Arrays.toString(bean.data));
        stringBuilder.append('}');
        Class<String> clazz=String.class;
        String data = DeviceHelper.encodeData(stringBuilder.toString());
        long timeStamp=System.currentTimeMillis();
        Call<ResultBean> apiCall = request.addSleepFeelData(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        // Like feedbackUpload, this call enqueues a RetryCallback set with a count of 2 and 10000
        // ms.
        RetryCallback retryCallback = getCallBack(callback,clazz,apiCall,"上传活动信息");
        retryCallback.setRetryCount(2, 10000L);
        apiCall.enqueue(retryCallback);
    }

    /**
     * 活动数据列表
     */
    public void getSleepFeelData(int startTime, int endTime,final ResultCallback<SleepFeelListResult> callback){
        // Lists activity entries between startTime and endTime, passed as int values in start_time
        // and end_time. There is no network check.
        if (accountBean==null){
            return;
        }
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("uid", accountBean.uid);
        paramsMap.addProperty("start_time", startTime);
        paramsMap.addProperty("end_time",endTime);

        Class<SleepFeelListResult> clazz=SleepFeelListResult.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        long timeStamp=System.currentTimeMillis();
        Call<ResultBean> apiCall = request.getSleepFeelData(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"活动信息列表"));
    }

    /**
     * 活动元素
     */
    public void sleepFeelElements(String sfeVersionNo,final ResultCallback<SleepFeelElementResult> callback){
        // Fetches activity elements for the given version number, with the offline check returning
        // code 10000.
        if (accountBean==null){
            return;
        }
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("sfe_version_no", sfeVersionNo);
        Class<SleepFeelElementResult> clazz=SleepFeelElementResult.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.sleepFeelElements(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"更改邮箱",false));
    }

//     </editor-fold>

    /**
     * 亚马逊评论反馈
     */
    public void feedbackAmazon(int status,String deviceType,String deviceName,int target,final ResultCallback<String> callback){
        // Passes -1 as platform, which leaves platform out of the request.
        feedbackAmazon(status, deviceType, deviceName, target, -1, callback);
    }
    /**
     * 亚马逊评论反馈
     */
    public void feedbackAmazon(int status,String deviceType,String deviceName,int target,int platform,final ResultCallback<String> callback){
        // Sends the rating status, phone OS release, phone model, device type and name, and
        // target.
        if (accountBean==null){
            return;
        }
        long timeStamp=System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("status",status);
        paramsMap.addProperty("phoneSys", Build.VERSION.RELEASE);
        paramsMap.addProperty("phoneMode",Build.MODEL);
        paramsMap.addProperty("deviceType",deviceType);
        paramsMap.addProperty("deviceName",deviceName);
        paramsMap.addProperty("target",target);
        // Zero is a valid platform; only negative values omit it.
        if (platform>=0){
            paramsMap.addProperty("platform", platform);
        }
        Class<String> clazz=String.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.feedbackAmazon(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"亚马逊评论"));
    }
    /**
     * 获取亚马逊网址
     */
    public void getAmazonWebSite(String type, String country, final ResultCallback<AmazonResult> callback){
        // Passes -1 as platform, so the request carries only country and deviceType.
        getAmazonWebSite(type, country, -1, callback);
    }

    /**
     * 获取亚马逊网址
     */
    public void getAmazonWebSite(String type,String country,int platform, final ResultCallback<AmazonResult> callback){
        // There is no network check; the returned AmazonResult comes from the reply's data field.
        if (accountBean==null){
            return;
        }
        long timeStamp=System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();

        paramsMap.addProperty("country",country);
        paramsMap.addProperty("deviceType",type);
        // As in feedbackAmazon, only a platform of zero or more is sent.
        if (platform >= 0) {
            paramsMap.addProperty("platform", platform);
        }
        Class<AmazonResult> clazz=AmazonResult.class;
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.getAmazonWebSite(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"亚马逊网址"));
    }

    /**
     * 用户撤销隐私协议
     */
    public void revokeagree(final ResultCallback<String> callback){
        // Sends an empty object, so only the token identifies the user. Error display is off.
        if (accountBean == null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(CommonUtil.application)) {
            if (callback != null) {
                callback.onFail(10000);
            }
            return;
        }
        Class<String> clazz=String.class;
        long timeStamp = System.currentTimeMillis();
        JsonObject paramsMap = new JsonObject();
        String data = DeviceHelper.encodeData(paramsMap.toString());
        Call<ResultBean> apiCall = request.revokeagree(accountBean.token, getSign(data, timeStamp, accountBean.token), timeStamp, data);
        apiCall.enqueue(getCallBack(callback,clazz,apiCall,"更改邮箱",false));
    }

    /**
     * 拼接列表中不为"_"的项，以"||"分隔
     */
    private String loginParamFormat(List<String> list){
        // Joins the kept entries with "||". A null or empty list returns "", which the callers
        // treat as "omit the field".
        String reStr = "";
        if (list == null || list.size() == 0) {
            return reStr;
        }
        for (int i = 0; i < list.size(); i++) {
            // Entries equal to "_" are skipped as placeholders; for example ["A","_","B"] gives
            // "A||B".
            if (!"_".equals(list.get(i))) {
                // The separator is added only once the result is non-empty, so an empty first
                // entry contributes nothing; ["", "A"] gives "A".
                if (TextUtils.isEmpty(reStr)) {
                    reStr = reStr + list.get(i);
                } else {
                    reStr = reStr + "||" + list.get(i);
                }
            }
        }
        return reStr;
    }
}
