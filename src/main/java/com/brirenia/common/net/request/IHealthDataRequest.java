package com.brirenia.common.net.request;

import com.brirenia.common.net.response.ResultBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The health data API under ElsadexInfo.apiBaseUrl: weights, trends, daily activities and training
 * records.
 * Each call carries the request's token, its sign and timeStamp as headers and the encoded JSON
 * parameters (DeviceHelper.encodeData) as the form field "data"; the reply is the ResultBean
 * envelope whose data the caller decodes.
 */
public interface IHealthDataRequest {

    @FormUrlEncoded
    @POST("health/activity-add")
    Call<ResultBean> activityAdd(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("health/activity-list")
    Call<ResultBean> activityList(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("health/add-trend-view")
    Call<ResultBean> addTrendView(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("health/add-weight-infos")
    Call<ResultBean> addWeightInfos(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("health/delete-weight-infos")
    Call<ResultBean> deleteWeightInfos(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("health/delete-weight-infos-by-sub-uid")
    Call<ResultBean> deleteWeightInfosBySubUid(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("health/get-trend-view")
    Call<ResultBean> getTrendView(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("health/get-weight-infos")
    Call<ResultBean> getWeightInfos(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("health/train-record-add")
    Call<ResultBean> trainRecordAdd(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("health/train-record-del")
    Call<ResultBean> trainRecordDel(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("health/train-record-info")
    Call<ResultBean> trainRecordInfo(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("health/train-record-list")
    Call<ResultBean> trainRecordList(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("health/update-weight-infos")
    Call<ResultBean> updateWeightInfos(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);
}
