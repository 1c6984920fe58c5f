/*
 * Singleton client for the family-group endpoints, built once on top of Retrofit and OkHttp. Every
 * request method follows the same path. It returns silently when the inherited accountBean is
 * null, and reports code 10000 through onFail when the network is down. Otherwise it builds a
 * JsonObject, encodes it with DeviceHelper.encodeData and signs the encoded text together with a
 * timestamp and the token through getSign. It then calls the matching IFamilyRequest method and
 * enqueues it with getCallBack, so results arrive asynchronously.
 */
package com.brirenia.common.net.request;

import android.text.TextUtils;

import com.brirenia.common.bean.FamilyMemberExpandData;
import com.brirenia.common.net.response.FamilyMembersResult;
import com.brirenia.common.net.response.FamilyResult;
import com.brirenia.common.net.response.HealthActivityListResult;
import com.brirenia.common.net.response.LoginResult;
import com.brirenia.common.net.response.ResultBean;
import com.brirenia.elsadex.ElsadexInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import app.callback2.ResultCallback;
import lib.app.core.account.user.UserDataManager;
import app.clockdial.cloud.DeviceHelper;
import lib.app.common.util.ChartDataUtils;
import app.bluetooth.prompt.CommonUtil;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class FamilyHttp extends BaseHttp {

    /**
     * The field is volatile so the double-checked locking in getInstance cannot publish a partly
     * constructed instance to another thread.
     */
    static private volatile FamilyHttp accountManager;

    private Retrofit retrofit;
    /**
     * Retrofit proxy that every request method calls; it is replaced whenever init runs.
     */
    private IFamilyRequest request;


    /**
     * Only the first call takes the lock and constructs the instance; every later call returns the
     * same object without locking.
     */
    public static FamilyHttp getInstance() {
        if (accountManager == null) {
            synchronized (FamilyHttp.class) {
                if (accountManager == null) {
                    accountManager = new FamilyHttp();
                }
            }
        }
        return accountManager;
    }

    private FamilyHttp() {
        init();
    }


    /**
     * This method is public, so calling it again rebuilds the client and swaps in a new proxy for
     * later calls; calls already enqueued keep the old client.
     */
    public void init() {
        // Bodies are logged at BODY level. The interceptor is added as a network interceptor, and
        // OkHttp runs application interceptors first, so the logged request already carries the
        // headers added by AddHeaderInterceptor.
        final HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new LogInterceptor());
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The connect timeout is 15 s and the read and write timeouts are 20 s each; host names
        // are resolved through ApiDns rather than the system resolver.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .dns(ApiDns.getInstance())
                .addInterceptor(new AddHeaderInterceptor())
                .addNetworkInterceptor(logInterceptor)
                .build();

        // Lenient mode lets Gson accept JSON that strict parsing would reject, such as unquoted
        // names.
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit requires a base URL that ends in "/", which the appended path keeps, so
        // endpoint paths resolve under family-group/.
        retrofit = new Retrofit.Builder()
                .baseUrl(ElsadexInfo.apiBaseUrl + "family-group/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        request = retrofit.create(IFamilyRequest.class);
    }


    /**
     * 登录子账号
     */
    public void loginFamilyAccount(String uid, ResultCallback<LoginResult> callBack) {
        // A missing account or an empty uid ends the call without invoking the callback, so the
        // caller gets no success or failure.
        if (accountBean == null || TextUtils.isEmpty(uid)) {
            return;
        }
        boolean connected = CommonUtil.isNetworkAvailable(ChartDataUtils.getContext());
        if (!connected) {
            if (callBack != null) {
                // 10000 is the code reported for having no network; no request is sent in that
                // case.
                callBack.onFail(10000);
            }
            return;
        }
        if (TextUtils.isEmpty(accountBean.token)) {
            // Only this method fills a missing token, taking it from the AccountManager singleton.
            // It writes the token into the shared accountBean, so later calls reuse it.
            accountBean.token = app.account.AccountManager.getInstance().token;
        }
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("uid", uid);

        Class tClass = LoginResult.class;
        // The signature is computed over the encoded text, not the raw JSON. The same time value
        // is signed and sent as its own argument, so both come from one read of the clock.
        String params = DeviceHelper.encodeData(jsonParams.toString());
        long time = System.currentTimeMillis();
        Call<ResultBean> call = request.loginFamilyAccount(accountBean.token, getSign(params, time, accountBean.token), time, params);
        // enqueue returns at once; the outcome reaches callBack later through the handler that
        // getCallBack builds from the result class and the fixed string argument.
        call.enqueue(getCallBack(callBack, tClass, call, "\u767b\u5f55\u5b50\u6210\u5458\u8d26\u53f7", false));


    }


    /**
     * 创建家庭
     */
    public void createFamily(ResultCallback<Object> callBack) {

        if (accountBean == null) {
            return;
        }
        boolean connected = CommonUtil.isNetworkAvailable(ChartDataUtils.getContext());
        if (!connected) {
            if (callBack != null) {
                callBack.onFail(10000);
            }
            return;
        }
        // An empty object is still encoded and signed, because every endpoint takes the same
        // token, sign, time and params arguments.
        JsonObject jsonParams = new JsonObject();

        Class tClass = Object.class;
        String params = DeviceHelper.encodeData(jsonParams.toString());
        long time = System.currentTimeMillis();
        Call<ResultBean> call = request.createFamily(accountBean.token, getSign(params, time, accountBean.token), time, params);
        call.enqueue(getCallBack(callBack, tClass, call, "\u521b\u5efa\u5bb6\u5ead", false));
    }

    /**
     * 删除家庭
     */
    public void deleteFamily(ResultCallback<String> callBack) {
        if (accountBean == null) {
            return;
        }
        boolean connected = CommonUtil.isNetworkAvailable(ChartDataUtils.getContext());
        if (!connected) {
            if (callBack != null) {
                callBack.onFail(10000);
            }
            return;
        }
        JsonObject jsonParams = new JsonObject();

        Class tClass = String.class;
        String params = DeviceHelper.encodeData(jsonParams.toString());
        long time = System.currentTimeMillis();
        Call<ResultBean> call = request.deleteFamily(accountBean.token, getSign(params, time, accountBean.token), time, params);
        call.enqueue(getCallBack(callBack, tClass, call, "\u5220\u9664\u5bb6\u5ead", false));
    }

    /**
     * 获取家庭，自己名下所有的成员信息
     */
    public void getMyFamily(ResultCallback<FamilyMembersResult> callBack) {
        if (accountBean == null) {
            return;
        }
        boolean connected = CommonUtil.isNetworkAvailable(ChartDataUtils.getContext());
        if (!connected) {
            if (callBack != null) {
                callBack.onFail(10000);
            }
            return;
        }
        JsonObject jsonParams = new JsonObject();

        Class tClass = FamilyMembersResult.class;
        String params = DeviceHelper.encodeData(jsonParams.toString());
        long time = System.currentTimeMillis();
        Call<ResultBean> call = request.getMyFamily(accountBean.token, getSign(params, time, accountBean.token), time, params);
        call.enqueue(getCallBack(callBack, tClass, call, "\u83b7\u53d6\u5bb6\u5ead\u6210\u5458\u5217\u8868", false));
    }


    /**
     * 创建家庭成员
     */
    public void createFamilyMember(AccountBean accountBean, String extend_data, ResultCallback<FamilyMembersResult> callBack) {
        // The parameter accountBean shadows the inherited field. The field supplies the token and
        // signature, and the parameter supplies the new member's profile; if either is null, the
        // method returns without calling back.
        if (this.accountBean == null || accountBean == null) {
            return;
        }
        boolean connected = CommonUtil.isNetworkAvailable(ChartDataUtils.getContext());
        if (!connected) {
            if (callBack != null) {
                callBack.onFail(10000);
            }
            return;
        }
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("name", accountBean.nickName);
        jsonParams.addProperty("email", accountBean.email);
        jsonParams.addProperty("birthday", accountBean.birthday);
        jsonParams.addProperty("gender", accountBean.gender);
        jsonParams.addProperty("height", accountBean.height);
        jsonParams.addProperty("weight", accountBean.weight);
        jsonParams.addProperty("subscribe", accountBean.subscribe);
        // extend_data is added as a plain string inside the JSON, not as a nested object.
        jsonParams.addProperty("extend_data", extend_data);

        Class tClass = FamilyMembersResult.class;
        String params = DeviceHelper.encodeData(jsonParams.toString());
        long time = System.currentTimeMillis();
        Call<ResultBean> call = request.createFamilyMember(this.accountBean.token, getSign(params, time, this.accountBean.token), time, params);
        call.enqueue(getCallBack(callBack, tClass, call, "\u66f4\u65b0\u5065\u5eb7\u6570\u636e\u5f00\u5173", false));
    }

    //设置分享开关
    public void updateHealthSwitch(String uid, int active_status, int health_status, ResultCallback<String> callBack) {
        if (accountBean == null) {
            return;
        }
        boolean connected = CommonUtil.isNetworkAvailable(ChartDataUtils.getContext());
        if (!connected) {
            if (callBack != null) {
                callBack.onFail(10000);
            }
            return;
        }
        JsonObject jsonParams = new JsonObject();
        // The uid is left out when it is the current user's own uid. For example, with own uid
        // "123" and uid "123", only active_status and health_status are sent. This comparison
        // requires UserDataManager's uid to be non-null.
        if (!UserDataManager.getInstance().uid.equals(uid)) { //不是自己时才传uid
            jsonParams.addProperty("uid", uid);
        }
        jsonParams.addProperty("active_status", active_status);
        jsonParams.addProperty("health_status", health_status);

        Class tClass = String.class;
        String params = DeviceHelper.encodeData(jsonParams.toString());
        long time = System.currentTimeMillis();
        Call<ResultBean> call = request.updateHealthSwitch(accountBean.token, getSign(params, time, accountBean.token), time, params);
        call.enqueue(getCallBack(callBack, tClass, call, "\u66f4\u65b0\u5065\u5eb7\u6570\u636e\u5f00\u5173", false));
    }


    //更新扩展数据
    public void updateExtendData(FamilyMemberExpandData extend_data, ResultCallback<String> callBack) {
        if (accountBean == null) {
            return;
        }
        boolean connected = CommonUtil.isNetworkAvailable(ChartDataUtils.getContext());
        if (!connected) {
            if (callBack != null) {
                callBack.onFail(10000);
            }
            return;
        }
        JsonObject jsonParams = new JsonObject();
        // The text sent is whatever extend_data.toString() returns, and extend_data must not be
        // null.
        jsonParams.addProperty("extend_data", extend_data.toString());

        Class tClass = String.class;
        String params = DeviceHelper.encodeData(jsonParams.toString());
        long time = System.currentTimeMillis();
        Call<ResultBean> call = request.updateExtendData(accountBean.token, getSign(params, time, accountBean.token), time, params);
        call.enqueue(getCallBack(callBack, tClass, call, "\u66f4\u65b0\u6269\u5c55\u6570\u636e", false));

    }

    //更新陪护模式
    public void updateChaperone(String uid, int chaperone, ResultCallback<String> callBack) {

        if (accountBean == null) {
            return;
        }
        boolean connected = CommonUtil.isNetworkAvailable(ChartDataUtils.getContext());
        if (!connected) {
            if (callBack != null) {
                callBack.onFail(10000);
            }
            return;
        }
        JsonObject jsonParams = new JsonObject();
        // Both the target uid and the chaperone value are always sent; uid is not checked for
        // empty here.
        jsonParams.addProperty("uid", uid);
        jsonParams.addProperty("chaperone", chaperone);

        Class tClass = String.class;
        String params = DeviceHelper.encodeData(jsonParams.toString());
        long time = System.currentTimeMillis();
        Call<ResultBean> call = request.updateHealthSwitch(accountBean.token, getSign(params, time, accountBean.token), time, params);
        call.enqueue(getCallBack(callBack, tClass, call, "\u66f4\u65b0\u5065\u5eb7\u6570\u636e\u5f00\u5173", false));

    }

    //恢复已删除的成员
    public void restoreFamilyMember(String uid, ResultCallback<String> callBack) {
        // Unlike deleteFamilyMember, this method refuses an empty uid up front and returns without
        // calling back.
        if (accountBean == null || TextUtils.isEmpty(uid)) {
            return;
        }
        boolean connected = CommonUtil.isNetworkAvailable(ChartDataUtils.getContext());
        if (!connected) {
            if (callBack != null) {
                callBack.onFail(10000);
            }
            return;
        }
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("uid", uid);


        Class tClass = String.class;
        String params = DeviceHelper.encodeData(jsonParams.toString());
        long time = System.currentTimeMillis();
        Call<ResultBean> call = request.restoreFamilyMember(accountBean.token, getSign(params, time, accountBean.token), time, params);
        call.enqueue(getCallBack(callBack, tClass, call, "\u6062\u590d\u5b50\u8d26\u53f7", false));
    }

    /**
     * 删除家庭成员
     */
    public void deleteFamilyMember(String uid, ResultCallback<String> callBack) {
        if (accountBean == null) {
            return;
        }
        boolean connected = CommonUtil.isNetworkAvailable(ChartDataUtils.getContext());
        if (!connected) {
            if (callBack != null) {
                callBack.onFail(10000);
            }
            return;
        }
        JsonObject jsonParams = new JsonObject();
        // uid is not checked here; Gson's addProperty stores a null value as JSON null, so
        // "uid":null is sent.
        jsonParams.addProperty("uid", uid);


        Class tClass = String.class;
        String params = DeviceHelper.encodeData(jsonParams.toString());
        long time = System.currentTimeMillis();
        Call<ResultBean> call = request.deleteFamilyMember(accountBean.token, getSign(params, time, accountBean.token), time, params);
        call.enqueue(getCallBack(callBack, tClass, call, "\u5220\u9664\u5bb6\u5ead\u6210\u5458", false));
    }

    // 获取邀请码
    public void getInvitationCode(ResultCallback<FamilyResult> callBack) {
        if (accountBean == null) {
            return;
        }
        boolean connected = CommonUtil.isNetworkAvailable(ChartDataUtils.getContext());
        if (!connected) {
            if (callBack != null) {
                callBack.onFail(10000);
            }
            return;
        }
        JsonObject jsonParams = new JsonObject();

        Class tClass = FamilyResult.class;
        String params = DeviceHelper.encodeData(jsonParams.toString());
        long time = System.currentTimeMillis();
        Call<ResultBean> call = request.getInvitationCode(accountBean.token, getSign(params, time, accountBean.token), time, params);
        call.enqueue(getCallBack(callBack, tClass, call, "\u83b7\u53d6\u9080\u8bf7\u7801", false));
    }

    //加入家庭
    public void joinFamily(String invitCode, ResultCallback<FamilyMembersResult> callBack) {
        if (accountBean == null) {
            return;
        }
        boolean connected = CommonUtil.isNetworkAvailable(ChartDataUtils.getContext());
        if (!connected) {
            if (callBack != null) {
                callBack.onFail(10000);
            }
            return;
        }
        JsonObject jsonParams = new JsonObject();
        // The code is sent under the key invit_code, exactly as given.
        jsonParams.addProperty("invit_code", invitCode);


        Class tClass = FamilyMembersResult.class;
        String params = DeviceHelper.encodeData(jsonParams.toString());
        long time = System.currentTimeMillis();
        Call<ResultBean> call = request.joinFamily(accountBean.token, getSign(params, time, accountBean.token), time, params);
        call.enqueue(getCallBack(callBack, tClass, call, "\u52a0\u5165\u5bb6\u5ead", false));

    }

    //退出家庭
    public void exitFamily(ResultCallback<String> callBack) {
        if (accountBean == null) {
            return;
        }
        boolean connected = CommonUtil.isNetworkAvailable(ChartDataUtils.getContext());
        if (!connected) {
            if (callBack != null) {
                callBack.onFail(10000);
            }
            return;
        }
        JsonObject jsonParams = new JsonObject();


        Class tClass = String.class;
        String params = DeviceHelper.encodeData(jsonParams.toString());
        long time = System.currentTimeMillis();
        Call<ResultBean> call = request.exitFamily(accountBean.token, getSign(params, time, accountBean.token), time, params);
        call.enqueue(getCallBack(callBack, tClass, call, "\u9000\u51fa\u5bb6\u5ead", false));
    }

    //更新成员信息
    public void updateAccount(AccountBean accountBean, ResultCallback<String> callBack) {
        // Only the inherited account is checked for null, and its token signs the request. The
        // member fields come from the parameter, and email is not sent, unlike in
        // createFamilyMember.
        if (this.accountBean == null) {
            return;
        }
        boolean connected = CommonUtil.isNetworkAvailable(ChartDataUtils.getContext());
        if (!connected) {
            if (callBack != null) {
                callBack.onFail(10000);
            }
            return;
        }
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("uid", accountBean.uid);
        jsonParams.addProperty("name", accountBean.nickName);
        jsonParams.addProperty("birthday", accountBean.birthday);
        jsonParams.addProperty("gender", accountBean.gender);
        jsonParams.addProperty("height", accountBean.height);
        jsonParams.addProperty("weight", accountBean.weight);
        jsonParams.addProperty("subscribe", accountBean.subscribe);


        Class tClass = String.class;
        String params = DeviceHelper.encodeData(jsonParams.toString());
        long time = System.currentTimeMillis();
        Call<ResultBean> call = request.updateAccount(this.accountBean.token, getSign(params, time, this.accountBean.token), time, params);
        call.enqueue(getCallBack(callBack, tClass, call, "\u66f4\u65b0\u6210\u5458\u4fe1\u606f", false));
    }

    //升级账户
    public void upgradeAccount(String email, String password, String subscribe, ResultCallback<String> callBack) {
        if (accountBean == null) {
            return;
        }
        boolean connected = CommonUtil.isNetworkAvailable(ChartDataUtils.getContext());
        if (!connected) {
            if (callBack != null) {
                callBack.onFail(10000);
            }
            return;
        }
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("email", email);
        // The password is digested, hex-encoded and then encrypted before being added, and the
        // whole params object is then encoded again, so the plain password never enters the JSON.
        jsonParams.addProperty("password", DeviceHelper.encrypt(DeviceHelper.toHex(DeviceHelper.digestBytes(password))));
        jsonParams.addProperty("subscribe", subscribe);

        Class tClass = String.class;
        String params = DeviceHelper.encodeData(jsonParams.toString());
        long time = System.currentTimeMillis();
        Call<ResultBean> call = request.upgradeAccount(accountBean.token, getSign(params, time, accountBean.token), time, params);
        call.enqueue(getCallBack(callBack, tClass, call, "\u5347\u7ea7\u8d26\u6237", false));
    }


    // 获取成员数据
    public void getAccountHealthData(String uid, int start, int end, ResultCallback<HealthActivityListResult> callBack) {
        if (accountBean == null) {
            return;
        }
        boolean connected = CommonUtil.isNetworkAvailable(ChartDataUtils.getContext());
        if (!connected) {
            if (callBack != null) {
                callBack.onFail(10000);
            }
            return;
        }
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("uid", uid);
        // start and end are passed through unchanged as integers; no range check or ordering
        // between them is done here.
        jsonParams.addProperty("start", start);
        jsonParams.addProperty("end", end);

        Class tClass = HealthActivityListResult.class;
        String params = DeviceHelper.encodeData(jsonParams.toString());
        long time = System.currentTimeMillis();
        Call<ResultBean> call = request.getMemberHealthData(accountBean.token, getSign(params, time, accountBean.token), time, params);
        call.enqueue(getCallBack(callBack, tClass, call, "\u67e5\u8be2\u6210\u5458\u6570\u636e", false));
    }

}
