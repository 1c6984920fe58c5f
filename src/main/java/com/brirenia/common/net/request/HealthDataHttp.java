/*
 * Sends and fetches the user's weight, activity, training and trend data through one Retrofit
 * service at ElsadexInfo.apiBaseUrl, built in init. Nearly every method first returns without a
 * callback when accountBean is null. It then makes the request text, passes it through
 * DeviceHelper.encode, signs the encoded text with the account token and a timestamp through
 * getSign, and enqueues the call with a callback from getCallBack for the expected result class.
 * Request text comes from a JsonObject, from a bean's toString, or from hand-built JSON. Activity
 * and training uploads and the training list set a retry count on that callback before enqueuing,
 * and getTrendView wraps the caller's callback to turn the returned data string into a
 * RequestTrendViewBean.
 */
package com.brirenia.common.net.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;
import com.brirenia.common.net.response.HealthActivityListResult;
import com.brirenia.common.net.response.HealthTrainingListResult;
import com.brirenia.common.net.response.HealthTrainingResult;
import com.brirenia.common.net.response.ResultBean;
import com.brirenia.common.net.response.TrendViewResult;
import com.brirenia.common.net.response.WeightInfosAddResult;
import com.brirenia.common.net.response.WeightInfosResult;
import com.brirenia.elsadex.ElsadexInfo;

import app.clockdial.cloud.DeviceHelper;
import app.log.Logger;
import app.callback2.ResultCallback;
import app.bluetooth.prompt.StringUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * @Description: Activity、体重、体能，测量数据相关
 */
public class HealthDataHttp extends BaseHttp {
    public Retrofit retrofit;
    public IHealthDataRequest request;
    /**
     * volatile so the double-checked locking in getInstance never exposes a partly built object to
     * another thread.
     */
    public static volatile HealthDataHttp healthDataHttp;
    /**
     * Tag passed to Logger.logInfoWithTag in addTraining.
     */
    public static final String TAG = "HealthDataHttp";

    public static HealthDataHttp getInstance() {
        if (healthDataHttp == null) {
            synchronized (HealthDataHttp.class) {
                if (healthDataHttp == null) {
                    healthDataHttp = new HealthDataHttp();
                }
            }
        }
        return healthDataHttp;
    }

    public HealthDataHttp() {
        init();
    }

