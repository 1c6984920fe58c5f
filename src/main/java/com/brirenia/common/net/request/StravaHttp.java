/*
 * Lazily builds one shared Retrofit client for the Strava endpoints described by IStravaRequest
 * and exposes two asynchronous calls: token exchange and activity creation. init wires OkHttp
 * timeouts, the app's DNS, a header interceptor and body-level logging under a Gson converter.
 * Each call maps its result onto a ResultCallback. A non-null body goes to onSuccess, while a null
 * response, a null body or a transport failure goes to onFail(-1).
 */
package com.brirenia.common.net.request;

import android.text.TextUtils;

import com.brirenia.common.net.response.StravaAuthResult;
import com.brirenia.common.net.response.StravaCreateActivityResult;

import app.callback2.ResultCallback;
import app.log.Logger;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class StravaHttp extends BaseHttp{
	public IStravaRequest request;
	public Retrofit retrofit;
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	public static volatile StravaHttp stravaHttp;

	public StravaHttp() {
		init();
	}

	public static StravaHttp getInstance() {
		if (stravaHttp == null) {
			synchronized (StravaHttp.class) {
				if (stravaHttp == null) {
					stravaHttp = new StravaHttp();
				}
			}
		}
		return stravaHttp;
	}

	public void init() {
		HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new LogInterceptor());
		interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		// A connect may take 15 s, and each read or write 20 s, before the call fails into
		// onFailure.
		builder.connectTimeout(15L, TimeUnit.SECONDS);
		builder.readTimeout(20L, TimeUnit.SECONDS);
		builder.writeTimeout(20L, TimeUnit.SECONDS);
		builder.dns(ApiDns.getInstance());
		builder.addInterceptor(new AddHeaderInterceptor());
		// As a network interceptor, the logger sees the request after AddHeaderInterceptor and
		// OkHttp have added their headers.
		builder.addNetworkInterceptor(interceptor);
		OkHttpClient client = builder.build();
		retrofit = new Retrofit.Builder()
				.baseUrl(baseUrl())
				.addConverterFactory(GsonConverterFactory.create())
				.client(client)
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())//使用RxJava支持
				.build();
		request = retrofit.create(IStravaRequest.class);
	}

	/** Strava's host; the system property "elsadex.stravaBaseUrl" points it at a server on this machine. */
	public static String baseUrl() {
		// Retrofit rejects a base URL whose path does not end in '/', so an override must keep the
		// trailing slash.
		return System.getProperty("elsadex.stravaBaseUrl", "https://www.strava.com/");
	}

	public void authToken(String clientId, String code, String clientSecret, final ResultCallback<StravaAuthResult> callBack) {
		// A null or empty code returns at once, and the callback is never called.
		if(TextUtils.isEmpty(code)){
			return;
		}
		// Arguments are reordered here: the request takes clientSecret before code, and the grant
		// type is fixed to authorization_code.
		request.authToken(clientId,clientSecret,code,"authorization_code").enqueue(new Callback<StravaAuthResult>() {
			@Override public void onResponse(Call<StravaAuthResult> call, Response<StravaAuthResult> response) {
				// Retrofit leaves body() null on a non-2xx status, so HTTP errors also end in
				// onFail(-1). On Android these callbacks run on Retrofit's default callback
				// executor, the main thread.
				if(response == null || response.body()==null){
					if(callBack!=null){
						callBack.onFail(-1);
					}
				}else {
					if (callBack != null) {
						callBack.onSuccess(response.body());
					}
				}
			}

			@Override public void onFailure(Call<StravaAuthResult> call, Throwable t) {
				if (callBack!=null){
					callBack.onFail(-1);
				}
			}
		});
	}

	public void createActivity(String name, String type, String startDateLocal, String elapsedTime, String description,
			String distance, String trainer, String commute, String accessToken,final ResultCallback<StravaCreateActivityResult> callBack) {
		// The access token is masked in the log line, and every other argument is logged as given.
		Logger.logInfo("Strava createActivity name=" + name + ";type=" + type + ";start_date_local=" + startDateLocal
								+ ";elapsed_time=" + elapsedTime + ";description=" + description + ";distance=" + distance
								+ ";trainer=" + trainer + ";commute=" + commute + ";access_token=***",false);

		request.createActivity(name,type,startDateLocal,elapsedTime,description,distance,trainer,commute,accessToken).enqueue(new Callback<StravaCreateActivityResult>() {
			@Override public void onResponse(Call<StravaCreateActivityResult> call, Response<StravaCreateActivityResult> response) {
				// Same mapping as authToken: any missing body, including one from an error status,
				// gives onFail(-1).
				if (response == null || response.body() == null){
					if (callBack!=null){
						callBack.onFail(-1);
					}
				}else {
					if (callBack!=null){
						callBack.onSuccess(response.body());
					}
				}
			}

			@Override public void onFailure(Call<StravaCreateActivityResult> call, Throwable t) {
				if (callBack!=null){
					callBack.onFail(-1);
				}
			}
		});
	}
}
