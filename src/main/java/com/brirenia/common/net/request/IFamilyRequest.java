package com.brirenia.common.net.request;

import com.brirenia.common.net.response.ResultBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The family-group API under ElsadexInfo.apiBaseUrl + "family-group/". Each call carries the
 * request's token, its sign and timeStamp as headers and the encoded JSON parameters as the form
 * field "data"; the reply is the ResultBean envelope.
 */
public interface IFamilyRequest {

    @FormUrlEncoded
    @POST("create-family")
    Call<ResultBean> createFamily(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("create-family-member")
    Call<ResultBean> createFamilyMember(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("delete-family")
    Call<ResultBean> deleteFamily(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("delete-family-member")
    Call<ResultBean> deleteFamilyMember(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("exit-family")
    Call<ResultBean> exitFamily(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("get-invitation-code")
    Call<ResultBean> getInvitationCode(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("get-member-health-data")
    Call<ResultBean> getMemberHealthData(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("get-my-family")
    Call<ResultBean> getMyFamily(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("join-family")
    Call<ResultBean> joinFamily(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("login-family-account")
    Call<ResultBean> loginFamilyAccount(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("restore-family-member")
    Call<ResultBean> restoreFamilyMember(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("update-account")
    Call<ResultBean> updateAccount(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("update-extend-data")
    Call<ResultBean> updateExtendData(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("update-health-switch")
    Call<ResultBean> updateHealthSwitch(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("upgrade-account")
    Call<ResultBean> upgradeAccount(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);
}