    /**
     * Same timeouts (15 s connect, 20 s read and write), DNS, header and body logging setup as
     * DeviceHttp, but only one service is built on the client.
     */
    public void init() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new LogInterceptor());
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        builder.dns(ApiDns.getInstance());
        builder.addInterceptor(new AddHeaderInterceptor());
        builder.addNetworkInterceptor(logInterceptor);

        OkHttpClient client = builder.build();
        retrofit = new Retrofit.Builder()
                .baseUrl(ElsadexInfo.apiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        request = retrofit.create(IHealthDataRequest.class);
    }

    /**
     * 添加体重列表
     */
    public void addWeightInfos(RequestWeightListBean requestWeightListBean, final ResultCallback<WeightInfosAddResult> callBack) {
        // No account means no request and no callback.
        if (accountBean == null) return;
        final Class<WeightInfosAddResult> resultCls = WeightInfosAddResult.class;
        // The bean's toString is taken as the JSON body, so changing that method changes what is
        // sent.
        String json = DeviceHelper.encode(requestWeightListBean.toString());
        long currentTimeMillis = System.currentTimeMillis();
        Call<ResultBean> call = request.addWeightInfos(accountBean.token, getSign(json, currentTimeMillis, accountBean.token), currentTimeMillis, json);
        call.enqueue(getCallBack(callBack, resultCls, call, "添加体重记录"));
    }

    /**
     * 更新体重列表
     */
    public void updateWeightInfos(RequestWeightListBean requestWeightListBean, final ResultCallback<WeightInfosAddResult> callBack) {
        if (accountBean == null) return;
        final Class<WeightInfosAddResult> resultCls = WeightInfosAddResult.class;
        String json = DeviceHelper.encode(requestWeightListBean.toString());
        long currentTimeMillis = System.currentTimeMillis();
        Call<ResultBean> call = request.updateWeightInfos(accountBean.token, getSign(json, currentTimeMillis, accountBean.token), currentTimeMillis, json);
        call.enqueue(getCallBack(callBack, resultCls, call, "更新体重记录", false));
    }

    /**
     * 删除子账号体重数据
     */
    public void deleteWeightBySubUid(String subUid, final ResultCallback<String> callBack) {
        if (accountBean == null) return;
        JsonObject paramMap = new JsonObject();
        // The sub-account uid replaces the logged-in uid in the body, while the token and
        // signature still belong to the logged-in account.
        paramMap.addProperty("uid", subUid);
        final Class<String> resultCls = String.class;
        String json = DeviceHelper.encode(paramMap.toString());
        long currentTimeMillis = System.currentTimeMillis();
        Call<ResultBean> call = request.deleteWeightInfosBySubUid(accountBean.token, getSign(json, currentTimeMillis, accountBean.token), currentTimeMillis, json);
        call.enqueue(getCallBack(callBack, resultCls, call, "删除子账号体重数据", false));
    }

    /**
     * 上传活动信息
     */
    public void addActivity(RequestActivityListBean requestActivityListBean, final ResultCallback<String> callBack) {
        // A null account, list or data array ends the call without a callback.
        if (accountBean == null || requestActivityListBean == null || requestActivityListBean.data == null)
            return;
        final Class<String> resultCls = String.class;
        // The JSON is assembled by hand: with uid "u1" and two items the text is
        // {"uid":"u1","data":[A, B]}, where A and B are each item's toString, so every item must
        // print as valid JSON.
        StringBuilder builder = new StringBuilder("{");
        builder.append("\"uid\":\"");
        builder.append(accountBean.uid).append('"');
        builder.append(",\"data\":");
        builder.append(Arrays.toString(requestActivityListBean.data));
        builder.append('}');
        String json = DeviceHelper.encode(builder.toString());
        long currentTimeMillis = System.currentTimeMillis();
        Call<ResultBean> call = request.activityAdd(accountBean.token, getSign(json, currentTimeMillis, accountBean.token), currentTimeMillis, json);
        RetryCallback callBack1 = getCallBack(callBack, resultCls, call, "上传活动信息");
        // The retry setting goes on the callback before enqueue, so it is already in place when
        // the first response or failure arrives; the training methods below use the same values 2
        // and 10000.
        callBack1.setRetryCount(2, 10000L);
        call.enqueue(callBack1);
    }

    /**
     * 获取活动信息列表
     */
    public void getActivityList(int firstId, int lastId, final ResultCallback<HealthActivityListResult> callBack) {
        // Passing null for the filter list leaves filterparam out of the request.
        getActivityList(firstId, lastId, null, callBack);
    }

    /**
     * 分段读取
     */
    public void getActivityList(int firstId, int lastId, List<String> list, final ResultCallback<HealthActivityListResult> callBack) {
        if (accountBean == null) return;
        JsonObject paramMap = new JsonObject();
        paramMap.addProperty("uid", accountBean.uid);
        paramMap.addProperty("start", firstId);
        paramMap.addProperty("end", lastId);
        // filterparam is added only for a non-empty list, joined into one string by
        // StringUtils.join.
        if (list != null && list.size() > 0) {
            paramMap.addProperty("filterparam", StringUtils.join(list));
        }
        final Class<HealthActivityListResult> resultCls = HealthActivityListResult.class;
        String json = DeviceHelper.encode(paramMap.toString());
        long currentTimeMillis = System.currentTimeMillis();
        Call<ResultBean> call = request.activityList(accountBean.token, getSign(json, currentTimeMillis, accountBean.token), currentTimeMillis, json);
        call.enqueue(getCallBack(callBack, resultCls, call, "活动信息列表"));
    }


    /**
     * 保存运动记录信息
     */
    public void addTraining(RequestTrainingListBean mTrainingListBean, final ResultCallback<String> callBack) {
        if (accountBean == null || mTrainingListBean == null) return;
        // Logs the bean under TAG before anything is sent.
        Logger.logInfoWithTag(TAG, "addTraining RequestTrainingListBean:" + mTrainingListBean, false);
        final Class<String> resultCls = String.class;
        StringBuilder stringBuilder = new StringBuilder("{");
        stringBuilder.append("\"uid\":\"").append(accountBean.uid).append('\"');
        // Same hand-built envelope as addActivity, but data is the whole list bean's toString, so
        // that output must already be a JSON array or value.
        stringBuilder.append(",\"data\":").append(mTrainingListBean.toString()).append('}');

        String json = DeviceHelper.encode(stringBuilder.toString());
        long currentTimeMillis = System.currentTimeMillis();
        Call<ResultBean> call = request.trainRecordAdd(accountBean.token, getSign(json, currentTimeMillis, accountBean.token), currentTimeMillis, json);
        RetryCallback callBack1 = getCallBack(callBack, resultCls, call, "上传体能记录");
        callBack1.setRetryCount(2, 10000);
        call.enqueue(callBack1);
    }

    /**
     * 分页获取训练信息
     */
    public void getTrainings(final int start, final int end, final ResultCallback<HealthTrainingListResult> callBack) {
        if (accountBean == null) return;
        JsonObject paramMap = new JsonObject();
        paramMap.addProperty("uid", accountBean.uid);
        paramMap.addProperty("pageSize", start);
        paramMap.addProperty("pageIndex", end);
        final Class<HealthTrainingListResult> resultCls = HealthTrainingListResult.class;
        String json = DeviceHelper.encode(paramMap.toString());
        long currentTimeMillis = System.currentTimeMillis();
        Call<ResultBean> call = request.trainRecordList(accountBean.token, getSign(json, currentTimeMillis, accountBean.token), currentTimeMillis, json);
        RetryCallback callBack1 = getCallBack(callBack, resultCls, call, "活动体能列表");
        callBack1.setRetryCount(2, 10000);
        call.enqueue(callBack1);
    }

    /**
     * 删除运动记录
     */
    public void deleteTraining(String tids, final ResultCallback<String> callBack) {
        if (accountBean == null) return;
        JsonObject paramMap = new JsonObject();
        paramMap.addProperty("uid", accountBean.uid);
        // tids goes out as one string as given; the caller decides how several ids are combined.
        paramMap.addProperty("tids", tids);
        final Class<String> resultCls = String.class;
        String json = DeviceHelper.encode(paramMap.toString());
        long currentTimeMillis = System.currentTimeMillis();
        Call<ResultBean> call = request.trainRecordDel(accountBean.token, getSign(json, currentTimeMillis, accountBean.token), currentTimeMillis, json);
        call.enqueue(getCallBack(callBack, resultCls, call, "删除体能记录"));
    }

    /**
     * 获取运动记录详情
     */
    public void getTrainingDetail(String trainingId, final ResultCallback<HealthTrainingResult> callBack) {
        if (accountBean == null) return;
        JsonObject paramMap = new JsonObject();
        paramMap.addProperty("uid", accountBean.uid);
        paramMap.addProperty("tid", trainingId);
        final Class<HealthTrainingResult> resultCls = HealthTrainingResult.class;
        String json = DeviceHelper.encode(paramMap.toString());
        long currentTimeMillis = System.currentTimeMillis();
        Call<ResultBean> call = request.trainRecordInfo(accountBean.token, getSign(json, currentTimeMillis, accountBean.token), currentTimeMillis, json);
        call.enqueue(getCallBack(callBack, resultCls, call, "体能训练详情"));
    }

    /**
     * 删除体重记录
     */
    public void deleteWeight(String[] wids, final ResultCallback<String> callBack) {
        // An empty array returns without a callback; a null array throws on the length check.
        if (accountBean == null || wids.length == 0) return;
        LinkedTreeMap<String, Object> paramHashMap = new LinkedTreeMap<>();
        RequestDeleteWeightListBean listBean = new RequestDeleteWeightListBean();
        listBean.wids = new RequestDeleteWeightBean[wids.length];
        // One RequestDeleteWeightBean per id, in order: {"a","b"} gives two beans with ids "a" and
        // "b".
        for (int i = 0; i < wids.length; i++) {
            listBean.wids[i] = new RequestDeleteWeightBean();
            listBean.wids[i].id = wids[i];
        }
        paramHashMap.put("wids", new JsonPrimitive(""));
        final Class<String> resultCls = String.class;
        // The body is listBean's toString, which carries the ids filled in above.
        String json = DeviceHelper.encode(listBean.toString());
        long currentTimeMillis = System.currentTimeMillis();
        Call<ResultBean> call = request.deleteWeightInfos(accountBean.token, getSign(json, currentTimeMillis, accountBean.token), currentTimeMillis, json);
        call.enqueue(getCallBack(callBack, resultCls, call, "删除体能记录", false));
    }

    public void getWeightInfos(int pageSize, int page, String endDate, final ResultCallback<WeightInfosResult> callBack) {
        if (accountBean == null) return;
        JsonObject paramMap = new JsonObject();
        // This request uses snake_case keys and sends the uid under user_id, unlike the uid key in
        // the other methods.
        paramMap.addProperty("page_size", pageSize);
        paramMap.addProperty("page", page);
        paramMap.addProperty("user_id", accountBean.uid);
        paramMap.addProperty("sdate", "");
        paramMap.addProperty("edate", "");
        final Class<WeightInfosResult> resultCls = WeightInfosResult.class;
        String json = DeviceHelper.encode(paramMap.toString());
        long currentTimeMillis = System.currentTimeMillis();
        Call<ResultBean> call = request.getWeightInfos(accountBean.token, getSign(json, currentTimeMillis, accountBean.token), currentTimeMillis, json);
        call.enqueue(getCallBack(callBack, resultCls, call, "获取体重记录"));
    }

    public void getTrendView(final ResultCallback<RequestTrendViewBean> callBack) {
        if (accountBean == null) return;
        JsonObject paramMap = new JsonObject();
        paramMap.addProperty("uid", accountBean.uid);
        String json = DeviceHelper.encode(paramMap.toString());
        long currentTimeMillis = System.currentTimeMillis();
        Call<ResultBean> call = request.getTrendView(accountBean.token, getSign(json, currentTimeMillis, accountBean.token), currentTimeMillis, json);
        // The adapter asks getCallBack for a TrendViewResult and hands the caller a
        // RequestTrendViewBean instead.
        call.enqueue(getCallBack(new ResultCallback<TrendViewResult>() {
            @Override
            public void onSuccess(TrendViewResult result) {
                RequestTrendViewBean bean = null;
                // result.data is itself a JSON string; when it is null or empty the caller's
                // onSuccess gets a null bean rather than onFail.
                if (!TextUtils.isEmpty(result.data)) {
                    Gson gson = new Gson();
                    bean = gson.fromJson(result.data, RequestTrendViewBean.class);
                }
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onFail(int code) {
                // Failure codes pass through unchanged.
                if (callBack != null) {
                    callBack.onFail(code);
                }
            }
        }, TrendViewResult.class, call, "更新体重记录", false));
    }

    public void addTrendView(RequestTrendViewBean bean, final ResultCallback<String> callBack) {
        if (accountBean == null || bean == null) return;
        JsonObject paramMap = new JsonObject();
        Gson gson = new Gson();
        // The bean becomes a JSON string stored as the value of data, so the body carries it
        // escaped inside a string; getTrendView parses it back the same way from result.data.
        paramMap.addProperty("data", gson.toJson(bean));
        final Class<String> resultCls = String.class;
        String json = DeviceHelper.encode(paramMap.toString());
        long currentTimeMillis = System.currentTimeMillis();
        Call<ResultBean> call = request.addTrendView(accountBean.token, getSign(json, currentTimeMillis, accountBean.token), currentTimeMillis, json);
        call.enqueue(getCallBack(callBack, resultCls, call, "更新体重记录", false));
    }
}
