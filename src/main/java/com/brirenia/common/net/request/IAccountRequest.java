package com.brirenia.common.net.request;

import com.brirenia.common.net.response.ResultBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The account API under ElsadexInfo.apiBaseUrl: account, sub-accounts, targets, feedback, cloud
 * dials and sleep feelings.
 * Each call carries the request's token, its sign and timeStamp as headers and the encoded JSON
 * parameters (DeviceHelper.encodeData) as the form field "data"; the reply is the ResultBean
 * envelope whose data the caller decodes.
 */
public interface IAccountRequest {

    @FormUrlEncoded
    @POST("user/add-sleep-feel-data")
    Call<ResultBean> addSleepFeelData(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/add-sub-account")
    Call<ResultBean> addSubAccount(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/change-email")
    Call<ResultBean> changeEmail(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/change-password")
    Call<ResultBean> changePassword(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/clear-cloud-data")
    Call<ResultBean> clearCloudData(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/delete-sub-account")
    Call<ResultBean> deleteSubAccount(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/device-skin-del")
    Call<ResultBean> deviceSkinDel(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/feedback-add")
    Call<ResultBean> feedbackAdd(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/feedback-amazon")
    Call<ResultBean> feedbackAmazon(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/feedback-type-list")
    Call<ResultBean> feedbackTypeList(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/forget-password")
    Call<ResultBean> forgetPassword(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/get-amazon-web-site")
    Call<ResultBean> getAmazonWebSite(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/get-device-list")
    Call<ResultBean> getDeviceList(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/get-device-theme-list")
    Call<ResultBean> getDeviceThemeList(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/get-market-dial-banner-list")
    Call<ResultBean> getMarketDialBannerList(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/get-my-skin-list")
    Call<ResultBean> getMySkinList(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/get-skin-detail")
    Call<ResultBean> getSkinDetail(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/get-sleep-feel-data")
    Call<ResultBean> getSleepFeelData(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/get-sub-accounts")
    Call<ResultBean> getSubAccounts(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/get-user-target")
    Call<ResultBean> getUserTarget(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/is-registered")
    Call<ResultBean> isRegistered(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/login")
    Call<ResultBean> login(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/logoff-cancel")
    Call<ResultBean> logoffCancel(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/logoff-email")
    Call<ResultBean> logoffEmail(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/logout")
    Call<ResultBean> logout(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/register")
    Call<ResultBean> register(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/revokeagree")
    Call<ResultBean> revokeagree(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/send-act-user-email-new")
    Call<ResultBean> sendActUserEmailNew(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/sleep-feel-elements")
    Call<ResultBean> sleepFeelElements(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/upate-skin-report")
    Call<ResultBean> upateSkinReport(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/update-account")
    Call<ResultBean> updateAccount(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/update-skin-sort")
    Call<ResultBean> updateSkinSort(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/update-stride")
    Call<ResultBean> updateStride(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/update-sub-account")
    Call<ResultBean> updateSubAccount(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    @FormUrlEncoded
    @POST("user/update-user-target")
    Call<ResultBean> updateUserTarget(@Header("token") String token, @Header("sign") String sign, @Header("timeStamp") long timeStamp, @Field("data") String data);

    /**
     * Multipart upload under ElsadexInfo.fileBaseUrl: the sign covers only the app key and
     * timeStamp (BaseHttp.getUploadSign), given in params with uid and type.
     */
    @Multipart
    @POST("feedback-upload")
    Call<ResultBean> feedbackUpload(@Header("token") String token, @PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);
}
