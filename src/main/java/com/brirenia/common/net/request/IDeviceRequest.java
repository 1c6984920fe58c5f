package com.brirenia.common.net.request;

import com.brirenia.common.net.response.ResultBean;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The device API: binding and firmware (OTA) checks under ElsadexInfo.apiBaseUrl; the IDo firmware
 * check and the public-IP lookup are plain calls under their own base URLs.
 * Each call carries the request's token, its sign and timeStamp as headers and the encoded JSON
 * parameters (DeviceHelper.encodeData) as the form field "data"; the reply is the ResultBean
 * envelope whose data the caller decodes.
 */
public interface IDeviceRequest {

    @FormUrlEncoded
    @POST("device/bind-device")
    Call<ResultBean> bindDevice(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("device/check-ota-version")
    Call<ResultBean> checkOTAVersion(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data, @Field("appVer") int appVer, @Field("appType") String appType);

    @FormUrlEncoded
    @POST("device/update-ota-status")
    Call<ResultBean> updateOTAStatus(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data, @Field("appVer") int appVer, @Field("appType") String appType);

    /**
     * Plain JSON body, plain JSON reply (IdoUpdateResult).
     */
    @POST("getLatestV2")
    Call<ResponseBody> getLatestV2(@Body RequestBody body);

    /**
     * The reply body is the caller's public address as text.
     */
    @GET(".")
    Call<ResponseBody> getIp();
}
